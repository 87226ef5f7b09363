package dialogs

import android.app.Dialog
import android.content.Context

/**
 * Base of the app's plain dialogs (action, alias input, confirmation, loading, splash): a
 * full-screen window without a title and with a transparent background, so each dialog's own
 * layout decides what is drawn, from a centred card to a full black overlay.
 */
open class BaseDialog(context: Context) :
    Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
