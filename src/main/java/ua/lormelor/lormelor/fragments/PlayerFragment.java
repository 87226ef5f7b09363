/*
 * Plays a TV channel inside a fragment hosted by MainActivity, in one of four playback types kept
 * on TvViewModel: live air, timeshift, archived program or future stream. Each play entry point
 * sets the playback type, stops the previous video and calls startPlayback, which builds the
 * ExoPlayer lazily and attaches an HLS source once the StreamSource returns a CAS response with a
 * playback URL. Events from playerListener drive the shutter, the delayed loading spinner,
 * retries, error display and a one-second loop that maps the player position onto the current
 * program's timeline. A broadcast receiver, registered in onResume and removed in onPause,
 * refreshes program metadata every minute and edits the channel list when favorites change. The
 * player is released in onStop (onPause on SDK 23 and lower) and restarted through retryNow in
 * onStart or onResume when it had been playing.
 */
package ua.lormelor.lormelor.fragments;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SoundEffectConstants;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import dialogs.ActionDialog;
import dialogs.EpgDialog;
import dialogs.ProgramDetailDialog;
import dialogs.QualityDialog;

import app.player.SeekGestureHandler;
import logging.Logger;
import app.network.DeviceInfo;
import app.network.Hosts;
import app.repo.EpgListener;
import app.result.ViewState;
import stream.StreamSource;
import tracking.InteractionTracker;
import app.state.AppSettings;
import app.state.AppUtils;
import utils.ConnectionChecker;
import app.player.ViewExtensionsKtKt;

import ua.lormelor.common.models.CasError;
import ua.lormelor.common.models.CasResponse;
import ua.lormelor.common.models.Channel;
import ua.lormelor.common.models.ChannelCategory;
import ua.lormelor.common.models.Program;
import ua.lormelor.common.models.TopBanner;
import ua.lormelor.common.models.User;
import ua.lormelor.common.models.channel.Stream;
import ua.lormelor.common.viewmodels.TvViewModel;
import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.activities.MainActivity;
import ua.lormelor.lormelor.adapters.AllChannelsHorizontalListAdapter;
import ua.lormelor.lormelor.adapters.CenterLayoutManager;
import ua.lormelor.lormelor.viewmodels.MainViewModel;
import ua.lormelor.lormelor.views.PlayerErrorView;
import ua.lormelor.lormelor.views.SeekView;

/**
 * The two interfaces feed events back into this fragment: ContentSelectionListener delivers taps
 * on the horizontal channel list to onChannelSelected, and ErrorListener delivers the error view's
 * retry, authorize and subscribe buttons to onRetry, onAuthorize and onSubscribe.
 */
