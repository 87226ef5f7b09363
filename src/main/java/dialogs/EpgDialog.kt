/*
 * Builds a three-column guide from TvViewModel. onViewCreated fills the category list and selects
 * a starting category. selectCategory then fills the channel list and picks a channel, and
 * loadPrograms asks the view model for that channel's programmes through an EpgListener. The
 * category, channel and program fields hold the current choice; each adapter reads them to mark
 * its selected row and calls back into selectCategory or loadPrograms on a tap. selectCategory,
 * loadPrograms and the EpgListener callbacks all return early once binding is null.
 */
package dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.hide
import app.player.loadImage
import app.player.show
import app.repo.EpgListener
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.Program
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.DialogEpgBinding
import ua.lormelor.lormelor.databinding.ItemEpgCategoryBinding
import ua.lormelor.lormelor.databinding.ItemEpgChannelBinding
import ua.lormelor.lormelor.databinding.ItemEpgProgramBinding
import java.util.Date

/**
 * The programme guide over the player: categories, the channels of the chosen category and the
 * programmes of the chosen channel, in three columns. A programme or channel choice is handed to
 * the [Listener].
 */
class EpgDialog : DialogFragment() {

    /**
     * Implemented by the caller. onDismiss is called on each dismissal while a listener is set,
     * including right after a selection has been reported.
     */
    interface Listener {
        fun onProgramSelected(category: ChannelCategory, channel: Channel, program: Program)
        fun onChannelSelected(category: ChannelCategory, channel: Channel)
        fun onDismiss()
    }

    private var listener: Listener? = null
    /**
     * The current choice in each column, seeded by newInstance. selectCategory and loadPrograms
     * update category and channel. program is never changed here and only decides which programme
     * row is highlighted and where the list opens.
     */
    private var category: ChannelCategory? = null
    private var channel: Channel? = null
    private var program: Program? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: DialogEpgBinding? = null
    private val tvViewModel: TvViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogEpgBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // After recreation the listener is gone, and the dialog closes.
        if (listener == null) {
            dismissAllowingStateLoss()
            return
        }
        b.imageView.setOnClickListener { dismiss() }
        b.recyclerView1.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView2.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView3.layoutManager = LinearLayoutManager(requireContext())

