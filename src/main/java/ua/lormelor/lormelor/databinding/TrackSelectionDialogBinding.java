/*
 * Binds the track_selection_dialog layout, with a LinearLayout root, to two buttons, a TabLayout
 * and a ViewPager. The inflate overloads inflate the layout detached, optionally add it to the
 * parent, and pass the root to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first one absent.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;
import ua.lormelor.lormelor.R;

public final class TrackSelectionDialogBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the view with the cancel-button id; buttonTwo holds the view with the ok-button id.
     */
    @NonNull
    public final Button buttonOne;
    @NonNull
    public final Button buttonTwo;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters follow the lookup order in bind.
     */
    private TrackSelectionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOne,
            @NonNull Button buttonTwo, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated detached; the addView below needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
        int id;
        // The id of each lookup is recorded before it runs, so leaving the block by break reports
        // that id; e.g. if the tab layout is absent, both buttons were found and id still names
        // the tab layout.
        missingId:

        {
            id = R.id.track_selection_dialog_cancel_button;
            Button buttonOne = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonOne == null) {
                break missingId;
            }

            id = R.id.track_selection_dialog_ok_button;
            Button buttonTwo = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonTwo == null) {
                break missingId;
            }

            id = R.id.track_selection_dialog_tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.track_selection_dialog_view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root throws ClassCastException.
            return new TrackSelectionDialogBinding((LinearLayout) rootView, buttonOne, buttonTwo, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
