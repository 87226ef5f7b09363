/*
 * Builds a paged screen in which a horizontal RecyclerView tab strip sits above a ViewPager2, and
 * keeps the two in step both ways. A tab click sets the pager's current item, and the page-change
 * callback marks the selected tab and scrolls the strip to it. Whether DeviceInfo.isTv() is true
 * picks both the title list and the pager's page count, 4 pages or 7. Window insets shift the
 * strip down and the pager up, and scheme events or settings changes re-apply the tab selection.
 * The view binding is non-null only between onCreateView and the end of onDestroyView, and every
 * use relies on that.
 */
package ua.lormelor.lormelor.fragments.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.adapters.CenterLayoutManager
import ua.lormelor.lormelor.databinding.FragmentPageMyVideoBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import app.adapters.TabItem
import app.adapters.TabAdapter
import app.network.DeviceInfo
import app.player.setFlingScale
import app.player.dpToPx
import app.player.getActionBarHeight
import app.state.AppEventBus

class PageMyVideoFragment : Fragment() {

  /**
   * Set in onCreateView and cleared last in onDestroyView, so the `!!` uses after that would
   * throw.
   */
  private var binding: FragmentPageMyVideoBinding? = null
  private val viewModel: MainViewModel by activityViewModels()

  private var tabAdapter: TabAdapter? = null
  /**
   * Held so the same callback object can later be unregistered from the pager.
   */
  private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

  // Tab titles for full mode
  private val fullModeTabTitleResIds = listOf(
    R.string.my_video_history,
    R.string.downloads_title,
    R.string.recordings,
    R.string.favorite_channels,
    R.string.purchased,
    R.string.search,
    R.string.watch_history
  )

  // Tab titles for compact mode (TV)
  private val compactModeTabTitleResIds = listOf(
    R.string.recordings,
    R.string.downloads_title,
    R.string.favorite_channels,
    R.string.purchased
  )

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPageMyVideoBinding.inflate(inflater)

    return binding!!.root
  }

  override fun onDestroyView() {
    // Detaching the strip's adapter and the page callback here, while the binding still exists,
    // stops them from holding the destroyed views.
    binding!!.tabLayout.adapter = null
    tabAdapter = null
    unregisterPageListener()
    super.onDestroyView()

    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupViewPager()

    val root = view

    // The listener may run more than once. Each run sets the margins from scratch rather than
    // adding to them. For example, an action bar height of 112 px and a top bar inset of 63 px
    // give a top margin of 175 px.
    ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
      // Adjust margins to cope with edge-to-edge display
      val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

      binding!!.tabLayout.apply {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = getActionBarHeight() + bars.top
        layoutParams = lp
      }

      binding!!.pager.apply {
        val lp = layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = bars.bottom + 56.dpToPx()
        layoutParams = lp
      }

      // Returning the insets unchanged lets child views still receive them.
      insets
    }

    // Only SCHEME events are handled; every other event name is ignored.
    AppEventBus.observe(viewLifecycleOwner) { appEvent ->
      when (appEvent.name) {
        AppEventBus.EventName.SCHEME -> tabAdapter?.refreshSelection()
        else -> {}
      }
    }

    // Refresh tabs when settings change
    viewModel.settingsLiveData.observe(viewLifecycleOwner) {
      tabAdapter?.refreshSelection()
    }
  }

  private fun registerPageListener() {
    // Removing any earlier callback first keeps a second registration from adding a duplicate
    // listener.
    unregisterPageListener()
    pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Swipes reach the tab strip only through this callback, which keeps the strip in step
        // with the pager.
        tabAdapter?.setSelectedPosition(position)
        binding!!.tabLayout.scrollToPosition(position)
      }
    }
    pageChangeCallback?.let { binding!!.pager.registerOnPageChangeCallback(it) }
  }

  private fun unregisterPageListener() {
    if (pageChangeCallback != null) {
      // Failures while unregistering are only printed, so teardown goes on.
      try {
        pageChangeCallback?.let { binding!!.pager.unregisterOnPageChangeCallback(it) }
      } catch (x: Exception) {
        x.printStackTrace()
      }
    }
  }

  private fun setupViewPager() {
    binding!!.pager.setFlingScale()
    // The same isTv() check sizes the pager and picks the titles below, so both come out at 4 or
    // both at 7.
    binding!!.pager.adapter = TabPagerAdapter(this, DeviceInfo.isTv())

    val itemsList = mutableListOf<TabItem>()

    val titles = if (DeviceInfo.isTv()) compactModeTabTitleResIds else fullModeTabTitleResIds
    // Each tab's id is its index in the title list, and a tab click passes back a position that
    // becomes the pager's current item.
    for ((index, titleResId) in titles.withIndex()) {
      itemsList.add(TabItem(index, getString(titleResId)))
    }

    tabAdapter = TabAdapter(itemsList) { position, _ ->
      binding!!.pager.currentItem = position
    }

    binding!!.tabLayout.apply {
      layoutManager = CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
      adapter = tabAdapter
    }

    // Registered last, after the pager adapter and tab adapter exist, since the callback uses
    // both.
    registerPageListener()
  }

  /**
   * ViewPager2 adapter for My Video tabs.
   * On TV: 4 tabs, otherwise 7 tabs.
   */
  private class TabPagerAdapter(
    fragment: Fragment,
    private val isCompactMode: Boolean
  ) : FragmentStateAdapter(fragment) {

    /**
     * This count must agree with the `when` branches below; the `else` branches cover only
     * positions outside them.
     */
    override fun getItemCount(): Int = if (isCompactMode) 4 else 7

    override fun createFragment(position: Int): Fragment {
      return if (isCompactMode) {
        when (position) {
          0 -> app.myvideo.MyVideoHistoryFragment()
          1 -> app.ui.DownloadsFragment()
          2 -> app.myvideo.MyVideoFavoriteChannelsFragment()
          3 -> app.myvideo.MyVideoPurchasedFragment()
          else -> app.myvideo.MyVideoHistoryFragment()
        }
      } else {
        when (position) {
          0 -> app.myvideo.MyVideoHistoryFragment2()
          1 -> app.ui.DownloadsFragment()
          2 -> app.myvideo.MyVideoHistoryFragment()
          3 -> app.myvideo.MyVideoFavoriteChannelsFragment()
          4 -> app.myvideo.MyVideoPurchasedFragment()
          5 -> app.myvideo.SearchFragment()
          6 -> app.myvideo.HistoryFragment()
          else -> app.myvideo.MyVideoHistoryFragment2()
        }
      }
    }
  }
}
