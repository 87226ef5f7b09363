/*
 * Binds a filters dialog with a back image, a scroll host, and three lists for filter details,
 * filters and sort options. It also has five text views for the apply and clear actions and three
 * titles. inflate loads the dialog_filters layout and passes its root to bind. bind resolves ten
 * children by ID in a fixed order and passes them to the private constructor. Any missing child
 * ends binding with an exception naming that ID.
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

import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.NestedScrollableHost;
import ua.lormelor.lormelor.R;

public final class DialogFiltersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The custom NestedScrollableHost found under scroll_host; bind casts to that exact type.
   */
  @NonNull
  public final NestedScrollableHost nestedScrollableHost;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * textView1 and textView2 come from the wf_apply and wf_clear IDs, so these text views act as
   * the apply and clear controls.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private DialogFiltersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull NestedScrollableHost nestedScrollableHost, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TextView textView3,
      @NonNull RecyclerView recyclerView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nestedScrollableHost = nestedScrollableHost;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.textView3 = textView3;
    this.recyclerView3 = recyclerView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, because attachToRoot is false. Attaching is done by
    // the addView call when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFiltersBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The ten lookups run from fw_back to wf_title. If, say, both wf_sort and wf_title are
    // missing, the exception names wf_sort because it is checked first.
    missingId: {
      id = R.id.fw_back;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scroll_host;
      // Casting to NestedScrollableHost means a different view type under scroll_host throws
      // ClassCastException instead of reaching the missing-view branch.
      NestedScrollableHost nestedScrollableHost =
          (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = R.id.wf_apply;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.wf_clear;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.wf_filter_detail;
      RecyclerView recyclerView1 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.wf_filters;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.wf_filters_title;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.wf_sort;
      RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.wf_sort_title;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.wf_title;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Positional arguments follow the constructor's parameter order. Adding a view means
      // changing this call and the constructor signature together.
      return new DialogFiltersBinding((ConstraintLayout) rootView, imageView, nestedScrollableHost,
          textView1, textView2, recyclerView1, recyclerView2, textView3, recyclerView3, textView4,
          textView5);
    }
    // Reached only after a break, so id holds the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
