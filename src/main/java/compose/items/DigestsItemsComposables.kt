package compose.items

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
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
            imageVector = k0.h_2.a(i0.a_2.b_2.a),
            contentDescription = "Previous banner",
            modifier = Modifier.fillMaxSize(),
            tint = Color.b.i()
        )
    }
    
    /**
     * Icon for next banner navigation
     */
    val nextBannerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = k0.i_2.a(i0.a_2.b_2.a),
            contentDescription = "Next banner", 
            modifier = Modifier.fillMaxSize(),
            tint = Color.b.i()
        )
    }
}
