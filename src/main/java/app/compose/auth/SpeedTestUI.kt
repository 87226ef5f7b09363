/*
 * Shows a speed test popup with a gauge whose coloured arc and needle follow a progress value
 * meant to run from 0 to 1, a percentage readout, and quality and speed results once they are set.
 * SpeedTestScreen reads three MutableState holders owned by the caller and passes progress to
 * SpeedIndicator, so changing them from outside redraws the popup. The start button calls onStart
 * only when progress is exactly 0 or 1, and the popup's own button calls onClose.
 */
package app.compose.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import compose.widgets.ButtonStyle
import compose.widgets.showButton
import dalronix.PopupTemplate
import app.state.AppSettings.primaryColor

@Composable
fun SpeedIndicator(
    modifier: Modifier,
    progress: MutableState<Float>
) = Canvas(modifier = modifier) {
    val radius = size.width / 2f
    val height = size.height
    // The gauge spans 140 degrees, so progress 0.25 fills 35 degrees and leaves 105 grey; values
    // outside 0..1 are not clamped.
    val fgArc = (progress.value * 140f)
    val bgArc = (140f - fgArc)

    // Angles run clockwise from three o'clock, so starting at 200 puts the span between 200 and
    // 340, centred on straight up at 270. The box is square and sized from width alone, inset 10%
    // from each side, so the arc stays circular whatever the canvas height.
    drawArc(
        color = Color(primaryColor),
        startAngle = 200f,
        sweepAngle = fgArc,
        useCenter = false,
        topLeft = Offset(x = size.width * 0.1f, y = 5f + size.width * 0.1f),
        size = Size(width = size.width * 0.8f, height = size.width * 0.8f),
        style = Stroke(width = size.width / 5)
    )

    // The grey remainder starts where the coloured sweep ends, so the two arcs together cover 200
    // to 340.
    drawArc(
        color = Color(0xFF757575),
        startAngle = 200f + fgArc,
        sweepAngle = bgArc,
        useCenter = false,
        topLeft = Offset(x = size.width * 0.1f, y = 5f + size.width * 0.1f),
        size = Size(width = size.width * 0.8f, height = size.width * 0.8f),
        style = Stroke(width = size.width / 5)
    )

    // A thin triangle from the pivot (radius, radius) to the top edge, pointing straight up before
    // rotation.
    val path = Path().apply {
        moveTo(x = radius, y = radius)
        lineTo(x = radius - 10f, y = radius)
        lineTo(x = radius, y = 0f)
        lineTo(x = radius + 10f, y = radius)
        close()
    }

    // needle angle: centered at the middle of the 140 degree arc
    val shift = (progress.value * 140f) - 140f / 2
    withTransform({ rotate(degrees = shift, pivot = Offset(radius, radius)) }) {
        drawPath(path = path, color = Color.White)
    }
}

@Composable
fun SpeedTestScreen(
    progress: MutableState<Float>,
    quality: MutableState<String>,
    speed: MutableState<Int>,
    onStart: () -> Unit,
    onClose: () -> Unit
) = PopupTemplate(
    backgroundColor = Color.Black.copy(alpha = 0.8f),
    buttonText = stringResource(id = R.string.speed_test),
    buttonType = ButtonStyle.OUTLINE_PRIMARY,
    onButtonClick = onClose
) {
    val txt22px = 22.sp

    Text(
        text = stringResource(id = R.string.connection_quality),
        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
        color = Color(primaryColor),
        fontSize = txt22px,
        textAlign = TextAlign.Center
    )

    Text(
        text = "${(progress.value * 100).toInt()}%",
        modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
        color = Color.White,
        fontSize = txt22px,
        textAlign = TextAlign.Center
    )

    SpeedIndicator(
        modifier = Modifier.padding(top = 16.dp).width(200.dp).height(120.dp)
            .align(Alignment.CenterHorizontally),
        progress = progress
    )

    // The results stay hidden while quality is empty or speed is negative, so the caller can clear
    // them by setting either.
    AnimatedVisibility(visible = quality.value.isNotEmpty() && speed.value >= 0) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(id = R.string.quality),
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.text_color_gray),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Text(
                text = quality.value,
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = txt22px,
                textAlign = TextAlign.Center
            )

            Text(
                text = stringResource(id = R.string.speed),
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                color = colorResource(id = R.color.text_color_gray),
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )

            Text(
                text = "${speed.value} Mbps",
                modifier = Modifier.fillMaxWidth(),
                color = Color.White,
                fontSize = txt22px,
                textAlign = TextAlign.Center
            )
        }
    }

    // The button fades to half opacity while a run is in progress, meaning progress is strictly
    // between 0 and 1, and animates back to full opacity afterwards.
    val alpha by animateFloatAsState(
        targetValue = if (progress.value == 0f || progress.value == 1f) 1f else 0.5f
    )

    Modifier.padding(top = 24.dp).fillMaxWidth().graphicsLayer(alpha = alpha).also {
        showButton(
            modifier = it,
            stringResource(id = R.string.btn_start_speed),
            ButtonStyle.FILL
        ) {
            // Alpha only changes how the button looks, so this check is what stops a tap during a
            // run from calling onStart again.
            if (progress.value == 0f || progress.value == 1f) {
                onStart()
            }
        }
    }
}
