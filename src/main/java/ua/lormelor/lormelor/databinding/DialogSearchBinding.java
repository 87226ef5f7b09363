/*
 * Creates the dialog_search view tree and exposes eight of its child views as typed final fields:
 * a background view, a close image, filters, a list, a loading view, an empty-state text, and a
 * search input with its layout. The inflate overloads inflate the layout and hand its root to
 * bind. bind looks up all eight children by ID in a fixed order, casts the root to
 * ConstraintLayout, and calls the private constructor. The first missing ID ends binding with a
 * NullPointerException that names it.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetFilters;
import ua.lormelor.lormelor.views.WidgetLoading;

public final class DialogSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under the backgroundView ID passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View backgroundView;

  /**
   * Bound from the close ID, so the field name does not match the layout ID.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WidgetFilters filtersView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  /**
   * Only bind calls this constructor, after all eight lookups have returned non-null views.
   */
  private DialogSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull ImageView imageView, @NonNull WidgetFilters filtersView,
      @NonNull RecyclerView recyclerView, @NonNull WidgetLoading loadingView,
      @NonNull TextView emptyText, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.filtersView = filtersView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.emptyText = emptyText;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the ConstraintLayout root rather than parent,
    // which bind casts. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break jumps to the throw with id still on the failed lookup. findViewById also matches
    // the root itself, and a found view of the wrong class throws ClassCastException at
    // assignment.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.filtersView;
      WidgetFilters filtersView = rootView.findViewById(id);
      if (filtersView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      WidgetLoading loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // searchInput and searchInputLayout are looked up separately from the root. One being
      // present does not stand in for the other, and each must be found under its own ID.
      id = R.id.searchInput;
      TextInputEditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = rootView.findViewById(id);
      if (searchInputLayout == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-ID error.
      return new DialogSearchBinding((ConstraintLayout) rootView, backgroundView, imageView,
          filtersView, recyclerView, loadingView, emptyText, searchInput, searchInputLayout);
    }
    // For example, when both emptyText and searchInput are absent, only emptyText is reported
    // because it is looked up first. The message ends with ":id/emptyText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
