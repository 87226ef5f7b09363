package ua.lormelor.lormelor.fragments.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPageSearchBinding
import ua.lormelor.lormelor.fragments.search.SearchHistoryFragment
import ua.lormelor.lormelor.fragments.search.SearchResultsFragment

class PageSearchFragment: Fragment() {
    private var _binding: FragmentPageSearchBinding? = null
    private val binding: FragmentPageSearchBinding
        get() = checkNotNull(_binding)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPageSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is cleared after the view is destroyed so the fragment no longer holds the
        // view hierarchy.
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabs()
    }

    private class SearchPagesAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
        /**
         * The page count is fixed at two, so the mediator only asks for positions 0 and 1, and
         * neither else branch here or in bindTabTitle is reached.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SearchResultsFragment()
                1 -> SearchHistoryFragment()
                else -> SearchResultsFragment()
            }
        }
    }

    private fun setupTabs() {
        binding.pager.adapter = SearchPagesAdapter(this)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position: Int ->
            bindTabTitle(this, tab, position)
        }.attach()
    }

    companion object {

        private fun bindTabTitle(
            fragment: PageSearchFragment,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // These position numbers must stay in step with createFragment: 0 is results and 1 is
            // history.
            val title = when (position) {
                0 -> R.string.search_tab_results_title
                1 -> R.string.history_title
                else -> 0
            }
            tab.text = fragment.getString(title)
        }
    }
}
