/*
 * Predicate that keeps only the detail fragment's person view holders whose type view is set; a
 * null holder gives false.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

private object DetailViewHolderFilter : Lambda<Boolean>(1), Function1<RecyclerView.ViewHolder?, Boolean> {
    override fun invoke(holder: RecyclerView.ViewHolder?): Boolean =
        holder is VideoDetailFragment.PersonViewHolder && holder.typeView != null
}
