package utils

import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps the given number of pages on each side of the current one alive, so swiping to a
 * neighbouring page shows it at once instead of building it then.
 */
fun ViewPager2.setupPaging(offscreenPages: Int) {
    // ViewPager2 throws IllegalArgumentException for values below 1, except
    // OFFSCREEN_PAGE_LIMIT_DEFAULT.
    offscreenPageLimit = offscreenPages
}
