/*
 * Binds the four view fields of PlayerErrorView by id, sends clicks on the action view to
 * actionClick, and undoes all of this in unbind.
 */
package ua.lormelor.lormelor.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import ua.lormelor.lormelor.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlayerErrorView_ViewBinding implements Unbinder {
    private PlayerErrorView target;

    private View actionView;

    public PlayerErrorView_ViewBinding(PlayerErrorView target, View view) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view has a different type, so
        // the layout must provide all four views.
        target.channelIcon = Utils.findRequiredViewAsType(view, R.id.channel_icon, "field 'channelIcon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.message = Utils.findRequiredViewAsType(view, R.id.message, "field 'message'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.action, "field 'action' and method 'actionClick'");
        target.action = Utils.castView(view1, R.id.action, "field 'action'", TextView.class);
        actionView = view1;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so
        // actionClick runs once per burst of taps.
        actionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actionClick();
            }
        });
    }

    @Override
    public void unbind() {
        PlayerErrorView _target = target;
        // target is cleared first, so a second call to unbind throws instead of clearing the
        // fields twice.
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        _target.channelIcon = null;
        _target.title = null;
        _target.message = null;
        _target.action = null;

        actionView.setOnClickListener(null);
        actionView = null;
    }
}
