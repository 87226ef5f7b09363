/*
 * Extends the RecyclerView grid layout manager with its own D-pad focus movement and a fixed-speed
 * smooth scroll. When the stock focus search fails, onFocusSearchFailed turns the key direction
 * into a position delta with getFocusDelta. It then lets isMovementBlocked reject steps that would
 * leave the span or the item range, and returns the view at the resulting position.
 * smoothScrollToPosition builds a new FixedSpeedSmoothScroller on each call, which snaps the
 * target to the start edge.
 */
package ua.lormelor.lormelor.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * A step of plus or minus one moves within a span, so it is blocked when the span index,
     * currPos % spanCount, would leave 0..spanCount-1: with 4 spans, position 7 has index 3 and +1
     * gives 4, which is blocked. Any other delta, including 0, is blocked only when the target
     * leaves 0..itemCount-1: with 10 items, position 8 and delta +4 give 12, which is blocked.
     */
    private boolean isMovementBlocked(int currPos, int delta) {
        int spanCount = getSpanCount();
        if (Math.abs(delta) == 1) {
            delta = (currPos % spanCount) + delta;
            return (delta < 0) || (delta >= spanCount);
        }

        return (currPos + delta) < 0 || (currPos + delta) >= getItemCount();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final RecyclerView.SmoothScroller scroller = new FixedSpeedSmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private static class FixedSpeedSmoothScroller extends LinearSmoothScroller {

        FixedSpeedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // LinearSmoothScroller reads this value as milliseconds per pixel, so the speed scales
            // with screen density: at 480 dpi each pixel takes 0.0625 ms, and a 1000 px scroll
            // takes about 62 ms.
            return 30f / displayMetrics.densityDpi;
        }
    }

    @Override
    public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Call super's method to determine next scrolling position
        View view = super.onFocusSearchFailed(focused, direction, recycler, state);
        // The stock result is used only as a signal: null means there is no focus target, and any
        // other view is replaced by the grid-computed position. findViewByPosition returns null
        // when that position has no attached child.
        if (view == null) {
            return null;
        }

        int nextFocus = getNextFocusPosition(getPosition(focused), direction);
        return findViewByPosition(nextFocus);
    }

    /**
     * Calculates focus delta for next view based on direction
     *
     * @param direction FOCUS UP/DOWN/RIGHT/LEFT
     * @return position delta for the direction, 0 for any other direction
     */
    protected int getFocusDelta(int direction) {
        int spanCount = getSpanCount();
        int orientation = getOrientation();
        int focusDelta = 0;
        if (orientation == VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                focusDelta = -1;
            } else if (direction == View.FOCUS_UP) {
                focusDelta = -spanCount;
            } else if (direction == View.FOCUS_RIGHT) {
                focusDelta = 1;
            } else if (direction == View.FOCUS_DOWN) {
                focusDelta = spanCount;
            }
        } else if (orientation == HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                focusDelta = -spanCount;
            } else if (direction == View.FOCUS_UP) {
                focusDelta = -1;
            } else if (direction == View.FOCUS_RIGHT) {
                focusDelta = spanCount;
            } else if (direction == View.FOCUS_DOWN) {
                focusDelta = 1;
            }
        }
        return focusDelta;
    }

    /**
     * Translates focus direction into new position
     *
     * @param curr      position of currently focused view
     * @param direction FOCUS UP/DOWN/RIGHT/LEFT
     * @return new position, return curr if no navigate available
     */
    protected int getNextFocusPosition(int curr, int direction) {
        int focusDelta = getFocusDelta(direction);
        return isMovementBlocked(curr, focusDelta) ? curr : curr + focusDelta;
    }
}
