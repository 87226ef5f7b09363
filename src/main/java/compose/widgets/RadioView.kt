/*
 * Draws a labelled radio button: a RadioButton tinted with the app's primary color whether
 * selected or not, followed by white body1 text. The caller owns the selection state, passing it
 * in as checked and receiving taps through onClick.
 */
package compose.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.state.AppSettings

@Composable
fun RadioView(
    modifier: Modifier = Modifier,
    title: String,
    checked: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 14 dp negative x offset moves only where the button is drawn, since offset does not
        // change layout, so the spacer and label keep their positions while the button shifts
        // left.
        RadioButton(
            modifier = Modifier.offset(x = (-14).dp, y = 0.dp),
            selected = checked,
            onClick = onClick,
            colors = RadioButtonDefaults.colors(
                selectedColor = Color(AppSettings.primaryColor),
                unselectedColor = Color(AppSettings.primaryColor)
            )
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.body1
        )
    }
}
