/*
 * Shows a full-screen detail overlay for a TV program, with a landscape and a portrait layout that
 * take the same program, additional metadata, channel and close callback. Each layout stacks two
 * children in a dimmed, vertically scrollable Box aligned to the bottom: a rounded gradient card,
 * then a close button. The card's bottom padding of buttonSize leaves the space where the button
 * sits. The two layouts differ in how they arrange the poster, the title block and the
 * year/country/logo column.
 */
package dalronix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import compose.widgets.ButtonStyle
import compose.widgets.ButtonView
import app.player.isTablet
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.compose.ComposeDimens
import app.state.AppUtils
import app.state.AppSettings.primaryColor

/**
 * Landscape layout: poster, title block and the year/country/logo column sit side by side in one
 * Row, with the description below a divider; the close button has a fixed 300dp width.
 */
@Composable
fun ProgramDetailLand(program: Program, additional: ProgramAdditional, channel: Channel, onClose: () -> Unit) {
    // Remembered so the scroll offset survives recomposition; the Box scrolls only when the card
    // and button are taller than the screen.
    val scrollState = rememberScrollState()
    // BottomCenter pins both children to the bottom. The button is composed after the card, so it
    // is drawn over the card's bottom padding area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .verticalScroll(scrollState),
        contentAlignment = Alignment.BottomCenter) {
        // Both gradient colors come from resources with reduced alpha, so the black fill painted
        // first shows through them.
        val gradientStart = colorResource(R.color.gradient_start).copy(alpha = 0.7f)
        val gradientEnd = colorResource(R.color.text_secondary).copy(alpha = 0.3f)
        // Modifier order decides the painted area: outer padding shrinks it, the black rounded
        // fill and the gradient then paint that area, and the inner paddings only inset the
        // content. The three-color list gives evenly spaced stops at 0, 0.5 and 1, so the first
        // half of the diagonal stays gradientStart and only the second half blends to gradientEnd.
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.paddingSmall)
            .padding(bottom = ComposeDimens.buttonSize)
            .background(Color.Black, RoundedCornerShape(ComposeDimens.paddingMedium))
            // Diagonal gradient from the bottom-left to the top-right corner
            .background(
                Brush.linearGradient(listOf(gradientStart, gradientStart, gradientEnd),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f)),
                RoundedCornerShape(ComposeDimens.paddingMedium))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = ComposeDimens.itemHeight))
        {
            Row(modifier = Modifier.fillMaxWidth()) {
                // Copied to a local so the null check smart-casts; isNullOrEmpty skips both null
                // and "" so no empty image slot is laid out.
                val poster = additional.poster
                if (!poster.isNullOrEmpty()) {
                    // Larger poster on tablets
                    AsyncImage(poster, program.title, modifier = Modifier
                        .width((if (LocalContext.current.isTablet()) 112 else 66).dp)
                        .height((if (LocalContext.current.isTablet()) 148 else 90).dp))
                }
                // Always present, so without a poster the title column still starts 24dp from the
                // content edge.
                Spacer(modifier = Modifier.width(24.dp))
                // A fixed 250dp width keeps the third column at the same position whatever the
                // title length; long titles wrap inside it.
                Column(Modifier.width(250.dp)) {
                    Text(text = program.title, color = Color.White, style = MaterialTheme.typography.titleLarge)
                    // A null vote counts as 0, so the badge appears only for a strictly positive
                    // value, e.g. 7.4 gives "iMDB 7.4", while null or 0 shows nothing.
                    if ((additional.voteAverage ?: 0f) > 0f)
                        // Top padding comes before background so the 8dp gap stays unpainted, and
                        // the horizontal padding after it insets the text 4dp inside the badge.
                        Text(text = "iMDB " + additional.voteAverage,
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .background(Color(primaryColor), RoundedCornerShape(4.dp))
                                .padding(horizontal = 4.dp),
                            color = Color.White, style = MaterialTheme.typography.labelLarge)
                    // Fills the resource string in this order: start date, start time, stop time.
                    // The resource must therefore take three string arguments in that order.
                    Text(text = String.format(stringResource(R.string.program_detail_date), AppUtils.formatDate(program.start),
                        AppUtils.formatTime(program.start),
                        AppUtils.formatTime(program.stop)), color = Color.White, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
                }
                Spacer(modifier = Modifier.width(48.dp))
                Column {
                    // Copied to locals for smart casts. With year 2010 and country "France" the
                    // line reads "2010, France", and either value alone prints by itself. With
                    // neither, no text is shown and the logo moves to the top of the column.
                    val y = additional.year
                    val c = additional.country
                    if (y != null && c != null)
                        Text("$y, $c", color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    else {
                        if (y != null)
                            Text(y.toString(), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                        else if (c != null)
                            Text(c.toString(), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    }
                    // Only the height is fixed, so the logo's width follows the loaded image.
                    AsyncImage(channel.image, channel.name, modifier = Modifier
                        .padding(top = 4.dp)
                        .height(32.dp))
                }
            }
            // Divider line
            Spacer(modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.text_secondary)))
            // The heading is shown even when there is no description.
            Text(stringResource(R.string.vod_description), modifier = Modifier.padding(top = 8.dp), color = Color.White, style = MaterialTheme.typography.titleMedium)
            // A null description renders as empty text, so the layout keeps its spacing.
            Text(program.description ?: "", modifier = Modifier.padding(top = 8.dp), color = Color.White, style = MaterialTheme.typography.bodySmall)
        }
        // The click only forwards to onClose; hiding the overlay is up to the caller.
        ButtonView(Modifier
            .width(300.dp)
            .padding(bottom = 16.dp), stringResource(R.string.player_edit_close),
            ButtonStyle.FILL, onClick = { onClose() })
    }
}

