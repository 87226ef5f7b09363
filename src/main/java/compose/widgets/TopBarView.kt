/*
 * Draws a Material top app bar in the theme's primary color with a back arrow that invokes onBack
 * when tapped, and passes the caller's actions through to the bar's trailing slot.
 */
package compose.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * With softWrap false a long title stays on one line and ends in an ellipsis, so maxLines only
 * limits lines created by explicit newlines.
 */
@Composable
fun TopBar(
    title: String,
    maxLines: Int = 2,
    startPadding: Dp = 12.dp,
    actions: @Composable RowScope.() -> Unit = {},
    onBack: () -> Unit,
) {
    // In the icon's modifier chain, startPadding sits outside the 36dp circle, and the clip comes
    // before clickable so the ripple stays round. The trailing 6dp padding leaves 36 - 12 = 24dp
    // for the arrow inside the tap area.
    TopAppBar(title = {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = maxLines
        )
    }, navigationIcon = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "",
            modifier = Modifier
                .padding(start = startPadding)
                .size(36.dp)
                .clip(CircleShape)
                .clickable { onBack() }
                .padding(6.dp)
        )
    }, actions = actions, backgroundColor = MaterialTheme.colors.primary)

}
