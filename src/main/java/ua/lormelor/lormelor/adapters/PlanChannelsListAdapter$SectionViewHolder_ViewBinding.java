/*
 * Fills a section holder's title and content fields from the section view by resource id; title
 * must be a TextView, while content can be any view.
 */
package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PlanChannelsListAdapter$SectionViewHolder_ViewBinding implements Unbinder {
  public PlanChannelsListAdapter$SectionViewHolder_ViewBinding(PlanChannelsListAdapter.SectionViewHolder target,
      View source) {
    target.title = Utils.findRequiredViewAsType(source, 2131296680, "field 'title'", TextView.class);
    target.content = Utils.findRequiredView(source, 2131296420, "field 'content'");
  }

  @Override
  public void unbind() {
  }
}
