/*
 * Makes smooth scrolls in a linear RecyclerView stop with the target item centered rather than at
 * an edge. smoothScrollToPosition starts a LinearSmoothScroller whose distance calculation aligns
 * the centers of the item and the list.
 */
package ua.lormelor.lormelor.adapters;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // NO_POSITION names no item, so the request is dropped.
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION){
            return;
        }

        // A fresh scroller is built for each request, since each one holds its own target
        // position.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());

        smoothScroller.setTargetPosition(position);

        startSmoothScroll(smoothScroller);
    }

    private static class CenterSmoothScroller extends LinearSmoothScroller {
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            int boxCenter = boxStart + ((boxEnd - boxStart) / 2);
            int viewCenter = viewStart + ((viewEnd - viewStart) / 2);

            return boxCenter - viewCenter;
        }

    }
}
