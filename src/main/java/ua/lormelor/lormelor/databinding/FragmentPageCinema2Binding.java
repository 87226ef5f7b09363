/*
 * Binds a frame-rooted page that holds a loading widget, a ViewPager2 and a TabLayout, exposing
 * each one as a public field. inflate inflates the layout and passes its root to bind. bind looks
 * up the three children in that order and throws an exception naming the first one that is absent.
 * getRoot hands back the FrameLayout that was passed to bind.
 */
package ua.lormelor.lormelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import ua.lormelor.lormelor.views.WidgetLoading;
import ua.lormelor.lormelor.R;

public final class FragmentPageCinema2Binding {
    private final FrameLayout rootView;

    public final WidgetLoading loadingView;

    public final ViewPager2 pager;

    public final TabLayout tabLayout;

    private FragmentPageCinema2Binding(FrameLayout rootView, WidgetLoading loadingView,
            ViewPager2 pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentPageCinema2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached; with attachToParent true the root is then added to
     * parent, which must not be null.
     */
    public static FragmentPageCinema2Binding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ua.lormelor.lormelor.R.layout.fragment_page_cinema2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPageCinema2Binding bind(View rootView) {
        int id;
        missingId: {
            // Each required lookup sets id first, so a break leaves it pointing at the missing
            // view; for example, a layout without the pager exits with id equal to
            // R.id.mtrl_calendar_main_pane.
            id = R.id.hint;
            WidgetLoading loadingView = rootView.findViewById(id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mtrl_calendar_main_pane;
            ViewPager2 pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.report_drawn;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and runs only once all three views have been
            // found.
            return new FragmentPageCinema2Binding((FrameLayout) rootView, loadingView, pager,
                    tabLayout);
        }
        // Only a break reaches here; the id is turned into a resource name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