@SuppressLint({"SourceLockedOrientationActivity"})
public class PlayerFragment extends MainActivityFragment
        implements MainFragment.ContentSelectionListener, PlayerErrorView.ErrorListener {

    // Saved per channel in SharedPreferences as the constant's ordinal (FIT is 0, FILL is 1), so
    // reordering or inserting constants would change what already stored values mean.
    public enum AspectMode {
        FIT,
        FILL
    }

    // Changed only by maximize and minimize; each of those acts only when the state really
    // changes, so repeated calls do not re-run the show or hide animations.
    public enum WindowState {
        MINIMIZED,
        MAXIMIZED
    }

    @BindView(R.id.video_play)
    ImageView videoPlayPauseButton;

    @BindView(R.id.video_previous)
    ImageView videoPrevious;
    @BindView(R.id.video_next) ImageView videoNext;

    @BindView(R.id.video_frame) AspectRatioFrameLayout videoFrame;

    @BindView(R.id.metadata_top) LinearLayout metadataTopView;

    @BindView(R.id.meta_epg) View metadataEpgView;
    @BindView(R.id.current_program) TextView currentProgramTextView;
    @BindView(R.id.next_program) TextView nextProgramTextView;

    @BindView(R.id.channel_message) TextView channelMessageTextView;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.seek_time) TextView seekTime;

    @BindView(R.id.playback_speed) ImageView playbackSpeed;

    @BindView(R.id.in_favorites) ImageView favoriteButton;
    @BindView(R.id.video_share) ImageView shareButton;

    // The player renders into this view through setVideoTextureView when it is created in
    // startPlayback.
    @BindView(R.id.surface_view) TextureView surfaceView;

    @BindView(R.id.video_settigs) ImageView videoSettings;

    @BindView(R.id.video_size) ImageView videoSize;

    @BindView(R.id.video_aspect) ImageView videoAspect;

    @BindView(R.id.connection_indicator) ImageView connectionIndicator;

    @BindView(R.id.channel_icon) ImageView currentChannelImageView;

    @BindView(R.id.image_radio) ImageView imageRadio;

    @BindView(R.id.program_info) ImageView programInfo;

    @BindView(R.id.loading) ProgressBar loadingView;

    // While this view is visible, showControls returns at once, so an error screen can never be
    // covered by the controls overlay.
    @BindView(R.id.playerErrorView) PlayerErrorView playerErrorView;

    @BindView(R.id.player_root) View playerRoot;

    @BindView(R.id.playback_control) Group playbackControl;

    @BindView(R.id.playback_position) DefaultTimeBar  playbackPositionBar;

    // Both seek views are handed to SeekGestureHandler together with the player when the player is
    // created.
    @BindView(R.id.rewind_gesture_detector) SeekView rewindGestureDetector;
    @BindView(R.id.forward_gesture_detector) SeekView forwardGestureDetector;

    @BindView(R.id.controls_root) View controlsView;

    @BindView(R.id.channels) RecyclerView channelsRecycler;

    @BindView(R.id.show_epg) ImageView showEpg;

    @BindView(R.id.top_logo) ImageView topLogo;

    @BindView(R.id.lock_screen) ImageView lockScreenButton;
    @BindView(R.id.unlock_screen_container) LinearLayout unlockScreenContainer;

    // Covers the video area until onRenderedFirstFrame hides it; stopVideo and showError make it
    // visible again so the old picture is not left on screen.
    @BindView(R.id.shutter) View shutterView;

    @BindView(R.id.to_live_stream) LinearLayout toLiveStream;		// label live button

    // Exists only while a player exists: created right after the player in startPlayback and
    // dropped in releasePlayer. Its seeking flag follows whether the playback type is AIR.
    private SeekGestureHandler seekGestureController;

    private int volumeLevel = 0;
    // Index into the speed table of setPlaybackSpeed; 3 is the normal 1.0x entry, so for example
    // index 5 gives 1.5x and index 0 gives 0.25x.
    private int speedIndex = 3;
    // Display aspect ratio of the current video, width times pixel ratio divided by height, from
    // the last onVideoSizeChanged; it stays 0 until a size arrives, and applyFillZoom skips
    // scaling while the resulting zoom is infinite.
    private float videoAspectRatio;

    // Created once in startPlayback and kept across player rebuilds; it gets the track selector,
    // track list, bitrate and video height, and also serves as the speed picker.
    QualityDialog settingsDialog;

    private SimpleExoPlayer player;
    private DefaultTrackSelector trackSelector;
    StreamSource streamSource;
    // Snapshot of the player's playWhenReady taken in releasePlayer; onStart or onResume call
    // retryNow when it is true, so playback that was running resumes after the fragment returns.
    private  boolean playWhenReady = false;
    // One-shot flag set by the timeshift and future entry points; the next STATE_READY clears it
    // and seeks to seekPosition so the new stream starts at the chosen point.
    private boolean resumeRequested = false;
    // Set when the user starts authorization from the error view; a UserChanged broadcast or the
    // next onStart then retries playback, and onStart clears it.
    private boolean resumeRequestedOnStart = false;

    private AlphaAnimation controlsFadeAnimation;

    private View rootView;
    private InteractionTracker interactionTracker;

    private DateFormat timeFormat;
    private AudioManager audioManager;
    private OrientationListener orientationListener;

    private Handler uiHandler;
    // Carries the connection-check runnables of handlePlayerError; clearing it in releasePlayer
    // and onDestroyView also stops the repeating wait for the network.
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // True only from STATE_READY until the next buffering or other state change, or until
    // stopVideo.
    private boolean isReady = false;
    // Keeps showBufferingIndicator from restarting the spinner delay while one is already
    // scheduled; cleared when the delay fires or is cancelled.
    private boolean bufferingPending = false;
    private Handler progressHandler;

    // Zero means the next playback error on a working connection retries at once; each
    // retryPlayback raises it, so a second failure shows the error instead. Reset on STATE_READY
    // and when playChannel switches to a different channel.
    private int retryCount = 0;
    // Derived in onBandwidthEstimate from whether the estimate exceeds 1000 kbit/s; decides the
    // indicator colour and the toast text in clickConnectionIndicator.
    private boolean connectionOk = true;
    // Compared with the allowed interval in maybeShowTimeLimitDialog; it is set when archive mode
    // is entered and again each time the dialog appears.
    private long lastArchiveTime;					// last time archive mode changed

    // True while the user drags the time bar, so updatePlaybackPosition leaves the bar alone and
    // does not fight the finger.
    private boolean scrubbing = false;
    private Handler pendingHandler;

    // Built with DownGestureListener, whose onDown returns true, so the touch handlers below react
    // to ACTION_DOWN events.
    private GestureDetector gestureDetector;
    // Set when a CAS response arrives; onRetry replays this channel, or reloads the channel list
    // when nothing has played yet.
    private Channel lastChannel;

    private SettingsObserver settingsObserver;
    private TvViewModel tvViewModel;

    private AllChannelsHorizontalListAdapter channelsAdapter;

    private CenterLayoutManager channelsLayoutManager;

    private Handler hideControlsHandler;
    // Held as one instance so removeCallbacks cancels exactly the pending hide that
    // scheduleHideControls posted.
    private Runnable hideControlsRunnable = this::hideControls;

    private Handler hideUnlockHandler;
    private Runnable hideUnlockRunnable = this::hideUnlockScreen;

    private WindowState windowState = WindowState.MINIMIZED;

    private boolean landscapeFullscreen = false;
    private boolean portraitFullscreen = false;

    // Offset in milliseconds inside the current program; refreshed every tick by
    // updatePlaybackPosition and used as the resume point, as the target of scrubbing, and in
    // seconds for the future-stream URL.
    private long seekPosition = 0L;
    // Player position at the moment a scrub began; the TIMESHIFT branch of onScrubStop moves it by
    // the distance the bar was dragged.
    private long scrubStartPosition = 0L;
    // Last position drawn on the bar; a jump of more than two seconds from it is animated instead
    // of drawn at once.
    private long lastPosition = 0L;

    // Animates the bar between positions; it is cancelled before each update and in
    // stopPositionTracking so that an old animation cannot overwrite a newer position.
    private ValueAnimator positionAnimator = ValueAnimator.ofInt();

    private SharedPreferences preferences;
    private AspectMode zoomMode = AspectMode.FIT;

    private Channel currentChannel;
    private Program currentProgram;

    private boolean channelUnavailable = false;

    private MainViewModel mainViewModel;

    private boolean orientationLocked = false;

    // Requested orientation saved before the screen is locked; -1 is
    // SCREEN_ORIENTATION_UNSPECIFIED, and unlockOrientation restores whatever is saved here.
    private int savedOrientation = -1;
    // Last snapped sensor angle from OrientationListener; 90 selects reverse landscape in
    // setLockedScreenOrientation, any other value plain landscape.
    private int orientationAngle = 0;

    private final int maxRetries = 3;
    private final int retryTimeoutMillis = 10000;

    private int programLoadRetries = 0;
    private final int maxProgramRetries = 3;

    private Handler retryHandler;
    // retryNow runs this runnable directly rather than posting it, so a retry starts synchronously
    // on the caller's thread.
    private Runnable retryRunnable = this::retryPlayback;

    // Posted with a 1.3-second delay by showBufferingIndicator, so short buffering pauses finish
    // before the spinner appears.
    private final Runnable progressRunnable = this::showLoadingFromRunnable;

    // Hosts the self-reposting one-second tracking runnable; removeCallbacksAndMessages(null) on
    // it stops the loop.
    private Handler positionHandler = new Handler();

    // Registered in onResume with the filter built there and unregistered in onPause, so
    // broadcasts are handled only while the fragment is resumed.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // The system sends TIME_TICK once a minute; each tick re-reads the live program,
                // redraws the labels and rechecks the channel's availability window.
                case "android.intent.action.TIME_TICK":
                    Logger.info("ACTION_TIME_TICK");
                    updateCurrentProgram();
                    updateMetadata();
                    checkChannelAvailability();
                    break;
                case "lormelor.Broadcast.ChannelsUpdated":
                case "lormelor.Broadcast.FavoritesChannelsOrderChanged":
                case "li.mytv.MainActivity.Broadcast.CurrentCategoryChanged":
                    Logger.info("CHANNELS_UPDATED");
                    refreshChannels();
                    break;
                case "lormelor.Broadcast.UserChanged":
                    Logger.info("USER_CHANGED");
                    // Retries only when an authorization started from the error view is still
                    // pending, so ordinary user changes do not restart playback.
                    if (resumeRequestedOnStart) {
                        retryNow();
                    }
                    break;
                case "lormelor.Broadcast.ChannelAddedToFavorites": {
                    ChannelCategory category = getChannelCategory();
                    // The list rows are edited only when the current category's id is 90002; in
                    // every other category only the metadata, including the star icon, is redrawn.
                    if (category != null && category.getId() == 90002L) {
                        int channelId = intent.getIntExtra("lormelor.Broadcast.Extra.ChannelID", -1);
                        Channel channel = tvViewModel.getChannelById(channelId);
                        addChannelToList(channel);
                    }
                    updateMetadata();
                    break;
                }
                case "lormelor.Broadcast.ChannelRemovedFromFavorites": {
                    ChannelCategory category = getChannelCategory();
                    if (category != null && category.getId() == 90002L) {
                        int channelId = intent.getIntExtra("lormelor.Broadcast.Extra.ChannelID", -1);
                        Channel channel = tvViewModel.getChannelById(channelId);
                        removeChannelFromList(channel);
                    }
                    updateMetadata();
                    break;
                }
                default:
                    break;
            }
        }
    };

    // Positive button of the time-limit dialog: leaves archive and returns to the live stream.
    private void onAirRetryClicked(View v) {
        reloadCurrentChannel();
    }

    private void refreshSettings() {}

    // Dismiss listener of the time-limit dialog: removes every pending message of the dialog's own
    // timer handler so the 10-second auto-dismiss does not run after the user closed it; the
    // dialog argument is there only to match the listener signature.
    private static void cancelHandlerCallbacks(Handler handler, DialogInterface dialog1) {
        handler.removeCallbacksAndMessages(null);
    }

    // Splits a millisecond offset into hours, minutes and seconds for the scrub label; 3,725,000
    // ms gives 3725 s and shows 01:02:05, and hours wrap at 24.
    private void updateSeekTime(long currentPosition) {
        long milliseconds = currentPosition;
        long seconds = milliseconds / 1000;
        long secondsRem = seconds % 60;
        long minutes = (seconds / 60) % 60;
        long hours = (seconds / 3600) % 24;

        seekTime.setText(String.format("%02d:%02d:%02d", hours, minutes, secondsRem));
    }

    // Pins the sensor-driven variant of the current orientation while the speed or quality dialog
    // is open, after saving the requested orientation; those dialogs' dismiss listeners call
    // unlockOrientation to restore it.
    private void lockOrientation() {
        savedOrientation = getActivity().getRequestedOrientation();
        boolean isVertical = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (isVertical) {
            Logger.info("lockOrientation PORTRAIT");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            Logger.info("lockOrientation LANDSCAPE");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        orientationLocked = true;
    }

    // Centres the scrub time label under the finger and clamps it to the screen. With a 1080 px
    // screen and a 200 px label, rawX 50 gives -50 and is clamped to 0; rawX 1050 gives 950 and is
    // clamped to 880.
    private void positionSeekTime(int rawX) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int offsetX = 0;

        // The offset below uses getWidth, the width from the label's last layout pass.
        seekTime.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int seekTimeWidth = seekTime.getWidth();
        offsetX = rawX - seekTimeWidth / 2;
        if (offsetX < 0) offsetX = 0;

        if (offsetX > screenWidth - seekTimeWidth) offsetX = screenWidth - seekTimeWidth;

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) seekTime.getLayoutParams();
        params.leftMargin = offsetX;
        seekTime.setLayoutParams(params);
    }

    // The locked flag is set first so OrientationListener stops updating orientationAngle;
    // setLockedScreenOrientation then forces landscape using the angle captured before the lock.
    private void lockScreen() {
        orientationLocked = true;
        hideControls();
        showUnlockScreen();
        setLockedScreenOrientation();
    }

    // Empty star when no channel is selected; the state comes from currentChannel.isFavorite, so
    // it is re-run after toggleFavorite and in every updateMetadata.
    private void updateFavoriteButton() {
        if (currentChannel != null) {
            Logger.info("updateStarButtonState: isFav %s", currentChannel.isFavorite());

            if (currentChannel.isFavorite()) {
                favoriteButton.setImageResource(R.drawable.ic_star);
            } else {
                favoriteButton.setImageResource(R.drawable.ic_star_empty);
            }
        } else {
            favoriteButton.setImageResource(R.drawable.ic_star_empty);
        }
    }

    // The first block formats the position and the second the duration, shown as "position /
    // duration"; position 65,000 ms and duration 3,600,000 ms give "0:01:05 / 1:00:00".
    private void updateTimeText(long duration, long position) {
        String durationString;
        {
            long milliseconds = position;
            long seconds = milliseconds / 1000;
            long secondsRem = seconds % 60;
            long minutes = (seconds / 60) % 60;
            long hours = (seconds / 3600) % 24;

            durationString = String.format("%01d:%02d:%02d", hours, minutes, secondsRem);
        }
        String positionString;
        {
            long milliseconds = duration;
            long seconds = milliseconds / 1000;
            long secondsRem = seconds % 60;
            long minutes = (seconds / 60) % 60;
            long hours = (seconds / 3600) % 24;

            positionString = String.format("%01d:%02d:%02d", hours, minutes, secondsRem);
        }
        time.setText(durationString + " / " + positionString);
    }

    // FIT is the unscaled state, so both branches leave the frame consistent with zoomMode; called
    // on configuration changes and on every STATE_READY through applyChannelZoom.
    private void applyZoomMode() {
        if (zoomMode == AspectMode.FILL) {
            applyFillZoom();
        } else {
            resetZoom();
        }
    }

    // Without a known program there is no timeline to offset into, so it falls back to the live
    // stream.
    private void playFutureStream() {
        if (currentProgram == null) {
            playChannel(currentChannel, null);
            return;
        }

        Logger.info("playFuture: position %s", seekPosition);
        tvViewModel.setPlaybackType(TvViewModel.PlaybackType.FUTURE);
        resumeRequested = true;

        if (streamSource != null) {
            // This path does not go through stopVideo, so the previous source is released here
            // before a new one replaces it.
            streamSource.release();
        }

        // The future URL takes the offset in whole seconds, so a seekPosition of 90,500 ms
        // requests offset 90; resumeRequested then seeks the player to the same point once it is
        // ready.
        streamSource = new StreamSource(currentProgram.getFutureUrl(seekPosition / 1000L), null);
        startPlayback(streamSource);
        updateControls();
        updateMetadata();
        playbackSpeed.setVisibility(View.VISIBLE);
    }

    // Scales the frame so the video covers the whole root view, cropping the overflow. A 2000x1000
    // screen (ratio 2.0) with 16:9 video (about 1.778) gives zoom 1.125 on both axes.
    private void applyFillZoom() {
        float screenRatio = (float) rootView.getWidth() / rootView.getHeight();

        float zoom;
        if (screenRatio > videoAspectRatio) {
            zoom = screenRatio / videoAspectRatio;
        } else {
            zoom = videoAspectRatio / screenRatio;
        }
        Logger.info("zoom: %f, %f, %f", zoom, videoAspectRatio, screenRatio);

        // An infinite zoom comes from a zero video ratio or a zero root height and would blow the
        // frame up, so that case leaves the current scale unchanged.
        if (zoom != Float.POSITIVE_INFINITY && zoom != Float.NEGATIVE_INFINITY) {
            videoFrame.setScaleX(zoom);
            videoFrame.setScaleY(zoom);
        }
    }

    // Only redraws a row that already exists: the channel is matched by id in getChannels(), the
    // adapter gets that list, and the matching row is refreshed; a channel not in the list changes
    // nothing.
    private void addChannelToList(Channel channel) {
        if (channelsAdapter == null) {
            return;
        } else if (getChannels() == null) {
            return;
        }

        int position = -1;
        List<Channel> channels = getChannels();

        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId() == channel.getId()) {
                position = i;
                break;
            }
        }

        // position stays -1 when no id matched, and then the adapter is not touched.
        if (position > -1) {
            channelsAdapter.setChannels(channels);
            channelsAdapter.notifyItemChanged(position);
        }
    }

    // Moves to the program before the current one. A null result goes to playProgram, which
    // returns at once; a previous program without archive pauses playback and asks first.
    private void playArchiveOrNext() {
        Program previous = tvViewModel.getPreviousProgram(currentProgram, currentChannel);
        if (previous == null || previous.isHasArchive()) {
            playProgram(previous);
        } else {
            if (player.getPlayWhenReady()) {
                togglePlayPause();
            }
            // Confirming sets currentProgram to that previous program and calls this method again,
            // so the lookup then moves one program further back.
            showArchiveDialog(previous, v -> onArchiveProgramClicked(previous, v));
        }
    }

    private void cancelHideControls() {
        if (hideControlsHandler != null) {
            hideControlsHandler.removeCallbacks(hideControlsRunnable);
        }
    }

    private void cancelPendingCallbacks() {
        if (pendingHandler != null) {
            pendingHandler.removeCallbacksAndMessages(null);
        }
    }

    // Also resets bufferingPending, so the next showBufferingIndicator can schedule a fresh delay
    // after a cancel.
    private void cancelProgressRunnable() {
        if (progressHandler != null) {
            final Handler handler = progressHandler;
            handler.removeCallbacks(progressRunnable);
            progressHandler = null;
        }
        // Outside the null check so that the flag is cleared even when no delay is pending.
        bufferingPending = false;
    }

    // Replays the current program from the timeshift URL; resumeRequested, and the seek in
    // startPlayback, put the player at seekPosition, which callers such as onPrevious set
    // beforehand.
    private void playTimeshift() {
        if (currentProgram == null) {
            playLiveChannel(currentChannel);
        } else {
            tvViewModel.setPlaybackType(TvViewModel.PlaybackType.TIMESHIFT);
            resumeRequested = true;

            streamSource = new StreamSource(currentProgram.getTimeshiftUrl(), null);
            startPlayback(streamSource);
            updateControls();
            updateMetadata();
            playbackSpeed.setVisibility(View.VISIBLE);
        }
    }

    private void cancelRetryRunnable() {
        if (retryHandler != null) {
            retryHandler.removeCallbacks(retryRunnable);
            retryHandler = null;
        }
    }

    // Tears the player down while remembering whether it was playing; onStart or onResume use that
    // snapshot to decide on a restart.
    private void releasePlayer() {
        Logger.info("releasePlayer");

        if (player != null) {
            // Read before stopVideo, which sets playWhenReady to false on the player.
            playWhenReady = player.getPlayWhenReady();
            Logger.info("playWhenReady %s", playWhenReady);

            boolean force = false;
            stopVideo(force);
            player.release();
            player = null;
            playerRoot.setKeepScreenOn(false);
        }

        if (seekGestureController != null) {
            seekGestureController.bindSeekViews(rewindGestureDetector, forwardGestureDetector);
        }
        this.seekGestureController = null;

        videoPlayPauseButton.setImageResource(R.drawable.ic_play_circle);
        stopPositionTracking();
        // Pending error-handling runnables on mainHandler reference the player, so they are
        // dropped together with it.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void cancelUnlockHide() {
        if (hideUnlockHandler != null) {
            hideUnlockHandler.removeCallbacks(hideUnlockRunnable);
        }
    }

    // Looks the channel up in the adapter's own list, matches by id and removes the row with a
    // remove animation; a channel not in the list leaves the adapter unchanged.
    private void removeChannelFromList(Channel channel) {
        if (channelsAdapter == null) {
            return;
        }

        int position = -1;
        List<Channel> channels = channelsAdapter.getChannels();
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId() == channel.getId()) {
                position = i;
                break;
            }
        }

        if (position > -1) {
            channelsAdapter.removeChannel(channel);
            channelsAdapter.notifyItemRemoved(position);
        }
    }

    // Flips between FIT and FILL, swaps the button icon to match, applies the new scale and stores
    // the mode for this channel so it returns on the next STATE_READY.
    private void toggleZoomMode() {
        AspectMode mode = AspectMode.FILL;

        if (zoomMode == AspectMode.FILL) {
            mode = AspectMode.FIT;
        }
        zoomMode = mode;
        if (zoomMode == AspectMode.FILL) {
            videoSize.setImageResource(R.drawable.ic_headphones);
        } else {
            videoSize.setImageResource(R.drawable.ic_video);
        }

        applyZoomMode();
        // Needs preferences and currentChannel to be set, which happens in onViewCreated and once
        // a channel has been played.
        saveZoomPreference(currentChannel, zoomMode);
    }

    // Restarts the five-second auto-hide timer; before onViewCreated creates the handler this does
    // nothing.
    private void scheduleHideControls() {
        cancelHideControls();
        if (hideControlsHandler != null) {
            hideControlsHandler.postDelayed(hideControlsRunnable, 5000);
        }
    }

    private void handlePlayerError(PlaybackException error) {
        // Checks the connection and either retries, reports the error or waits for the network
        Runnable errorRunnable = new Runnable() {
            // Connected with retryCount 0: one immediate retry, which raises retryCount, so a
            // second failure shows the error code and message. Not connected: the settings dialog
            // is closed, navigation is locked, and this runnable posts itself again after 5 s
            // until the network returns or mainHandler is cleared.
            private void onConnectionChecked(PlaybackException playbackError, long delay, boolean isConnected) {
                if (isConnected) {
                    // retryCount goes back to 0 on STATE_READY or on switching channel, so a
                    // stream that plays for a while gets one more immediate retry on its next
                    // error.
                    if (retryCount == 0) {
                        retryNow();
                    } else {
                        CasError casError = new CasError(CasError.ErrorType.SIMPLE_TEXT,
                                String.format("%s %s", playbackError.errorCode, playbackError.getMessage()),
                                getString(R.string.cas_error_playback));
                        showError(casError);
                    }
                } else {
                    // Locks navigation and closes the settings dialog while the network is down,
                    // before checking again.
                    dismissDialogAndShowMain();
                    mainHandler.postDelayed(this, delay);
                }
            }

            @Override
            public void run() {
                ConnectionChecker.check(isConnected -> onConnectionChecked(error, 5000L, isConnected));
            }
        };
        mainHandler.post(errorRunnable);
    }

    // Runs every minute from TIME_TICK: a channel flagged unavailable that now reports available
    // is replayed through the activity, and a channel that leaves its window while playing is
    // stopped and the unavailable message is shown.
    private void checkChannelAvailability() {
        if (currentChannel == null) {
            return;
        }

        // channelUnavailable is set only by the unavailable paths, so a channel that was never
        // blocked is not restarted here.
        if (channelUnavailable && currentChannel.isAvailable()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).playChannel(currentChannel, null, null, 0L);
                scheduleHideControls();
            }
        } else if (player != null && player.getPlaybackState() == Player.STATE_READY && !currentChannel.isAvailable()) {
            // stopVideo resets channelUnavailable to false, so the flag has to be set after it.
            stopVideo(false);
            channelUnavailable = true;
            showUnavailableMessage();
        }
    }

    // Restarts the five-second timer that hides the unlock overlay; a handler that is still null
    // makes it a no-op.
    private void scheduleUnlockHide() {
        cancelUnlockHide();
        if (hideUnlockHandler != null) {
            hideUnlockHandler.postDelayed(hideUnlockRunnable, 5000);
        }
    }

    // The list and EPG button start hidden; refreshChannels shows the list once channels exist,
    // and updateMetadata later decides visibility by orientation and width.
    private void setupChannelsRecycler() {
        channelsRecycler.setVisibility(View.GONE);
        showEpg.setVisibility(View.GONE);

        channelsLayoutManager = new CenterLayoutManager(getActivity());
        channelsLayoutManager.setOrientation(RecyclerView.VERTICAL);
        channelsRecycler.setLayoutManager(channelsLayoutManager);
        channelsRecycler.setOnTouchListener(this::onChannelsTouch);

        refreshChannels();
    }

    private void resetZoom() {
        videoFrame.setScaleX(1f);
        videoFrame.setScaleY(1f);
        zoomMode = AspectMode.FIT;
    }

    // Called on every STATE_READY so each channel returns to its own saved zoom after
    // startPlayback reset the scale.
    private void applyChannelZoom(Channel channel) {
        zoomMode = loadZoomPreference(channel);
        applyZoomMode();
    }

    // Loads the full EPG for the channel and selects the program with the given id. When the
    // listener reports a channel change instead, it tries again, at most three times in all,
    // counted in programLoadRetries, which playArchiveProgram resets.
    private void waitForProgram(final Long programId, final Channel channel) {
        tvViewModel.getFullPrograms(channel, new EpgListener() {
            @Override
            public void onProgramsLoaded(List<? extends Program> programs, Channel channel2) {
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                } else if (getView() == null) {
                    return;
                }

                // Both the callback's channel and the requested channel must match the current
                // one, so a late load for a channel the user has already left does not replace the
                // current program.
                if (channel2.getId() == currentChannel.getId()
                        && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                        && channel2.getId() == channel.getId() && programs != null) {
                    for (Program program2 : programs) {
                        if (program2.getId() == programId.longValue()) {
                            setCurrentProgram(program2);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onChannelChanged(Channel channel2) {
                if (channel2.getId() == currentChannel.getId()
                        && getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED
                        && programLoadRetries < 3) {
                    // After the third retry programLoadRetries is 3 and no further load is
                    // started.
                    programLoadRetries += 1;
                    waitForProgram(programId, channel);
                }
            }
        });
    }

    // FIT is the default for channels without a saved mode or before preferences are set; stored
    // values must be ordinals written by saveZoomPreference.
    private AspectMode loadZoomPreference(Channel channel) {
        AspectMode mode = AspectMode.FIT;

        if (preferences != null) {
            int saved = preferences.getInt(channel.getZoomPreferencesKey(), AspectMode.FIT.ordinal());
            // Maps the stored ordinal back to the constant: 0 gives FIT, 1 gives FILL.
            mode = AspectMode.values()[saved];
        }

        return mode;
    }

    // apply() writes in the background without blocking the UI thread; the key comes from the
    // channel, so each channel keeps its own mode.
    private void saveZoomPreference(Channel channel, AspectMode mode) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putInt(channel.getZoomPreferencesKey(), mode.ordinal());
        editor.apply();
    }

    private void clearError() {
        if (playerErrorView != null) {
            playerErrorView.setError(null);
        }
    }

    // Called on each STATE_READY, so the activity hears about every start and recovery, not only
    // the first one.
    private void notifyActivityPlayback() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).notifyPlaybackStarted();
        }
    }

    // Saves the current requested orientation for unlockOrientation, then forces landscape, turned
    // to reverse landscape when the last snapped angle was 90; a detached fragment is ignored.
    private void setLockedScreenOrientation() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        savedOrientation = activity.getRequestedOrientation();
        Logger.info("setLockedScreenOrientation; lastOrientation " + savedOrientation);
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        // orientationAngle is frozen while orientationLocked is true, so this uses the angle from
        // just before locking.
        if (orientationAngle == 90) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }

        activity.setRequestedOrientation(orientation);
    }

    // Cancels the pending auto-hide first so it cannot run again on an overlay that is already
    // gone.
    private void hideUnlockScreen() {
        cancelUnlockHide();

        if (unlockScreenContainer.getVisibility() == View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(200);
            unlockScreenContainer.startAnimation(animation);
            unlockScreenContainer.setVisibility(View.GONE);
        }
    }

    // Ticks every second while playing. It maps the player state onto the current program's
    // timeline, which differs by playback type, and then draws the bar, the time text and
    // seekPosition.
    private void updatePlaybackPosition() {
        if (scrubbing) {
            return;
        }
        if (player == null) {
            return;
        }
        if (currentChannel == null) {
            return;
        }
        if (!player.getPlayWhenReady()) {
            return;
        }
        long duration = player.getDuration();
        if (duration < 0) {
            return;
        }

        long position = player.getCurrentPosition();
        long bufferedPosition = player.getBufferedPosition();

        // Without a program there is nothing to place on a timeline, so the bar is emptied and the
        // time labels are cleared and hidden.
        if (currentProgram == null) {
            playbackPositionBar.setDuration(1);
            playbackPositionBar.setPosition(0L);
            playbackPositionBar.setBufferedPosition(0L);
            time.setText("");
            seekTime.setVisibility(View.GONE);
            return;
        }
        else {
            seekTime.setVisibility(View.VISIBLE);
        }

        switch (tvViewModel.getPlaybackType()) {
            // Live position comes from the wall clock: for a program that started 25 minutes ago
            // the position is 1,500,000 ms, and the buffer marker equals it.
            case AIR:
                duration = currentProgram.getDuration();
                position = (new Date().getTime()) - currentProgram.getStart().getTime();
                bufferedPosition = position;
                break;
            // The buffer marker is the live edge measured from program start; the player position
            // is used as it is.
            case TIMESHIFT:
                duration = currentProgram.getDuration();
                bufferedPosition = (new Date().getTime()) - currentProgram.getStart().getTime();

                // Within 40 s of the live edge timeshift returns to live: with the edge at
                // 1,500,000 ms, a position of 1,465,000 reaches the 1,460,000 threshold and
                // reloads the channel.
                if (position >= bufferedPosition - 40000) {
                    reloadCurrentChannel();
                }
                break;
            // At the end of an archived program playback moves on to the next program, and the
            // time-limit dialog may appear; nothing is drawn for this tick.
            case ARCHIVE:
                if (position >= duration) {
                    playNextProgram();
                    maybeShowTimeLimitDialog();
                    return;
                }
                break;
            // The future stream uses the player position and draws the buffer marker at the live
            // edge.
            case FUTURE:
                bufferedPosition = (new Date().getTime()) - currentProgram.getStart().getTime();
                break;
            default:
                break;
        }

        playbackPositionBar.setDuration(duration);
        positionAnimator.cancel();
        // Jumps of more than 2 s animate over 500 ms in whole seconds, so moving from 10,000 to
        // 25,000 ms animates 10 to 25 s; smaller steps are drawn at once.
        if (Math.abs(position - lastPosition) > 2000) {
            positionAnimator = ValueAnimator.ofInt((int)(lastPosition/1000), (int)(position/1000));
            positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    long position = ((Integer) valueAnimator.getAnimatedValue()) * 1000;
                    playbackPositionBar.setPosition(position);
                }
            });
            positionAnimator.setDuration(500);		// animation duration
            positionAnimator.start();
        } else {
            playbackPositionBar.setPosition(position);
        }
        lastPosition = position;
        playbackPositionBar.setBufferedPosition(bufferedPosition);
        // Kept in step with the bar so scrubbing, retries and timeshift resume from what the user
        // sees.
        seekPosition = position;
        updateTimeText(duration, position);
    }

    // Also hides the activity's tools; showPlaybackControls restores both for channels with
    // archive once playback is ready.
    private void hideNavigationControls() {
        videoPlayPauseButton.setVisibility(View.GONE);
        videoNext.setVisibility(View.GONE);
        videoPrevious.setVisibility(View.GONE);
        getMainActivity().hideTools();
    }

    // Maps the index to a speed: 0 to 2 give 0.25x to 0.75x, 4 to 7 give 1.25x to 2x, and 3 or any
    // other index gives 1.0x. Without a player it returns before storing the index.
    private void setPlaybackSpeed(int index) {
        if (player == null) {
            return;
        }

        speedIndex = index;
        float speed = 1;
        switch (index) {
            case 0: speed = 0.25f; break;
            case 1: speed = 0.5f; break;
            case 2: speed = 0.75f; break;
            case 4: speed = 1.25f; break;
            case 5: speed = 1.5f; break;
            case 6: speed = 1.75f; break;
            case 7: speed = 2f; break;
            default: break;
        }
        Logger.info("setSpeed: idx %s, speed %s", index, speed);
        // Keeps the current pitch, so only the tempo changes.
        float pitch = player.getPlaybackParameters().pitch;
        player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
    }

    // Picking a program in the current category and channel opens its details; any other pick asks
    // the activity to open that program or channel. Closing the dialog undoes the landscape lock
    // that showEpgDialog applied.
    private void setupEpgButton() {
        EpgDialog.Listener listener = new EpgDialog.Listener() {
            @Override
            public void onProgramSelected(ChannelCategory category, Channel channel, Program program) {
                if (getActivity() != null) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    // Compares by reference, so it is true only for the same category and channel
                    // objects that this fragment holds.
                    if (category == getChannelCategory() && channel == currentChannel) {
                        if (getActivity() != null) {
                            mainActivity.showProgramDetail(program);
                        }
                    } else {
                        mainActivity.openProgram(program, channel, category.getId());
                    }
                }
            }

            @Override
            public void onChannelSelected(ChannelCategory category, Channel channel) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).openChannel(channel, category.getId());
                }
            }

            @Override
            public void onDismiss() {
                unlockOrientation();
            }
        };

        showEpg.setOnClickListener(v -> showEpgDialog(listener, v));
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupGestureDetectors() {
        new GestureDetectorCompat(requireContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }
        });
        new GestureDetectorCompat(requireContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return super.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    // The unlock overlay starts hidden; lockScreen shows it and the overlay's click undoes the
    // lock.
    private void setupLockButtons() {
        lockScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockScreen();
            }
        });

        unlockScreenContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockScreen();
            }
        });

        unlockScreenContainer.setVisibility(View.GONE);
    }

    // Colours the buffered part of the bar and wires scrubbing. Scrubbing works only on channels
    // with archive, and the touch listener keeps the time label under the finger.
    @SuppressLint("ClickableViewAccessibility")
    private void setupPlaybackBar() {
        int bufferedColor = getResources().getColor(R.color.seek_bar_buffered);
        playbackPositionBar.setBufferedColor(bufferedColor);
        playbackPositionBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Channels without archive get no scrub state, so their bar keeps showing the
                // tracked position.
                if (!currentChannel.isHasArchive()) {
                    return;
                }

                scrubbing = true;
                cancelHideControls();
                stopPositionTracking();

                if (player == null) {
                    return;
                }

                // Stored before the drag so the TIMESHIFT branch of onScrubStop can move the
                // player by the drag distance.
                scrubStartPosition = player.getCurrentPosition();

                // During a drag the other controls fade out and only the scrub time label fades
                // in.
                showEpg.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                lockScreenButton.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                connectionIndicator.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                videoSettings.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                videoSize.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                videoAspect.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                time.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                // The one view faded in while dragging.
                seekTime.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                playbackSpeed.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                updateSeekTime(position);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                if (!currentChannel.isHasArchive()) {
                    return;
                }

                scrubbing = false;
                scheduleHideControls();

                if (player == null) {
                    return;
                }

                PlayerErrorView errorView = playerErrorView;
                if ((errorView != null) && (errorView.getError() != null)) {
                    return;
                }

                // Applies the release per playback type; seekPosition still holds the position
                // from the last tick before the drag, because updates were paused.
                switch (tvViewModel.getPlaybackType()) {
                    case AIR:
                        // In AIR the bar is a program timeline and the live point is the last
                        // ticked position. Releasing ahead starts the future stream at that point
                        // when the channel has one; releasing behind replays the program from
                        // there as timeshift.
                        boolean hasSeekAhead = (position > seekPosition);
                        seekPosition = position;
                        Logger.info("onScrubStop: AIR, channelHasFuture %s, programHasArchive %s", currentChannel.getHasFuture(),
                                currentProgram != null && currentProgram.isHasArchive());
                        if (hasSeekAhead && (currentProgram != null) && currentChannel.getHasFuture()) {
                            player.setPlayWhenReady(false);
                            playFutureStream();
                        } else if (hasSeekAhead) {
                            updatePlaybackPosition();
                            startPositionTracking();
                        } else {
                            // Pausing first stops the old live stream from playing on while the
                            // timeshift source loads.
                            player.setPlayWhenReady(false);
                            playTimeshift();
                        }
                        break;
                    case TIMESHIFT:
                        // Moves the player by the distance dragged. With seekPosition 1,200,000
                        // and release at 900,000 the offset is 300,000, so a start of 800,000
                        // seeks to 500,000; results past the player duration are clamped to it.
                        long offset = seekPosition - position;
                        position = scrubStartPosition - offset;
                        if (position > player.getDuration()) {
                            position = player.getDuration();
                        }
                        player.seekTo(position);
                        startPositionTracking();
                        break;
                    case ARCHIVE:
                        // lastPosition is set to the target so the next tick draws it without
                        // animating the jump.
                        lastPosition = position;
                        player.seekTo(position);
                        startPositionTracking();
                        break;
                    case FUTURE:
                        player.seekTo(position);
                        startPositionTracking();
                        break;
                    default:
                        break;
                }

                updatePlaybackPosition();

                showEpg.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                lockScreenButton.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                connectionIndicator.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                videoSize.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                videoAspect.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                time.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                seekTime.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();

                playbackSpeed.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start();

                // A disabled quality button fades back only to half opacity, matching
                // onTracksChanged.
                float alpha = 1f;
                if (!videoSettings.isEnabled()) {
                    alpha = 0.5f;
                }
                videoSettings.animate()
                    .alpha(alpha)
                    .setDuration(200)
                    .start();
            }
        });
        // Returns false so the time bar still receives the drag; the listener only moves the
        // label.
        playbackPositionBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    positionSeekTime((int) motionEvent.getRawX());
                }
                return false;
            }
        });
    }

    private void setupSpeedButton() {
        playbackSpeed.setOnClickListener(v -> onSpeedClick(v));
    }

    // Shows the shutter and a delayed spinner, builds the player on first use, then asks the
    // stream source for a playback URL; the listener decides what happens once that URL or an
    // error arrives.
    private void startPlayback(StreamSource streamSource2) {
        View view = this.shutterView;
        view.setVisibility(View.VISIBLE);

        showBufferingIndicator();
        clearError();

        if (settingsDialog == null) {
            settingsDialog = new QualityDialog(requireContext());
        }

        if (player == null) {
            Logger.info("create player");
            // Adaptive track selection settings: 10 s minimum buffer before switching up, 25 s
            // maximum before switching down, 25 s kept after discarding, and the full bandwidth
            // estimate.
            AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(10000, 25000, 25000, 1.0f);

            trackSelector = new DefaultTrackSelector(requireContext(), trackSelectionFactory);
            player = new SimpleExoPlayer.Builder(requireContext())
                    .setTrackSelector(trackSelector)
                    .build();

            player.setVideoTextureView(surfaceView);
            player.addAnalyticsListener(playerListener);

            settingsDialog.setTrackParameters(trackSelector);

            setPlaybackSpeed(3);
            seekGestureController = new SeekGestureHandler();
            seekGestureController.attachSeekGestures(
                    requireContext(),
                    player,
                    rewindGestureDetector,
                    forwardGestureDetector,
                    this::toggleControlsAction);

            // Set only when the player is built; later type changes reach the handler through
            // onPlaybackModeChanged.
            boolean isAir = tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.AIR;
            seekGestureController.setSeeking(isAir);
        }

        playerRoot.setKeepScreenOn(true);

        // The new stream starts unscaled; STATE_READY applies the channel's saved zoom again.
        resetZoom();

        streamSource2.load(new StreamSource.Listener() {
            @Override
            public void onCasError(CasError casError) {
                Logger.info("onCasError, error %s", casError.message);
                // An expired token is handed to the activity with no error screen shown here.
                if (casError.type == CasError.ErrorType.TOKEN_EXPIRED) {
                    System.out.println("my_debug: TOKEN_EXPIRED");
                    getMainActivity().onTokenExpired();
                    return;
                }

                // Too many devices notifies the activity and still shows the error below.
                if (casError.type == CasError.ErrorType.TOO_MANY_DEVICES) {
                    getMainActivity().onTooManyDevices();
                }

                showError(casError);
            }

            @Override
            public void onFailure() {
                Logger.info("onCasError");

                // A failure shows a generic error only when the network is up; while it is down
                // nothing changes here.
                ConnectionChecker.check(new ConnectionChecker.Callback() {
                    @Override
                    public void onResult(boolean isConnected) {
                        if (isConnected) {
                            showGenericError();
                        }
                    }
                });
            }

            @Override
            public void onCasResponse(CasResponse casResponse) {
                // Stops here when the view is gone, since the code below touches views and the
                // context.
                if (getView() == null) {
                    return;
                }

                Logger.info("onCas: playbackUrl %s", casResponse.getPlaybackUrl());

                Uri uri = Uri.parse(casResponse.getPlaybackUrl());
                MediaItem mediaItem = new MediaItem.Builder()
                        .setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                        .build();

                // Every HLS request carries a user agent built from the device id.
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                dataSourceFactory.setUserAgent(
                        Util.getUserAgent(requireContext(), DeviceInfo.getDeviceId())
                );

                HlsMediaSource.Factory mediaSourceFactory = new HlsMediaSource.Factory(dataSourceFactory);

                if (player != null) {
                    player.setMediaSource(mediaSourceFactory.createMediaSource(mediaItem));
                    Logger.info("initializePlayer, playbackPosition %s", seekPosition);

                    // For timeshift and archive the start position is set before prepare, so
                    // loading begins at seekPosition instead of at zero.
                    if (seekPosition > 0
                            && (tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.TIMESHIFT
                            || tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.ARCHIVE)) {
                        player.seekTo(seekPosition);
                    }
                    player.prepare();

                    // Channels in that category are started as soon as the source is prepared;
                    // every other channel starts in onRenderedFirstFrame.
                    if (hasChannelCategory26()) {
                        player.setPlayWhenReady(true);
                    }
                }

                String message = casResponse.getMessage();
                if (message != null) {
                    channelMessageTextView.setText(message);
                    showControls();
                }

                // Recorded only after a successful CAS response; onRetry replays it.
                lastChannel = currentChannel;
            }
        });
    }

    // Message from the string resource; the third CasError argument stays null.
    private void showGenericError() {
        showError(new CasError(
                CasError.ErrorType.FAILED,
                getActivity().getResources().getString(R.string.cas_error_playback),
                null));
    }

    private void setupSettingsButton() {
        videoSettings.setOnClickListener(view -> onSettingsClick(view));
    }

    // Bridges ExoPlayer events to the UI: it drives readiness, the spinner, retries, errors,
    // quality controls, the connection indicator and the frame aspect ratio.
    private AnalyticsListener playerListener = new AnalyticsListener() {
        @Override
        public void onPlaybackStateChanged(AnalyticsListener.EventTime eventTime, int playbackState) {
            if (playbackState == Player.STATE_READY) {
                Logger.info("onPlaybackStateChanged STATE_READY");
                // One-shot seek requested by timeshift and future starts; lastPosition is updated
                // with it so the bar does not animate from the old position.
                if (resumeRequested) {
                    resumeRequested = false;
                    lastPosition = seekPosition;
                    Logger.info("seek to %s", seekPosition);
                    player.seekTo(seekPosition);
                }

                // Ready playback ends the spinner delay and any retry, and zeroes the counter so a
                // later error again gets one immediate retry.
                cancelProgressRunnable();

                cancelRetryRunnable();
                retryCount = 0;

                applyChannelZoom(currentChannel);

                loadingView.setVisibility(View.GONE);
                showPlaybackControls();

                isReady = true;

                notifyActivityPlayback();
                cancelPendingCallbacks();

                startPositionTracking();
            } else if (playbackState == Player.STATE_BUFFERING) {
                Logger.info("onPlaybackStateChanged STATE_BUFFERING");
                showBufferingIndicator();
                isReady = false;
            } else {
                Logger.info("onPlaybackStateChanged: %s", playbackState);
                videoPlayPauseButton.setImageResource(R.drawable.ic_play_circle);

                isReady = false;
            }

        }

        @Override
        public void onPlayWhenReadyChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
            AnalyticsListener.super.onPlayWhenReadyChanged(eventTime, playWhenReady, reason);
            // Passes every play or pause change on to the activity.
            getMainActivity().onPlayingChanged(playWhenReady);
        }

        @Override
        public void onRenderedFirstFrame(AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
            Logger.info("onRenderedFirstFrame");
            if (player == null) {
                return;
            }

            shutterView.setVisibility(View.INVISIBLE);
            imageRadio.setVisibility(View.GONE);

            startPositionTracking();
            player.setPlayWhenReady(true);
            videoPlayPauseButton.setImageResource(R.drawable.ic_pause_circle);
        }

        // Pending callbacks are dropped before the connection check decides whether to retry or
        // show the error.
        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, PlaybackException error) {
            Logger.debug("Player onError %s", AppUtils.toJson(error));
            cancelPendingCallbacks();
            handlePlayerError(error);
        }

        @Override
        public void onTracksChanged(AnalyticsListener.EventTime eventTime, Tracks tracks) {
            AnalyticsListener.super.onTracksChanged(eventTime, tracks);
            if (settingsDialog == null) {
                return;
            }

            settingsDialog.updateTracks(tracks);

            boolean hasTracks = settingsDialog.hasMultipleQualities();
            Logger.info("onTracksChanged hasTracks %s", hasTracks);
            videoSettings.setEnabled(hasTracks);
            if (hasTracks) {
                videoSettings.setAlpha(1f);
            } else {
                videoSettings.setAlpha(0.5f);
            }
        }

        @Override
        public void onBandwidthEstimate(AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {
            long kilobits = bitrateEstimate / 1000;
            if (settingsDialog != null) {
                settingsDialog.setBitrate(kilobits);
            }

            boolean connected = false;
            // The indicator and toast react only when the state flips, and the toast appears only
            // on a change to slow.
            if (kilobits > 1000) {
                connected = true;
            }
            if (connectionOk != connected) {
                connectionOk = connected;
                if (connectionOk) {
                    connectionIndicator.setColorFilter(Color.WHITE);
                } else {
                    connectionIndicator.setColorFilter(Color.RED);
                }
                if (!connectionOk) {
                    Toast.makeText(requireContext(), R.string.error_slow_inet, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, VideoSize videoSize) {
            float width1 = videoSize.width;
            float height1 = videoSize.height;

            videoAspectRatio = width1 * videoSize.pixelWidthHeightRatio / height1;
            // A zero height would give an infinite ratio, so the frame uses 1 instead.
            videoFrame.setAspectRatio(height1 == 0 ? 1 : videoAspectRatio);
            if (settingsDialog != null) {
                settingsDialog.updateHeight(videoSize.height);
            }

            Logger.info("onVideoSizeChanged %sx%s", videoSize.width, videoSize.height);
        }
    };

    // Stops the video, keeps the shutter over the picture, hides the spinner and controls, and
    // hands the error and channel to the error view, which then keeps showControls from opening.
    private void showError(CasError casError) {
        cancelProgressRunnable();
        cancelPendingCallbacks();

        boolean keepShutter = false;
        stopVideo(keepShutter);
        shutterView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);

        PlayerErrorView errorView = this.playerErrorView;
        if (errorView != null) {
            errorView.setError(casError);
            if (currentChannel != null) {
                errorView.setChannel(currentChannel);
            }
        }

        controlsView.setVisibility(View.GONE);
    }

    // Closes the quality dialog if it is open and locks the activity's navigation; nothing else is
    // shown here.
    private void dismissDialogAndShowMain() {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
        }

        if (getActivity() != null) {
            MainActivity activity = (MainActivity) getActivity();
            activity.setNavigationLocked(true);
        }
    }

    // True for AIR, TIMESHIFT and FUTURE, so ARCHIVE is the only shown type that counts as not
    // live.
    private boolean isLiveMode() {
        return tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.AIR ||
                tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.TIMESHIFT ||
                tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.FUTURE;
    }

    // Formats the channel's start and stop dates with the device time format into the unavailable
    // message and shows it through showError.
    private void showUnavailableMessage() {
        if (currentChannel == null) {
            return;
        }

        String startTime = timeFormat.format(this.currentChannel.getStartsAtDate());
        String endTime = timeFormat.format(this.currentChannel.getStopsAtDate());

        showError(new CasError(CasError.ErrorType.FAILED,
                String.format(getActivity().getResources().getString(R.string.channel_unavailable), startTime, endTime), null));
    }

    // radio channels belong to category 26
    private boolean hasChannelCategory26() {
        // Checks every category without stopping at the first match; a missing channel or category
        // list counts as no match.
        boolean hasCategory = false;
        if (currentChannel != null && currentChannel.getCategories() != null) {
            for (ChannelCategory category : currentChannel.getCategories()) {
                if (category.getId() == 26) {
                    hasCategory = true;
                }
            }
        }
        return hasCategory;
    }

    // Titles over 50 characters are cut to 50 plus "...", so a 60-character title shows its first
    // 50 characters.
    private void showArchiveDialog(Program program, View.OnClickListener runnable) {
        String title = program.getTitle();
        if (title.length() > 50) {
            title = title.substring(0, 50) + "...";
        }
        title = String.format(getString(R.string.dialog_set_archive_program), title);

        new ActionDialog(requireContext())
                .setIcon(R.drawable.ic_error, getResources().getColor(R.color.green))
                .setTitleText(title)
                .setPositiveButton(R.string.yes, runnable)
                .show();
    }

    private void onAirIndicatorConfirmed(View v) {
        reloadCurrentChannel();
    }

    // Applies only in archive mode, at the end of an archived program. It offers a return to live
    // at most once per interval measured from lastArchiveTime, and closes itself after 10 s.
    private void maybeShowTimeLimitDialog() {
        if (tvViewModel.getPlaybackType() != TvViewModel.PlaybackType.ARCHIVE) {
            return;
        }

        User user = tvViewModel.getUser();
        int userId = 0;
        if (user != null) {
            userId = tvViewModel.getUser().id;
        }

        long limitMillis = 3 * 60 * 60 * 1000;					// 3 hours
        if (userId == 2357187 || userId == 2190257) {
            limitMillis = 3 * 60 * 1000;				            // 3 minutes
        }

        // The timer restarts before the dialog is shown, so programs that end within the next
        // interval do not ask again.
        if (System.currentTimeMillis() - lastArchiveTime > limitMillis) {
            lastArchiveTime = System.currentTimeMillis();

            // start dialog timer
            final Handler handler = new Handler(Looper.getMainLooper());

            ActionDialog actionDialog = new ActionDialog(requireContext())
                .setIcon(R.drawable.ic_hourglass, -1)
                .setTitleRes(R.string.main_return_to_live)
                .setPositiveButton(R.string.yes, v -> onAirRetryClicked(v))
                .setNegativeButton(R.string.no, null);
            actionDialog.show();

            // Closing the dialog clears its timer handler, so the delayed dismiss does not run on
            // a dialog already gone.
            actionDialog.setOnDismissListener(dialog1 -> cancelHandlerCallbacks(handler, dialog1));

            // Auto-dismiss after 10 seconds if the user does not answer.
            handler.postDelayed(() -> actionDialog.dismiss(), 10000);
        }
    }

    // Returns false so the list still scrolls; each touch only restarts the auto-hide timer.
    private boolean onChannelsTouch(View view, MotionEvent motionEvent) {
        scheduleHideControls();
        return false;
    }

    // The EPG is shown as a child fragment and the screen is forced to landscape; the listener's
    // onDismiss unlocks it.
    private void showEpgDialog(EpgDialog.Listener listener, View v) {
        EpgDialog.Companion.newInstance(listener, getChannelCategory(), currentChannel, currentProgram)
                .show(getChildFragmentManager(), null);
        setLockedScreenOrientation();
    }

    // Only channels with archive get previous, next and play or pause buttons; other channels keep
    // them hidden.
    private void showPlaybackControls() {
        if (currentChannel != null && currentChannel.isHasArchive()) {
            videoPlayPauseButton.setVisibility(View.VISIBLE);
            videoNext.setVisibility(View.VISIBLE);
            videoPrevious.setVisibility(View.VISIBLE);
            getMainActivity().showTools();
        }
    }

    // Speed picker callback; it returns null where the Kotlin function type expects Unit.
    private Unit onSpeedSelected(Integer index) {
        setPlaybackSpeed(index);
        return null;
    }

    private void onSpeedDismiss(DialogInterface dialogInterface) {
        unlockOrientation();
    }

    // Schedules the spinner 1.3 s ahead unless a delay is already pending; cancelProgressRunnable
    // runs first and clears bufferingPending, so the flag is set again on the next line.
    private void showBufferingIndicator() {
        if (!bufferingPending) {
            bufferingPending = true;
            cancelProgressRunnable();
            progressHandler = new Handler();
            progressHandler.postDelayed(progressRunnable, 1300);
        }
    }

    // Opens the speed picker at the current index and locks the orientation until the picker
    // closes.
    private void onSpeedClick(View v) {
        if (settingsDialog != null) {
            settingsDialog.showSpeedSelection(speedIndex, this::onSpeedSelected);
            settingsDialog.setOnDismissListener(this::onSpeedDismiss);
            hideControls();
            lockOrientation();
        }
    }

    // Draws the position at once, then every second. Clearing the handler first keeps one loop
    // running however often this is called from scrubbing, ready and first-frame events.
    private void startPositionTracking() {
        Logger.info("startTrackingPlaybackPosition");
        if (positionHandler == null) {
            positionHandler = new Handler();
        }

        updatePlaybackPosition();
        // Without this, each call would add another one-second loop.
        positionHandler.removeCallbacksAndMessages(null);
        positionHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updatePlaybackPosition();
                positionHandler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    // Tap callback for SeekGestureHandler; returns null where the Kotlin function type expects
    // Unit.
    private Unit toggleControlsAction() {
        toggleControls();
        return null;
    }

    // Also cancels the bar animation so it cannot finish after tracking stopped.
    private void stopPositionTracking() {
        Logger.info("stopTrakingPlaybackPosition");
        if (positionHandler != null) {
            positionHandler.removeCallbacksAndMessages(null);
        }
        positionAnimator.cancel();
    }

    private void onSettingsDismiss(DialogInterface dialogInterface) {
        unlockOrientation();
    }

    // Opens quality selection, hides the controls and locks the orientation until the dialog
    // closes.
    private void onSettingsClick(View view) {
        Logger.info("videoSettings click");

        if (settingsDialog != null) {
            Logger.info("showQualitySettings");
            settingsDialog.showQualitySettings();
            settingsDialog.setOnDismissListener(this::onSettingsDismiss);
            hideControls();
            lockOrientation();
        }
    }

    // Returning to live goes through playChannel, which sets the type back to AIR, and a toast
    // tells the user live mode is on.
    private void reloadCurrentChannel() {
        playChannel(currentChannel, null);
        Toast.makeText(getContext(), R.string.main_live_mode, Toast.LENGTH_SHORT).show();
    }

    // Clears the pending flag so the next buffering can schedule again, then shows the spinner.
    private void showLoadingFromRunnable() {
        bufferingPending = false;

        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    // The activity is told after every toggle.
    private void toggleControls() {
        if (controlsView.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            showControls();
        }

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onControlsToggled();
        }
    }

    // Raises retryCount, then restarts the current playback type; playChannel keeps the counter
    // when the channel stays the same, so the next error after this retry shows the message.
    private void retryPlayback() {
        Logger.info("playercall retry");
        retryCount++;

        switch (tvViewModel.getPlaybackType()) {
            case AIR:
                playLiveChannel(currentChannel);
                break;
            case TIMESHIFT:
                playTimeshift();
                break;
            case ARCHIVE:
                playProgram(currentProgram);
                break;
            case FUTURE:
                playFutureStream();
                break;
            default:
                break;
        }
    }

    // Switches to the other sensor orientation and records which fullscreen kind was requested;
    // unlockOrientation clears both flags.
    private void toggleFullscreen() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.info("toggleFullscreen, portrait");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            landscapeFullscreen = true;
            portraitFullscreen = false;
        } else {
            Logger.info("toggleFullscreen, landscape");
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            portraitFullscreen = true;
            landscapeFullscreen = false;
        }
    }

    // Seek gestures are enabled only in AIR; the handler is null while no player exists, and then
    // nothing changes.
    private void onPlaybackModeChanged(TvViewModel.PlaybackType type) {
        if (seekGestureController != null) {
            seekGestureController.setSeeking(type == TvViewModel.PlaybackType.AIR);
        }
    }

    private void onPlaybackChanged(ViewState state) {
        updateControls();
    }

    // Sets the chosen program as current, so playNextProgram then moves to the program after it.
    private void onNextProgramClicked(Program program, View v) {
        currentProgram = program;
        this.playNextProgram();
    }

    // Clears the lock, hides the overlay, shows the controls and restores the saved orientation.
    private void unlockScreen() {
        orientationLocked = false;
        hideUnlockScreen();
        showControls();
        unlockOrientation();
    }

    private void onArchiveProgramClicked(Program program, View v) {
        this.currentProgram = program;
        playArchiveOrNext();
    }

    private void waitForProgramAfterPlay(final Long programId, final Channel channel) {
        waitForProgram(programId, channel);
    }

    // Keeps currentProgram in step with the live EPG; when the live program is not cached yet, it
    // loads the full EPG and then takes the live program from it.
    private void updateCurrentProgram() {
        if (currentChannel == null) {
            return;
        } else if (tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.ARCHIVE) {
            return;
        }

        Program loadedProgram = tvViewModel.getLiveProgram(this.currentChannel);

        if (loadedProgram == null) {
            loadedProgram = tvViewModel.getLiveProgram(this.currentChannel);
        }
        // The load result is applied only if the user is still on the same channel; getLiveProgram
        // may still give null, which clears the program.
        if (loadedProgram == null) {
            tvViewModel.getFullPrograms(this.currentChannel, new EpgListener() {
                @Override
                public void onChannelChanged(Channel channel) {}

                @Override
                public void onProgramsLoaded(List<? extends Program> programs, Channel channel) {
                    if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                        return;
                    }

                    if (currentChannel != null) {
                        if (channel.getId() == currentChannel.getId()) {
                            Program program = tvViewModel.getLiveProgram(currentChannel);
                            setCurrentProgram(program);
                        }
                    }
                }
            });
        } else {
            setCurrentProgram(loadedProgram);
        }
    }

    // indexOf matches by equals; a channel not in the list does not scroll.
    private void scrollToCurrentChannel(List<Channel> channels) {
        int index = channels.indexOf(currentChannel);
        if (index >= 0) {
            channelsRecycler.smoothScrollToPosition(index);
        }
    }

    // Shows the controls once when going full size; hiding follows the usual five-second timer.
    public void maximize() {
        if (windowState != WindowState.MAXIMIZED) {
            showControls();
            windowState = WindowState.MAXIMIZED;
        }
    }

    // Hides the controls and cancels the pending hide so nothing fires in the small view.
    public void minimize() {
        if (windowState != WindowState.MINIMIZED) {
            hideControls();
            cancelHideControls();
            windowState = WindowState.MINIMIZED;
        }
    }

    // Both ViewModels are scoped to the activity, so channel, program and playback type are shared
    // with the activity and its other fragments.
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        tvViewModel = new ViewModelProvider(requireActivity()).get(TvViewModel.class);
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
    }

    public void playLiveChannel(Channel channel) {
        playChannel(channel, null);
    }

    void onVideoSizeToggled(boolean showHint) {
        if (showHint) {
            scheduleHideControls();
        }

        toggleZoomMode();
    }

    // Starts live playback of a channel, or the given program. The channel is looked up again by
    // id so the view model's copy is used; a missing channel or one without source changes
    // nothing.
    public void playChannel(Channel channel, Program program) {
        channel = tvViewModel.getChannelById(channel.getId());

        if (channel == null || channel.getSource() == null) {
            return;
        } else if (currentChannel == null || currentChannel.getId() != channel.getId()) {
            retryCount = 0;
        }

        tvViewModel.setPlaybackType(TvViewModel.PlaybackType.AIR);
        // Back to normal speed; it is stored only when a player exists.
        setPlaybackSpeed(3);

        tvViewModel.setCurrentChannel(channel);

        playbackSpeed.setVisibility(View.GONE);
        this.currentChannel = channel;
        // The program is cleared first so metadata and the bar do not show the previous channel's
        // program while the new one loads.
        setCurrentProgram(null);

        seekPosition = 0;
        if (hasChannelCategory26()) {
            imageRadio.setVisibility(View.VISIBLE);
        } else {
            imageRadio.setVisibility(View.GONE);
        }

        if (channel.hasEpg()) {
            updateCurrentProgram();
        } else {
            updateMetadata();
            updateControls();
        }

        // The old source is released and tracking stopped before the new stream is requested.
        stopVideo(false);
        channelMessageTextView.setText("");
        stopPositionTracking();

        if (currentChannel.isAvailable()) {
            hideNavigationControls();
            Stream stream = channel.getSource().getStream();
            // A given program goes to playProgram instead of the live stream.
            if (program != null) {
                playProgram(program);
            } else {
                streamSource = new StreamSource(
                        stream.getUrl(), null);
                startPlayback(streamSource);
            }

            if (currentChannel != null) {
                ((MainActivity) getActivity()).notifyChannelPlayed(currentChannel);
                if (currentChannel.getMessage() != null) {
                    showControls();
                }
            }
        } else {
            // Flags the channel so the minute check in checkChannelAvailability replays it once it
            // becomes available.
            channelUnavailable = true;
            showUnavailableMessage();
        }
    }

    // Shares a link made from the channel's URL segment; in archive mode the program id is
    // appended so the link points to that program.
    void shareProgram() {
        scheduleHideControls();
        if (currentChannel == null) {
            return;
        }

        String shareMessage = "https://tv-portal.example/tv/" + currentChannel.getUrl() + "/";
        if (tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.ARCHIVE && currentProgram != null) {
            shareMessage += currentProgram.getId();
        }
        Logger.info("share %s", shareMessage);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        intent.putExtra(Intent.EXTRA_SUBJECT, getActivity().getResources().getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);

        startActivity(Intent.createChooser(intent, getActivity().getResources().getString(R.string.share)));
    }

    // Plays an archived program known only by id, which is what the server URL needs. The Program
    // object is looked up from the EPG about a second later through waitForProgram.
    public void playArchiveProgram(final Long programId, Channel channel) {
        Logger.info("playProgram programID %s channel %s", programId, channel.getName());
        // The time-limit clock starts only when entering archive mode, not when switching between
        // archived programs.
        if (tvViewModel.getPlaybackType() != TvViewModel.PlaybackType.ARCHIVE) {
            lastArchiveTime = System.currentTimeMillis();
        }

        tvViewModel.setPlaybackType(TvViewModel.PlaybackType.ARCHIVE);
        this.currentChannel = channel;
        updateChannelHighlight(channel);

        this.currentProgram = null;

        seekPosition = 0;
        if (hasChannelCategory26()) {
            imageRadio.setVisibility(View.VISIBLE);
        } else {
            imageRadio.setVisibility(View.GONE);
        }

        stopVideo(false);
        channelMessageTextView.setText("");
        stopPositionTracking();

        hideNavigationControls();

        // The URL joins the server host, with a fallback, the channel id and the program id.
        String archiveUrl = Hosts.hostOr("https://api.tv-portal.example/") + "play/" + channel.getId() + "/" + programId;
        streamSource = new StreamSource(archiveUrl, null);
        startPlayback(streamSource);
        programLoadRetries = 0;

        Handler h = new Handler(Looper.getMainLooper());
        // One second later the EPG is loaded and the program with this id becomes current.
        h.postDelayed(() -> waitForProgramAfterPlay(programId, channel), 1000);

        if (currentChannel != null) {
            ((MainActivity) getActivity()).notifyChannelPlayed(currentChannel);

            if (currentChannel.getMessage() != null) {
                showControls();
            }
        }
    }

    // Plays a program with archive: a past program from its archive URL, an upcoming one from its
    // future URL at offset 0. A program airing right now returns to live instead, or does nothing
    // when already live.
    public void playProgram(Program program) {
        Date date = new Date();

        if (program == null) {
            return;
        } else if (!program.isHasArchive()) {
            return;
        } else if (currentChannel.isHasArchive() && !program.isHasArchive()) {
            showArchiveDialog(program, null);
            return;
        }

        // Start before now and stop after now means the program is on air, so there is no archive
        // copy to play.
        if (program.getStart().before(date) && program.getStop().after(date)) {
            if (!isLiveMode()) {
                reloadCurrentChannel();
            }
            return;
        }

        stopVideo(false);
        stopPositionTracking();

        if (currentChannel.isAvailable()) {
            hideNavigationControls();
            if (tvViewModel.getPlaybackType() != TvViewModel.PlaybackType.ARCHIVE) {
                lastArchiveTime = System.currentTimeMillis();
            }

            tvViewModel.setPlaybackType(TvViewModel.PlaybackType.ARCHIVE);
            channelMessageTextView.setText("");

            // Replaying the same program keeps seekPosition, so a retry resumes where it stopped
            // through the seek in startPlayback.
            if (this.currentProgram != program) {
                Logger.info("playProgram reset playback positon");
                seekPosition = 0;
            }
            setCurrentProgram(program);

            // Programs that have started use the archive URL; programs still ahead use the future
            // URL from their start.
            boolean isArchive = !program.getStart().after(date);
            String archiveUrl = program.getUrl();
            if (!isArchive) {
                archiveUrl = program.getFutureUrl(0);
            }
            streamSource = new StreamSource(archiveUrl, null);
            startPlayback(streamSource);

            if (currentChannel.getMessage() != null) {
                showControls();
            }

            playbackSpeed.setVisibility(View.VISIBLE);
        } else {
            channelUnavailable = true;
            showUnavailableMessage();
        }
    }

    // ButterKnife binds the views and annotated handlers before anything touches them.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.kit_4_fragment_player, parent, false);
        ButterKnife.bind(this, rootView);
        setupGestureDetectors();

        interactionTracker = new InteractionTracker();
        // onDown returns true, so the detector reports ACTION_DOWN as handled and the touch
        // handlers react on press.
        gestureDetector = new GestureDetector(getActivity(), new DownGestureListener());

        if (playerErrorView != null) {
            playerErrorView.setListener(this);
        }

        return rootView;
    }

    // Stops the loop, unregisters the settings observer, disables the orientation sensor and drops
    // pending error checks, since all of them reference the view being destroyed.
    @Override
    public void onDestroyView() {
        Logger.info("onDestroyView");
        stopPositionTracking();
        if (settingsObserver != null) {
            requireActivity().getApplicationContext().getContentResolver().unregisterContentObserver(settingsObserver);
            settingsObserver = null;
        }
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    // Stores UNSPECIFIED as the saved orientation too, so a later unlockOrientation leaves the
    // screen free to rotate.
    public void resetOrientation() {
        savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        getActivity().setRequestedOrientation(savedOrientation);
    }

    // Builds a new adapter from a copy of the activity's channel list on every call; an empty list
    // hides the strip.
    public void refreshChannels() {
        if (getMainActivity() == null) {
            return;
        }

        ArrayList<Channel> channels = new ArrayList<>(getMainActivity().getChannelList());
        Logger.info("drawChannelsRecycler");

        if (channels.size() > 0) {
            Logger.info("drawChannelsRecycler, channels size %s", channels.size());
            // The fragment is passed as the selection listener, so taps reach onChannelSelected.
            this.channelsAdapter = new AllChannelsHorizontalListAdapter(getActivity(), channels, this);
            channelsRecycler.setAdapter(channelsAdapter);
            channelsRecycler.setVisibility(View.VISIBLE);
        } else {
            Logger.info("drawChannelsRecycler");
            channelsRecycler.setVisibility(View.GONE);
        }

        updateMetadata();
    }

    // Public entry used by lifecycle callbacks, broadcasts and error handling; each call counts as
    // one retry.
    public void retryNow() {
        Logger.info("retryNow");
        retryRunnable.run();
    }

    // Fades the controls out over 200 ms and sets them GONE only when the fade ends; controls
    // already gone are left as they are.
    public void hideControls() {
        if (controlsView.getVisibility() == View.GONE) {
            return;
        }

        cancelHideControls();

        // Resets an unfinished fade before starting a new one, so two animations do not overlap.
        if (controlsFadeAnimation != null) {
            controlsFadeAnimation.reset();
        }

        controlsFadeAnimation = new AlphaAnimation(1f, 0f);
        controlsFadeAnimation.setDuration(200);
        controlsFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // Visibility changes only here; until then toggleControls still sees the controls as
            // visible.
            @Override
            public void onAnimationEnd(Animation animation) {
                controlsView.setVisibility(View.GONE);
            }
        });
        controlsView.startAnimation(controlsFadeAnimation);
        getContext();
    }

    // Marks the channel in the list and scrolls to it; the scroll is posted so it runs after the
    // list has laid out.
    public void updateChannelHighlight(Channel channel) {
        if (channel == null) {
            return;
        }
        else if (getMainActivity() == null) {
            return;
        }

        if (channelsAdapter != null) {
            channelsAdapter.setCurrentChannel(channel);
        }

        final List<Channel> channels = getMainActivity().getChannelList();
        if (channels.size() > 0) {
            if (this.currentChannel != null) {
                // Scrolls only when a current channel exists, since scrollToCurrentChannel looks
                // it up.
                channelsRecycler.post(() -> {
                    scrollToCurrentChannel(channels);
                });
            }
        }
    }

    // Sets the program here, on the view model and on the activity, and redraws the metadata.
    void setCurrentProgram(Program program) {
        if (program != null) {
            Logger.info("setCurrentProgram %s", program.getTitle());
        } else {
            Logger.info("setCurrentProgram");
        }

        this.currentProgram = program;
        tvViewModel.setCurrentProgram(program);
        updateMetadata();
        getMainActivity().updateProgram(currentProgram);
    }

    // The receiver is removed at pause, matching its registration in onResume.
    @Override
    public void onPause() {
        super.onPause();

        AppUtils.unregisterReceiverSafely(requireActivity(), broadcastReceiver);
        hideUnlockScreen();

        // On SDK 23 and lower the player is released here and restarted in onResume; newer
        // versions pair onStop with onStart.
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    // Clears the error and replays the last channel that got a CAS response, or asks the activity
    // to reload channels when none has.
    @Override
    public void onRetry() {
        clearError();

        if (lastChannel != null) {
            onChannelSelected(lastChannel);
        } else {
            getMainActivity().reloadChannels();
        }
    }

    // In live mode a toast confirms it; in every other mode the user is asked whether to go back
    // to live.
    @OnClick
    void clickAirIndicator() {
        boolean isAir = tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.AIR;

        if (isAir) {
            Toast.makeText(getContext(), R.string.main_live_mode, Toast.LENGTH_SHORT).show();
        } else {
            new ActionDialog(requireContext())
                .setIcon(R.drawable.ic_hourglass, -1)
                .setTitleRes(R.string.main_return_to_live)
                .setPositiveButton(R.string.yes, this::onAirIndicatorConfirmed)
                .setNegativeButton(R.string.no, null)
                .show();
        }
    }

    // The message follows connectionOk from the last change in the bandwidth estimate.
    @OnClick
    void clickConnectionIndicator() {
        String message = getString(R.string.main_wifi_connection_stable);
        if (!connectionOk) {
            message = getString(R.string.main_wifi_connection_unstable);
        }

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    // The flag makes the next onStart or UserChanged broadcast retry playback once authorization
    // finishes.
    @Override
    public void onAuthorize() {
        if (getMainActivity() != null) {
            getMainActivity().requestAuthorization();
            resumeRequestedOnStart = true;
        }
    }

    // Fades the controls in when hidden and restarts the auto-hide timer.
    public void showControls() {
        // An error on screen keeps the controls closed.
        if (playerErrorView.getVisibility() == View.VISIBLE) {
            return;
        }

        if (controlsView.getVisibility() != View.VISIBLE) {
            controlsView.setVisibility(View.VISIBLE);
            controlsFadeAnimation = new AlphaAnimation(0f, 1f);
            controlsFadeAnimation.setDuration(200);
            controlsView.startAnimation(controlsFadeAnimation);
        }

        scheduleHideControls();
    }

    // Registers the broadcast filter, reapplies a screen lock, and on SDK 23 and lower restarts
    // playback that was running when onPause released it.
    @Override
    public void onResume() {
        super.onResume();
        Logger.info("onResume");

        if (getActivity() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.TIME_TICK");
            filter.addAction("lormelor.Broadcast.FullProgramsUpdated");
            filter.addAction("lormelor.Broadcast.ChannelsUpdated");
            filter.addAction("lormelor.Broadcast.UserChanged");

            filter.addAction("lormelor.Broadcast.ChannelAddedToFavorites");
            filter.addAction("lormelor.Broadcast.ChannelRemovedFromFavorites");
            filter.addAction("lormelor.Broadcast.FavoritesChannelsOrderChanged");
            filter.addAction("li.mytv.MainActivity.Broadcast.CurrentCategoryChanged");

            AppUtils.registerReceiverCompat(requireActivity(), broadcastReceiver, filter);
            updateMetadata();
            refreshSettings();
        }

        // A lock survives pause, so the forced landscape is requested again.
        if (orientationLocked) {
            setLockedScreenOrientation();
        }

        Logger.info("onResume play %s", playWhenReady);
        // SDK 23 and lower only; newer versions restart in onStart.
        if (Util.SDK_INT <= 23 && playWhenReady) {
            retryNow();
        }
    }

    // Opens the channel through the activity in the current category, or category 90001 when none
    // is set, and restarts the auto-hide timer.
    @Override
    public void onChannelSelected(Channel channel) {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openChannel(
                    channel, getChannelCategory() != null ? getChannelCategory().getId() : 90001L);
            scheduleHideControls();
        }
    }

    // On SDK 24 and above, playback that was running at onStop is restarted here.
    @Override
    public void onStart() {
        super.onStart();
        Logger.info("onStart play %s", playWhenReady);
        if (Util.SDK_INT > 23 && playWhenReady) {
            retryNow();
        }

        // May call retryNow a second time when both conditions hold; the flag is cleared
        // afterwards either way.
        if (resumeRequestedOnStart) {
            retryNow();
        }

        resumeRequestedOnStart = false;
    }

    public boolean isBuffering() {
        return isReady;
    }

    // On SDK 24 and above the player lives until the fragment is no longer visible.
    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }

    // Sets up everything that needs the view. The hide handlers exist before any control is shown,
    // so the schedule methods work from here on.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingView.setVisibility(View.INVISIBLE);
        clearError();

        hideControlsHandler = new Handler();
        hideUnlockHandler = new Handler();

        timeFormat = android.text.format.DateFormat.getTimeFormat(requireActivity());
        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        // Watches every system setting and calls refreshSettings on each change.
        settingsObserver = new SettingsObserver(new Handler());
        requireActivity().getApplicationContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, settingsObserver);

        setupChannelsRecycler();

        this.preferences = requireContext().getSharedPreferences(this.getString(R.string.preferencesKey), 0);
        this.uiHandler = new Handler();

        // The orientation sensor is used only when DeviceInfo.isTv() is false.
        if (!DeviceInfo.isTv()) {
            orientationListener = new OrientationListener(requireActivity());
            orientationListener.enable();
        }

        setupPlaybackBar();
        setupLockButtons();
        setupSettingsButton();
        setupSpeedButton();
        setupEpgButton();

        // Both observers use the view lifecycle, so they stop with the view and do not call into
        // destroyed views.
        tvViewModel.getPlaybackTypeLiveData().observe(
                getViewLifecycleOwner(), type -> onPlaybackModeChanged(type));

        tvViewModel.getProgramsLiveData().observe(
                getViewLifecycleOwner(), state -> onPlaybackChanged(state));
    }

    // Opens program details only when both channel and program are known.
    @OnClick
    void infoClicked(View v) {
        if (currentProgram != null && currentChannel != null) {
            ProgramDetailDialog dialog = ProgramDetailDialog.Companion.newInstance(currentChannel, currentProgram);
            dialog.show(requireActivity().getSupportFragmentManager(), null);
        }
    }

    @Override
    public void onBannerSelected(TopBanner banner) {}

    // Fades the unlock overlay in if hidden and restarts its five-second auto-hide.
    public void showUnlockScreen() {
        if (unlockScreenContainer.getVisibility() != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(200);

            unlockScreenContainer.startAnimation(animation);
            unlockScreenContainer.setVisibility(View.VISIBLE);
        }
        scheduleUnlockHide();
    }

    // The activity toggles the favorite, and the star is redrawn from the channel's new state.
    void toggleStar() {
        scheduleHideControls();
        if (currentChannel != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).toggleFavorite(currentChannel);
            Logger.info("starButtonClicked: isFav %s", currentChannel.isFavorite());
            updateFavoriteButton();
        }
    }

    // The back press is posted to the activity's looper so it runs after the current click has
    // finished.
    @OnClick
    void minimizeClicked() {
        if (getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getActivity();
            new Handler(activity.getMainLooper()).post(() -> activity.onBackPressed());
        }
    }

    // Passes the error view's subscribe button to the activity; the action string is not used.
    @Override
    public void onSubscribe(String action) {
        if (getMainActivity() != null) {
            getMainActivity().handleErrorAction();
        }
    }

    // Reapplies the zoom for the new size, redraws the orientation-dependent metadata and adjusts
    // the bar and time margins.
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyZoomMode();
        // Runs again after 300 ms, since right after the change rootView may still report the old
        // width and height.
        new Handler().postDelayed(this::applyZoomMode, 300);
        updateMetadata();

        ViewGroup.MarginLayoutParams barParams = (ViewGroup.MarginLayoutParams) playbackPositionBar.getLayoutParams();
        ViewGroup.MarginLayoutParams timeParams = (ViewGroup.MarginLayoutParams) time.getLayoutParams();
        // Landscape indents the bar by 24 dp and the time by 32 dp; portrait uses 0 and 8 dp.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            barParams.leftMargin = ViewExtensionsKtKt.dpToPx(24);
            timeParams.leftMargin = ViewExtensionsKtKt.dpToPx(32);
        } else {
            barParams.leftMargin = 0;
            timeParams.leftMargin = ViewExtensionsKtKt.dpToPx(8);
        }
        playbackPositionBar.setLayoutParams(barParams);
        time.setLayoutParams(timeParams);
    }

    // Claims every press so the touch handlers get the events that follow it.
    private class DownGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }

    // Any change under system settings calls refreshSettings on the handler's thread.
    public class SettingsObserver extends ContentObserver {
        public SettingsObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshSettings();
        }
    }

    // Tracks the device angle so a locked screen knows which landscape side to use.
    class OrientationListener extends OrientationEventListener {
        private final Activity activity;

        OrientationListener(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        public void onOrientationChanged(int orientation2) {
            // While locked the reading becomes unknown, so orientationAngle keeps its value from
            // before the lock.
            if (orientationLocked) {
                orientation2 = ORIENTATION_UNKNOWN;
            } else if (Math.abs(orientation2 + 0) < 5) {
                orientation2 = 0;
            } else if (Math.abs(orientation2 - 90) < 5) {
                orientation2 = 90;
            } else if (Math.abs(orientation2 - 180) < 5) {
                orientation2 = 180;
            } else if (Math.abs(orientation2 - 270) < 5) {
                orientation2 = 270;
            }

            // Readings within 4 degrees of 0, 90, 180 or 270 are snapped, so 87 becomes 90; only 0
            // to 4 count as 0. Values 0, 90 and 270 are stored, and 180 and other angles leave it
            // unchanged.
            switch (orientation2) {
                case 0:
                    orientationAngle = 0;
                    break;
                case 90:
                    orientationAngle = 90;
                    break;
                case 270:
                    orientationAngle = 270;
                    break;
            }
        }
    }

    // More than ten seconds into the program jumps back to its start; closer to the start moves to
    // the previous program.
    @OnClick
    void onPrevious() {
        if (currentChannel == null) {
            return;
        }

        switch (tvViewModel.getPlaybackType()) {
            case AIR:
                // In live mode the restart goes through timeshift from offset 0, which only
                // archive channels can do.
                if (currentChannel.isHasArchive() && seekPosition > 10000) {
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }

                    stopPositionTracking();
                    seekPosition = 0;
                    playTimeshift();
                } else if (currentChannel.isHasArchive()) {
                    playArchiveOrNext();
                }
                break;
            case TIMESHIFT:
            case ARCHIVE:
            case FUTURE:
                // Recorded modes restart the current stream by seeking to 0.
                if (seekPosition > 10000 && player != null) {
                    player.seekTo(0);
                } else {
                    playArchiveOrNext();
                }
                break;
            default:
                break;
        }
    }

    // Acts only on a press the detector accepts; it plays a click sound and toggles playback.
    @OnTouch
    boolean pauseClicked(View v, MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            return false;
        } else if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        } else {
            v.playSoundEffect(SoundEffectConstants.CLICK);
            togglePlayPause();
            return true;
        }
    }

    // No next program outside live mode returns to live. In live mode a null next goes to
    // playProgram, which returns at once. A next program without archive pauses playback and asks
    // first.
    @OnClick
    void playNextProgram() {
        Program nextProgram = tvViewModel.getNextProgram(currentProgram, currentChannel);

        // Reached for example at the end of the last archived program.
        if (nextProgram == null && !isLiveMode()) {
            reloadCurrentChannel();
        } else if (nextProgram == null || nextProgram.isHasArchive()) {
            playProgram(nextProgram);
        } else {
            if (player.getPlayWhenReady()) {
                togglePlayPause();
            }
            showArchiveDialog(nextProgram, (v) -> onNextProgramClicked(nextProgram, v));
        }
    }

    // Releases the stream source, pauses the player and resets playback flags and timers; the
    // player itself stays for reuse. keepShutter true leaves the shutter as it is.
    public void stopVideo(boolean keepShutter) {
        Logger.info("stopVideo");

        if (streamSource != null) {
            streamSource.release();
            streamSource = null;
        }

        if (player != null) {
            player.setPlayWhenReady(false);
        }

        if (shutterView != null && !keepShutter) {
            shutterView.setVisibility(View.VISIBLE);
        }

        // During retries the spinner stays, so the user sees that playback is still loading.
        if (loadingView != null && retryCount == 0) {
            loadingView.setVisibility(View.GONE);
        }

        if (playerRoot != null) {
            playerRoot.setKeepScreenOn(false);
        }

        if (videoPlayPauseButton != null) {
            videoPlayPauseButton.setImageResource(R.drawable.ic_play_circle);
        }

        cancelProgressRunnable();
        cancelRetryRunnable();

        stopPositionTracking();

        // Cleared here, so callers that mark a channel unavailable set the flag after calling
        // this.
        channelUnavailable = false;
        isReady = false;
        cancelUnlockHide();
        cancelPendingCallbacks();
    }

    // Plays a click sound and shares whenever the detector accepts the touch event.
    @OnTouch
    boolean shareClicked(View v, MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            return false;
        }

        v.playSoundEffect(SoundEffectConstants.CLICK);
        shareProgram();
        return true;
    }

    @OnTouch
    boolean starClicked(View v, MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            return false;
        }

        v.playSoundEffect(SoundEffectConstants.CLICK);
        toggleStar();
        return true;
    }

    // isPlaying is false while buffering, so a tap then keeps playWhenReady true and shows the
    // pause icon.
    public void togglePlayPause() {
        if (player == null) {
            return;
        } else if (player.isPlaying()) {
            player.setPlayWhenReady(false);
            videoPlayPauseButton.setImageResource(R.drawable.ic_play_circle);
        } else {
            player.setPlayWhenReady(true);
            videoPlayPauseButton.setImageResource(R.drawable.ic_pause_circle);
        }
    }

    // Clears the lock and both fullscreen flags and restores the saved orientation; with the
    // initial -1, that is UNSPECIFIED.
    public void unlockOrientation() {
        Logger.info("unlockOrientation; lastO " + savedOrientation);
        portraitFullscreen = false;
        landscapeFullscreen = false;
        orientationLocked = false;
        getActivity().setRequestedOrientation(savedOrientation);
    }

    // The hint flag also restarts the auto-hide timer.
    @OnClick
    void videoSizeClicked() {
        onVideoSizeToggled(true);
    }

    // Sets the buttons and bar to the current program and playback type; previous needs any
    // earlier program, next needs a later program with archive.
    public void updateControls() {
        if (currentChannel == null) {
            return;
        }

        Logger.info("updateControls");
        Program prev = tvViewModel.getPreviousProgram(currentProgram, currentChannel);
        Program next = tvViewModel.getNextProgram(currentProgram, currentChannel);

        boolean leftButtonEnabled = false;
        if (prev != null) {
            leftButtonEnabled = true;
        }

        if (leftButtonEnabled) {
            videoPrevious.setEnabled(true);
            videoPrevious.setAlpha(1f);
        } else {
            videoPrevious.setEnabled(false);
            videoPrevious.setAlpha(0.5f);
        }

        boolean rightButtonEnabled = false;
        // A next program without archive leaves the button dimmed, even though playNextProgram
        // could still offer its dialog.
        if (next != null && next.isHasArchive())
            rightButtonEnabled = true;

        if (rightButtonEnabled) {
            videoNext.setEnabled(true);
            videoNext.setAlpha(1f);
        } else {
            videoNext.setEnabled(false);
            videoNext.setAlpha(0.5f);
        }

        // The back-to-live label is shown in every mode except AIR.
        if (tvViewModel.getPlaybackType() == TvViewModel.PlaybackType.AIR) {
            toLiveStream.setVisibility(View.GONE);
        }
        else {
            toLiveStream.setVisibility(View.VISIBLE);
        }

        int backgroundColor = getResources().getColor(R.color.seek_bar_buffered);

        if (isLiveMode() && currentChannel.isHasArchive()) {
            playbackPositionBar.setPlayedColor(AppSettings.getPrimaryColor());
            playbackPositionBar.setScrubberColor(AppSettings.getPrimaryColor());

            videoPlayPauseButton.setEnabled(true);
            videoPlayPauseButton.setClickable(true);
            videoPlayPauseButton.setAlpha(1f);
            playbackPositionBar.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
        } else if (isLiveMode() && (!currentChannel.isHasArchive())) {
            // The program check further down sets the final visibility of the bar in this branch.
            if (!currentChannel.hasEpg() && prev == null && next == null) {
                playbackPositionBar.setVisibility(View.GONE);
            }
            else {
                playbackPositionBar.setVisibility(View.VISIBLE);
            }
            playbackPositionBar.setPlayedColor(backgroundColor);
            playbackPositionBar.setScrubberColor(Color.TRANSPARENT);

            videoPlayPauseButton.setEnabled(false);
            videoPlayPauseButton.setClickable(false);
            videoPlayPauseButton.setAlpha(0.5f);

            hideNavigationControls();
            
            if (currentProgram == null) {
                playbackPositionBar.setVisibility(View.GONE);
            } else {
                playbackPositionBar.setVisibility(View.VISIBLE);
            }
            time.setVisibility(View.GONE);
        } else {
            // Archive playback uses a green bar and scrubber.
            final int color = Color.GREEN;

            playbackPositionBar.setPlayedColor(color);
            playbackPositionBar.setScrubberColor(color);

            videoPlayPauseButton.setEnabled(true);
            videoPlayPauseButton.setClickable(false);
            videoPlayPauseButton.setAlpha(1f);
            playbackPositionBar.setVisibility(View.VISIBLE);
            time.setVisibility(View.VISIBLE);
        }
    }

    // Redraws the labels, channel logo and orientation-dependent controls; a view that is gone or
    // destroyed is skipped, since every step here touches views.
    public void updateMetadata() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        } else if (getView() == null) {
            return;
        }

        Logger.info("updateMetaData");

        currentProgramTextView.setText("");
        nextProgramTextView.setText("");
        // The channel message is written only when present; older text stays until playChannel or
        // playArchiveProgram clears it.
        if (currentChannel != null && currentChannel.getMessage() != null) {
            channelMessageTextView.setText(currentChannel.getMessage());
        }

        if (currentChannel != null) {
            if (currentChannel.hasEpg() && currentChannel.isAvailable()){
                if (currentProgram != null) {
                    Logger.info("currentProgram %s", currentProgram.getTitle());
                }

                if (currentProgram != null) {
                    // set text to program title
                    String text;

                    boolean recording = false;
                    TvViewModel.PlaybackType type = tvViewModel.getPlaybackType();
                    if ((type == TvViewModel.PlaybackType.ARCHIVE)
                            || (type == TvViewModel.PlaybackType.TIMESHIFT) || (type == TvViewModel.PlaybackType.FUTURE)) {
                        recording = true;
                    }
                    Logger.info("updateMetaData: record %s, has future %s", recording, currentChannel.getHasFuture());

                    // The prefix depends on the type: recording modes on channels with a future
                    // stream, airing in AIR, and up next otherwise.
                    if (recording && currentChannel.getHasFuture()) {
                        text = getString(R.string.main_media_recording) + ": " + currentProgram.getTitle();
                    } else if (type == TvViewModel.PlaybackType.AIR) {
                        text = getString(R.string.program_airing) + ": " + currentProgram.getTitle();
                    } else {
                        text = getString(R.string.up_next) + ": " + currentProgram.getTitle();
                    }

                    currentProgramTextView.setText(text);
                } else {
                    String text = currentChannel.getName();
                    currentProgramTextView.setText(text);
                }

                // set text to next program title and start time
                Program next = tvViewModel.getNextProgram(currentProgram, currentChannel);
                // Without a next program the channel's current program is shown in the second
                // line.
                if (next == null) {
                    next = tvViewModel.getCurrentProgram(currentChannel);
                }

                if (next != null) {
                    Logger.info("nextProgram %s", next.getTitle());

                    nextProgramTextView.setVisibility(View.VISIBLE);
                    String text = "";

                    // The time to the next start is split into whole hours and minutes: 5400 s
                    // gives 1 hour, 2700 s gives 45 minutes. A start already passed fills neither,
                    // so only ": title" remains.
                    if (isLiveMode()) {
                        long seconds = ((long) (next.getStart().getTime() - System.currentTimeMillis()) / 1000);
                        long hours = seconds / 3600;
                        long minutes = (seconds % 3600) / 60;

                        Logger.info("hours %s, minutes %s", hours, minutes);
                        // Hours take priority; minutes are shown only when less than an hour
                        // remains.
                        if (hours > 0) {
                            text = getContext().getResources().getQuantityString(R.plurals.hours_later, (int)hours, (int) hours);
                        } else if (minutes > 0) {
                            text = getContext().getResources().getQuantityString(R.plurals.minutes_later, (int)minutes, (int) minutes);
                        }

                        text = text + ": " + next.getTitle();

                        nextProgramTextView.setText(text);
                    } else {
                        text = getString(R.string.play_next) + ": " + next.getTitle();
                        nextProgramTextView.setText(text);
                    }
                } else {
                    nextProgramTextView.setVisibility(View.GONE);
                }
            } else {
                currentProgramTextView.setText(currentChannel.getName());
                if (currentChannel.getCategories() != null && currentChannel.getCategories().size() > 0) {
                    nextProgramTextView.setText(currentChannel.getCategories().get(0).getName());
                    nextProgramTextView.setVisibility(View.VISIBLE);
                } else {
                    nextProgramTextView.setVisibility(View.GONE);
                }
            }
        }

        if (currentChannel != null) {
            Glide.with(requireContext())
                    .load(this.currentChannel.getImage())
                    .into(currentChannelImageView);
        }

        // Landscape shows the full toolbar, plus the info button when the program has a
        // description; portrait hides them.
        if (getActivity() != null && getActivity().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE) {
            metadataTopView.setVisibility(View.VISIBLE);

            lockScreenButton.setVisibility(View.VISIBLE);
            showEpg.setVisibility(View.VISIBLE);
            videoSize.setVisibility(View.VISIBLE);
            favoriteButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
            videoAspect.setImageResource(R.drawable.ic_video3);

            if (currentProgram != null &&
                    currentProgram.getDescription() != null &&
                    currentProgram.getDescription().length() > 0) {
                programInfo.setVisibility(View.VISIBLE);
            } else {
                programInfo.setVisibility(View.GONE);
            }

            Resources resources = getActivity().getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int screenHeight = metrics.heightPixels;
            float dpWidth = metrics.widthPixels / metrics.density;

            // Below 470 dp of width the EPG line, channel strip and EPG button are hidden.
            if (dpWidth < 470) { // horizontal screen is short
                metadataEpgView.setVisibility(View.INVISIBLE);
                channelsRecycler.setVisibility(View.GONE);
                showEpg.setVisibility(View.GONE);
            } else {
                metadataEpgView.setVisibility(View.VISIBLE);
                channelsRecycler.setVisibility(View.VISIBLE);
                showEpg.setVisibility(View.VISIBLE);
            }

            if (playerErrorView != null) {
                // 95 dp is converted to pixels for the error view's padding in landscape.
                int paddingDp = 95;
                int paddingPx = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        paddingDp,
                        getActivity().getResources().getDisplayMetrics());
                playerErrorView.setPaddings(paddingPx);
            }
        } else {
            metadataTopView.setVisibility(View.INVISIBLE);
            channelsRecycler.setVisibility(View.GONE);

            lockScreenButton.setVisibility(View.GONE);
            showEpg.setVisibility(View.GONE);
            videoSize.setVisibility(View.GONE);
            favoriteButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
            programInfo.setVisibility(View.GONE);

            videoAspect.setImageResource(R.drawable.ic_video2);

            if (playerErrorView != null) {
                playerErrorView.setPaddings(0);
            }
        }

        updateFavoriteButton();
    }

    // Plays a click sound and toggles between portrait and landscape fullscreen when the detector
    // accepts the touch.
    @OnTouch
    boolean zoomClicked(View v, MotionEvent event) {
        if (!gestureDetector.onTouchEvent(event)) {
            return false;
        } else {
            v.playSoundEffect(SoundEffectConstants.CLICK);
            toggleFullscreen();
            return true;
        }
    }
}
