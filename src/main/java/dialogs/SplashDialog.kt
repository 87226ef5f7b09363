/*
 * Shows a splash view set from AppSettings.userInterface in a dialog that ignores back presses and
 * cancel(), so only dismiss() closes it.
 */
package dialogs

import android.content.Context
import app.state.AppSettings
import ua.lormelor.lormelor.views.SplashView

class SplashDialog(context: Context) : BaseDialog(context) {

    init {
        val view = SplashView(context)
        setContentView(view)
        view.setUi(AppSettings.userInterface)
        setCancelable(false)
    }

    // The splash cannot be cancelled
    override fun cancel() {
    }
}
