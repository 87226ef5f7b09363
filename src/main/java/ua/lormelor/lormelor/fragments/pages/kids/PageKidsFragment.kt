/*
 * Shows a VodListFragment created with argument 4 inside the sport_fragment container of the
 * shared sport page layout.
 */
package ua.lormelor.lormelor.fragments.pages.kids

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.vod.VodListFragment

class PageKidsFragment : Fragment(R.layout.fragment_page_sport) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragment = VodListFragment.newInstance(4)
        // The child fragment manager ties the list to this page, and replace swaps out any
        // previous child.
        childFragmentManager.beginTransaction().replace(R.id.sport_fragment, fragment).commit()
    }
}
