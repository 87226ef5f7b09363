/*
 * Assigns the fragment's root field from the R.id.root view, which must exist and be a
 * LinearLayout or the lookup fails, and clears that field again on unbind.
 */
package ua.lormelor.lormelor.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.lormelor.R;

public class PriceSelectionBottomSheetFragment_ViewBinding implements Unbinder {
    private PriceSelectionBottomSheetFragment target;

    public PriceSelectionBottomSheetFragment_ViewBinding(PriceSelectionBottomSheetFragment priceSelectionBottomSheetFragment, View view) {
        this.target = priceSelectionBottomSheetFragment;
        priceSelectionBottomSheetFragment.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Clearing target makes a second unbind return here without touching the fragment.
        if (target == null) {
            return;
        }
        target.root = null;
        target = null;
    }
}
