package compose.widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The button as the screens call it: ButtonView with the style as `style` and an optional icon
 * drawn in place of the text.
 */
@Composable
fun showButton(
    modifier: Modifier,
    text: String,
    style: ButtonStyle,
    icon: (@Composable BoxScope.() -> Unit)? = null,
    onClick: () -> Unit
) = ButtonView(modifier = modifier, text = text, type = style, content = icon, onClick = onClick)
