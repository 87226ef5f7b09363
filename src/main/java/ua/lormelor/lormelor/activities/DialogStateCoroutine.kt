/*
 * Mirrors a view state into the activity's pending dialog: a loading state replaces any shown
 * dialog with a new splash dialog, and every other state dismisses and clears it.
 */
package ua.lormelor.lormelor.activities

import dialogs.SplashDialog
import app.result.ViewState

internal class DialogStateCoroutine(
    private val activity: PromotionsActivity
) {
    suspend operator fun invoke(viewState: ViewState<Unit>) {
        if (viewState is ViewState.Loading) {
            activity.pendingDialog?.dismiss()
            activity.pendingDialog = SplashDialog(activity)
            activity.pendingDialog!!.show()
        } else {
            activity.pendingDialog?.dismiss()
            activity.pendingDialog = null
        }
    }
}
