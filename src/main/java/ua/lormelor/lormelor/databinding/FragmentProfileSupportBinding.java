/*
 * Gives typed access to the views of the fragment_profile_support layout: a write button, three
 * LinearLayout rows, a scroll view, seven text views and a toolbar under a FrameLayout root.
 * inflate builds the tree and defers to bind. bind resolves each id beneath the root and
 * constructs the binding only when all of them are present; otherwise it throws with the name of
 * the first absent id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

public final class FragmentProfileSupportBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.btn_write.
   */
  @NonNull
  public final LormelorButton button;

  /**
   * Bound from R.id.clear_button; container2 and container3 come from speed_button and
   * update_button.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Bound from R.id.show_more_button but typed as TextView, so that view must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order differs from the lookup order in bind: container3 is resolved last but
   * passed fifth, so any new view must be added in the matching position on both sides.
   */
  private FragmentProfileSupportBinding(@NonNull FrameLayout rootView,
      @NonNull LormelorButton button, @NonNull LinearLayout container, @NonNull LinearLayout container2,
      @NonNull LinearLayout container3, @NonNull ScrollView scrollView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.container2 = container2;
    this.container3 = container3;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets the inflater build the root's layout params
    // for that parent; attaching is left to the next line.
    View root = inflater.inflate(R.layout.fragment_profile_support, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one that is missing.
    int id;
    // Any failed lookup breaks out of this block, so the return is skipped and id holds the
    // missing id when the throw runs.
    missingId: {
      id = R.id.btn_write;
      LormelorButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.clear_button;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.device_model;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.email;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.os_version;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.speed_button;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tech_info_title;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // For example, if every id above is found but update_button is absent, the error names
      // update_button.
      id = R.id.update_button;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast can still throw if the
      // layout's root is not a FrameLayout.
      return new FragmentProfileSupportBinding((FrameLayout) rootView, button, container,
          container2, container3, scrollView, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, toolbar);
    }
    // The resource name is in package:type/entry form, which makes the missing id easy to match
    // against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
