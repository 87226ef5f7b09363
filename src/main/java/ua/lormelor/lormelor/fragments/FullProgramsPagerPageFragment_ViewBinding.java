/*
 * Assigns FullProgramsPagerPageFragment's recyclerView from the R.id.full_program view in the
 * given root, requiring it to exist as a RecyclerView, and clears that field again on unbind.
 */
package ua.lormelor.lormelor.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import ua.lormelor.lormelor.R;

public class FullProgramsPagerPageFragment_ViewBinding implements Unbinder {
  private FullProgramsPagerPageFragment target;

  public FullProgramsPagerPageFragment_ViewBinding(FullProgramsPagerPageFragment target,
      View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.full_program, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullProgramsPagerPageFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
