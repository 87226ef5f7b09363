/*
 * Gives typed access to the nine required child views of the fragment_page_my_video_content
 * layout. These cover list, loading, paging-progress, error, empty-state and swipe-refresh views.
 * inflate builds the tree and passes it to bind, which resolves every id once and throws on the
 * first missing one. The binding then holds those references and the FrameLayout root unchanged.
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
import ua.lormelor.lormelor.R;

public final class FragmentPageMyVideoContentBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Holds the TextView with id error_message.
   */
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
   * Private, so instances come only from bind. Arguments map to fields in order; for example,
   * contentMessageButton becomes subtitleText and contentMessageSubtitle becomes titleText.
   */
  private FragmentPageMyVideoContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull TextView contentMessageButton,
      @NonNull TextView contentMessageSubtitle, @NonNull WidgetEmptyUi contentMessageUi,
      @NonNull TextView contentMessageView, @NonNull RecyclerView list,
      @NonNull WidgetLoading loading, @NonNull ProgressBar progress,
      @NonNull OnlyVerticalSwipeRefreshLayout refresh) {
    this.rootView = rootView;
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
  public static FragmentPageMyVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater never attaches, but it uses
   * parent for the root's layout params.
   */
  @NonNull
  public static FragmentPageMyVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_my_video_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMyVideoContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order the id names sort, from empty_container through
    // swipe_refresh_layout. If both grid and loading are missing, grid is reported because its
    // break comes first.
    missingId: {
      id = R.id.empty_container;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Holds the empty_message view, which is stored in the field subtitleText.
      id = R.id.empty_message;
      TextView contentMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (contentMessageButton == null) {
        break missingId;
      }

      // Holds the empty_title view, which is stored in the field titleText.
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

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new FragmentPageMyVideoContentBinding((FrameLayout) rootView, content,
          contentMessageButton, contentMessageSubtitle, contentMessageUi, contentMessageView, list,
          loading, progress, refresh);
    }
    // Converts the failed int id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
