/*
 * Creates the activity_subscribe view tree and exposes a button, a text view, a tab layout, a view
 * pager and three layout containers as typed fields. The inflate overloads inflate the layout and
 * hand the root to bind. bind looks up all seven children by ID and then casts the root to
 * RelativeLayout for the private constructor. A missing ID ends binding with a
 * NullPointerException that names it, and no binding is built.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ua.lormelor.lormelor.R;

public final class ActivitySubscribeBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the close ID, so the generic field name does not match the layout ID.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final TextView textView;

  /**
   * Bound from the subscribeTabs ID, and viewPager from subscribePager. The field names differ
   * from these IDs.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Found by ID like the other children, unlike the private root field, which comes from casting
   * the view passed to bind.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  private ActivitySubscribeBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull TextView textView, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager,
      @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.relativeLayout = relativeLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so it returns the layout root itself. A non-null parent
    // still supplies layout params; with attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // The seven lookups run in this order. Each break leaves id on the first one that returned
    // null and skips the return below.
    missingId: {
      id = R.id.close;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.subscribeTabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.subscribePager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded. A root that is not a
      // RelativeLayout therefore throws ClassCastException rather than the missing-ID error.
      return new ActivitySubscribeBinding((RelativeLayout) rootView, button, textView, tabLayout,
          viewPager, relativeLayout, contentLayout, footerLayout);
    }
    // Example: when content_layout and footer_layout are both absent, only content_layout is
    // reported, because it is looked up first. The message ends with ":id/content_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
