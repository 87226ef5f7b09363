package compose.items

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Navigation arrow icons for the digests banner.
 */
object DigestsItemsComposables {
    
    /**
     * Icon for previous banner navigation
     */
    val previousBannerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowLeft,
            contentDescription = "Previous banner",
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }
    
    /**
     * Icon for next banner navigation
     */
    val nextBannerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardArrowRight,
            contentDescription = "Next banner", 
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }
}
