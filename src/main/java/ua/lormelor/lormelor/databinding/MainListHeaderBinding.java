/*
 * Inflates or wraps the main_list_header layout and keeps typed references to its two
 * RecyclerViews and its AutoScrollViewPager. Inflation always goes through bind, which looks up
 * the three IDs in a fixed order. It throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never holds a null view.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import ua.lormelor.lormelor.R;

public final class MainListHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final AutoScrollViewPager bannerPager;

  @NonNull
  public final RecyclerView secondaryRecycler;

  private MainListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRecycler, @NonNull AutoScrollViewPager bannerPager,
      @NonNull RecyclerView secondaryRecycler) {
    this.rootView = rootView;
    this.itemsRecycler = itemsRecycler;
    this.bannerPager = bannerPager;
    this.secondaryRecycler = secondaryRecycler;
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the header root itself; attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If several IDs are missing, only the first in lookup order is reported; for example, a
    // layout lacking both banner_pager and secondary_recycler fails naming banner_pager.
    missingId: {
      id = R.id.items_recycler;
      RecyclerView itemsRecycler = (RecyclerView) rootView.findViewById(id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      AutoScrollViewPager bannerPager = (AutoScrollViewPager) rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.secondary_recycler;
      RecyclerView secondaryRecycler = (RecyclerView) rootView.findViewById(id);
      if (secondaryRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new MainListHeaderBinding((LinearLayout) rootView, itemsRecycler, bannerPager,
          secondaryRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
