/*
 * Lays out a full-height popup whose scrollable backdrop Box holds a rounded card Column and one
 * action button, both anchored to the bottom centre. Callers give the backdrop colour, the button
 * label, its style and its click handler, and they fill the card through the ColumnScope content
 * lambda. The card and the button are stacked in the same Box, so their paddings decide how they
 * sit against each other.
 */
package dalronix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.compose.ComposeDimens
import compose.widgets.ButtonStyle
import compose.widgets.ButtonView

@Composable
fun PopupTemplate(
    backgroundColor:Color,
    buttonText:String,
    buttonType: ButtonStyle,
    onButtonClick:()->Unit,
    header:(@Composable BoxScope.()->Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
){
    // The scroll state is remembered so the position survives recomposition, and the whole Box
    // scrolls so tall content stays reachable.
    val scrollState = rememberScrollState()
    // With BottomCenter both children align to the bottom, and the button is declared after the
    // Column, so it draws on top where they overlap.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .background(backgroundColor)
            .verticalScroll(scrollState),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Padding before background insets the card from the screen sides and lifts its bottom
        // buttonSize above the Box. Padding after background is inner spacing, and itemHeight at
        // the bottom leaves room inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ComposeDimens.paddingSmall)
                .padding(bottom = ComposeDimens.buttonSize)
                .background(
                    color = colorResource(id = R.color.dialog),
                    shape = RoundedCornerShape(ComposeDimens.paddingMedium)
                )
                .padding(horizontal = 16.dp)
                .padding(bottom = ComposeDimens.itemHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
        // The horizontal padding of paddingSmall plus 16dp matches the card's outer inset plus its
        // inner inset, so the button lines up with the content edges. Its bottom sits 16dp above
        // the Box.
        ButtonView(
            text = buttonText,
            type = buttonType,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ComposeDimens.paddingSmall + 16.dp)
                .padding(bottom = 16.dp),
            onClick = { onButtonClick() }
        )
    }
}
