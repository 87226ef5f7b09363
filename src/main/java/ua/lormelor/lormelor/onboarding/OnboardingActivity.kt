/*
 * Hosts a swipeable onboarding flow. A ViewPager shows one fragment per entry in the companion's
 * factory array, and its tabs mirror those pages. A page listener relabels the skip button once
 * the last page is selected, and that button closes the activity. The top padding follows the
 * system window inset.
 */
package ua.lormelor.lormelor.onboarding

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ActivityOnboardingBinding

class OnboardingActivity : AppCompatActivity() {
    private lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setting the adapter first lets setupWithViewPager build one tab per page from getCount
        // and getPageTitle.
        binding.viewpager.adapter = OnboardingPagerAdapter(supportFragmentManager)
        binding.tabs.setupWithViewPager(binding.viewpager)
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // With three factories the last index is 2, so only selecting the third page swaps
                // the label to the start string.
                if (position == pageFactories.size - 1)
                    binding.skip.text = getString(R.string.start)
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Pads only the top by the status-bar inset so content sits below it; returning the insets
        // passes them on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, insets ->
            binding.container.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }
        binding.skip.setOnClickListener { finish() }
    }

    /**
     * With this behavior only the visible page's fragment is resumed. getItem is called only when
     * the fragment manager holds no fragment for a position, so each factory builds a new
     * instance.
     */
    inner class OnboardingPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return pageFactories.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pageTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return pageFactories[position]()
        }
    }

    companion object {
        /**
         * Indexed by page position, so it must keep the same length as pageFactories or
         * getPageTitle throws.
         */
        private val pageTitles = arrayOf("", "", "")

        private val pageFactories = arrayOf(
                { FirstPageFragment() },
                { SecondPageFragment() },
                { ThirdPageFragment() }
        )
    }
}