        val categories = tvViewModel.getCategories()
        b.recyclerView1.adapter = CategoriesAdapter(categories)
        // The category passed in wins, otherwise the first one. With no categories nothing is
        // selected and the other two columns stay empty.
        val selected = category ?: categories.firstOrNull()
        if (selected != null) selectCategory(selected)
    }

    private fun selectCategory(selected: ChannelCategory) {
        val b = binding ?: return
        category = selected
        (b.recyclerView1.adapter as? CategoriesAdapter)?.notifyDataSetChanged()
        val channels = tvViewModel.getChannelsOf(selected)
        if (channels.isEmpty()) b.linearLayout.show() else b.linearLayout.hide()
        b.recyclerView2.adapter = ChannelsAdapter(selected, channels)
        // Keeps the earlier channel if the new category holds the same id, otherwise takes the
        // first channel. For example, moving to another category that also holds the watched
        // channel keeps it highlighted and scrolled into view.
        val current = channels.firstOrNull { it.id == channel?.id } ?: channels.firstOrNull()
        if (current != null) {
            b.recyclerView2.scrollToPosition(channels.indexOf(current))
            loadPrograms(current)
        } else {
            // No channels: the programme column is emptied, while channel keeps its previous
            // value.
            b.recyclerView3.adapter = null
        }
    }

    private fun loadPrograms(selected: Channel) {
        val b = binding ?: return
        channel = selected
        (b.recyclerView2.adapter as? ChannelsAdapter)?.notifyDataSetChanged()
        b.progressBar.show()
        b.textView.hide()
        tvViewModel.getFullPrograms(selected, object : EpgListener {
            // Ends loading by showing the text view; the programme list is left as it was.
            override fun onChannelChanged(channel: Channel) {
                val view = binding ?: return
                view.progressBar.hide()
                view.textView.show()
            }

            override fun onProgramsLoaded(programs: List<Program>, channel: Channel) {
                val view = binding ?: return
                // Drops results for a channel that is no longer the chosen one, so a slow answer
                // to an earlier tap cannot replace the current column.
                if (channel.id != this@EpgDialog.channel?.id) return
                view.progressBar.hide()
                if (programs.isEmpty()) view.textView.show() else view.textView.hide()
                view.recyclerView3.adapter = ProgramsAdapter(channel, programs)
                // The list opens at the programme on air (or the one being watched).
                val now = Date()
                // First the row whose id matches program. Failing that, the first row with start
                // at or before now and stop after now; at 20:30, for example, a 20:00–21:00
                // programme is picked. If both searches give -1, the scroll position is left
                // alone.
                val index = programs.indexOfFirst { it.id == program?.id }.takeIf { it >= 0 }
                    ?: programs.indexOfFirst { !it.start.after(now) && it.stop.after(now) }
                if (index >= 0) view.recyclerView3.scrollToPosition(index)
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onDestroyView() {
        // Cleared so no views are held after they are destroyed; EpgListener answers that arrive
        // later return early.
        binding = null
        super.onDestroyView()
    }

    override fun getTheme() = R.style.Theme_ButterKnife_Dialog

    private inner class CategoriesAdapter(private val items: List<ChannelCategory>) :
        RecyclerView.Adapter<CategoriesAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val item: ItemEpgCategoryBinding = ItemEpgCategoryBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_epg_category, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.item.firstText.text = item.name
            // The count comes from the view model, not from a channel list loaded in this dialog.
            holder.item.secondText.text = tvViewModel.getChannelCount(item).toString()
            holder.itemView.isSelected = item.id == category?.id
            holder.itemView.setOnClickListener { selectCategory(item) }
        }
    }

    private inner class ChannelsAdapter(private val owner: ChannelCategory, private val items: List<Channel>) :
        RecyclerView.Adapter<ChannelsAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val item: ItemEpgChannelBinding = ItemEpgChannelBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_epg_channel, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.item.firstText.text = item.number.toString()
            holder.item.secondText.text = item.name
            // Shows the programme on air from the view model, or an empty line when there is none.
            holder.item.thirdText.text = tvViewModel.getLiveProgram(item)?.title ?: ""
            item.image?.let { holder.item.firstImage.loadImage(it) }
            if (item.isFavorite) holder.item.secondImage.show() else holder.item.secondImage.hide()
            holder.itemView.isSelected = item.id == channel?.id
            holder.itemView.setOnClickListener {
                if (item.id == channel?.id) {
                    // A second tap on the chosen channel plays it.
                    listener?.onChannelSelected(owner, item)
                    dismiss()
                } else {
                    // A first tap only makes the channel current and loads its programmes.
                    loadPrograms(item)
                }
            }
        }
    }

    private inner class ProgramsAdapter(private val owner: Channel, private val items: List<Program>) :
        RecyclerView.Adapter<ProgramsAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val item: ItemEpgProgramBinding = ItemEpgProgramBinding.bind(view)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_epg_program, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val format = DateFormat.getTimeFormat(holder.itemView.context)
            holder.item.title.text = item.title
            holder.item.time.text = format.format(item.start)
            val now = Date()
            // Worked out at bind time, so the icon and whether a tap plays reflect when the row
            // was last bound, not when it is tapped.
            val onAir = !item.start.after(now) && item.stop.after(now)
            if (onAir || item.isHasArchive) holder.item.icon.show() else holder.item.icon.hide()
            // Highlights the programme passed to newInstance.
            holder.item.container.isSelected = item.id == program?.id
            holder.itemView.setOnClickListener {
                // Without a current category the tap does nothing.
                val currentCategory = category ?: return@setOnClickListener
                // Only programmes that can be played (on air or in the archive) are chosen.
                if (onAir || item.isHasArchive) {
                    listener?.onProgramSelected(currentCategory, owner, item)
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Passes the listener and the initial choice. Any of category, channel and program may be
         * null: the first category and channel are then used, and a null program only means no row
         * is highlighted.
         */
        fun newInstance(listener: Listener, category: ChannelCategory?, channel: Channel?, program: Program?) =
            EpgDialog().apply {
                this.listener = listener
                this.category = category
                this.channel = channel
                this.program = program
            }
    }
}
