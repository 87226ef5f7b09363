/*
 * Gives typed access to four required child views of a layout: a LinearLayout, a RecyclerView, a
 * loading widget and a TextView. inflate builds the tree from a literal layout id and passes it to
 * bind. bind resolves each id once and throws naming the first missing one. The binding then keeps
 * those references and the FrameLayout root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

import ua.lormelor.lormelor.views.WidgetLoading;

public final class FragmentPageMyVideoPurchasedBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView purchasedList;

  @NonNull
  public final WidgetLoading loadingView;

  @NonNull
  public final TextView messageText;

  private FragmentPageMyVideoPurchasedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout content, @NonNull RecyclerView list, @NonNull WidgetLoading loading,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.emptyContainer = content;
    this.purchasedList = list;
    this.loadingView = loading;
    this.messageText = message;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageMyVideoPurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; the root is added manually after inflating
   * without attaching.
   */
  @NonNull
  public static FragmentPageMyVideoPurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is chosen by a literal int resource id rather than a named R constant.
    View root = inflater.inflate(2131558520, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageMyVideoPurchasedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The first three lookups use literal int ids; only the fourth takes its id from the imported
    // R class. After a break, id holds whichever value failed.
    missingId: {
      id = 2131362200;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362321;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362452;
      WidgetLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The message id comes from the R class imported at the top, not from the literal ids used
      // above.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new FragmentPageMyVideoPurchasedBinding((FrameLayout) rootView, content, list, loading,
          message);
    }
    // getResourceName resolves the failed id, literal or named, into a resource name for the
    // message. An id with no matching resource makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
