package promotions

import androidx.core.text.HtmlCompat
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ua.lormelor.lormelor.compose.ComposeDimens

// The picture and the description text of a promotion offer, shared by the offer screens.

/**
 * The offer picture at the 1.77 ratio of the offer cards, with rounded corners; on wide layouts it
 * keeps a 400 dp width instead of filling the column.
 */
@Composable
fun PromoActionImage(url: String, title: String, isTablet: Boolean) {
    // Crop fills the 1.77 box and trims pictures of other shapes. The clip follows aspectRatio, so
    // the rounding applies to the final box.
    AsyncImage(
        model = url,
        contentDescription = title,
        modifier = (if (isTablet) Modifier.width(400.dp) else Modifier.fillMaxWidth())
            .aspectRatio(1.77f)
            .clip(RoundedCornerShape(ComposeDimens.paddingLarge)),
        contentScale = ContentScale.Crop
    )
}

/**
 * The offer text, given as HTML and shown as plain text, scrolling when it is taller than the
 * space it gets.
 */
@Composable
fun PromoDescriptionScrollableText(htmlText: String) {
    // toString drops all HTML styling; "<b>50%</b> off" shows as "50% off". Scrolling only happens
    // when the parent bounds the height.
    Text(
        text = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY).toString(),
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    )
}
