/*
 * Fills the search result holder's inFavorites field from the holder's root view, looking the view
 * up by resource id and requiring an IconicsImageView there.
 */
package ua.lormelor.lormelor.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikepenz.iconics.view.IconicsImageView;

public class ChannelSearchAdapter$ChannelResultViewHolder_ViewBinding implements Unbinder {
  public ChannelSearchAdapter$ChannelResultViewHolder_ViewBinding(ChannelSearchAdapter.ChannelResultViewHolder target,
      View source) {
    target.inFavorites = Utils.findRequiredViewAsType(source, 2131296557, "field 'inFavorites'", IconicsImageView.class);
  }

  @Override
  public void unbind() {
  }
}
