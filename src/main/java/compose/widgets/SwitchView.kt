/*
 * Renders a Material switch whose checked value lives in a caller-owned MutableState, tinted with
 * AppSettings.primaryColor when on and a grey resource when off, both tracks at half alpha.
 */
package compose.widgets

import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import app.state.AppSettings
import ua.lormelor.lormelor.R

@Composable
fun RenderSwitchView(
    state: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onChange: (Boolean) -> Unit
) {
    Switch(
        checked = state.value,
        onCheckedChange = {
            onChange(it)
            state.value = it
        },
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color(AppSettings.primaryColor),
            checkedTrackColor = Color(AppSettings.primaryColor),
            checkedTrackAlpha = 0.5f,
            uncheckedThumbColor = colorResource(id = R.color.grey),
            uncheckedTrackColor = colorResource(id = R.color.grey),
            uncheckedTrackAlpha = 0.5f,
        )
    )
}
