/*
 * Binds a layout inflated by a literal resource id to a FrameLayout root with two TextViews, a
 * RecyclerView, a WidgetLoading and a Toolbar. inflate passes the root to bind, which resolves
 * five ids: four given as int literals and one taken from the imported R class. bind throws a
 * NullPointerException naming the first id not found.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetLoading;

public final class FragmentProfileSubscriptionsChangeBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WidgetLoading loading;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * freeHint holds the first TextView looked up in bind; textViewSecond holds the one found under
   * R.id.title.
   */
  @NonNull
  public final TextView freeHint;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters come in lookup order, not field order. textViewFirst is stored as freeHint, so bind
   * must pass arguments in this sequence.
   */
  private FragmentProfileSubscriptionsChangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewFirst, @NonNull RecyclerView recyclerView,
      @NonNull WidgetLoading loading, @NonNull TextView textViewSecond,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.freeHint = textViewFirst;
    this.textViewSecond = textViewSecond;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout root even when a parent is
    // given; the parent only supplies LayoutParams.
    View root = inflater.inflate(2131558538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSubscriptionsChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The literal is stored in id before the lookup so that a failure message can name it
      // through getResourceName.
      id = 2131362309;
      TextView textViewFirst = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = 2131362442;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362452;
      WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This id is read from the imported R class, unlike the literal ids around it.
      id = R.id.title;
      TextView textViewSecond = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = 2131362947;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new FragmentProfileSubscriptionsChangeBinding((FrameLayout) rootView, textViewFirst,
          recyclerView, loading, textViewSecond, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
