/*
 * Draws a solid background, first from the splashBg resource and later from a parsed UI colour,
 * with a white centred text line for messages.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ua.lormelor.common.models.UserInterface
import ua.lormelor.lormelor.R

/** Full-screen splash in the brand colour, with a line for an error message. */
class SplashView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val messageText = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.splashBg))
        addView(messageText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setUi(ui: UserInterface?) {
        // runCatching turns any parse failure, such as a string parseColor rejects, into null, and
        // the splash then keeps its current background.
        val color = runCatching { Color.parseColor(ui?.primaryColor) }.getOrNull() ?: return
        setBackgroundColor(color)
    }

    fun setErrorMessage(message: String?) {
        // Passing null clears the line.
        messageText.text = message
    }
}
