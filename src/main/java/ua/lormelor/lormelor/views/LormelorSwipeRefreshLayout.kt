/*
 * A swipe-to-refresh layout whose spinner uses the app's primary color from AppSettings on a dark
 * gray backing, both set once at construction.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.state.AppSettings
import ua.lormelor.lormelor.R

class LormelorSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(AppSettings.primaryColor)
        setProgressBackgroundColorSchemeResource(R.color.lead_gray_dark)
    }
}
