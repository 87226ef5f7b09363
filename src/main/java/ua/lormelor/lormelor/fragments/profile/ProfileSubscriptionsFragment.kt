/*
 * Shows a toolbar above a three-tab pager with history, favourites and cards pages. Each page is a
 * separate fragment created by SubscriptionsPagerAdapter. TabLayoutMediator gives each tab its
 * title by position. The title mapping in onViewCreated and the fragment mapping in createFragment
 * must use the same positions, or the tab titles will not match their pages.
 */
package ua.lormelor.lormelor.fragments.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.player.setupToolbar
import app.state.AppSettings
import app.subscriptions.SubscriptionsFragment
import app.subscriptions.SubscriptionsFragment2
import com.google.android.material.tabs.TabLayoutMediator
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSubscriptionsBinding
import ua.lormelor.lormelor.fragments.profile.subscriptions.ProfileSubscriptionsCardsFragment

class ProfileSubscriptionsFragment : Fragment() {
    private val binding: FragmentProfileSubscriptionsBinding get() = _binding!!
    private var _binding: FragmentProfileSubscriptionsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileSubscriptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detach the pager adapter before the view is destroyed
        binding.viewPager.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.viewPager.adapter = SubscriptionsPagerAdapter(this)
        // Position 0, and any position not listed, is titled history. This matches the else branch
        // of createFragment.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(
                when (position) {
                    1 -> R.string.subscriptions_favourite
                    2 -> R.string.cards
                    else -> R.string.history
                }
            )
        }.attach()

        binding.tabLayout.apply {
            // Unselected tabs are gray; the selected tab text and its indicator use the app's
            // primary color.
            setTabTextColors(Color.GRAY, AppSettings.primaryColor)
            setSelectedTabIndicatorColor(AppSettings.primaryColor)
        }
    }

    /**
     * Built from the hosting fragment, so pages are child fragments that follow this fragment's
     * lifecycle.
     */
    private class SubscriptionsPagerAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Must stay equal to the number of positions that createFragment and the tab titles
            // handle, here 0 to 2.
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> SubscriptionsFragment2()
                2 -> ProfileSubscriptionsCardsFragment()
                else -> SubscriptionsFragment()
            }
        }
    }
}
