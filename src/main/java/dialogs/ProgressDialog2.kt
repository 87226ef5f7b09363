/*
 * Shows a loading sheet that the back press cannot cancel, with a spinner tinted in the primary
 * colour and an optional cancel button. A main-thread Handler closes it automatically after 200
 * seconds, and detaching the window removes that pending callback.
 */
package dialogs

import android.content.Context
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import logging.Logger
import app.player.dpToPx
import app.state.AppSettings
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton

class ProgressDialog2(context: Context, showCancel: Boolean) : AppCompatDialog(context, R.style.SheetDialog) {

    private val dismissHandler = Handler(Looper.getMainLooper())

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_v2, null, false)
        setContentView(view)
        // Back press and outside taps do not close it; only the cancel button, the timer or a
        // caller's dismiss() do.
        setCancelable(false)

        val cancelButton = view.findViewById<LormelorButton>(R.id.button)
        val message = view.findViewById<TextView>(com.appsflyer.R.id.message)

        cancelButton.visibility = if (showCancel) View.VISIBLE else View.GONE
        cancelButton.setOnClickListener {
            dismiss()
        }
        cancelButton.applyDefaultStyle()

        if (showCancel) {
            val params = message.layoutParams as ViewGroup.MarginLayoutParams
            // When the button is visible, the message's bottom margin becomes 72 dp so the message
            // sits above the button.
            params.bottomMargin = 72.dpToPx()
            message.layoutParams = params
        }

        dismissHandler.postDelayed({
            dismiss()
        }, 200_000)

        val loader = view.findViewById<ProgressBar>(R.id.loader)
        loader.indeterminateDrawable.setColorFilter(AppSettings.primaryColor, PorterDuff.Mode.SRC_IN)
    }

    override fun onDetachedFromWindow() {
        Logger.log("onDetachedFromWindow")
        // Drops the pending timeout so it cannot call dismiss() after the window is gone.
        dismissHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

}
