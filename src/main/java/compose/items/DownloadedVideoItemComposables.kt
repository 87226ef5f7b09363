/*
 * Each of the four properties holds a RowScope lambda that shows one localized string, so it can
 * be passed as the body of a row-based menu item.
 */
package compose.items

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ua.lormelor.lormelor.R

/**
 * Labels of the dropdown menu items shown for a downloaded video.
 */
object DownloadedVideoItemComposables {
    
    /**
     * The RowScope receiver matches row-based item content; the string is resolved at composition.
     */
    val downloadedVideoContent1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.cancel))
    }
    
    val downloadedVideoContent2: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete))
    }
    
    val downloadedVideoContent3: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.delete_watched))
    }
    
    /**
     * Last of the four labels.
     */
    val downloadedVideoContent4: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.open_movie_page))
    }
}
