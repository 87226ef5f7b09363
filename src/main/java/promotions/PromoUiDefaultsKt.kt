/*
 * Holds promo styling values: a four-color translucent gray gradient palette and a negative
 * offset.
 */
package promotions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val promoColors get() = listOf(
    Color(0xB0212121),
    Color(0xB0212121),
    Color(0xB0212121),
    Color(0x80757575),
)

val promoOffsetDp get() = (-70).dp
