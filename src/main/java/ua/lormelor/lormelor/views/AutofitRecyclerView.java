/*
 * A RecyclerView that lays out its items with the project's own GridLayoutManager. When
 * android:columnWidth is set, it fits as many columns as its measured width holds.
 */
package ua.lormelor.lormelor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import ua.lormelor.lormelor.util.GridLayoutManager;

public class AutofitRecyclerView extends RecyclerView {
	protected GridLayoutManager layoutManager;
	protected int columnWidth = -1;
	
	public AutofitRecyclerView(Context context) {
		super(context);
		
		initAttributes(context, null);
	}

	public AutofitRecyclerView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		initAttributes(context, attributeSet);
	}
	
	public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);        
        
        initAttributes(context, attrs);
    }
	
	protected void initAttributes(Context context, AttributeSet attrs) {
	    if (attrs != null) {
		    int[] attrsArray = new int[]{
		            android.R.attr.columnWidth
		    };
		    TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);	  
		    // This stays -1 when the attribute is absent, which leaves the span count at 1.
		    columnWidth = array.getDimensionPixelSize(0, -1);

		    array.recycle();
	    }

        // This runs from every constructor, so the layout manager exists before the first
        // onMeasure uses it.
        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
	}
	
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		
		if (columnWidth > 0) {
			// Integer division rounds down, and the result is never less than one column: 1080 px
			// / 300 px gives 3 spans, while 200 px / 300 px gives 0, which is raised to 1.
			int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
	        layoutManager.setSpanCount(spanCount);	
		}
	}
}
