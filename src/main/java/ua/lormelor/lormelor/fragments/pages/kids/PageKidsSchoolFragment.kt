/*
 * Shows a VodListFragment built with argument 8 inside the sport_fragment container of the shared
 * sport page layout.
 */
package ua.lormelor.lormelor.fragments.pages.kids

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.vod.VodListFragment

class PageKidsSchoolFragment : Fragment(R.layout.fragment_page_sport) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = VodListFragment.newInstance(8)
        // Replace, rather than add, keeps a single list child in the container.
        childFragmentManager.beginTransaction().replace(R.id.sport_fragment, fragment).commit()
    }
}
