/*
 * Keeps the choices as a sort key plus one position per filter kind, and rebuilds the lists from
 * those fields after every tap. Three recycler views share the screen: recyclerView3 is a
 * horizontal sort strip, recyclerView2 the summary of filter kinds and recyclerView1 the values of
 * one kind, with one of the last two visible at a time. onCreate builds the lists from the
 * category set at that moment; a later setCategory shows only at the next rebuild. Positions are
 * turned into API keys only when Apply is tapped.
 */
package dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.player.fadeIn
import app.player.hide
import app.player.show
import ua.lormelor.common.models.vod.FilterCategory
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.DialogFiltersBinding
import ua.lormelor.lormelor.views.WidgetFilters.FilterItem
import ua.lormelor.lormelor.views.WidgetFilters.FilterItemAdapter
import ua.lormelor.lormelor.views.WidgetFilters.SortItem
import ua.lormelor.lormelor.views.WidgetFilters.SortItemAdapter

/**
 * Full-screen filter and sort picker for one VOD category or collection (search filters and the
 * collection page). The rows come from the category's available values; "Apply" hands the chosen
 * keys to the listener in the order the VOD API takes them (sort, genre, country, year, audio,
 * subtitle, typhlo, sign) and closes, "Reset" clears every choice and tells the listener.
 */
class FilterDialog(context: Context) : BaseDialog(context) {

    /**
     * onFiltersApplied gets null for every kind left unchosen. clear follows Reset, while the
     * dialog stays open.
     */
    interface FilterListener {
        fun onFiltersApplied(
            sort: String?, genre: String?, country: String?, year: String?,
            audio: String?, subtitle: String?, typhlo: Int?, sign: Int?
        )

        fun clear()
    }

    /**
     * Inflated at construction without a parent; onCreate makes its root the content view.
     */
    private val binding = DialogFiltersBinding.inflate(LayoutInflater.from(context))
    private var category: FilterCategory? = null
    private var listener: FilterListener? = null
    /**
     * Created by the first showSortList, which onCreate runs. clearFilters checks it to tell
     * whether the lists exist yet.
     */
    private var sortAdapter: SortItemAdapter? = null

