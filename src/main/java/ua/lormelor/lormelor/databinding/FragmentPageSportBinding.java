/*
 * Binds a frame-rooted page with a RecyclerView and a loading widget, both of them required. bind
 * finds the list first and the loading widget second, stopping at the first one that is absent and
 * throwing with its resource name. When both exist, it wraps them together with the FrameLayout
 * root.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentPageSportBinding {
    private final FrameLayout rootView;

    public final RecyclerView recyclerView;

    public final WidgetLoading loadingView;

    private FragmentPageSportBinding(FrameLayout rootView, RecyclerView recyclerView,
            WidgetLoading loadingView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    public static FragmentPageSportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is added to parent by hand after an unattached inflate, so parent may be null only
     * when attachToParent is false.
     */
    public static FragmentPageSportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.fragment_page_sport, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPageSportBinding bind(View rootView) {
        int id;
        missingId: {
            // The list is checked before the loading widget, so a layout missing both views
            // reports the list's id.
            id = R.id.hd_channels_count;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.hint;
            WidgetLoading loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout.
            return new FragmentPageSportBinding((FrameLayout) rootView, recyclerView, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
