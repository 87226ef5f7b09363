/*
 * Extends the androidx grid layout manager so that focus moves by position arithmetic and
 * scrolling uses a custom smooth scroller. getFocusStep turns a focus direction into an index
 * offset from the orientation and W2(). isAtBoundary stops a one-step move from wrapping into the
 * next row, and getNextFocusPosition combines the two. J0 passes on the superclass's null result;
 * otherwise it replaces the superclass's view with the one found for the computed position.
 */
package ua.lormelor.lormelor;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    private boolean isAtBoundary(int position, int focusStep) {
        int spanCount =W2();
        boolean atBoundary = false;
        // One-step moves are checked within the row. With a span count of 4, position 7 plus 1
        // gives 7 % 4 + 1 = 4, which is out of range, and position 8 minus 1 gives -1, so both are
        // boundaries and focus stays put.
        if (Math.abs(focusStep) == 1) {
            int targetInSameRow = position % spanCount + focusStep;
            atBoundary = targetInSameRow < 0 || targetInSameRow >= spanCount;
        } else {
            atBoundary = position + focusStep < 0 && position + focusStep >= spanCount;
        }
        return atBoundary;
    }

    @Override
    public void I1(RecyclerView parent, RecyclerView.z state, int position) {
        // A new scroller is built on each call and given the target position through p before it
        // is passed to J1.
        SlowSmoothScroller mScroller = new SlowSmoothScroller(parent.getContext());
        mScroller.p(position);
        J1(mScroller);
    }

    @Override
    public View J0(View focused, int direction, RecyclerView.v recycler, RecyclerView.z state) {
        View nextFocused = super.J0(focused, direction, recycler, state);
        // A null from the superclass is returned unchanged; otherwise its view only serves as a
        // signal, and the result is looked up from h0(focused) shifted by the focus step.
        if (nextFocused == null) {
            return null;
        }

        return D(getNextFocusPosition(h0(focused), direction));
    }

    protected int getFocusStep(int direction) {
        int spanCount = W2();
        int orientation = q2();
        // Any other direction or orientation returns 0, which leaves getNextFocusPosition at the
        // same position.
        int focusStep = 0;

        if (orientation == VERTICAL) {
            if (direction == View.FOCUS_LEFT) {
                focusStep = -1;
            } else if (direction == View.FOCUS_UP) {
                focusStep = -spanCount;
            } else if (direction == View.FOCUS_RIGHT) {
                focusStep = 1;
            } else if (direction == View.FOCUS_DOWN) {
                focusStep = spanCount;
            }
        } else if (orientation == HORIZONTAL) {
            if (direction == View.FOCUS_LEFT) {
                focusStep = -spanCount;
            } else if (direction == View.FOCUS_UP) {
                focusStep = -1;
            } else if (direction == View.FOCUS_RIGHT) {
                focusStep = spanCount;
            } else if (direction == View.FOCUS_DOWN) {
                focusStep = 1;
            }
        }
        return focusStep;
    }

    protected int getNextFocusPosition(int position, int direction) {
        int focusStep = getFocusStep(direction);
        int target = position;
        if (!isAtBoundary(position, focusStep)) {
            target = position + focusStep;
        }
        return target;
    }

    private static class SlowSmoothScroller extends m {
        SlowSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected float v(DisplayMetrics displayMetrics) {
            // 30 divided by the screen's dpi: 320 dpi gives 0.09375, and higher densities give
            // smaller values.
            return 30f / displayMetrics.densityDpi;
        }

        @Override
        protected int A() {
            return SNAP_TO_START;
        }
    }
}
