/*
 * Connects the six view fields of a main-list channel row holder to child views of the row, each
 * found by resource id and checked against the expected view type.
 */
package ua.lormelor.lormelor.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;

public class MainListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type, so the row layout must contain all six views.
   */
  public MainListAdapter$ViewHolder_ViewBinding(MainListAdapter.ViewHolder target, View source) {
    target.icon = Utils.findRequiredViewAsType(source, 2131296386, "field 'icon'", ImageView.class);
    target.channelName = Utils.findRequiredViewAsType(source, 2131296388, "field 'channelName'", TextView.class);
    target.currentProgram = Utils.findRequiredViewAsType(source, 2131296426, "field 'currentProgram'", TextView.class);
    target.currentProgramTime = Utils.findRequiredViewAsType(source, 2131296427, "field 'currentProgramTime'", TextView.class);
    target.inFavorites = Utils.findRequiredViewAsType(source, 2131296557, "field 'inFavorites'", IconicsImageView.class);
    target.archive = Utils.findRequiredViewAsType(source, 2131296339, "field 'archive'", IconicsImageView.class);
  }

  @Override
  public void unbind() {
  }
}
