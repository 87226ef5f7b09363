/*
 * Binds the views of the fragment_profile_payment_cards layout (a content layout, a list, an
 * empty-state widget, a loading widget, a NestedScrollView and a toolbar) to non-null fields under
 * a FrameLayout root. inflate produces the root and passes it to bind. bind resolves the six ids
 * in order and builds the object through the private constructor only when every one is found. The
 * first id not found is named in a NullPointerException.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetEmptyUi;
import ua.lormelor.lormelor.views.WidgetLoading;

public final class FragmentProfilePaymentCardsBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from id cardsContentLayout; recyclerView comes from cardsRecyclerView, emptyUi from
   * emptyView and scrollView from nestedScrollView.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WidgetEmptyUi emptyUi;

  @NonNull
  public final WidgetLoading loadingView;

  /**
   * Typed as the androidx NestedScrollView rather than android.widget.ScrollView, so the
   * assignment in bind fails with ClassCastException if the layout declares another class under
   * nestedScrollView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentProfilePaymentCardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull WidgetEmptyUi emptyView, @NonNull WidgetLoading loadingView,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.emptyUi = emptyView;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePaymentCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePaymentCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile_payment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePaymentCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and leaves id set to the lookup that failed, for example
    // R.id.nestedScrollView when only the scroll view is absent.
    missingId: {
      id = R.id.cardsContentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cardsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      WidgetEmptyUi emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      WidgetLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentProfilePaymentCardsBinding((FrameLayout) rootView, contentLayout,
          recyclerView, emptyView, loadingView, scrollView, toolbar);
    }
    // Resolves the failing id to its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
