/*
 * Binds one GridRow into a titled horizontal list and shows loading, retry and error feedback
 * driven by paging load states. bindGridRow sets up the inner RecyclerView and the header click.
 * When the row's adapter is a PagingDataAdapter, it also adds a load-state listener. That listener
 * and a scroll listener update flags in the holder and call updateStatus, which shows feedback
 * only once the list rests at its right end. The holder keeps the last paging adapter and listener
 * so that a rebind can detach them before attaching to the new row.
 */
package app.vod.grid

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.player.fadeIn
import app.player.fadeOut
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.grid.RowLayoutManager

class GridRowViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.grid_row, parent, false)) {
    /**
     * True only when the list cannot scroll further right and scrolling has stopped; every status
     * view depends on it.
     */
    private var atEnd = false
    /**
     * Set while refresh is Loading; together with atEnd it shows the progress bar.
     */
    private var refreshIdle = false
    private var refreshFailed = false
    private var appendIdle = false
    private var appendFailed = false
    /**
     * Refresh error text, cut to 20 characters plus "...", and cleared after it is shown once so
     * it is not repeated.
     */
    private var errorMessage = ""
    private var progressBar: ProgressBar? = null
    private var retryButton: ImageView? = null
    private var statusText: TextView? = null
    /**
     * Main-thread handler that schedules the status text fade-out.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Adapter and listener from the last bind, kept so the next bind can unregister the listener.
     */
    private var boundPagingAdapter: PagingDataAdapter<*, *>? = null
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    fun bindGridRow(gridRow: GridRow) {
        val head: LinearLayout = itemView.findViewById(R.id.head)

        itemView.findViewById<TextView>(R.id.title).text = gridRow.head

        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = RowLayoutManager(itemView.context)
        recyclerView.adapter = gridRow.adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView,
                                              newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Direction 1 checks rightward scrolling, so value is true only when resting at
                // the right end; updateStatus runs only when this changes.
                val value = !recyclerView.canScrollHorizontally(1) &&
                        newState == RecyclerView.SCROLL_STATE_IDLE
                if (value != atEnd) {
                    atEnd = value
                    updateStatus()
                }
            }
        })

        head.setOnClickListener {
            // The header action is ignored while appending is loading or has failed.
            if (!appendIdle && !appendFailed) gridRow.onClickHeader?.invoke()
        }

        val arrow: ImageView = itemView.findViewById(R.id.arrow)
        // The arrow is made transparent rather than gone, so the listener's later visibility
        // changes still leave it invisible.
        if (gridRow.onClickHeader == null) {
            arrow.alpha = 0f
        }

        progressBar = itemView.findViewById(R.id.progressBar)
        retryButton = itemView.findViewById(R.id.retryButton)
        statusText = itemView.findViewById(R.id.statusText)

        // Holders are recycled, so the previous row's listener is removed first; otherwise that
        // adapter's load states would keep changing this row.
        loadStateListener?.let { boundPagingAdapter?.removeLoadStateListener(it) }
        loadStateListener = null
        boundPagingAdapter = null

        // Non-paging adapters get no listener and no retry action, so only scroll changes call
        // updateStatus for them.
        val pagingAdapter = gridRow.adapter as? PagingDataAdapter<*, *>
        pagingAdapter?.let {
            retryButton?.setOnClickListener {
                pagingAdapter.refresh()
            }

            // Refresh flags and the message are set, and the status updated, before the append
            // flags. For example, a 25-character message becomes its first 20 characters plus
            // "...". An append error hides both the list and the header.
            val listener: (CombinedLoadStates) -> Unit = { loadState ->
                refreshIdle = loadState.refresh is LoadState.Loading
                refreshFailed = loadState.refresh is LoadState.Error
                errorMessage = if (loadState.refresh is LoadState.Error) {
                    (loadState.refresh as LoadState.Error).error.message ?: ""
                } else {
                    ""
                }
                if (errorMessage.length > 20) errorMessage = errorMessage.subSequence(0, 20).toString() + "..."
                updateStatus()

                appendIdle = loadState.append is LoadState.Loading
                appendFailed = loadState.append is LoadState.Error
                if (appendFailed) {
                    recyclerView.visibility = View.GONE
                    head.visibility = View.GONE
                } else {
                    recyclerView.visibility = View.VISIBLE
                    head.visibility = View.VISIBLE
                }
                arrow.visibility = if (appendIdle) View.GONE else View.VISIBLE
            }
            pagingAdapter.addLoadStateListener(listener)
            boundPagingAdapter = pagingAdapter
            loadStateListener = listener
        }
    }

    /**
     * Recomputes feedback from atEnd and the refresh flags; it is called from both the scroll
     * listener and the load-state listener.
     */
    private fun updateStatus() {
        progressBar?.visibility = if (atEnd && refreshIdle) View.VISIBLE else View.GONE
        retryButton?.visibility = if (atEnd && refreshFailed) View.VISIBLE else View.GONE
        if (errorMessage.isNotEmpty() && atEnd) {
            // Drops any pending fade-out so an earlier timer cannot hide this message early; the
            // new text fades out 1000 ms later.
            handler.removeCallbacksAndMessages(null)
            statusText?.text = "${statusText?.context?.getString(R.string.cant_load)} ($errorMessage)"
            statusText?.let { it.fadeIn() }
            handler.postDelayed({
                statusText?.let { it.fadeOut() }
            }, 1000)
            errorMessage = ""
        }
    }
}
