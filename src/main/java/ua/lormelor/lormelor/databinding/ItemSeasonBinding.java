/*
 * Binds a season block, a LinearLayout root holding a required RecyclerView under the episodes id
 * and a required title under season_title. inflate builds the view tree and delegates to bind.
 * bind checks the list before the title and throws a NullPointerException naming the first missing
 * id. getRoot returns the same LinearLayout that bind received.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class ItemSeasonBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView is exposed as found. Setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView title;

  private ItemSeasonBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The view is attached by addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.item_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.episodes;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.season_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so another root type throws ClassCastException
      // after both lookups pass.
      return new ItemSeasonBinding((LinearLayout) rootView, list, title);
    }
    // For example, if episodes is found but season_title is not, id holds season_title and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
