/*
 * Maps a child view of the given RecyclerView to the view holder that RecyclerView keeps for it,
 * as a one-argument function.
 */
package ua.lormelor.lormelor.fragments.vod

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

private class ChildViewHolderFinder(private val recyclerView: RecyclerView) : Lambda<RecyclerView.ViewHolder>(1), Function1<View, RecyclerView.ViewHolder> {
    override fun invoke(view: View): RecyclerView.ViewHolder = recyclerView.getChildViewHolder(view)
}
