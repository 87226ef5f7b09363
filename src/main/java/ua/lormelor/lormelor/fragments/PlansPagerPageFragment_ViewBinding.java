/*
 * Binds PlansPagerPageFragment's views and its subscribe click. The constructor resolves the root,
 * title, subtitle, button and channel grid from the inflated layout into the fragment's fields,
 * and unbind detaches the click listener it installed.
 */
package ua.lormelor.lormelor.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.AutofitRecyclerView;

public class PlansPagerPageFragment_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View subscribeButtonView;

  public PlansPagerPageFragment_ViewBinding(final PlansPagerPageFragment target, View source) {
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.planTitle = Utils.findRequiredViewAsType(source, R.id.planTitle, "field 'planTitle'", TextView.class);
    target.planSubtitle = Utils.findRequiredViewAsType(source, R.id.planSubtitle, "field 'planSubtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.subscribe, "field 'subscribeButton' and method 'showBottomSheetDialog'");
    target.subscribeButton = Utils.castView(view, R.id.subscribe, "field 'subscribeButton'", Button.class);
    subscribeButtonView = view;
    // Clicks go through ButterKnife's debouncing listener to showBottomSheetDialog, so a second
    // tap in quick succession is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBottomSheetDialog();
      }
    });
    target.channelsList = Utils.findRequiredViewAsType(source, R.id.channels, "field 'channelsList'", AutofitRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    subscribeButtonView.setOnClickListener(null);
    subscribeButtonView = null;
  }
}
