/*
 * Connects UsePromoCodeActivity's three view fields to views in a layout and clears them again.
 * The constructor looks up each id in source with findRequiredViewAsType, which fails with the
 * quoted field name if a view is absent or of the wrong type. unbind nulls the fields and drops
 * the target, so a second call does nothing.
 */
package ua.lormelor.lormelor.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import ua.lormelor.lormelor.R;
import ua.lormelor.lormelor.views.LormelorButton;

public class UsePromoCodeActivity_ViewBinding implements Unbinder {
    private UsePromoCodeActivity target;

    public UsePromoCodeActivity_ViewBinding(UsePromoCodeActivity target, View source) {
        this.target = target;

        target._promoText = Utils.findRequiredViewAsType(source, R.id._promoText, "field '_promoText'", TextInputEditText.class);
        target._useButton = Utils.findRequiredViewAsType(source, R.id._useButton, "field '_useButton'", LormelorButton.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        UsePromoCodeActivity target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target._promoText = null;
        target._useButton = null;
        target.toolbar = null;
    }

}
