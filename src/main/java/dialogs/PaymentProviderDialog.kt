package dialogs

import android.content.Context
import android.view.LayoutInflater
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton

/** Lets the user choose which payment provider a new card is added with. */
class PaymentProviderDialog(context: Context, listener: Listener) : BaseDialog(context) {

    /**
     * Each button calls exactly one of these, after the dialog is dismissed.
     */
    interface Listener {
        fun onPortmone()
        fun onIpay()
    }

    init {
        // With a null root, layout params on the layout's root view are ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_card, null, false)
        setContentView(view)

        // The dialog closes before the choice is handed on, so the next dialog is not stacked
        // over this one.
        view.findViewById<LormelorButton>(R.id.portmone_button).setOnClickListener {
            dismiss()
            listener.onPortmone()
        }
        view.findViewById<LormelorButton>(R.id.ipay_button).setOnClickListener {
            dismiss()
            listener.onIpay()
        }
    }
}
