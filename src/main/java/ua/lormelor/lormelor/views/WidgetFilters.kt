/*
 * Shows a filter and sort panel for a video catalogue. It keeps one selected index per filter
 * dimension plus a sort key, and draws them into three lists: a summary of dimensions
 * (recyclerView2), a detail list of choices for one dimension (recyclerView1), and a horizontal
 * sort row (recyclerView3). setFilters or setFilterCategory must run first, since every list reads
 * from the current FilterCategory. Tapping a summary row opens its detail list; picking a choice
 * stores the index and calls refreshFilters, which rebuilds the sort row and the summary and fades
 * the detail list out.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.fadeOut
import app.player.hide
import app.player.isVisible
import app.player.show
import logging.Logger
import ua.lormelor.common.models.vod.Category
import ua.lormelor.common.models.vod.FilterCategory
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.WidgetFiltersBinding

class WidgetFilters(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private companion object

    /**
     * One row in either list. In the summary list, id 0..7 says which detail page to open. In a
     * detail list, id is the position in the source list, or -1 for the "all" row, and the click
     * handlers store it as the selected index as it is. A null value hides the value text, and
     * isCheck shows the check mark.
     */
    data class FilterItem(
        val id: Int,
        val name: String,
        val value: String?,
        val isCheck: Boolean,
    )

    /**
     * Holds a fixed list with no diffing, so callers build a new adapter each time the rows change
     * rather than updating this one.
     */
    class FilterItemAdapter(
        private val items: List<FilterItem>,
        private val onClick: (item: FilterItem) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class FilterItemViewHolder(
            itemView: View,
            private val onClick: (item: FilterItem) -> Unit,
        ) : RecyclerView.ViewHolder(itemView) {
            private fun onItemClick(item: FilterItem, v: View) {
                onClick.invoke(item)
            }

            /**
             * The click listener is set again on every bind, so a recycled holder always reports
             * the item it shows now and not an earlier one.
             */
            fun bind(item: FilterItem) {
                itemView.setOnClickListener { v -> onItemClick(item, v) }
                val tv = itemView.findViewById<TextView>(R.id.name)
                val vv = itemView.findViewById<TextView>(R.id.value)
                val iv = itemView.findViewById<ImageView>(R.id.checkImage)
                tv.text = item.name
                if (item.value != null) {
                    vv.show()
                    vv.text = item.value
                } else {
                    vv.hide()
                }
                if (item.isCheck) {
                    iv.show()
                } else {
                    iv.hide()
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(R.layout.item_filter, parent, false)
            return FilterItemViewHolder(view, onClick)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as FilterItemViewHolder).bind(items[position])
        }
    }

    data class SortItem(
        val key: String,
        val title: String,
        val selected: Boolean,
    )

    /**
     * Feeds the sort row through AsyncListDiffer, so submitList can be called again with a new
     * list and only changed rows are rebound.
     */
    class SortItemAdapter(
        private val interaction: (key: String) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val diffCallback: DiffUtil.ItemCallback<SortItem> = object : DiffUtil.ItemCallback<SortItem>() {
            override fun areItemsTheSame(oldItem: SortItem, newItem: SortItem): Boolean {
                return oldItem.key == newItem.key
            }

            // Compares only key and selected, so a change in title alone counts as unchanged and
            // is not redrawn.
            override fun areContentsTheSame(oldItem: SortItem, newItem: SortItem): Boolean {
                return (oldItem.key == newItem.key) && (oldItem.selected == newItem.selected)
            }
        }
        private val differ = AsyncListDiffer(this, diffCallback)

        private class SortItemViewHolder(
            itemView: View,
            private val interaction: (key: String) -> Unit,
        ) : RecyclerView.ViewHolder(itemView) {
            private fun onItemClick(item: SortItem, v: View) {
                interaction(item.key)
            }

            // The cast needs the root of item_sort to be a TextView. The selected item gets the
            // sort background, and every other item has its background cleared.
            fun bind(item: SortItem) {
                val tv = itemView as TextView
                tv.text = item.title
                tv.background = if (item.selected) {
                    ResourcesCompat.getDrawable(itemView.context.resources, R.drawable.drawable_background_sort, null)
                } else {
                    null
                }
                tv.setOnClickListener { v -> onItemClick(item, v) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view: View = inflater.inflate(R.layout.item_sort, parent, false)
            return SortItemViewHolder(view, interaction)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SortItemViewHolder).bind(differ.currentList[position])
        }

        fun submitList(items: List<SortItem>) {
            differ.submitList(items)
        }

        override fun getItemCount(): Int {
            return differ.currentList.size
        }
    }

    interface FilterListener {

    }

    var listener: FilterListener?
        get() = null
        set(value) {}

    /**
     * Inflating with this as the root attaches the widget layout straight to this
     * ConstraintLayout.
     */
    private val binding: WidgetFiltersBinding =
        WidgetFiltersBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Wires the header views. The title runs validateSelection and fades the whole widget out. The
     * subtitle acts as the clear button. The icon closes an open detail list by way of
     * onRefreshIfScrolled.
     */
    init {
        setBackgroundResource(R.color.darkSmoky)
        binding.titleText.setOnClickListener { v -> onSortButtonClick(v) }
        binding.subtitleText.setOnClickListener { v -> onClearButtonClick(v) }
        binding.iconView.setOnClickListener { v -> onExpandButtonClick(v) }
    }

    private fun onSortButtonClick(view: View) {
        validateSelection()
        fadeOut()
    }

    private fun onClearButtonClick(view: View) {
        resetFilters()
    }

    private fun onExpandButtonClick(view: View) {
        onRefreshIfScrolled()
    }

    /**
     * Must be set before any category is picked, because the category rows and the category detail
     * page index into it with !!.
     */
    var categories: List<Category>? = null
    private var filterCategories: List<FilterCategory>? = null
    private var filterCategory: FilterCategory? = null
    private var sortAdapter: SortItemAdapter? = null
    private var filterApplied = false
    /**
     * An empty string means no sort is chosen, and hasActiveFilters treats any other value as
     * active.
     */
    private var sortKey: String = ""
    /**
     * Each index below is a position in its list under filterCategory.available (categories for
     * categoryIndex), and -1 means "all". typhloIndex and signIndex use only 0 (without) and 1
     * (with).
     */
    private var categoryIndex = -1
    private var genreIndex = -1
    private var countryIndex = -1
    private var yearIndex = -1
    private var audioIndex = -1
    private var subtitleIndex = -1
    private var typhloIndex = -1
    private var signIndex = -1

    /**
     * Rebuilds the summary list from the current indexes. If filterCategory or its available is
     * null, it returns after resetting the footer and icon but before replacing the adapter, so
     * the old rows stay. Each dimension gets a row only when its data is present. The row shows
     * the selected title, or "" when the index is -1.
     */
    private fun rebuildFilterList() {
        Logger.log("allFilters")
        filterApplied = false
        binding.footerText2.setText(R.string.title_filter_all)
        binding.iconView.setImageResource(R.drawable.ic_menu_up)
        val items = mutableListOf<FilterItem>()
        val cat = filterCategory ?: return
        val available = cat.available ?: return
        if (!(filterCategories.isNullOrEmpty())) {
            val name = context.getString(R.string.vod_filters_category)
            val value =
                if (categoryIndex == -1) "" else categories!![categoryIndex].title
            items.add(FilterItem(0, name, value, false))
        }
        if (!available.genre.isNullOrEmpty()) {
            val name = context.getString(R.string.vod_filters_genres)
            val genres = available.genre
            val value = if (genreIndex == -1) "" else genres!![genreIndex].title
            items.add(FilterItem(1, name, value, false))
        }
        if (!available.country.isNullOrEmpty()) {
            val name = context.getString(R.string.vod_filters_countries)
            val countries = available.country
            val value = if (countryIndex == -1) "" else countries!![countryIndex].title
            items.add(FilterItem(2, name, value, false))
        }
        if (!available.year.isNullOrEmpty()) {
            val name = context.getString(R.string.vod_filters_years)
            val years = available.year
            // Years are plain numbers, so the selected year is shown with toString instead of a
            // title.
            val value = if (yearIndex == -1) "" else years!![yearIndex].toString()
            items.add(FilterItem(3, name, value, false))
        }
        if (!available.audio.isNullOrEmpty()) {
            val name = context.getString(R.string.vod_filters_audio)
            val audios = available.audio
            val value = if (audioIndex == -1) "" else audios!![audioIndex].title
            items.add(FilterItem(4, name, value, false))
        }
        if (!available.subtitle.isNullOrEmpty()) {
            val name = context.getString(R.string.vod_filters_subtitles)
            val subtitles = available.subtitle
            val value = if (subtitleIndex == -1) "" else subtitles!![subtitleIndex].title
            items.add(FilterItem(5, name, value, false))
        }
        if (available.typhlo != null) {
            val name = context.getString(R.string.vod_filters_typhlo)
            var value = ""
            // Any index other than 0 or 1, including -1, leaves value as "", so the row shows no
            // choice.
            when (typhloIndex) {
                0 -> {
                    value = context.getString(R.string.vod_filters_typhlo_without)
                }
                1 -> {
                    value = context.getString(R.string.vod_filters_typhlo_with)
                }
            }
            items.add(FilterItem(6, name, value, false))
        }
        if (available.sign != null) {
            val name = context.getString(R.string.vod_filters_sign)
            var value = ""
            when (signIndex) {
                0 -> {
                    value = context.getString(R.string.vod_filters_sign_without)
                }
                1 -> {
                    value = context.getString(R.string.vod_filters_sign_with)
                }
            }
            items.add(FilterItem(7, name, value, false))
        }
        Logger.log("listSize " + items.size)
        // Tapping a row opens the detail list for the id set above and hides the clear button
        // while that list is open. The next rebuild shows it again if any filter is active.
        binding.recyclerView2.adapter = FilterItemAdapter(items) {
            filterApplied = true
            Logger.log("onClick " + it.name)
            when (it.id) {
                0 -> showCategoryFilters()
                1 -> showGenreFilters()
                2 -> showCountryFilters()
                3 -> showYearFilters()
                4 -> showAudioFilters()
                5 -> showSubtitleFilters()
                6 -> showTyphloFilters()
                7 -> showSignFilters()
            }
            binding.subtitleText.hide()
        }

        // The clear button appears only when at least one index or the sort key is set.
        if (hasActiveFilters()) {
            binding.subtitleText.show()
        } else {
            binding.subtitleText.hide()
        }
    }

    /**
     * Turns each selected index into the id or key it points at, reading the same lists the detail
     * pages index into. An index of -1 leaves its value null.
     */
    private fun validateSelection() {
        var categoryId: Int? = null
        if (categoryIndex != -1) {
            categoryId = categories?.get(categoryIndex)?.id
        }
        var genreKey: String? = null
        if (genreIndex != -1) {
            genreKey = filterCategory?.available?.genre?.get(genreIndex)?.key
        }
        var countryKey: String? = null
        if (countryIndex != -1) {
            countryKey = filterCategory?.available?.country?.get(countryIndex)?.key
        }
        var yearKey: Int? = null
        if (yearIndex != -1) {
            yearKey = filterCategory?.available?.year?.get(yearIndex)
        }
        var audioKey: String? = null
        if (audioIndex != -1) {
            audioKey = filterCategory?.available?.audio?.get(audioIndex)?.key
        }
        var subtitleKey: String? = null
        if (subtitleIndex != -1) {
            subtitleKey = filterCategory?.available?.subtitle?.get(subtitleIndex)?.key
        }
    }

    private fun hasActiveFilters(): Boolean {
        return (categoryIndex >= 0)
                || (sortKey != "")
                || (genreIndex >= 0)
                || (countryIndex >= 0)
                || (yearIndex >= 0)
                || (audioIndex >= 0)
                || (subtitleIndex >= 0)
                || (typhloIndex >= 0)
                || (signIndex >= 0)
    }

    /**
     * Shared last step of every detail page: it shows the list from its top and flips the icon to
     * the down arrow. rebuildFilterList flips it back up.
     */
    private fun resetDetailList() {
        binding.recyclerView1.show()
        binding.recyclerView1.scrollToPosition(0)
        binding.iconView.setImageResource(R.drawable.ic_menu_down)
    }

    /**
     * The first row (id -1) stands for all categories, and each later row's id is its position in
     * categories.
     */
    private fun showCategoryFilters() {
        binding.footerText2.setText(R.string.vod_filters_category)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_category_all)
        items.add(FilterItem(-1, name, null, categoryIndex == -1))
        categories!!.forEachIndexed { index, category ->
            val value = category.title
            items.add(FilterItem(index, value, null, categoryIndex == index))
        }
        // Changing category clears every filter, because the other dimensions come from a
        // different FilterCategory. resetFilters also sets categoryIndex to -1, which is why the
        // new index is stored only after it. Picking the same category again keeps the other
        // selections.
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            if (categoryIndex != it.id) {
                // сброс фильтров
                resetFilters()
            }
            // Finds the FilterCategory whose id equals the picked category's id, or id 0 for
            // "all". For example, with categories [A id 5, B id 7], tapping B gives it.id 1 and
            // looks up id 7. If no FilterCategory has that id, the current one is kept.
            var filterCategory =
                filterCategories?.firstOrNull { c -> c.id == (if (it.id == -1) 0 else categories!![it.id].id) }
            if (filterCategory == null) {
                filterCategory = this.filterCategory
            }
            this.filterCategory = filterCategory
            categoryIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    /**
     * Creates the adapter and a horizontal layout manager only on the first call, and later calls
     * just resubmit the list. Tapping the selected key clears it, and tapping any other key
     * selects it. Only the sort row is redrawn after that; the summary list and clear button stay
     * as they were.
     */
    private fun showSortFilters() {
        if (sortAdapter == null) {
            sortAdapter = SortItemAdapter { sort_key: String ->
                if (sortKey == sort_key) {
                    sortKey = ""
                } else {
                    sortKey = sort_key
                }
                showSortFilters()
            }
            binding.recyclerView3.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView3.adapter = sortAdapter
        }
        // With no filterCategory or no sorting data, an empty list is submitted and the sort row
        // shows nothing.
        val items = filterCategory?.available?.sorting?.sort?.map {
            SortItem(it.key, it.title, it.key == sortKey)
        } ?: listOf()
        sortAdapter?.submitList(items)
    }

    private fun showGenreFilters() {
        binding.footerText2.setText(R.string.vod_filters_genres)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_genres_all)
        items.add(FilterItem(-1, name, null, genreIndex == -1))
        filterCategory?.available?.genre?.forEachIndexed { index, genre ->
            items.add(FilterItem(index, genre.title, null, genreIndex == index))
        }
        // The row id is the genre's position, or -1 for "all", so it is stored as genreIndex
        // directly and the detail list closes through refreshFilters.
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            genreIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    private fun showCountryFilters() {
        binding.footerText2.setText(R.string.vod_filters_countries)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_countries_all)
        items.add(FilterItem(-1, name, null, countryIndex == -1))
        filterCategory?.available?.country?.forEachIndexed { index, country ->
            items.add(FilterItem(index, country.title, null, countryIndex == index))
        }
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            countryIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    private fun showYearFilters() {
        binding.footerText2.setText(R.string.vod_filters_years)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_years_all)
        items.add(FilterItem(-1, name, null, yearIndex == -1))
        filterCategory?.available?.year?.forEachIndexed { index, year ->
            items.add(
                FilterItem(
                    index,
                    year.toString(),
                    null,
                    index == yearIndex
                )
            )
        }
        // Stores the position in available.year, not the year number itself.
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            yearIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    private fun showAudioFilters() {
        binding.footerText2.setText(R.string.vod_filters_audio)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_audio_all)
        items.add(FilterItem(-1, name, null, audioIndex == -1))
        filterCategory?.available?.audio?.forEachIndexed { index, audio ->
            items.add(FilterItem(
                index,
                audio.title,
                null,
                audioIndex == index
            ))
        }
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            audioIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    private fun showSubtitleFilters() {
        binding.footerText2.setText(R.string.vod_filters_subtitles)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_subtitles)
        items.add(FilterItem(-1, name, null, (subtitleIndex == -1)))
        filterCategory?.available?.subtitle?.forEachIndexed { index, audio ->
            items.add(FilterItem(
                index,
                audio.title,
                null,
                subtitleIndex == index
            ))
        }
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            subtitleIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    /**
     * Typhlo and sign have fixed choices instead of data lists: -1 is all, 0 is without, 1 is
     * with. The summary row maps these same numbers back to text.
     */
    private fun showTyphloFilters() {
        binding.footerText2.setText(R.string.vod_filters_typhlo)
        val items = mutableListOf<FilterItem>()
        val name = context.getString(R.string.vod_filters_all)
        items.add(FilterItem(-1, name, null, (typhloIndex == -1)))
        var name2 = context.getString(R.string.vod_filters_typhlo_without)
        items.add(FilterItem(0, name2, null, typhloIndex == 0))
        name2 = context.getString(R.string.vod_filters_typhlo_with)
        items.add(FilterItem(1, name2, null, typhloIndex == 1))
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            typhloIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    private fun showSignFilters() {
        binding.footerText2.setText(R.string.vod_filters_sign)
        val items = mutableListOf<FilterItem>()
        var name = context.getString(R.string.vod_filters_all)
        items.add(FilterItem(-1, name, null, signIndex == -1))
        name = context.getString(R.string.vod_filters_sign_without)
        items.add(FilterItem(0, name, null, signIndex == 0))
        name = context.getString(R.string.vod_filters_sign_with)
        items.add(FilterItem(1, name, null, signIndex == 1))
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            signIndex = it.id
            refreshFilters()
        }
        resetDetailList()
    }

    /**
     * Clears the sort key and every index to -1, then redraws the sort row and the summary. It
     * does not touch filterCategory, so the available lists stay as they are.
     */
    fun resetFilters() {
        sortKey = ""
        categoryIndex = -1
        genreIndex = -1
        countryIndex = -1
        yearIndex = -1
        audioIndex = -1
        subtitleIndex = -1
        typhloIndex = -1
        signIndex = -1
        showSortFilters()
        rebuildFilterList()
    }

    /**
     * Called after every choice in a detail list. It redraws from the new state and then fades the
     * detail list out.
     */
    fun refreshFilters() {
        showSortFilters()
        rebuildFilterList()
        binding.recyclerView1.fadeOut()
    }

    /**
     * Refreshes only while a detail list is showing. When none is open, tapping the icon does
     * nothing.
     */
    fun onRefreshIfScrolled() {
        if (binding.recyclerView1.isVisible) {
            refreshFilters()
        }
    }

    /**
     * Swaps the data the lists are built from but keeps the current indexes, so callers that
     * change category reset them first, as showCategoryFilters does.
     */
    fun setFilterCategory(cat: FilterCategory) {
        filterCategory = cat
        showSortFilters()
        rebuildFilterList()
    }

    /**
     * Only the first call is used, and later lists are ignored while one is stored. The entry with
     * id 0 is the starting category. If none has id 0, filterCategory stays null and nothing is
     * drawn.
     */
    fun setFilters(filters: List<FilterCategory>) {
        if (filterCategories == null) {
            filterCategories = filters
            val filter = filters.firstOrNull { it.id == 0 }
            if (filter != null)
                setFilterCategory(filter)
        }
    }
}
