/*
 * Fills the holder's three @BindView fields from source by resource id, and sets them back to null
 * in unbind.
 */
package ua.lormelor.lormelor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

public class MainListHeaderViewHolder_ViewBinding implements Unbinder {
    private MainListHeaderViewHolder target;

    public MainListHeaderViewHolder_ViewBinding(MainListHeaderViewHolder target, View source) {
        this.target = target;
        target.topProgramsPager = butterknife.b.c.c(source, R.id.top_programs, "field 'topProgramsPager'",
                AutoScrollViewPager.class);
        target.topChannelsSlider = butterknife.b.c.c(source, R.id.top_slider, "field 'topChannelsSlider'",
                RecyclerView.class);
        target.catsListView = butterknife.b.c.c(source, R.id.cats, "field 'catsListView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainListHeaderViewHolder target = this.target;
        // A second unbind returns here, because the first one cleared target.
        if (target == null) return;
        // target is cleared first; the fields are still reached through the local copy.
        this.target = null;
        target.topProgramsPager = null;
        target.topChannelsSlider = null;
        target.catsListView = null;
    }
}