    /**
     * Each index is a position in the matching list of category.available, -1 meaning none. The
     * typhlo and sign indexes are 0 for "without" and 1 for "with".
     */
    private var sortKey = ""
    private var genreIndex = -1
    private var countryIndex = -1
    private var yearIndex = -1
    private var audioIndex = -1
    private var subtitleIndex = -1
    private var typhloIndex = -1
    private var signIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView1.layoutManager = LinearLayoutManager(context)
        binding.recyclerView2.layoutManager = LinearLayoutManager(context)
        binding.imageView.setOnClickListener { dismiss() }
        // Apply reports and closes, but the fields stay set, so showing this instance again shows
        // the same choices.
        binding.textView1.setOnClickListener {
            applyFilters()
            dismiss()
        }
        // Reset keeps the dialog open and tells the listener at once, without a further Apply.
        binding.textView2.setOnClickListener {
            clearFilters()
            listener?.clear()
        }
        showSortList()
        showFilterList()
    }

    fun setCategory(category: FilterCategory?) {
        this.category = category
    }

    fun setListener(listener: FilterListener) {
        this.listener = listener
    }

    /**
     * Drops every choice, e.g. when the screen switches to another category; the lists are rebuilt
     * only when the dialog has already been shown.
     */
    fun clearFilters() {
        sortKey = ""
        genreIndex = -1
        countryIndex = -1
        yearIndex = -1
        audioIndex = -1
        subtitleIndex = -1
        typhloIndex = -1
        signIndex = -1
        if (sortAdapter != null) {
            showSortList()
            showFilterList()
        }
    }

    private fun applyFilters() {
        // Each stored position is looked up in its list and its key sent. getOrNull turns -1, or a
        // position past a shorter list, into null. For example, genreIndex 2 sends
        // available.genre[2].key, and years are sent as text. Typhlo and sign send the index
        // itself, 0 or 1.
        val available = category?.available
        listener?.onFiltersApplied(
            sortKey.ifEmpty { null },
            available?.genre?.getOrNull(genreIndex)?.key,
            available?.country?.getOrNull(countryIndex)?.key,
            available?.year?.getOrNull(yearIndex)?.toString(),
            available?.audio?.getOrNull(audioIndex)?.key,
            available?.subtitle?.getOrNull(subtitleIndex)?.key,
            if (typhloIndex >= 0) typhloIndex else null,
            if (signIndex >= 0) signIndex else null
        )
    }

    /**
     * Decides whether the Reset button is shown.
     */
    private fun hasActiveFilters(): Boolean =
        sortKey != "" || genreIndex >= 0 || countryIndex >= 0 || yearIndex >= 0 ||
                audioIndex >= 0 || subtitleIndex >= 0 || typhloIndex >= 0 || signIndex >= 0

    private fun showSortList() {
        if (sortAdapter == null) {
            // The handler rebuilds both lists, so the strip's mark and the Reset button follow the
            // new sort.
            sortAdapter = SortItemAdapter { key ->
                // Tapping the chosen sort again clears it.
                sortKey = if (sortKey == key) "" else key
                showSortList()
                showFilterList()
            }
            binding.recyclerView3.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView3.adapter = sortAdapter
        }
        // Each sort option of the category becomes an item, marked when its key equals sortKey. No
        // category or no sorting data gives an empty strip.
        val items = category?.available?.sorting?.sort?.map {
            SortItem(it.key, it.title, it.key == sortKey)
        } ?: listOf()
        sortAdapter?.submitList(items)
    }

    /**
     * The summary list: one row per kind of filter the category offers, showing the current
     * choice. A row opens its values in the detail list.
     */
    private fun showFilterList() {
        // Showing the summary hides the detail list and restores the general title.
        binding.recyclerView1.hide()
        binding.textView3.setText(R.string.title_filter_all)
        val available = category?.available
        val items = mutableListOf<FilterItem>()
        if (available != null) {
            // A kind appears only when the category offers values for it. Each row's id, 1 to 7,
            // is what showDetailList switches on. Its second text is the chosen value's title, or
            // empty when nothing is chosen.
            if (!available.genre.isNullOrEmpty()) {
                items.add(FilterItem(1, context.getString(R.string.vod_filters_genres), available.genre?.getOrNull(genreIndex)?.title ?: "", false))
            }
            if (!available.country.isNullOrEmpty()) {
                items.add(FilterItem(2, context.getString(R.string.vod_filters_countries), available.country?.getOrNull(countryIndex)?.title ?: "", false))
            }
            if (!available.year.isNullOrEmpty()) {
                items.add(FilterItem(3, context.getString(R.string.vod_filters_years), available.year?.getOrNull(yearIndex)?.toString() ?: "", false))
            }
            if (!available.audio.isNullOrEmpty()) {
                items.add(FilterItem(4, context.getString(R.string.vod_filters_audio), available.audio?.getOrNull(audioIndex)?.title ?: "", false))
            }
            if (!available.subtitle.isNullOrEmpty()) {
                items.add(FilterItem(5, context.getString(R.string.vod_filters_subtitles), available.subtitle?.getOrNull(subtitleIndex)?.title ?: "", false))
            }
            // Typhlo and sign only need to be present, since their values are the fixed
            // with/without pair.
            if (available.typhlo != null) {
                items.add(FilterItem(6, context.getString(R.string.vod_filters_typhlo), withWithout(typhloIndex, R.string.vod_filters_typhlo_without, R.string.vod_filters_typhlo_with), false))
            }
            if (available.sign != null) {
                items.add(FilterItem(7, context.getString(R.string.vod_filters_sign), withWithout(signIndex, R.string.vod_filters_sign_without, R.string.vod_filters_sign_with), false))
            }
        }
        binding.recyclerView2.adapter = FilterItemAdapter(items) { showDetailList(it.id) }
        binding.recyclerView2.show()
        if (hasActiveFilters()) binding.textView2.show() else binding.textView2.hide()
    }

    /**
     * 0 gives the without label and 1 the with label; -1 or any other value shows an empty choice.
     */
    private fun withWithout(index: Int, without: Int, with: Int): String = when (index) {
        0 -> context.getString(without)
        1 -> context.getString(with)
        else -> ""
    }

    /**
     * The values of one kind of filter (ids as in showFilterList), headed by an "all" row with id
     * -1; picking a row stores its position and goes back to the summary list.
     */
    private fun showDetailList(kind: Int) {
        // Without a category or its available values, no detail list opens.
        val available = category?.available ?: return
        val items = mutableListOf<FilterItem>()
        val current: Int
        val titleRes: Int
        val allRes: Int
        when (kind) {
            1 -> { current = genreIndex; titleRes = R.string.vod_filters_genres; allRes = R.string.vod_filters_genres_all
                // Row ids are positions in the category's list, so storing it.id below stores the
                // position that applyFilters later looks up.
                available.genre?.forEachIndexed { i, v -> items.add(FilterItem(i, v.title, null, i == current)) } }
            2 -> { current = countryIndex; titleRes = R.string.vod_filters_countries; allRes = R.string.vod_filters_countries_all
                available.country?.forEachIndexed { i, v -> items.add(FilterItem(i, v.title, null, i == current)) } }
            3 -> { current = yearIndex; titleRes = R.string.vod_filters_years; allRes = R.string.vod_filters_years_all
                available.year?.forEachIndexed { i, v -> items.add(FilterItem(i, v.toString(), null, i == current)) } }
            4 -> { current = audioIndex; titleRes = R.string.vod_filters_audio; allRes = R.string.vod_filters_audio_all
                available.audio?.forEachIndexed { i, v -> items.add(FilterItem(i, v.title, null, i == current)) } }
            5 -> { current = subtitleIndex; titleRes = R.string.vod_filters_subtitles; allRes = R.string.vod_filters_subtitles
                available.subtitle?.forEachIndexed { i, v -> items.add(FilterItem(i, v.title, null, i == current)) } }
            6 -> { current = typhloIndex; titleRes = R.string.vod_filters_typhlo; allRes = R.string.vod_filters_all
                // Fixed rows: 0 is without and 1 is with, the same numbers applyFilters sends.
                items.add(FilterItem(0, context.getString(R.string.vod_filters_typhlo_without), null, current == 0))
                items.add(FilterItem(1, context.getString(R.string.vod_filters_typhlo_with), null, current == 1)) }
            7 -> { current = signIndex; titleRes = R.string.vod_filters_sign; allRes = R.string.vod_filters_all
                items.add(FilterItem(0, context.getString(R.string.vod_filters_sign_without), null, current == 0))
                items.add(FilterItem(1, context.getString(R.string.vod_filters_sign_with), null, current == 1)) }
            else -> return
        }
        // The "all" row goes first with id -1, and picking it clears that kind. For example,
        // choosing the third genre stores 2, and choosing "all" afterwards puts it back to -1.
        items.add(0, FilterItem(-1, context.getString(allRes), null, current == -1))
        binding.textView3.setText(titleRes)
        // Stores the picked id in the field of this kind, then returns to the summary, which shows
        // recyclerView2 again and hides this list.
        binding.recyclerView1.adapter = FilterItemAdapter(items) {
            when (kind) {
                1 -> genreIndex = it.id
                2 -> countryIndex = it.id
                3 -> yearIndex = it.id
                4 -> audioIndex = it.id
                5 -> subtitleIndex = it.id
                6 -> typhloIndex = it.id
                7 -> signIndex = it.id
            }
            showFilterList()
        }
        binding.recyclerView1.scrollToPosition(0)
        // Swaps the columns: the summary hides and the values fade in in its place.
        binding.recyclerView2.hide()
        binding.recyclerView1.fadeIn()
    }
}
