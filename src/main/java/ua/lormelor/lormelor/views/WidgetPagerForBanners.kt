/*
 * A banner carousel on ViewPager2. setBanners installs an adapter, sizes the dot indicator, shows
 * the first banner's info and registers a page callback. That callback keeps currentPosition, the
 * indicator and the info overlay matched to the selected page. It also fades the overlay during
 * settling, cancels auto-advance while the user drags, and on idle refreshes the arrows and
 * schedules the next advance 3 s later. Attach re-registers the callback only once an adapter
 * exists; detach unregisters it and cancels pending handler work. An empty list only shows the
 * shimmer placeholder.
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
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ua.lormelor.lormelor.R
import com.bumptech.glide.Glide
import app.player.dpToPx
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActivity
import app.player.hide
import app.player.loadImage
import app.player.show
import logging.Logger
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.TopBanner
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.databinding.WidgetPagerForBannersBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import app.state.AppUtils

class WidgetPagerForBanners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetPagerForBannersBinding = WidgetPagerForBannersBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays null until setBanners gets a non-empty list; showBannerInfo returns early while it is
     * null or empty.
     */
    private var banners: List<TopBanner>? = null
    private var channels = emptyList<Channel>()
    /**
     * Holds only the delayed autoAdvance posts, so removeCallbacksAndMessages(null) cancels
     * auto-advance.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Remembered so that setupPager, after a re-attach, returns to the same page without
     * animation.
     */
    private var currentPosition = 0
    private var showDots = false

    init {
        binding.secondImage.setOnClickListener(::onNextClick)
        binding.firstImage.setOnClickListener(::onPrevClick)
    }

    private fun onNextClick(view: View) {
        showNextPage()
    }

    private fun onPrevClick(view: View) {
        showPrevPage()
    }

    /**
     * Non-null exactly while registered, which keeps setupPager from registering twice and lets
     * detach unregister it.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private fun fadeOutInfo() {
        binding.thirdImage.fadeOut(100)
        binding.secondLayout.fadeOut(100)
        binding.firstLayout.fadeOut(100)
        binding.fourthImage.fadeOut(100)
    }

    /**
     * Registers the callback only once, then jumps to currentPosition without animation and syncs
     * the indicator.
     */
    private fun setupPager() {
        if (pageCallback == null) {
            Logger.log("createAndRegister page callback")

            pageCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)

                    when (state) {
                        ViewPager2.SCROLL_STATE_SETTLING -> {
                            Logger.log("SCROLL_STATE_SETTLING")
                            // The overlay fades out here and fades back in from onPageSelected
                            // with the new banner's info.
                            fadeOutInfo()
                        }
                        ViewPager2.SCROLL_STATE_DRAGGING -> {
                            Logger.log("SCROLL_STATE_DRAGGING")
                            // Dragging cancels the pending auto-advance; the idle state schedules
                            // it again through updateArrows.
                            handler.removeCallbacksAndMessages(null)
                        }
                        ViewPager2.SCROLL_STATE_IDLE -> {
                            Logger.log("SCROLL_STATE_IDLE")
                            updateArrows()
                        }
                    }
                }

                override fun onPageSelected(position: Int) {
                    Logger.log("onPageSelected")
                    currentPosition = position
                    // The position modulo the banner count, or modulo 3 when banners is null; for
                    // example, 5 banners and position 3 give 3.
                    val realPosition = position % (banners?.size ?: 3)
                    // The check skips indicators whose page count is smaller, since setNoOfPages
                    // is called only for six or more banners.
                    if (realPosition < binding.pageIndicator.getNoOfPages()) binding.pageIndicator.onPageChange(realPosition)
                    showBannerInfo(realPosition)
                }
            }

            binding.bannerPager.registerOnPageChangeCallback(pageCallback!!)
        }

        binding.bannerPager.setCurrentItem(currentPosition, false)
        binding.pageIndicator.onPageChange(currentPosition % (banners?.size ?: 3))
    }

    private fun showNextPage() {
        // ViewPager2 clamps the index to the last item, so on the last page the pager stays where
        // it is. No idle event follows, so auto-advance stops there.
        val nextPage = binding.bannerPager.currentItem + 1
        binding.bannerPager.setCurrentItem(nextPage, true)
    }

    private fun showPrevPage() {
        val prevPage = binding.bannerPager.currentItem - 1
        binding.bannerPager.setCurrentItem(if (prevPage < 0) 0 else prevPage, true)
    }

    /**
     * Each call restarts the 3 s auto-advance timer. It hides the previous arrow on the first page
     * and the next arrow on the last; for example, with 4 banners at item 3, secondImage is gone.
     */
    private fun updateArrows() {
        if (binding.bannerPager.adapter == null) return

        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(::autoAdvance, 3000)

        binding.firstImage.visibility = if (binding.bannerPager.currentItem == 0) View.GONE else View.VISIBLE
        binding.secondImage.visibility = if (binding.bannerPager.currentItem == binding.bannerPager.adapter!!.itemCount - 1) View.GONE else View.VISIBLE
    }

    private fun autoAdvance() {
        showNextPage()
    }

    private fun showBannerInfo(position: Int) {
        val list = banners
        if (list.isNullOrEmpty()) return

        // Position must lie inside the list; the page callback derives it from the pager position.
        val banner = list[position]
        binding.titleText.setText(banner.title)
        // getBannerButton returns a text and a flag, which are destructured into the badge label
        // and the badge icon's visibility.
        val (badgeText, showBadge) = AppUtils.getBannerButton(mainViewModel.getUser(), mainViewModel.isLoggedIn, banner)
        binding.badgeText.setText(badgeText)
        binding.badgeImage.visibility = if (showBadge) View.VISIBLE else View.GONE
        binding.secondLayout.fadeIn()

        // A type 1 banner whose action starts with "vod" or "play" shows only its title and badge,
        // with the channel and time info hidden.
        if (banner.type == 1 && (banner.action.startsWith("vod") || banner.action.startsWith("play"))) {
            binding.firstLayout.hide()
            binding.thirdImage.hide()
            return
        }

        // A channel-related banner is type 2 or has a positive channelId; its logo is looked up by
        // id, and it is hidden if no channel matches.
        if (banner.type == 2 || banner.channelId > 0) {
            val channel = channels.find { it.id == banner.channelId }
            if (channel != null) {
                binding.thirdImage.loadImage(channel.image)
                binding.thirdImage.fadeIn(100)
            } else {
                binding.thirdImage.hide()
            }
            binding.firstLayout.fadeIn(100)

            // started banners show a label with the red dot, upcoming ones their start time
            val now = System.currentTimeMillis()
            // A null start counts as now, and now > now is false, so it takes the start-time
            // branch and passes null to formatDateTime.
            if (now > (banner.start?.time ?: now)) {
                binding.subtitleText.setText(R.string.on_air)
                binding.fourthImage.fadeIn(100)
            } else {
                binding.subtitleText.text = AppUtils.formatDateTime(banner.start)
                binding.fourthImage.hide()
            }
        } else {
            binding.thirdImage.hide()
            binding.firstLayout.hide()
        }
    }

    /**
     * Shows the shimmer and hides the arrows and info; the stored banners and adapter are left as
     * they were.
     */
    private fun showEmptyState() {
        binding.loadingShimmer.show()
        binding.firstImage.hide()
        binding.secondImage.hide()
        fadeOutInfo()
    }

    private fun hideShimmer() {
        binding.loadingShimmer.fadeOut()
    }

    /**
     * Resolved on each access from the host activity. The unchecked cast throws unless the context
     * leads to a MainActivity.
     */
    private val mainViewModel: MainViewModel
        get() = (context.getActivity() as MainActivity).mainViewModel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Before setBanners has installed an adapter there is nothing to register or schedule.
        if (binding.bannerPager.adapter != null) {
            setupPager()
            updateArrows()
        }
    }

    override fun onDetachedFromWindow() {
        Logger.log("onDetachedFromWindow")
        handler.removeCallbacksAndMessages(null)
        pageCallback?.let { binding.bannerPager.unregisterOnPageChangeCallback(it) }
        // Cleared so the next setupPager registers a fresh callback.
        pageCallback = null
        super.onDetachedFromWindow()
    }

    /**
     * Only a non-empty list replaces the stored banners, channels and adapter; an empty one just
     * shows the empty state.
     */
    fun setBanners(banners: List<TopBanner>, channels: List<Channel>, showDots: Boolean, lifecycle: Lifecycle, onBannerClicked: (TopBanner) -> Unit) {
        Logger.log("setBanners; ${banners.size}")
        if (banners.isEmpty()) {
            showEmptyState()
            return
        }

        this.banners = banners
        this.channels = channels
        binding.bannerPager.adapter = null
        val adapter = BannerAdapter(banners, onBannerClicked)
        binding.bannerPager.adapter = adapter

        this.showDots = showDots
        // With dots shown, the indicator gets a 16dp bottom margin and the info layout 32dp,
        // lifting the info above the dots.
        if (showDots) {
            val params = binding.pageIndicator.layoutParams as MarginLayoutParams
            params.bottomMargin = 16.dpToPx()
            binding.pageIndicator.layoutParams = params
        }
        if (showDots) {
            val params2 = binding.secondLayout.layoutParams as MarginLayoutParams
            params2.bottomMargin = 32.dpToPx()
            binding.secondLayout.layoutParams = params2
        }

        // The indicator is set up only for six or more banners, with visible dots capped at 7; for
        // example, 6 banners give 6 dots and 10 give 7.
        if (banners.size >= 6) {
            binding.pageIndicator.setVisibleDotCounts(if (banners.size <= 7) banners.size else 7)
            binding.pageIndicator.setNoOfPages(banners.size)
        }
        // The first banner's info appears at once, before the page callback exists to drive it.
        showBannerInfo(0)

        hideShimmer()
        updateArrows()
        // The callback is registered last, and the pager then jumps to the retained
        // currentPosition.
        setupPager()
    }

    /**
     * Binds each TopBanner to an item_main_banner view; a tap reports the bound banner to the
     * callback passed to setBanners.
     */
    class BannerAdapter(
        private val banners: List<TopBanner>,
        private val onClick: (TopBanner) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_main_banner, parent, false)
            return BannerViewHolder(view, onClick)
        }

        override fun getItemCount(): Int = banners.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as BannerViewHolder).bind(banners[position])
        }

        class BannerViewHolder(
            itemView: View,
            private val onClick: (TopBanner) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {

            fun bind(banner: TopBanner) {
                // The listener is reset on each bind, so a recycled view reports the banner it
                // currently shows.
                itemView.setOnClickListener { onClick.invoke(banner) }

                val imageView = itemView.findViewById<ImageView>(R.id.image)
                // Channel-related banners load banner.banner and the others load banner.image; a
                // null value becomes an empty string.
                val url = if (banner.type == 2 || banner.channelId > 0) banner.banner ?: "" else banner.image ?: ""
                Glide.with(imageView)
                    .load(url)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }
}
