/*
 * Creates the activity_tv_playback view tree and gives typed access to its ConstraintLayout root,
 * two FragmentContainerView hosts and a NoConnectionScreen. Both inflate overloads inflate the
 * layout and pass the root to bind. bind mixes ID lookups with a cast of the root and then calls
 * the private constructor. The first missing ID raises a NullPointerException naming it, and
 * getRoot returns the bound root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.NoConnectionScreen;

public final class ActivityTvPlaybackBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the player_fragment ID. Like secondFragment, this only holds the container view
   * found in the layout.
   */
  @NonNull
  public final FragmentContainerView playerFragment;

  /**
   * Same object as getRoot's result; both come from casting the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NoConnectionScreen noConnectionScreen;

  @NonNull
  public final FragmentContainerView secondFragment;

  private ActivityTvPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView playerFragment, @NonNull ConstraintLayout container,
      @NonNull NoConnectionScreen noConnectionScreen,
      @NonNull FragmentContainerView secondFragment) {
    this.rootView = rootView;
    this.playerFragment = playerFragment;
    this.container = container;
    this.noConnectionScreen = noConnectionScreen;
    this.secondFragment = secondFragment;
  }

  /**
   * Returns the exact root view the binding was created from.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent, which bind needs
    // for its ConstraintLayout cast. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tv_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvPlaybackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break leaves id on the ID just tried and skips the return. A view of the wrong class
    // under a found ID throws ClassCastException at assignment.
    missingId: {
      id = R.id.player_fragment;
      FragmentContainerView playerFragment = rootView.findViewById(id);
      if (playerFragment == null) {
        break missingId;
      }

      // The cast sits after the first lookup, so a non-ConstraintLayout root throws
      // ClassCastException only if player_fragment was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.noConnectionScreen;
      NoConnectionScreen noConnectionScreen = rootView.findViewById(id);
      if (noConnectionScreen == null) {
        break missingId;
      }

      id = R.id.second_fragment;
      FragmentContainerView secondFragment = rootView.findViewById(id);
      if (secondFragment == null) {
        break missingId;
      }

      return new ActivityTvPlaybackBinding((ConstraintLayout) rootView, playerFragment, container,
          noConnectionScreen, secondFragment);
    }
    // If second_fragment alone is absent, id equals R.id.second_fragment here, and the message
    // ends with ":id/second_fragment".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
