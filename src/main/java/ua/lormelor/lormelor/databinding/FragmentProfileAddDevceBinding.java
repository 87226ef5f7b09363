/*
 * Binds the views of the fragment_profile_add_devce layout to typed, non-null public fields, so a
 * screen can reach them without repeated lookups. Callers either inflate the layout through
 * inflate, which then hands the new root to bind, or pass an already inflated root straight to
 * bind. bind resolves nineteen child ids in a fixed order. It builds the object through the
 * private constructor only when every id is found; the first absent id ends the search and is
 * named in a NullPointerException. The root view must be a FrameLayout.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.WidgetEmptyUi;
import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.WidgetSupport;
import ua.lormelor.lormelor.views.LormelorButton;

public final class FragmentProfileAddDevceBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LormelorButton primaryButton;

  @NonNull
  public final LormelorButton secondaryButton;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView imageThird;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Filled from the view with id deviceRecyclerView. Several fields here are named differently
   * from their layout ids, so match a field to the layout by the id used in bind, not by the field
   * name.
   */
  @NonNull
  public final RecyclerView devices;

  /**
   * Filled from the view with id contentLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the view with id textView.
   */
  @NonNull
  public final TextView devicesError;

  /**
   * Filled from the view with id progressBar.
   */
  @NonNull
  public final ProgressBar devicesLoading;

  /**
   * Filled from the view with id emptyView.
   */
  @NonNull
  public final WidgetEmptyUi emptyUi;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Filled from the view with id codeScannerView.
   */
  @NonNull
  public final CodeScannerView scannerView;

  @NonNull
  public final WidgetSupport supportView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every field is set from a view
   * that lookup actually found; bind passes the arguments in this same order.
   */
  private FragmentProfileAddDevceBinding(@NonNull FrameLayout rootView,
      @NonNull LormelorButton primaryButton, @NonNull LormelorButton secondaryButton,
      @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
      @NonNull ImageView imageThird, @NonNull TextInputEditText inputText,
      @NonNull TextInputLayout inputLayout, @NonNull ScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
      @NonNull TextView textView, @NonNull ProgressBar progressBar,
      @NonNull WidgetEmptyUi emptyView, @NonNull WidgetLoading loadingView,
      @NonNull FrameLayout overlayLayout, @NonNull LinearLayout footerLayout,
      @NonNull CodeScannerView codeScannerView, @NonNull WidgetSupport supportView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.scrollView = scrollView;
    this.devices = recyclerView;
    this.container = contentLayout;
    this.devicesError = textView;
    this.devicesLoading = progressBar;
    this.emptyUi = emptyView;
    this.loadingView = loadingView;
    this.overlayLayout = overlayLayout;
    this.footerLayout = footerLayout;
    this.scannerView = codeScannerView;
    this.supportView = supportView;
    this.toolbar = toolbar;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container; use the three-argument form when the root goes into a known parent.
   */
  @NonNull
  public static FragmentProfileAddDevceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddDevceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; passing
    // parent still lets the inflater build layout parameters for the root that suit that parent.
    View root = inflater.inflate(R.layout.fragment_profile_add_devce, parent, false);
    // A true attachToParent with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view that holds these ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentProfileAddDevceBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a failed lookup leaves the block it still holds
    // the id that was not found.
    int id;
    // Leaving this labelled block early skips the constructor and falls through to the error path;
    // reaching the return means all lookups succeeded.
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.primaryButton;
      // findChildViewById searches below rootView and returns the match as the declared type, or
      // null when no view carries the id.
      LormelorButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      LormelorButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.inputText;
      TextInputEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.deviceRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.overlayLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.codeScannerView;
      CodeScannerView codeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerView == null) {
        break missingId;
      }

      id = R.id.supportView;
      WidgetSupport supportView = ViewBindings.findChildViewById(rootView, id);
      if (supportView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentProfileAddDevceBinding((FrameLayout) rootView, primaryButton,
          secondaryButton, imageFirst, imageSecond, imageThird, inputText, inputLayout, scrollView,
          recyclerView, contentLayout, textView, progressBar, emptyView, loadingView, overlayLayout,
          footerLayout, codeScannerView, supportView, toolbar);
    }
    // Turns the failing id into its resource name for the message. For example, if every view
    // except the toolbar is present, the first eighteen lookups pass, id stays R.id.toolbar, and
    // the message ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
