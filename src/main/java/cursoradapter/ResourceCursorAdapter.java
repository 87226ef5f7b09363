package cursoradapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A CursorAdapter that inflates its item and dropdown views from a layout resource.
 */
public abstract class ResourceCursorAdapter extends CursorAdapter {
    private int dropDownLayout;
    private LayoutInflater inflater;
    private int layout;

    /**
     * @param context The context used to obtain the layout inflater
     * @param layout resource identifier of a layout file that defines the views
     *            for this list item. Unless you override them later, this will
     *            define both the item views and the dropdown views.
     * @param c The database cursor.  Can be null if the cursor is not available yet.
     * @param autoRequery Passed on to the CursorAdapter constructor.
     */
    @Deprecated
    public ResourceCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        // Item and dropdown views start from the same layout resource.
        this.layout = dropDownLayout = layout;
        // The inflater is taken once from the constructor's context and reused for every view.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates view(s) from the specified XML file.
     */
    @Override public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Passing false keeps the view unattached; the parent only supplies layout params, and the
        // list adds the view itself.
        return inflater.inflate(layout, parent, false);
    }

    @Override public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayout, parent, false);
    }
}
