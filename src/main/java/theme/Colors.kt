package theme

import android.graphics.Color
import app.state.AppSettings

// Theme colours the composables read besides AppSettings.primaryColor.

/** The interface's secondary colour when the server sent one, otherwise the primary colour. */
val accentColor: Int
    get() = AppSettings.userInterface?.secondaryColor
        ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        ?: AppSettings.primaryColor

/** IMDb's yellow, behind the rating badge. */
fun imdbBackgroundColor(): Int = Color.parseColor("#F5C518")

/** Text on the IMDb badge. */
fun imdbTextColor(): Int = Color.BLACK
