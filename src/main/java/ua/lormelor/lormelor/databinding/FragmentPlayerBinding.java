/*
 * Wraps a layout holding an ExoPlayer time bar and aspect-ratio frame, a TextureView and many
 * ImageView buttons, identified only by a raw integer resource id, in a holder of thirty-nine
 * typed view references plus the FrameLayout root. bind resolves the views one at a time in a
 * fixed order, mostly through integer id literals, and breaks out on the first missing one so its
 * id can be named in a NullPointerException. The public container field is not looked up but is
 * the root itself, so it always refers to the same object as the private rootView.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import ua.lormelor.lormelor.views.PlayerErrorView;
import ua.lormelor.lormelor.views.SeekView;

public final class FragmentPlayerBinding {
  /**
   * Kept private; the public container field refers to the same FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is set once in the constructor and is non-null once bind returns.
   */
  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView closeButton;

  /**
   * A ConstraintLayout found under its own id, separate from the FrameLayout root.
   */
  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final SeekView forwardSeek;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView lockButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView muteButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout headerContentLayout;

  @NonNull
  public final ImageView nextPlayButton;

  @NonNull
  public final TextView titleText;

  /**
   * A ConstraintLayout Group is a helper, not a container: it has no children of its own and its
   * visibility is applied to the views it references in the layout.
   */
  @NonNull
  public final Group overlayGroup;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final PlayerErrorView errorView;

  /**
   * The root itself, not a child: bind casts rootView instead of searching for it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView prevPlayButton;

  @NonNull
  public final SeekView rewindSeek;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final View shadowView;

  /**
   * A TextureView; its type is fixed by the local it is assigned to in bind, so a different view
   * class under that id fails with ClassCastException.
   */
  @NonNull
  public final TextureView videoSurface;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout topLineLayout;

  @NonNull
  public final ImageView castButton;

  @NonNull
  public final ImageView ratioButton;

  @NonNull
  public final LinearLayout sideBar;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final AspectRatioFrameLayout aspectRatioLayout;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView playNextButton;

  @NonNull
  public final ImageView volumeButton;

  @NonNull
  public final ImageView zoomButton;

  /**
   * Thirty-nine views plus the root, assigned purely by position; the argument list in bind must
   * keep exactly this order, because most neighbours share a type such as ImageView and a swapped
   * pair would still compile.
   */
  private FragmentPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView channelLogo,
      @NonNull TextView channelName, @NonNull RecyclerView recyclerView,
      @NonNull ImageView closeButton, @NonNull ConstraintLayout controls,
      @NonNull TextView positionText, @NonNull SeekView forwardSeek,
      @NonNull ImageView fullscreenButton, @NonNull ImageView lockButton,
      @NonNull ProgressBar progressBar, @NonNull ImageView muteButton,
      @NonNull LinearLayout headerLayout, @NonNull LinearLayout headerContentLayout,
      @NonNull ImageView nextPlayButton, @NonNull TextView titleText,
      @NonNull Group overlayGroup, @NonNull DefaultTimeBar timeBar,
      @NonNull ImageView playButton, @NonNull PlayerErrorView errorView,
      @NonNull FrameLayout container, @NonNull ImageView prevPlayButton,
      @NonNull SeekView rewindSeek, @NonNull TextView liveLabel,
      @NonNull ImageView settingsButton, @NonNull View shadowView,
      @NonNull TextureView videoSurface, @NonNull TextView timeText,
      @NonNull LinearLayout topLineLayout, @NonNull ImageView castButton,
      @NonNull ImageView ratioButton, @NonNull LinearLayout sideBar,
      @NonNull ImageView pauseButton, @NonNull AspectRatioFrameLayout aspectRatioLayout,
      @NonNull ImageView rewindButton, @NonNull ImageView forwardButton,
      @NonNull ImageView prevButton, @NonNull ImageView playNextButton,
      @NonNull ImageView volumeButton, @NonNull ImageView zoomButton) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelName = channelName;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
    this.controls = controls;
    this.positionText = positionText;
    this.forwardSeek = forwardSeek;
    this.fullscreenButton = fullscreenButton;
    this.lockButton = lockButton;
    this.progressBar = progressBar;
    this.muteButton = muteButton;
    this.headerLayout = headerLayout;
    this.headerContentLayout = headerContentLayout;
    this.nextPlayButton = nextPlayButton;
    this.titleText = titleText;
    this.overlayGroup = overlayGroup;
    this.timeBar = timeBar;
    this.playButton = playButton;
    this.errorView = errorView;
    this.container = container;
    this.prevPlayButton = prevPlayButton;
    this.rewindSeek = rewindSeek;
    this.liveLabel = liveLabel;
    this.settingsButton = settingsButton;
    this.shadowView = shadowView;
    this.videoSurface = videoSurface;
    this.timeText = timeText;
    this.topLineLayout = topLineLayout;
    this.castButton = castButton;
    this.ratioButton = ratioButton;
    this.sideBar = sideBar;
    this.pauseButton = pauseButton;
    this.aspectRatioLayout = aspectRatioLayout;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.prevButton = prevButton;
    this.playNextButton = playNextButton;
    this.volumeButton = volumeButton;
    this.zoomButton = zoomButton;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no parent-specific layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named by an integer literal rather than a constant, so it resolves against the
    // resource table of the inflater's context; false defers attachment to the step below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558526, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind repeats every lookup even for a freshly inflated tree, so inflate throws the same
    // NullPointerException as bind when the layout lacks a view.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, as long as it is a FrameLayout that
   * contains every required id among its descendants.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids are integer literals; they identify these views only while they equal the values
      // assigned when the app's resources are built, and on a miss getResourceName turns the
      // literal back into a readable name for the message.
      id = 2131362020;
      // findChildViewById searches the root's descendants; the declared type of the local is
      // enforced by an unchecked cast, so a view of another class under this id throws
      // ClassCastException rather than the NullPointerException below.
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = 2131362021;
      TextView channelName = ViewBindings.findChildViewById(rootView, id);
      if (channelName == null) {
        break missingId;
      }

      id = 2131362025;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362084;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362097;
      ConstraintLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = 2131362104;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // forwardSeek and rewindSeek share the SeekView type but come from two separate ids, so
      // exchanging their literals would still bind without error.
      id = 2131362304;
      SeekView forwardSeek = ViewBindings.findChildViewById(rootView, id);
      if (forwardSeek == null) {
        break missingId;
      }

      id = 2131362378;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = 2131362386;
      ImageView lockButton = ViewBindings.findChildViewById(rootView, id);
      if (lockButton == null) {
        break missingId;
      }

      id = 2131362452;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362455;
      ImageView muteButton = ViewBindings.findChildViewById(rootView, id);
      if (muteButton == null) {
        break missingId;
      }

      id = 2131362532;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362533;
      LinearLayout headerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerContentLayout == null) {
        break missingId;
      }

      id = 2131362537;
      ImageView nextPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPlayButton == null) {
        break missingId;
      }

      id = 2131362610;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362675;
      // Only the Group object itself is checked; the views it references are not verified here.
      Group overlayGroup = ViewBindings.findChildViewById(rootView, id);
      if (overlayGroup == null) {
        break missingId;
      }

      id = 2131362677;
      // The DefaultTimeBar is required just like the buttons; a root lacking this view fails
      // binding even if every other view exists.
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = 2131362678;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131362679;
      PlayerErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // FrameLayout throws ClassCastException here after nineteen lookups have passed.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131362721;
      ImageView prevPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (prevPlayButton == null) {
        break missingId;
      }

      id = 2131362753;
      SeekView rewindSeek = ViewBindings.findChildViewById(rootView, id);
      if (rewindSeek == null) {
        break missingId;
      }

      id = 2131362805;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = 2131362825;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = 2131362827;
      // Declared as View, so this lookup can fail only by absence, never by a type mismatch.
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = 2131362885;
      TextureView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      // This one id is read from a named constant instead of a literal; it goes through the same
      // null check and error path as the rest.
      id = R.id.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131362945;
      LinearLayout topLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLineLayout == null) {
        break missingId;
      }

      id = 2131362955;
      ImageView castButton = ViewBindings.findChildViewById(rootView, id);
      if (castButton == null) {
        break missingId;
      }

      id = 2131362984;
      ImageView ratioButton = ViewBindings.findChildViewById(rootView, id);
      if (ratioButton == null) {
        break missingId;
      }

      id = 2131362985;
      LinearLayout sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = 2131363002;
      ImageView pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      // AspectRatioFrameLayout comes from the ExoPlayer UI library; only its presence and class
      // are checked here, not its resize mode or ratio.
      id = 2131363004;
      AspectRatioFrameLayout aspectRatioLayout = ViewBindings.findChildViewById(rootView, id);
      if (aspectRatioLayout == null) {
        break missingId;
      }

      id = 2131363005;
      ImageView rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = 2131363006;
      ImageView forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = 2131363007;
      ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = 2131363009;
      ImageView playNextButton = ViewBindings.findChildViewById(rootView, id);
      if (playNextButton == null) {
        break missingId;
      }

      id = 2131363010;
      ImageView volumeButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeButton == null) {
        break missingId;
      }

      id = 2131363011;
      ImageView zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // Order here mirrors the constructor parameters one for one; container and the cast root are
      // the same object passed in two positions.
      return new FragmentPlayerBinding((FrameLayout) rootView, channelLogo, channelName,
          recyclerView, closeButton, controls, positionText, forwardSeek, fullscreenButton,
          lockButton, progressBar, muteButton, headerLayout, headerContentLayout, nextPlayButton,
          titleText, overlayGroup, timeBar, playButton, errorView, container, prevPlayButton,
          rewindSeek, liveLabel, settingsButton, shadowView, videoSurface, timeText,
          topLineLayout, castButton, ratioButton, sideBar, pauseButton, aspectRatioLayout,
          rewindButton, forwardButton, prevButton, playNextButton, volumeButton, zoomButton);
    }
    // Reached only by a break, so id holds the first of the thirty-eight lookups that failed;
    // later views are never checked once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
