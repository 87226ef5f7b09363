package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** Touch area over one side of the player; shows the seek step briefly as text. */
class SeekView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        // Invisible until the first show.
        alpha = 0f
    }

    fun show(text: String) {
        this.text = text
        // Cancelling the running fade lets repeated taps restart it: shown for 600 ms, then faded
        // over 300 ms.
        animate().cancel()
        alpha = 1f
        animate().alpha(0f).setStartDelay(600).setDuration(300).start()
    }
}
