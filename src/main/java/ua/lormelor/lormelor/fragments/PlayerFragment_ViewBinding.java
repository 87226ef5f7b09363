/*
 * Looks up the player screen's views in a root view, stores them in PlayerFragment's fields and
 * routes their touches and clicks to PlayerFragment methods; unbind undoes all of that. Each
 * lookup requires the id to exist and, where a type is given, to be of that type; the quoted text
 * names the field and the method it serves. Every view that gets a listener is also kept in a
 * private field here, so unbind can detach the listener from that exact view after the fragment's
 * fields are nulled. unbind can run only once.
 */
package ua.lormelor.lormelor.fragments;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.lormelor.R;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import ua.lormelor.lormelor.views.PlayerErrorView;
import ua.lormelor.lormelor.views.SeekView;

public class PlayerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private PlayerFragment target;

  /**
   * This field and the ones below keep each view that got a listener, separate from the fragment's
   * fields, so unbind can remove listeners after those fields are cleared.
   */
  private View videoPlayPauseButtonView;

  private View videoPreviousView;

  private View videoNextView;

  private View programInfoView;

  private View shareButtonView;

  private View favoriteButtonView;

  private View connectionIndicatorView;

  private View toLiveStreamView;

  private View videoAspectView;

  private View videoSizeView;

  /**
   * The minimize view has no fragment field, so this is the only reference kept to it.
   */
  private View minimizeView;

  /**
   * The lint suppression covers touch listeners that handle raw events without calling
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    // Reused holder for each view that needs both a fragment field and a listener.
    View view;
    target.shutterView = butterknife.internal.Utils.findRequiredView(source, R.id.shutter, "field 'shutterView'");
    target.playerRoot = butterknife.internal.Utils.findRequiredView(source, R.id.player_root, "field 'playerRoot'");
    target.videoFrame = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_frame, "field 'videoFrame'", AspectRatioFrameLayout.class);
    target.surfaceView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'surfaceView'", TextureView.class);
    target.controlsView = butterknife.internal.Utils.findRequiredView(source, R.id.controls_root, "field 'controlsView'");
    target.loadingView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingView'", ProgressBar.class);
    target.channelMessageTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channel_message, "field 'channelMessageTextView'", TextView.class);
    target.currentProgramTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.current_program, "field 'currentProgramTextView'", TextView.class);
    target.currentChannelImageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channel_icon, "field 'currentChannelImageView'", ImageView.class);
    target.nextProgramTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.next_program, "field 'nextProgramTextView'", TextView.class);
    target.metadataTopView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.metadata_top, "field 'metadataTopView'", LinearLayout.class);
    target.metadataEpgView = butterknife.internal.Utils.findRequiredView(source, R.id.meta_epg, "field 'metadataEpgView'");
    // Play and pause react to raw touch events; the boolean returned by pauseClicked decides
    // whether the touch is consumed.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_play, "field 'videoPlayPauseButton' and method 'pauseClicked'");
    target.videoPlayPauseButton = butterknife.internal.Utils.castView(view, R.id.video_play, "field 'videoPlayPauseButton'", ImageView.class);
    videoPlayPauseButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.pauseClicked(v, event);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_previous, "field 'videoPrevious' and method 'onPrevious'");
    target.videoPrevious = butterknife.internal.Utils.castView(view, R.id.video_previous, "field 'videoPrevious'", ImageView.class);
    videoPreviousView = view;
    // The debouncing listener drops a click that follows another too quickly, so rapid taps run
    // onPrevious once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevious();
      }
    });
    // Next is debounced the same way and calls playNextProgram.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_next, "field 'videoNext' and method 'playNextProgram'");
    target.videoNext = butterknife.internal.Utils.castView(view, R.id.video_next, "field 'videoNext'", ImageView.class);
    videoNextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNextProgram();
      }
    });
    // Views without handlers are only looked up and type-checked.
    target.playbackControl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playback_control, "field 'playbackControl'", Group.class);
    target.playbackPositionBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playback_position, "field 'playbackPositionBar'", DefaultTimeBar.class);
    // infoClicked receives the clicked view, unlike the argument-less click handlers.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.program_info, "field 'programInfo' and method 'infoClicked'");
    target.programInfo = butterknife.internal.Utils.castView(view, R.id.program_info, "field 'programInfo'", ImageView.class);
    programInfoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoClicked(v);
      }
    });
    // Share uses a touch listener; shareClicked's return value decides whether the event is
    // consumed.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_share, "field 'shareButton' and method 'shareClicked'");
    target.shareButton = butterknife.internal.Utils.castView(view, R.id.video_share, "field 'shareButton'", ImageView.class);
    shareButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.shareClicked(v, event);
      }
    });
    // Favorite works the same way through starClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.in_favorites, "field 'favoriteButton' and method 'starClicked'");
    target.favoriteButton = butterknife.internal.Utils.castView(view, R.id.in_favorites, "field 'favoriteButton'", ImageView.class);
    favoriteButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.starClicked(v, event);
      }
    });
    // The list and both gesture SeekViews get no listeners here.
    target.channelsRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.channels, "field 'channelsRecycler'", RecyclerView.class);
    target.rewindGestureDetector = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rewind_gesture_detector, "field 'rewindGestureDetector'", SeekView.class);
    target.forwardGestureDetector = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.forward_gesture_detector, "field 'forwardGestureDetector'", SeekView.class);
    target.playerErrorView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playerErrorView, "field 'playerErrorView'", PlayerErrorView.class);
    target.lockScreenButton = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lock_screen, "field 'lockScreenButton'", ImageView.class);
    target.videoSettings = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.video_settigs, "field 'videoSettings'", ImageView.class);
    target.unlockScreenContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.unlock_screen_container, "field 'unlockScreenContainer'", LinearLayout.class);
    // A debounced click on the connection indicator calls clickConnectionIndicator.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.connection_indicator, "field 'connectionIndicator' and method 'clickConnectionIndicator'");
    target.connectionIndicator = butterknife.internal.Utils.castView(view, R.id.connection_indicator, "field 'connectionIndicator'", ImageView.class);
    connectionIndicatorView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConnectionIndicator();
      }
    });
    // toLiveStream is a LinearLayout; its debounced click calls clickAirIndicator.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.to_live_stream, "field 'toLiveStream' and method 'clickAirIndicator'");
    target.toLiveStream = butterknife.internal.Utils.castView(view, R.id.to_live_stream, "field 'toLiveStream'", LinearLayout.class);
    toLiveStreamView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAirIndicator();
      }
    });
    target.imageRadio = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image_radio, "field 'imageRadio'", ImageView.class);
    target.showEpg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.show_epg, "field 'showEpg'", ImageView.class);
    target.time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.seekTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.seek_time, "field 'seekTime'", TextView.class);
    // Aspect changes go through a touch listener, so zoomClicked sees every touch event.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_aspect, "field 'videoAspect' and method 'zoomClicked'");
    target.videoAspect = butterknife.internal.Utils.castView(view, R.id.video_aspect, "field 'videoAspect'", ImageView.class);
    videoAspectView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.zoomClicked(v, event);
      }
    });
    target.topLogo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'topLogo'", ImageView.class);
    // A debounced click on the size button calls videoSizeClicked.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.video_size, "field 'videoSize' and method 'videoSizeClicked'");
    target.videoSize = butterknife.internal.Utils.castView(view, R.id.video_size, "field 'videoSize'", ImageView.class);
    videoSizeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoSizeClicked();
      }
    });
    // playbackSpeed is only stored; no listener is set for it here.
    target.playbackSpeed = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.playback_speed, "field 'playbackSpeed'", ImageView.class);
    // Only a listener is bound for minimize, so the description names just the method.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.minimize, "method 'minimizeClicked'");
    minimizeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.minimizeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first; the listener removal below uses this class's own view
    // references, which this step does not touch.
    target.shutterView = null;
    target.playerRoot = null;
    target.videoFrame = null;
    target.surfaceView = null;
    target.controlsView = null;
    target.loadingView = null;
    target.channelMessageTextView = null;
    target.currentProgramTextView = null;
    target.currentChannelImageView = null;
    target.nextProgramTextView = null;
    target.metadataTopView = null;
    target.metadataEpgView = null;
    target.videoPlayPauseButton = null;
    target.videoPrevious = null;
    target.videoNext = null;
    target.playbackControl = null;
    target.playbackPositionBar = null;
    target.programInfo = null;
    target.shareButton = null;
    target.favoriteButton = null;
    target.channelsRecycler = null;
    target.rewindGestureDetector = null;
    target.forwardGestureDetector = null;
    target.playerErrorView = null;
    target.lockScreenButton = null;
    target.videoSettings = null;
    target.unlockScreenContainer = null;
    target.connectionIndicator = null;
    target.toLiveStream = null;
    target.imageRadio = null;
    target.showEpg = null;
    target.time = null;
    target.seekTime = null;
    target.videoAspect = null;
    target.topLogo = null;
    target.videoSize = null;
    target.playbackSpeed = null;

    // Each listener is removed with the same kind of setter that installed it, touch or click, and
    // the reference is then dropped so this binding holds no views.
    videoPlayPauseButtonView.setOnTouchListener(null);
    videoPlayPauseButtonView = null;
    videoPreviousView.setOnClickListener(null);
    videoPreviousView = null;
    videoNextView.setOnClickListener(null);
    videoNextView = null;
    programInfoView.setOnClickListener(null);
    programInfoView = null;
    shareButtonView.setOnTouchListener(null);
    shareButtonView = null;
    favoriteButtonView.setOnTouchListener(null);
    favoriteButtonView = null;
    connectionIndicatorView.setOnClickListener(null);
    connectionIndicatorView = null;
    toLiveStreamView.setOnClickListener(null);
    toLiveStreamView = null;
    videoAspectView.setOnTouchListener(null);
    videoAspectView = null;
    videoSizeView.setOnClickListener(null);
    videoSizeView = null;
    minimizeView.setOnClickListener(null);
    minimizeView = null;
  }
}
