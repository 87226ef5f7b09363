/*
 * Shows a grid of catalog tiles made of one fixed entry with id 0, followed by one tile per module
 * of the view model's configuration. The grid is rebuilt each time resultLiveData emits
 * ViewState.Success and on every configuration change. Building is posted to the list so the
 * list's measured width and height can decide the column count and a row height that fits every
 * row on screen. A tile click closes the drawer and opens either the catalog home or the module's
 * catalog by id.
 */
package ua.lormelor.lormelor.fragments.pages

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.player.dpToPx
import app.player.mainActivity
import app.player.loadImage
import app.result.ViewState
import kotlin.math.ceil
import logging.Logger
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageCatalogBinding
import ua.lormelor.lormelor.util.GridLayoutManager
import ua.lormelor.lormelor.viewmodels.MainViewModel

class PageCatalogFragment : Fragment() {
    private val viewModel: MainViewModel by activityViewModels()

    private var _binding: FragmentPageCatalogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since _binding is null outside that span
     * and the double-bang throws.
     */
    private val binding get() = _binding!!

    /**
     * Order matters: the fixed entry comes first, then the modules in configuration order. A null
     * configuration or module list leaves only the fixed entry, and its poster falls back to the
     * built-in address when settings, ui or posters is null.
     */
    private fun buildCatalog() {
        val settings = viewModel.getSettings2()
        val posters = settings?.ui?.posters
        val configuration = viewModel.configuration

        val categories = mutableListOf<CatalogItem>()

        categories.add(
            CatalogItem(
                0,
                getString(R.string.nav_tv_online),
                posters?.tvOnline ?: "https://static.media.example/images/posters/uk/tv_online.jpg"
            )
        )

        Logger.debug("$configuration")


        configuration?.modules?.forEach {
            Logger.debug("module ${it.title}")

            categories.add(CatalogItem(it.id, it.title, it.poster))
        }

        // Posted so the list has been laid out and its width and height are measured before
        // populateGrid reads them.
        binding.catalogList.post { populateGrid(categories) }
    }

    private fun populateGrid(categories: List<CatalogItem>) {
        Logger.debug("post")

        val columnWidth = resources.getDimension(R.dimen.catalog_poster_width).toInt()

        // Worked example: a list 1000 px wide with 300 px posters gives 3 columns. The lower bound
        // of 1 keeps at least one column when the list is narrower than a poster.
        val columns = (binding.catalogList.width / columnWidth).coerceAtLeast(1)

        binding.catalogList.layoutManager =
            GridLayoutManager(requireContext(), columns)

        // Row height is chosen so that all rows fit into the list's height
        val rows = ceil(categories.size.toFloat() / columns)
        // Worked example: 7 items in 3 columns make ceil(2.33) = 3 rows, so a 900 px list gives
        // 300 px minus 16dp per row. The 16dp matches the 8dp top and bottom margins set in
        // onCreateViewHolder.
        val height = binding.catalogList.height / rows - 16.dpToPx()

        binding.catalogList.adapter =
            CatalogAdapter(height.toInt(), categories) {
                mainActivity.closeDrawer()
                // Id 0 is the fixed entry added first in buildCatalog, and every other id is
                // passed on as a module id.
                if (it.id == 0) mainActivity.showCatalogHome()
                else mainActivity.showCatalog(it.id)
            }
    }

    private fun onNavigationClick(view: View) {
        mainActivity.closeDrawer()
    }

    /**
     * Rebuilt here because the list size, and with it the column count and row height, can change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        buildCatalog()
    }

    private class CatalogAdapter(
        private val itemHeight: Int,
        private val items: List<CatalogItem>,
        private val onClick: (CatalogItem) -> Unit
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_movies_poster_item, parent, false)
            val params = MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, itemHeight)
            params.leftMargin = 8.dpToPx()
            params.rightMargin = 8.dpToPx()
            params.topMargin = 8.dpToPx()
            params.bottomMargin = 8.dpToPx()
            itemView.layoutParams = params

            return CatalogViewHolder(itemView, onClick)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * onCreateViewHolder only ever returns CatalogViewHolder, so the cast holds.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as CatalogViewHolder).bind(items[position])
        }

        private class CatalogViewHolder(itemView: View, private val onClick: (CatalogItem) -> Unit): RecyclerView.ViewHolder(itemView) {
            fun bind(item: CatalogItem) {
                // The listener is set again on every bind, so a recycled view reports the item it
                // now shows.
                itemView.setOnClickListener { onClick(item) }

                val image = itemView.findViewById<ImageView>(R.id.image_catalog_icon)
                image.loadImage(item.imageUrl)

                itemView.findViewById<TextView>(butterknife.R.id.title).text = item.title
            }
        }

    }

    data class CatalogItem(
        val id: Int,
        val title: String,
        val imageUrl: String
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPageCatalogBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the destroyed view hierarchy while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // Any state other than ViewState.Success is ignored and leaves the current grid as it
            // is.
            if (it !is ViewState.Success) return@observe

            buildCatalog()
        }
    }
}