/**
 * Portrait layout: the title block comes first, then a divider, then a Row with the poster and the
 * year/country/logo column, then the description. Unlike landscape, there is no Spacer between the
 * poster and that column.
 */
@Composable
fun ProgramDetailPort(program: Program, additional: ProgramAdditional, channel: Channel, onClose: () -> Unit) {
    val scrollState = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
            .verticalScroll(scrollState),
        contentAlignment = Alignment.BottomCenter) {
        val gradientStart = colorResource(R.color.gradient_start).copy(alpha = 0.7f)
        val gradientEnd = colorResource(R.color.text_secondary).copy(alpha = 0.3f)
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.paddingSmall)
            .padding(bottom = ComposeDimens.buttonSize)
            .background(Color.Black, RoundedCornerShape(ComposeDimens.paddingMedium))
            // Diagonal gradient from the bottom-left to the top-right corner
            .background(
                Brush.linearGradient(listOf(gradientStart, gradientStart, gradientEnd),
                    start = Offset(0f, Float.POSITIVE_INFINITY),
                    end = Offset(Float.POSITIVE_INFINITY, 0f)),
                RoundedCornerShape(ComposeDimens.paddingMedium))
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = ComposeDimens.itemHeight))
        {
            Text(text = program.title, color = Color.White, style = MaterialTheme.typography.titleLarge)
            if ((additional.voteAverage ?: 0f) > 0f)
                Text(text = "iMDB " + additional.voteAverage,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .background(Color(primaryColor), RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp),
                    color = Color.White, style = MaterialTheme.typography.labelLarge)
            Text(text = String.format(stringResource(R.string.program_detail_date), AppUtils.formatDate(program.start),
                AppUtils.formatTime(program.start),
                AppUtils.formatTime(program.stop)), color = Color.White, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
            // Divider line
            Spacer(modifier = Modifier
                .padding(top = 8.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.text_secondary)))
            // The top padding separates this row from the divider above; the poster and the text
            // column have no gap between them.
            Row(modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth()) {
                val poster = additional.poster
                // The phone poster here is 82x112dp, larger than the 66x90dp used in landscape,
                // while tablets use 112x148dp in both layouts.
                if (!poster.isNullOrEmpty()) {
                    // Larger poster on tablets
                    AsyncImage(poster, program.title, modifier = Modifier
                        .width((if (LocalContext.current.isTablet()) 112 else 82).dp)
                        .height((if (LocalContext.current.isTablet()) 148 else 112).dp))
                }
                // Same fallback as in landscape: "year, country", a single value, or nothing.
                Column {
                    val y = additional.year
                    val c = additional.country
                    if (y != null && c != null)
                        Text("$y, $c", color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    else {
                        if (y != null)
                            Text(y.toString(), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                        else if (c != null)
                            Text(c.toString(), color = Color.White, style = MaterialTheme.typography.bodyMedium)
                    }
                    AsyncImage(channel.image, channel.name, modifier = Modifier
                        .padding(top = 4.dp)
                        .height(32.dp))
                }
            }
            // Divider line
            Spacer(modifier = Modifier
                .padding(top = 8.dp)
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.text_secondary)))
            Text(stringResource(R.string.vod_description), modifier = Modifier.padding(top = 8.dp), color = Color.White, style = MaterialTheme.typography.titleMedium)
            // Last child of the card; the card's itemHeight bottom padding keeps it clear of the
            // button area.
            Text(program.description ?: "", modifier = Modifier.padding(top = 8.dp), color = Color.White, style = MaterialTheme.typography.bodySmall)
        }
        // The horizontal padding equals the card's outer paddingSmall plus its inner 16dp, so the
        // button's edges line up with the card content.
        ButtonView(Modifier
            .fillMaxWidth()
            .padding(horizontal = ComposeDimens.paddingSmall + 16.dp)
            .padding(bottom = 16.dp), stringResource(R.string.player_edit_close),
            ButtonStyle.FILL, onClick = { onClose() })
    }
}
