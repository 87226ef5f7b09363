/*
 * Gives typed access to the ten required child views of the fragment_page_my_video_history layout.
 * These are the same list, loading, empty-state, error and refresh views as the video content
 * binding, plus a LormelorButton. inflate builds the tree and passes it to bind. bind resolves
 * every id once and throws naming the first one it cannot find. Once built, the binding only holds
 * references and the FrameLayout root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.views.OnlyVerticalSwipeRefreshLayout;
import ua.lormelor.lormelor.views.WidgetEmptyUi;
import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.views.LormelorButton;
import ua.lormelor.lormelor.R;

public final class FragmentPageMyVideoHistoryBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the LormelorButton with id delete_button.
   */
  @NonNull
  public final LormelorButton deleteButton;

  @NonNull
  public final LinearLayout emptyContainer;

  /**
   * Holds the TextView with id empty_message.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the TextView with id empty_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final WidgetEmptyUi emptyUi;

  @NonNull
  public final TextView errorMessage;

  /**
   * Holds the child with id grid.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final WidgetLoading loadingView;

  /**
   * Holds the ProgressBar with id pagin_loading.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final OnlyVerticalSwipeRefreshLayout swipeRefresh;

  /**
   * Private, so instances come only from bind with every reference non-null. Arguments map to
   * fields in order; for example, clearButton becomes deleteButton and contentMessageButton
   * becomes subtitleText.
   */
  private FragmentPageMyVideoHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LormelorButton clearButton, @NonNull LinearLayout content,
      @NonNull TextView contentMessageButton, @NonNull TextView contentMessageSubtitle,
      @NonNull WidgetEmptyUi contentMessageUi, @NonNull TextView contentMessageView,
      @NonNull RecyclerView list, @NonNull WidgetLoading loading, @NonNull ProgressBar progress,
      @NonNull OnlyVerticalSwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.deleteButton = clearButton;
    this.emptyContainer = content;
    this.subtitleText = contentMessageButton;
    this.titleText = contentMessageSubtitle;
    this.emptyUi = contentMessageUi;
    this.errorMessage = contentMessageView;
    this.itemList = list;
    this.loadingView = loading;
    this.progressBar = progress;
    this.swipeRefresh = refresh;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMyVideoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it with addView
   * after inflating without attaching.
   */
  @NonNull
  public static FragmentPageMyVideoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_my_video_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMyVideoHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // delete_button is checked first, so a layout missing it fails on that id even if later views
    // are also absent.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds exactly the id that
      // failed; for example, a missing pagin_loading leaves id equal to R.id.pagin_loading.
      id = R.id.delete_button;
      LormelorButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.empty_container;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView contentMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageButton == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView contentMessageSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_ui;
      WidgetEmptyUi contentMessageUi = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageUi == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView contentMessageView = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageView == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      WidgetLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pagin_loading;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      OnlyVerticalSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout, even though all
      // lookups succeeded.
      return new FragmentPageMyVideoHistoryBinding((FrameLayout) rootView, clearButton, content,
          contentMessageButton, contentMessageSubtitle, contentMessageUi, contentMessageView, list,
          loading, progress, refresh);
    }
    // Converts the failed id into its resource name, so the message names the view rather than a
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
