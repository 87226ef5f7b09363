/*
 * Binds the fragment_search layout, whose root is a ConstraintLayout, to typed fields for the
 * search input and its layout, the result list, the tab strip, a loading widget, a paging progress
 * bar, an empty-result container with its title, and a constraint barrier. inflate defers to bind,
 * which checks ids in a fixed order and throws on the first one that is absent. The constructor
 * takes its arguments in a different order from the field declarations, so the assignments, not
 * the positions, tie each view to its field.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetLoading;

public final class FragmentSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.barrier.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Assigned from the constructor's container argument, which bind looks up as R.id.nothing.
   */
  @NonNull
  public final LinearLayout nothing;

  /**
   * Assigned from the constructor's emptyText argument, which bind looks up as R.id.main_title.
   */
  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final WidgetLoading loadingView;

  /**
   * Bound from R.id.pagin_loading.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * Bound from R.id.list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The parameter order follows bind's lookups (barrier, list, loading, main_title, nothing and so
   * on), not the field order, so emptyText lands in mainTitle and container lands in nothing.
   */
  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoading loadingView,
      @NonNull TextView emptyText, @NonNull LinearLayout container,
      @NonNull ProgressBar progressBar, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.nothing = container;
    this.mainTitle = emptyText;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.tabLayout = tabLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so id names the missing view
    // at the throw.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.nothing;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pagin_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the root of fragment_search
      // to be a ConstraintLayout.
      return new FragmentSearchBinding((ConstraintLayout) rootView, barrier, recyclerView,
          loadingView, emptyText, container, progressBar, searchInput, searchInputLayout,
          tabLayout);
    }
    // For example, if search_layout is missing, the message ends with the app's package followed
    // by :id/search_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
