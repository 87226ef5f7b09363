/*
 * Shows a paged carousel of Video and TopBanner items that advances on its own every three
 * seconds, with tap targets for the previous and next page and a details area under the pager.
 * setInhouses installs a new adapter, hides the loading shimmer, shows a dot indicator for larger
 * lists and starts the timer; an empty list shows the shimmer instead. The page-change callback is
 * registered only while the view is attached. It rebinds the details on each selection and cancels
 * or restarts the timer as the scroll state changes. onDetachedFromWindow releases the timer and
 * the callback, and onAttachedToWindow rebuilds them when items exist.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ua.lormelor.lormelor.R
import com.bumptech.glide.Glide
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActivity
import app.player.hide
import app.player.loadImage
import app.player.makeInvisible
import app.player.show
import logging.Logger
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.databinding.WidgetPagerForDigestBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import app.state.AppUtils

class WidgetPagerForDigest @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The generated binding attaches its inflated views directly to this layout.
     */
    private val binding = WidgetPagerForDigestBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Non-null only while registered with the pager; it is nulled on detach so that setupPager
     * registers a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Stays null until setInhouses gets a non-empty list; only Video and TopBanner elements fill
     * the details and the page image.
     */
    private var inhouses: List<Any>? = null
    /**
     * Last selected pager position, restored by setupPager after the view is attached again.
     */
    private var currentPosition = 0

    /**
     * Holds only the pending auto-advance post, so removeCallbacksAndMessages(null) cancels the
     * timer.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        // The indicator stays invisible unless setInhouses receives six or more items.
        binding.pageIndicator.makeInvisible()

        // The second image moves forward one page and the first image moves back one.
        binding.secondImage.setOnClickListener {
            showNextPage()
        }

        binding.firstImage.setOnClickListener {
            showPrevPage()
        }

        // The detail views start faded out until an item is bound.
        fadeInContent()
    }

    /**
     * Used at construction, while the pager settles and under the shimmer, so the previous page's
     * details do not stay on screen.
     */
    private fun fadeInContent() {
        binding.videoDescription.fadeOut(100L)
        binding.secondLayout.fadeOut(100L)
        binding.thirdImage.fadeOut(100L)
        binding.firstLayout.fadeOut(100L)
        binding.fourthImage.fadeOut(100L)
    }

    private fun setupPager() {

        // The guard keeps a single callback registered, so repeated calls while attached do not
        // stack listeners.
        if (pageChangeCallback == null) {
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    // Dragging cancels the pending advance so the timer cannot move the page under
                    // the user's finger. Settling hides the details, and idle restarts the
                    // three-second timer.
                    when (state) {
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            handler.removeCallbacksAndMessages(null)
                        }

                        ViewPager2.SCROLL_STATE_SETTLING -> {
                            fadeInContent()
                        }

                        ViewPager2.SCROLL_STATE_IDLE -> {
                            scheduleAutoScroll()
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    currentPosition = position
                    // Map the pager position onto the inhouse list
                    val noOfElements = inhouses?.size ?: 3
                    // With five items, position 7 maps to index 2 for both the details and the
                    // indicator.
                    val index = position % noOfElements
                    bindItemDetails(index)
                    binding.pageIndicator.onPageChange(index)
                    Logger.log("onPageSelected $position")
                }
            }
            binding.digestPager.registerOnPageChangeCallback(pageChangeCallback!!)
        }
        // Restores the saved position without animation and sets the indicator to match.
        binding.digestPager.setCurrentItem(currentPosition, false)
        binding.pageIndicator.onPageChange(currentPosition)
    }

    private fun showNextPage() {
        val next = binding.digestPager.currentItem + 1
        binding.digestPager.setCurrentItem(next, true)
    }

    /**
     * Without an adapter nothing is scheduled. Otherwise any queued advance is removed first, so
     * only one is ever pending.
     */
    private fun scheduleAutoScroll() {
        val adapter = binding.digestPager.adapter ?: return

        handler.removeCallbacksAndMessages(null)

        handler.postDelayed({
            showNextPage()
        }, 3_000L)

        // The previous arrow is hidden on the first page and the next arrow on the last; with four
        // items on page 3, only the first image shows.
        binding.firstImage.visibility =
            if (binding.digestPager.currentItem == 0) View.GONE
            else View.VISIBLE
        binding.secondImage.visibility =
            if (binding.digestPager.currentItem == adapter.itemCount - 1) View.GONE
            else View.VISIBLE
    }

    private fun showPrevPage() {
        var prev = binding.digestPager.currentItem - 1
        // Clamped at 0, so tapping back on the first page keeps it there.
        if (prev < 0) prev = 0
        binding.digestPager.setCurrentItem(prev, true)
    }

    /**
     * position indexes inhouses directly, and a null or empty list leaves the views untouched.
     */
    private fun bindItemDetails(position: Int) {
        val _inhouses = inhouses
        if (_inhouses.isNullOrEmpty()) {
            return
        }
        binding.secondLayout.fadeIn()
        val item = _inhouses[position]

        if (item is Video) {
            binding.videoDescription.setData(item.title, item.imdbRating, item.genre, item.age)
            binding.videoDescription.fadeIn(100L)
            // Video items get the badge from getBannerButton with no banner; first is the text
            // resource and second toggles the badge image.
            val button =
                AppUtils.getBannerButton(getMainViewModel().getUser(), getMainViewModel().isLoggedIn, null)
            binding.badgeText.setText(button.first)
            binding.badgeImage.visibility = if (button.second) View.VISIBLE else View.GONE

        } else if (item is TopBanner) {
            val button =
                AppUtils.getBannerButton(getMainViewModel().getUser(), getMainViewModel().isLoggedIn, item)

            binding.badgeText.setText(button.first)

            binding.badgeImage.visibility = if (button.second) View.VISIBLE else View.GONE
            binding.titleText.text = item.title
            // Type 1 items whose action starts with vod or play show no channel block and no logo.
            if ((item.type == 1) && (item.action.startsWith("vod") || item.action.startsWith("play"))) {
                binding.firstLayout.hide()
                binding.thirdImage.hide()
            } else if ((item.type == 2) || (item.channelId > 0)) {

                val channel = (context.getActivity() as MainActivity).getChannelById(item.channelId)
                if (channel != null) {
                    Glide.with(context).load(channel.image).fitCenter()
                        .into(binding.thirdImage)
                    binding.thirdImage.fadeIn(100L)
                } else {

                    binding.thirdImage.hide()
                }
                binding.firstLayout.fadeIn(100L)

                val time = System.currentTimeMillis()
                val start = item.start?.time ?: time

                // Strictly after the start, the on-air label and the fourth image show. A start
                // still in the future shows its formatted date and hides that image.
                if (time > start) {
                    binding.subtitleText.setText(R.string.on_air)
                    binding.fourthImage.fadeIn(100L)

                } else {
                    binding.subtitleText.text = AppUtils.formatDateTime(item.start)
                    binding.fourthImage.hide()
                }

            } else {
                binding.thirdImage.hide()
                binding.firstLayout.hide()
            }
        }
    }

    /**
     * Shown while no items are set; both arrows are hidden and the details are faded out.
     */
    private fun showShimmer() {
        Logger.log("startShimmer")
        binding.loadingShimmer.show()
        binding.firstImage.hide()
        binding.secondImage.hide()

        fadeInContent()
    }

    private fun hideShimmer() {
        Logger.log("stopShimmer")
        binding.loadingShimmer.fadeOut()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val inhouses = inhouses
        // With no items there is nothing to page, so the callback and the timer stay off.
        if (!inhouses.isNullOrEmpty()) {
            setupPager()
            scheduleAutoScroll()
        }
    }

    override fun onDetachedFromWindow() {
        // Posts are cancelled before super so that no advance runs on a detached view. The
        // callback is unregistered and nulled so the next attach registers it again.
        handler.removeCallbacksAndMessages(null)
        pageChangeCallback?.let {
            binding.digestPager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
        super.onDetachedFromWindow()
    }

    private fun getMainViewModel(): MainViewModel {
        // Requires the context to resolve to MainActivity; the cast throws otherwise.
        return (context.getActivity() as MainActivity).mainViewModel
    }

    fun setInhouses(inhouses: List<Any>, onInhousClick: (Any) -> Unit) {
        Logger.log("setInhouses ${inhouses.size}")
        // An empty list keeps the previous items and only shows the shimmer.
        if (inhouses.isNotEmpty()) {
            this.inhouses = inhouses
            binding.digestPager.setAdapter(null)
            binding.digestPager.setAdapter(InhouseAdapter(inhouses, onInhousClick))
            hideShimmer()
            if (inhouses.size >= 6) {
                binding.pageIndicator.show()
                // Shows at most seven dots: ten items give 7 dots over 10 pages, while six items
                // give 6 dots. Below six items the indicator is left as it was.
                binding.pageIndicator.setVisibleDotCounts(if(inhouses.size <= 7) inhouses.size else 7)
                binding.pageIndicator.setNoOfPages(inhouses.size)
            }
            // When the view is not yet attached, onAttachedToWindow runs setupPager later.
            if (isAttachedToWindow) {
                setupPager()
            }
            scheduleAutoScroll()

            // The first item's details are bound here directly, because no page-selected event is
            // certain before the pager settles.
            bindItemDetails(0)
        } else {
            showShimmer()
        }
    }

    /**
     * Builds one page per item from item_digest_inhouse and forwards taps with the tapped item.
     */
    private class InhouseAdapter(
        private val items: List<Any>,
        private val onItemClick: (Any) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_digest_inhouse, parent, false)
            return InhouseViewHolder(view, onItemClick)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as InhouseViewHolder).bind(items[position])
        }

        private class InhouseViewHolder(
            itemView: View,
            private val onClick: (Any) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {
            fun bind(inhouse: Any) {
                // The click listener is set on every bind, so a recycled holder reports the item
                // it currently shows.
                itemView.setOnClickListener { onClick(inhouse) }

                val imageView = itemView.findViewById<ImageView>(R.id.image)
                if (inhouse is Video) {
                    imageView.loadImage(inhouse.fullscreen)
                } else if (inhouse is TopBanner) {
                    // The same channel test as the details uses the banner image, and other
                    // TopBanners use image; a null URL becomes an empty string.
                    val imageUrl = if (inhouse.type == 2 || inhouse.channelId > 0) {
                        inhouse.banner ?: ""
                    } else {
                        inhouse.image ?: ""
                    }

                    imageView.loadImage(imageUrl)
                }

            }
        }
    }
}
