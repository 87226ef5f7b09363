/*
 * Binds the fragment_profile_subscriptions_cards layout to typed fields under a FrameLayout root.
 * The fields are three image views, a card list, three LinearLayout containers, empty, loading and
 * support widgets, a login button, a NestedScrollView and a Toolbar. inflate inflates the layout,
 * attaches it if asked, and passes the root to bind. bind resolves thirteen ids in alphabetical
 * order, stops at the first one not found and throws a NullPointerException naming it. Otherwise
 * it builds the binding through the private constructor, which stores several views under names
 * that differ from their ids.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.WidgetEmptyUi;
import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.WidgetSupport;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.R;

public final class FragmentProfileSubscriptionsCardsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * imageViewFirst, imageViewSecond and imageViewThird hold button_add, button_add_empty and
   * card_icon, in that order.
   */
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  /**
   * Holds the RecyclerView with id cards_list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * contentContainer holds content_container and emptyCars holds empty_cars; loginContainer below
   * holds login_container.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout emptyCars;

  /**
   * Holds the WidgetEmptyUi with id empty_ui.
   */
  @NonNull
  public final WidgetEmptyUi emptyUi;

  @NonNull
  public final WidgetLoading loading;

  /**
   * Holds the LormelorButton with id login_button.
   */
  @NonNull
  public final LormelorButton button;

  @NonNull
  public final LinearLayout loginContainer;

  /**
   * Holds scroll_view as an androidx NestedScrollView, which is not a subclass of
   * android.widget.ScrollView, so code typed for ScrollView cannot take it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WidgetSupport support;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional: linearLayoutFirst, linearLayoutSecond and linearLayoutThird become
   * contentContainer, emptyCars and loginContainer, and emptyView becomes emptyUi. bind must
   * therefore pass them in exactly this order.
   */
  private FragmentProfileSubscriptionsCardsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull ImageView imageViewThird, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearLayoutFirst, @NonNull LinearLayout linearLayoutSecond,
      @NonNull WidgetEmptyUi emptyView, @NonNull WidgetLoading loading,
      @NonNull LormelorButton button, @NonNull LinearLayout linearLayoutThird,
      @NonNull NestedScrollView scrollView, @NonNull WidgetSupport support,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.recyclerView = recyclerView;
    this.contentContainer = linearLayoutFirst;
    this.emptyCars = linearLayoutSecond;
    this.emptyUi = emptyView;
    this.loading = loading;
    this.button = button;
    this.loginContainer = linearLayoutThird;
    this.scrollView = scrollView;
    this.support = support;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSubscriptionsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSubscriptionsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false. addView then
    // attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_subscriptions_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Looks up every required child view; the first missing one is reported by its resource name.
  @NonNull
  public static FragmentProfileSubscriptionsCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both button_add and button_add_empty are missing, the message names button_add, because
      // lookups stop at the first null.
      id = R.id.button_add;
      ImageView imageViewFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = R.id.button_add_empty;
      ImageView imageViewSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView imageViewThird = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = R.id.cards_list;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout linearLayoutFirst = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.empty_cars;
      LinearLayout linearLayoutSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.empty_ui;
      WidgetEmptyUi emptyView = (WidgetEmptyUi) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loading = (WidgetLoading) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // login_button and login_container are both required, so a layout without them fails here
      // even if every other view is present.
      id = R.id.login_button;
      LormelorButton button = (LormelorButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout linearLayoutThird = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThird == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.support;
      WidgetSupport support = (WidgetSupport) ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The FrameLayout cast needs the top-level element of the layout to be a FrameLayout.
      return new FragmentProfileSubscriptionsCardsBinding((FrameLayout) rootView, imageViewFirst,
          imageViewSecond, imageViewThird, recyclerView, linearLayoutFirst, linearLayoutSecond,
          emptyView, loading, button, linearLayoutThird, scrollView, support, toolbar);
    }
    // getResourceName turns the int id into a readable name for the message. It throws
    // Resources.NotFoundException instead if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
