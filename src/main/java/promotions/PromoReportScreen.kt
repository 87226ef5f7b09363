/*
 * Renders a bonus report with Jetpack Compose. The entry composable reads the report from the
 * hosting activity's view model and picks a tablet or phone layout based on the window width
 * class. While the purchase flag is set, it also emits a loading view. Both layouts show a top bar
 * whose download icon calls the activity's report request, five summary tiles built from the
 * report's fields, a list of rows from report.getTable(), and a bottom info text that dials
 * support when tapped. The phone layout measures that info text after layout and feeds its height
 * back, through remembered state, as the list's bottom padding.
 */
package promotions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.player.promotionsActivity
import app.player.conicGradientBackground
import app.player.dialSupportPhone
import app.state.AppSettings
import logging.Logger
import compose.widgets.LoadingView
import compose.widgets.TopBar
import ua.lormelor.common.models.promotions.BonusReport
import ua.lormelor.common.models.promotions.BonusReportTableItem
import ua.lormelor.lormelor.R

/**
 * Draws one summary tile as a row for the phone list. The caller's modifier comes first, then
 * clip, gradient and padding, so the gradient is clipped to the 16dp rounded corners and the
 * padding sits inside the gradient.
 */
@Composable
fun PromoReportItem(title: String, data: Int, modifier: Modifier) {
    Row(
        modifier = modifier.then(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .conicGradientBackground(promoColors, startAngle = -85f)
                .padding(horizontal = 28.dp, vertical = 20.dp)
        )
    ) {
        // weight(1f) gives the title all the width the number does not use, so a long title wraps
        // instead of pushing the number off the tile.
        Text(
            text = title,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            style = MaterialTheme.typography.titleLarge
        )
        // Color(Int) reads AppSettings.primaryColor as a packed ARGB value.
        Text(
            text = data.toString(),
            color = Color(AppSettings.primaryColor),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

/**
 * Draws the tablet version of a summary tile, with the title stacked above the centered value. Its
 * gradient start angle is the raw float of promoOffsetDp, not the fixed -85f used by the phone
 * tile.
 */
@Composable
fun PromoReportItemTablet(title: String, data: Int, modifier: Modifier) {
    Column(
        modifier = modifier.then(
            Modifier
                .clip(RoundedCornerShape(16.dp))
                .conicGradientBackground(promoColors, startAngle = promoOffsetDp.value)
                .padding(8.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, style = MaterialTheme.typography.titleLarge)
        // Fixed 24dp gap between the title and the value inside the 150dp-high tile that the
        // caller sets.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = data.toString(),
            color = Color(AppSettings.primaryColor),
            style = MaterialTheme.typography.titleLarge
        )
    }
}

@Composable
fun PromoReportScreen(windowSizeClass: WindowSizeClass) {
    // The activity is reached through the composition's context, so this screen only works when
    // hosted where promotionsActivity resolves.
    val activity = LocalContext.current.promotionsActivity
    val report: BonusReport? = activity.viewModel.bonusReport
    // With no report, only a centered placeholder text is shown; the loading check below still
    // runs.
    if (report == null)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text("Report is NULL!") }
    else {
        // Only the Expanded width class gets the five-tile row layout; every other class uses the
        // phone list, and the Medium class also centers it at 400dp.
        if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
            PromoReportScreenTablet(
                report = report,
                onBack = { activity.onBackPressed() },
                onCall = { activity.dialSupportPhone() },
                onDownload = { activity.requestReport() },
            )
        } else {
            PromoReportScreenPhone(
                centered = windowSizeClass.widthSizeClass == WindowWidthSizeClass.Medium,
                report = report,
                onBack = { activity.onBackPressed() },
                onCall = { activity.dialSupportPhone() },
                onDownload = { activity.requestReport() },
            )
        }
    }
    // This check sits outside the report branch, so the loading view is emitted in both the null
    // and the non-null case. Logger.log runs on every recomposition while the flag is true, not
    // just once.
    if (activity.viewModel.buyInProgress.value) {
        Logger.log("Loading")
        LoadingView()
    }
}

/**
 * Draws the tablet layout by placing parts in a Box at fixed offsets. The tile row starts 100dp
 * from the top and, with 150dp tiles, ends at 250dp. The list starts at 300dp and keeps 150dp
 * clear at the bottom for the info text, which sits 64dp above the bottom edge.
 */
@Composable
fun PromoReportScreenTablet(report: BonusReport, onBack: () -> Unit, onCall: () -> Unit, onDownload: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        TopBar(
            title = stringResource(R.string.bonuses_action_report),
            onBack = onBack,
            actions = {
                Icon(
                    modifier = Modifier.clickable { onDownload() },
                    imageVector = Icons.Filled.Download,
                    contentDescription = "Downlaod file"
                )
            }
        )
        // The first padding pushes the row down, and the horizontal padding after fillMaxWidth
        // insets it by 48dp on each side. SpaceAround then spreads whatever width is left beyond
        // the five 200dp tiles.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 100.dp)
                .fillMaxWidth()
                .padding(horizontal = 48.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // balance and received go through toInt() to match the Int parameter; spent, burned
            // and bought are passed as they are.
            PromoReportItemTablet(
                title = stringResource(id = R.string.bonuses_total_number),
                data = report.balance.toInt(),
                modifier = Modifier
                    .width(200.dp)
                    .height(150.dp)
            )
            PromoReportItemTablet(
                title = stringResource(id = R.string.bonuses_earned),
                data = report.received.toInt(),
                modifier = Modifier
                    .width(200.dp)
                    .height(150.dp)
            )
            PromoReportItemTablet(
                title = stringResource(id = R.string.bonuses_spent),
                data = report.spent,
                modifier = Modifier
                    .width(200.dp)
                    .height(150.dp)
            )
            PromoReportItemTablet(
                title = stringResource(id = R.string.bonuses_burned),
                data = report.burned,
                modifier = Modifier
                    .width(200.dp)
                    .height(150.dp)
            )
            PromoReportItemTablet(
                title = stringResource(id = R.string.bonuses_purchased),
                data = report.bought,
                modifier = Modifier
                    .width(200.dp)
                    .height(150.dp)
            )
        }
        // A fixed-width 400dp column, centered under the tiles; its own padding keeps it between
        // the tile row and the info text.
        LazyColumn(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .width(400.dp)
                .padding(top = 300.dp, bottom = 150.dp)
                .fillMaxHeight()
        ) {
            // One row per table entry. No keys are given, so items are tracked by position.
            items(report.getTable()) {
                PromoReportTableItem(it)
            }
        }
        // The tablet turns line breaks in the info text into spaces and joins the number with a
        // space. The phone layout instead joins the same two strings with a newline.
        val reportInfoText =
            stringResource(R.string.bonuses_info).replace("\n", " ") + " " + stringResource(R.string.bonuses_number)
        Text(
            text = reportInfoText,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 64.dp)
                .clickable { onCall() })
    }
}

