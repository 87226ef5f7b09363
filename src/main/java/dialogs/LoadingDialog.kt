/*
 * Shows a loading widget on the player_black color as the dialog content, and ignores cancel
 * requests because cancel is overridden to do nothing.
 */
package dialogs

import android.content.Context
import androidx.core.content.ContextCompat
import ua.lormelor.lormelor.views.WidgetLoading

class LoadingDialog(context: Context) : BaseDialog(context) {

    init {
        val view = WidgetLoading(context)
        view.setBackgroundColor(ContextCompat.getColor(context, ua.lormelor.lormelor.R.color.player_black))
        setContentView(view)
    }

    override fun cancel() {
        // unavailable
    }
}
