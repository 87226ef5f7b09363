/*
 * Gives typed access to the four required child views of the fragment_page_catalog layout. inflate
 * builds the tree and passes it to bind, which looks each id up once and throws on the first one
 * it cannot find. The binding then keeps the found views and the FrameLayout root without further
 * lookups.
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
import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class FragmentPageCatalogBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the child with id collection_title.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Holds the child with id grid.
   */
  @NonNull
  public final RecyclerView catalogList;

  /**
   * This is the platform android.widget.Toolbar, so the view with id toolbar must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the child with id toolbar_bg, typed only as View.
   */
  @NonNull
  public final View toolbarDivider;

  private FragmentPageCatalogBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.catalogList = list;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The root is added to parent by hand after
   * inflating, because the inflater is always told not to attach.
   */
  @NonNull
  public static FragmentPageCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageCatalogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id at the value that failed; for example, a missing grid leaves id equal to
    // R.id.grid at the throw.
    missingId: {
      id = R.id.collection_title;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_bg;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentPageCatalogBinding((FrameLayout) rootView, emptyText, list, toolbar,
          toolbarDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
