package cursoradapter;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Used by CursorAdapter to perform query filtering.
 */
class CursorFilter extends Filter {

    /**
     * Lets the filter query and swap cursors without depending on a concrete adapter.
     */
    interface CursorFilterSource {
        /**
         * Converts one of the rows in the cursor to a string.
         */
        CharSequence convertToString(Cursor cursor);

        /**
         * Returns the source's cursor.
         */
        Cursor getCursor();

        /**
         * Replaces the source's cursor with the new one.
         */
        void changeCursor(Cursor cursor);

        /**
         * Queries the source to get a new cursor.
         */
        Cursor runQuery(CharSequence constraint);
    }

    CursorFilterSource source;

    CursorFilter(CursorFilterSource source) {
        this.source = source;
    }

    @Override public CharSequence convertResultToString(Object resultValue) {
        return source.convertToString((Cursor) resultValue);
    }

    /**
     * Filter runs this off the UI thread. A null cursor is reported as zero results.
     */
    @Override protected FilterResults performFiltering(CharSequence constraint) {
        Cursor cursor = source.runQuery(constraint);
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    /**
     * Runs on the UI thread. The cursor is swapped only for a new non-null result, so a null query
     * result keeps the current cursor.
     */
    @Override protected void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = source.getCursor();

        if (results.values != null && results.values != oldCursor) {
            source.changeCursor((Cursor) results.values);
        }
    }
}
