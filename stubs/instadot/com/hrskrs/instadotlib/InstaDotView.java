// Stand-in for com.hrskrs.instadotlib.InstaDotView (hrskrs "instadotlib", not on Maven Central):
// only the members the banner and digest pagers call. Draws a row of dots, the current page's dot
// in white, the others dimmed; with more pages than visible dots the row slides with the page.
package com.hrskrs.instadotlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class InstaDotView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int noOfPages = 0;
    private int visibleDotCounts = 6;
    private int activeIndex = 0;

    public InstaDotView(Context context) {
        this(context, null);
    }

    public InstaDotView(Context context, AttributeSet attrs) {
        // Attributes are ignored here; the library reads dot sizes and colours from them.
        super(context, attrs);
    }

    public int getNoOfPages() {
        return noOfPages;
    }

    public void setNoOfPages(int noOfPages) {
        this.noOfPages = noOfPages;
        invalidate();
    }

    public void setVisibleDotCounts(int visibleDotCounts) {
        this.visibleDotCounts = visibleDotCounts;
        invalidate();
    }

    public void onPageChange(int page) {
        activeIndex = page;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.min(noOfPages, visibleDotCounts);
        if (count <= 0) return;
        float radius = 3 * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        int first = Math.max(0, Math.min(activeIndex - count / 2, noOfPages - count));
        float x = (getWidth() - step * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(first + i == activeIndex ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
