/*
 * Hosts the watch history screen inside the sport page layout. It pads the container so the
 * content clears the action bar, the system bars and an extra 56 dp at the bottom.
 */
package ua.lormelor.lormelor.fragments.pages.kids

import android.os.Bundle
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView

import app.myvideo.MyVideoHistoryFragment2

import app.player.dpToPx
import app.player.getActionBarHeight

import ua.lormelor.lormelor.R

class PageKidsHistoryFragment : Fragment(R.layout.fragment_page_sport) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentContainer: FragmentContainerView = view.findViewById(R.id.sport_fragment)

        // Padding is recomputed on every insets dispatch, so it follows changes in bar size. The
        // top padding adds the action bar height to the status bar inset.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _: View, windowInsets: WindowInsetsCompat ->
            val systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            fragmentContainer.setPadding(
                0,
                getActionBarHeight() + systemBars.top,
                0,
                systemBars.bottom + 56.dpToPx(),
            )
            // The insets are returned unconsumed so child views still receive them.
            windowInsets
        }

        val fragment = MyVideoHistoryFragment2()
        childFragmentManager.beginTransaction().replace(R.id.sport_fragment, fragment).commit()
    }
}
