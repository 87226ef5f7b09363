/*
 * A RecyclerView with a horizontal, non-reversed androidx GridLayoutManager of one span, which
 * reads android:rowHeight from its XML attributes.
 */
package ua.lormelor.lormelor.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerViewHorizontal extends RecyclerView {
	protected GridLayoutManager layoutManager;
	protected int rowHeight = -1;
	
	public AutofitRecyclerViewHorizontal(Context context) {
		super(context);
		
		initAttributes(context, null);
	}

	public AutofitRecyclerViewHorizontal(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		
		initAttributes(context, attributeSet);
	}
	
	public AutofitRecyclerViewHorizontal(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);        
        
        initAttributes(context, attrs);
    }
	
	protected void initAttributes(Context context, AttributeSet attrs) {
	    if (attrs != null) {
		    int[] attrsArray = new int[]{
		            android.R.attr.rowHeight
		    };
		    TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);	  
		    // This holds the pixel size from android:rowHeight, or -1 when the attribute is
		    // absent; onMeasure uses only whether it is positive.
		    rowHeight = array.getDimensionPixelSize(0, -1);

		    array.recycle();
	    }

		// This runs from every constructor right after super, so layoutManager is set before
		// onMeasure reads it.
		layoutManager = new GridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
	}
	
	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);

		if (rowHeight > 0) {
			// With a positive rowHeight, the span count is set back to 1 on every measure pass;
			// the value of rowHeight does not enter the count.
			layoutManager.setSpanCount(1);
		}
	}
}
