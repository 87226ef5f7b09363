/*
 * Stores a composable lambda that shows the del_parent_control string resource as gray text, so
 * callers can pass it as ready-made content.
 */
package app.compose.auth

import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import ua.lormelor.lormelor.R

object DelParentComposables {
    val profileDelParentContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.del_parent_control),
            color = Color.Gray
        )
    }
}
