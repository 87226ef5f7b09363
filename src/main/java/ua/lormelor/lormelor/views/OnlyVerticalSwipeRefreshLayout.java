package ua.lormelor.lormelor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.AppSettings;

import ua.lormelor.lormelor.R;

public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int touchSlop;
    private float initialTouchX;
    private boolean isHorizontalSwipe;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Distance in pixels, scaled for density, that a drag must exceed to count as horizontal.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeColors(AppSettings.getPrimaryColor());
        setProgressBackgroundColorSchemeResource(R.color.bg_rec_item);
    }




    // Override onInterceptTouchEvent so that *only* vertical
    // swipes work and horizontal ones are ignored
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch(ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                MotionEvent dup = MotionEvent.obtain(ev);
                // The start X of the gesture, which ACTION_MOVE measures its drift from.
                initialTouchX = dup.getX();
                // Reset on every new gesture, so one horizontal drag does not block the next.
                isHorizontalSwipe = false;

                // Will call super.onInterceptTouchEvent at the end of the method
                break;

            case MotionEvent.ACTION_MOVE:
                float currentTouchX = ev.getX();
                float touchDx = Math.abs(currentTouchX - initialTouchX);

                // We've detected a large enough horizontal swipe to ignore
                // all further events
                if (isHorizontalSwipe || touchDx > touchSlop) {
                    // The flag stays set until the next ACTION_DOWN, so drifting back toward the
                    // start does not re-enable refresh.
                    isHorizontalSwipe = true;
                    return false;
                }

                // Will call super.onInterceptTouchEvent at the end of the method
                break;
        }

        // This will allow SwipeRefreshLayout to handle intercepting events properly for
        // things like multi-touch scrolling and scrolling of contained views
        return super.onInterceptTouchEvent(ev);
    }
}
