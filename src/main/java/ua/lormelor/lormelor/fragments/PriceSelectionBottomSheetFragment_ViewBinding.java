package ua.lormelor.lormelor.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ua.lormelor.lormelor.R;

/**
 * Binds the root LinearLayout into the fragment. The lookup fails if the layout lacks R.id.root.
 */
public class PriceSelectionBottomSheetFragment_ViewBinding implements Unbinder {
    public PriceSelectionBottomSheetFragment_ViewBinding(PriceSelectionBottomSheetFragment priceSelectionBottomSheetFragment, View view) {
        priceSelectionBottomSheetFragment.root = Utils.findRequiredViewAsType(view, R.id.root, "field 'root'", LinearLayout.class);
    }
}
