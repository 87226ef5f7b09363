/*
 * Binds the views of the widget_search_view layout: a ConstraintLayout root holding a search
 * input, search and clear icons, and a results RecyclerView. Both inflate overloads create the
 * layout detached and optionally add it to a parent, then hand the new root to bind. bind treats
 * the root itself as contentLayout and looks up four child ids, throwing with the first missing
 * id's name if any are absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class WidgetSearchViewBinding {
  /**
   * The same object as contentLayout, because bind takes both from the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ImageView searchIcon;

  private WidgetSearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull TextInputEditText searchInput, @NonNull RecyclerView resultsList,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.resultsList = resultsList;
    this.searchIcon = searchIcon;
  }

  @NonNull
  public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the new root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use parent to build layout params
    // while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.widget_search_view, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSearchViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out with id holding the failing id; reaching the return means all
    // four lookups succeeded.
    missingId: {
      // Checked in this order, so with clear_icon present but search_icon and results_list
      // missing, the message names search_icon.
      id = R.id.clear_icon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // No lookup is done for this field; the root itself is used, so binding a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.search_input;
      TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and contentLayout hold the same view.
      return new WidgetSearchViewBinding((ConstraintLayout) rootView, clearIcon, contentLayout,
          searchInput, resultsList, searchIcon);
    }
    // Builds a readable message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
