/*
 * Binds the widget_bottom_navigator view tree: a ConstraintLayout root holding five numbered
 * groups, each made of a tabView, a tabIcon and a tabLabel, all exposed as final fields. Both
 * inflate overloads load R.layout.widget_bottom_navigator and pass the root to bind. bind checks
 * all five tabView ids first, then all tabIcon ids, then all tabLabel ids, and throws on the first
 * one that is absent. The root is cast only after every lookup has succeeded.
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

import ua.lormelor.lormelor.R;

public final class WidgetBottomNavigatorBinding {
  /**
   * Typed as ConstraintLayout, so the cast in bind is what enforces the root's type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View tabView1;

  @NonNull
  public final View tabView2;

  @NonNull
  public final View tabView3;

  @NonNull
  public final View tabView4;

  @NonNull
  public final View tabView5;

  /**
   * Must be an ImageView in the tree; findViewById assigns it without a check, so a view of
   * another class under this id would fail at the assignment rather than through the missing-view
   * message.
   */
  @NonNull
  public final ImageView tabIcon1;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final ImageView tabIcon3;

  @NonNull
  public final ImageView tabIcon4;

  @NonNull
  public final ImageView tabIcon5;

  @NonNull
  public final TextView tabLabel1;

  @NonNull
  public final TextView tabLabel2;

  @NonNull
  public final TextView tabLabel3;

  @NonNull
  public final TextView tabLabel4;

  @NonNull
  public final TextView tabLabel5;

  /**
   * Private, so the only caller is bind. It passes the fifteen children grouped by kind (all
   * tabViews, then icons, then labels), each group in order 1 to 5.
   */
  private WidgetBottomNavigatorBinding(@NonNull ConstraintLayout rootView, @NonNull View tabView1,
      @NonNull View tabView2, @NonNull View tabView3, @NonNull View tabView4,
      @NonNull View tabView5, @NonNull ImageView tabIcon1, @NonNull ImageView tabIcon2,
      @NonNull ImageView tabIcon3, @NonNull ImageView tabIcon4, @NonNull ImageView tabIcon5,
      @NonNull TextView tabLabel1, @NonNull TextView tabLabel2, @NonNull TextView tabLabel3,
      @NonNull TextView tabLabel4, @NonNull TextView tabLabel5) {
    this.rootView = rootView;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.tabView3 = tabView3;
    this.tabView4 = tabView4;
    this.tabView5 = tabView5;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabIcon3 = tabIcon3;
    this.tabIcon4 = tabIcon4;
    this.tabIcon5 = tabIcon5;
    this.tabLabel1 = tabLabel1;
    this.tabLabel2 = tabLabel2;
    this.tabLabel3 = tabLabel3;
    this.tabLabel4 = tabLabel4;
    this.tabLabel5 = tabLabel5;
  }

  @NonNull
  public static WidgetBottomNavigatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBottomNavigatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params for that parent while
    // attaching is left to the step below. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.widget_bottom_navigator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBottomNavigatorBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first required view that is missing.
    int id;
    // Lookups run by kind rather than by number, and id is set before each one. A tree missing
    // both tabLabel1 and tabIcon5 therefore reports tabIcon5, since every icon is checked before
    // any label.
    missingId: {
      id = R.id.tabView1;
      View tabView1 = rootView.findViewById(id);
      if (tabView1 == null) {
        break missingId;
      }

      id = R.id.tabView2;
      View tabView2 = rootView.findViewById(id);
      if (tabView2 == null) {
        break missingId;
      }

      id = R.id.tabView3;
      View tabView3 = rootView.findViewById(id);
      if (tabView3 == null) {
        break missingId;
      }

      id = R.id.tabView4;
      View tabView4 = rootView.findViewById(id);
      if (tabView4 == null) {
        break missingId;
      }

      id = R.id.tabView5;
      View tabView5 = rootView.findViewById(id);
      if (tabView5 == null) {
        break missingId;
      }

      id = R.id.tabIcon1;
      ImageView tabIcon1 = rootView.findViewById(id);
      if (tabIcon1 == null) {
        break missingId;
      }

      id = R.id.tabIcon2;
      ImageView tabIcon2 = rootView.findViewById(id);
      if (tabIcon2 == null) {
        break missingId;
      }

      id = R.id.tabIcon3;
      ImageView tabIcon3 = rootView.findViewById(id);
      if (tabIcon3 == null) {
        break missingId;
      }

      id = R.id.tabIcon4;
      ImageView tabIcon4 = rootView.findViewById(id);
      if (tabIcon4 == null) {
        break missingId;
      }

      id = R.id.tabIcon5;
      ImageView tabIcon5 = rootView.findViewById(id);
      if (tabIcon5 == null) {
        break missingId;
      }

      id = R.id.tabLabel1;
      TextView tabLabel1 = rootView.findViewById(id);
      if (tabLabel1 == null) {
        break missingId;
      }

      id = R.id.tabLabel2;
      TextView tabLabel2 = rootView.findViewById(id);
      if (tabLabel2 == null) {
        break missingId;
      }

      id = R.id.tabLabel3;
      TextView tabLabel3 = rootView.findViewById(id);
      if (tabLabel3 == null) {
        break missingId;
      }

      id = R.id.tabLabel4;
      TextView tabLabel4 = rootView.findViewById(id);
      if (tabLabel4 == null) {
        break missingId;
      }

      id = R.id.tabLabel5;
      TextView tabLabel5 = rootView.findViewById(id);
      if (tabLabel5 == null) {
        break missingId;
      }

      // The cast comes after all fifteen lookups. A tree with a non-ConstraintLayout root that
      // also lacks a child reports the missing view, while a complete tree with such a root fails
      // here with ClassCastException.
      return new WidgetBottomNavigatorBinding((ConstraintLayout) rootView, tabView1, tabView2,
          tabView3, tabView4, tabView5, tabIcon1, tabIcon2, tabIcon3, tabIcon4, tabIcon5, tabLabel1,
          tabLabel2, tabLabel3, tabLabel4, tabLabel5);
    }
    // Reached only through a break, with id naming the first absent child. The resource name puts
    // that child's readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
