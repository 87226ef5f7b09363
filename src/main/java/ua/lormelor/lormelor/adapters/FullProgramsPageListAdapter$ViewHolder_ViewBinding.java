/*
 * Connects a program row's holder to its views. The constructor finds the time, title, reminder
 * badge, archive and circle views inside the row view and stores them in the holder's fields, and
 * unbind sets those fields back to null.
 */
package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;

import butterknife.internal.Utils;

public class FullProgramsPageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FullProgramsPageListAdapter.ViewHolder target;

  public FullProgramsPageListAdapter$ViewHolder_ViewBinding(FullProgramsPageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is absent or has another type, so a row layout
    // lacking any of these five views fails here rather than leaving a null field.
    target.timeText = Utils.findRequiredViewAsType(source, 2131362913, "field 'timeText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text2, "field 'titleText'", TextView.class);
    target.inRemidersBadge = Utils.findRequiredViewAsType(source, 2131362388, "field 'inRemidersBadge'", ImageView.class);
    target.archive = Utils.findRequiredViewAsType(source, 2131361925, "field 'archive'", ImageView.class);
    target.circle = Utils.findRequiredViewAsType(source, 2131362038, "field 'circle'", ImageView.class);
  }

  @Override
  public void unbind() {
    FullProgramsPageListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeText = null;
    target.titleText = null;
    target.inRemidersBadge = null;
    target.archive = null;
    target.circle = null;
  }
}
