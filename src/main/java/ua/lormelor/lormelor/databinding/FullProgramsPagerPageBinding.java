/*
 * Binds the full_programs_pager_page layout. Its LinearLayout root must contain a RecyclerView
 * under R.id.programs_list. inflate creates the tree; bind fetches that list or throws a
 * NullPointerException naming the id.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ua.lormelor.lormelor.R;

public final class FullProgramsPagerPageBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView programsList;

  private FullProgramsPagerPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView programsList) {
    this.rootView = rootView;
    this.programsList = programsList;
  }

  @NonNull
  public static FullProgramsPagerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullProgramsPagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.full_programs_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullProgramsPagerPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the error message can only ever name R.id.programs_list.
      id = R.id.programs_list;
      RecyclerView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the list was found; any other root type throws
      // ClassCastException.
      return new FullProgramsPagerPageBinding((LinearLayout) rootView, programsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
