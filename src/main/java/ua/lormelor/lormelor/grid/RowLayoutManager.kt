/*
 * Horizontal, non-reversed LinearLayoutManager for lists laid out as one scrolling row.
 */
package ua.lormelor.lormelor.grid

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class RowLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false)