/**
 * Draws the phone layout. The list is either full-screen with 18dp side margins or, when centered
 * is true, a 400dp column centered under the top bar.
 */
@Composable
fun PromoReportScreenPhone(
    centered: Boolean,
    report: BonusReport,
    onBack: () -> Unit,
    onCall: () -> Unit,
    onDownload: () -> Unit
) {
    // Bottom padding of the list, sized to the info text at the bottom
    val spacerHeight = remember { mutableStateOf(0.dp) }
    // Captured here because the positioning callback below needs it to turn pixels into dp outside
    // composition.
    val density = LocalDensity.current
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        TopBar(
            title = stringResource(R.string.bonuses_action_report),
            onBack = onBack,
            actions = {
                Icon(
                    modifier = Modifier.clickable { onDownload() },
                    imageVector = Icons.Filled.Download,
                    contentDescription = "Downlaod file",
                )
            }
        )
        // The 54dp top padding keeps the list below the TopBar drawn first in the same Box. Only
        // the non-centered branch applies the measured bottom padding.
        LazyColumn(
            modifier = if (centered) {
                Modifier
                    .padding(top = 54.dp)
                    .align(Alignment.TopCenter)
                    .width(400.dp)
            } else {
                Modifier
                    .padding(start = 18.dp, top = 54.dp, end = 18.dp, bottom = spacerHeight.value)
                    .fillMaxSize()
            }
        ) {
            // Each tile is its own lazy item with a spacer above it: 24dp before the first tile
            // and 8dp before each of the others.
            item {
                Spacer(modifier = Modifier.height(24.dp))
                PromoReportItem(
                    title = stringResource(id = R.string.bonuses_total_number),
                    data = report.balance.toInt(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
                PromoReportItem(
                    title = stringResource(id = R.string.bonuses_earned),
                    data = report.received.toInt(),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
                PromoReportItem(
                    title = stringResource(id = R.string.bonuses_spent),
                    data = report.spent,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
                PromoReportItem(
                    title = stringResource(id = R.string.bonuses_burned),
                    data = report.burned,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Spacer(modifier = Modifier.height(8.dp))
                PromoReportItem(
                    title = stringResource(id = R.string.bonuses_purchased),
                    data = report.bought,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            item {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
            // Table rows follow the tiles in the same scrolling list, so they scroll together with
            // the summary.
            items(report.getTable()) {
                PromoReportTableItem(it)
            }
        }
        val reportInfoText =
            stringResource(R.string.bonuses_info) + "\n" + stringResource(R.string.bonuses_number)
        // onGloballyPositioned writes the text's measured height plus 16dp into spacerHeight,
        // which recomposes the list with that bottom padding. On the first frame the padding is
        // still 0dp. For example, a 96px-high text at density 2.0 gives 48dp + 16dp = 64dp.
        Text(
            text = reportInfoText,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clickable { onCall() }
                .onGloballyPositioned { spacerHeight.value = with(density) { it.size.height.toDp() } + 16.dp },
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws one report line with three parts: a gray date prefix, a gray body that fills the middle,
 * and the count in a larger style at the end.
 */
@Composable
fun PromoReportTableItem(item: BonusReportTableItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keeps the first ten characters, the length of the pattern string. A date shorter than
        // ten characters makes substring throw.
        Text(
            text = item.date.substring(0, "yyyy-MM-dd".length),
            color = colorResource(id = R.color.gray),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) lets the body take the space between the date and the count, so a long body
        // wraps instead of displacing the count.
        Text(
            text = item.body,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            color = colorResource(id = R.color.gray),
            style = MaterialTheme.typography.bodyMedium
        )
        // An 8dp gap keeps the count from touching the body text.
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = item.count, style = MaterialTheme.typography.titleLarge)
    }
}
