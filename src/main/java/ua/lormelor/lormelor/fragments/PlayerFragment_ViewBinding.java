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

/**
 * Binds PlayerFragment views by resource id and wires their listeners; views with handlers are
 * kept here so unbind can detach them.
 */
public class PlayerFragment_ViewBinding implements Unbinder {
  private PlayerFragment target;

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

  private View minimizeView;

  @SuppressLint("ClickableViewAccessibility")
  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    this.target = target;

    View view;
    target.shutterView = butterknife.internal.Utils.findRequiredView(source, 2131362827, "field 'shutterView'");
    target.playerRoot = butterknife.internal.Utils.findRequiredView(source, 2131362681, "field 'playerRoot'");
    target.videoFrame = butterknife.internal.Utils.findRequiredViewAsType(source, 2131363004, "field 'videoFrame'", AspectRatioFrameLayout.class);
    target.surfaceView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362885, "field 'surfaceView'", TextureView.class);
    target.controlsView = butterknife.internal.Utils.findRequiredView(source, 2131362097, "field 'controlsView'");
    target.loadingView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362452, "field 'loadingView'", ProgressBar.class);
    target.channelMessageTextView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362021, "field 'channelMessageTextView'", TextView.class);
    target.currentProgramTextView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362104, "field 'currentProgramTextView'", TextView.class);
    target.currentChannelImageView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362020, "field 'currentChannelImageView'", ImageView.class);
    target.nextProgramTextView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362610, "field 'nextProgramTextView'", TextView.class);
    target.metadataTopView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362533, "field 'metadataTopView'", LinearLayout.class);
    target.metadataEpgView = butterknife.internal.Utils.findRequiredView(source, 2131362532, "field 'metadataEpgView'");
    // Any missing required view throws while binding, so the layout must contain every id listed
    // here.
    view = butterknife.internal.Utils.findRequiredView(source, 2131363006, "field 'videoPlayPauseButton' and method 'pauseClicked'");
    target.videoPlayPauseButton = butterknife.internal.Utils.castView(view, 2131363006, "field 'videoPlayPauseButton'", ImageView.class);
    videoPlayPauseButtonView = view;
    // Touch listeners pass the fragment's boolean result back, and that value decides whether the
    // touch event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.pauseClicked(v, event);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, 2131363007, "field 'videoPrevious' and method 'onPrevious'");
    target.videoPrevious = butterknife.internal.Utils.castView(view, 2131363007, "field 'videoPrevious'", ImageView.class);
    videoPreviousView = view;
    // Click handlers use a debounced listener, so rapid repeat taps do not call the handler twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrevious();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, 2131363005, "field 'videoNext' and method 'playNextProgram'");
    target.videoNext = butterknife.internal.Utils.castView(view, 2131363005, "field 'videoNext'", ImageView.class);
    videoNextView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNextProgram();
      }
    });
    target.playbackControl = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362675, "field 'playbackControl'", Group.class);
    target.playbackPositionBar = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362677, "field 'playbackPositionBar'", DefaultTimeBar.class);
    view = butterknife.internal.Utils.findRequiredView(source, 2131362721, "field 'programInfo' and method 'infoClicked'");
    target.programInfo = butterknife.internal.Utils.castView(view, 2131362721, "field 'programInfo'", ImageView.class);
    programInfoView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.infoClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, 2131363010, "field 'shareButton' and method 'shareClicked'");
    target.shareButton = butterknife.internal.Utils.castView(view, 2131363010, "field 'shareButton'", ImageView.class);
    shareButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.shareClicked(v, event);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, 2131362386, "field 'favoriteButton' and method 'starClicked'");
    target.favoriteButton = butterknife.internal.Utils.castView(view, 2131362386, "field 'favoriteButton'", ImageView.class);
    favoriteButtonView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.starClicked(v, event);
      }
    });
    target.channelsRecycler = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362025, "field 'channelsRecycler'", RecyclerView.class);
    target.rewindGestureDetector = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362753, "field 'rewindGestureDetector'", SeekView.class);
    target.forwardGestureDetector = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362304, "field 'forwardGestureDetector'", SeekView.class);
    target.playerErrorView = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362679, "field 'playerErrorView'", PlayerErrorView.class);
    target.lockScreenButton = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362455, "field 'lockScreenButton'", ImageView.class);
    target.videoSettings = butterknife.internal.Utils.findRequiredViewAsType(source, 2131363009, "field 'videoSettings'", ImageView.class);
    target.unlockScreenContainer = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362985, "field 'unlockScreenContainer'", LinearLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, 2131362084, "field 'connectionIndicator' and method 'clickConnectionIndicator'");
    target.connectionIndicator = butterknife.internal.Utils.castView(view, 2131362084, "field 'connectionIndicator'", ImageView.class);
    connectionIndicatorView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConnectionIndicator();
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, 2131362945, "field 'toLiveStream' and method 'clickAirIndicator'");
    target.toLiveStream = butterknife.internal.Utils.castView(view, 2131362945, "field 'toLiveStream'", LinearLayout.class);
    toLiveStreamView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickAirIndicator();
      }
    });
    target.imageRadio = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362378, "field 'imageRadio'", ImageView.class);
    target.showEpg = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362825, "field 'showEpg'", ImageView.class);
    target.time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.seekTime = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362805, "field 'seekTime'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, 2131363002, "field 'videoAspect' and method 'zoomClicked'");
    target.videoAspect = butterknife.internal.Utils.castView(view, 2131363002, "field 'videoAspect'", ImageView.class);
    videoAspectView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.zoomClicked(v, event);
      }
    });
    target.topLogo = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362955, "field 'topLogo'", ImageView.class);
    view = butterknife.internal.Utils.findRequiredView(source, 2131363011, "field 'videoSize' and method 'videoSizeClicked'");
    target.videoSize = butterknife.internal.Utils.castView(view, 2131363011, "field 'videoSize'", ImageView.class);
    videoSizeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.videoSizeClicked();
      }
    });
    target.playbackSpeed = butterknife.internal.Utils.findRequiredViewAsType(source, 2131362678, "field 'playbackSpeed'", ImageView.class);
    // This view has a handler only and no field on the target, so it is kept only here.
    view = butterknife.internal.Utils.findRequiredView(source, 2131362537, "method 'minimizeClicked'");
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
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached so the views no longer hold the anonymous classes that point at the
    // fragment.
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
