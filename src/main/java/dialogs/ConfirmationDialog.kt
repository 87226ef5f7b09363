/*
 * Shows a two-button confirmation layout whose default-style yes button runs the onYes callback
 * and then dismisses, while the inverted-style no button only dismisses.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton

class ConfirmationDialog(context: Context, private val onYes: (() -> Unit)) : BaseDialog(context) {

    companion object {}

    init {
        val v: View = LayoutInflater.from(context).inflate(R.layout.dialog_lormelor_ex, null, false)
        setContentView(v)
        val btnY = v.findViewById<LormelorButton>(R.id.button_y)
        btnY.applyDefaultStyle()
        // onYes runs before dismiss, while the dialog is still showing.
        btnY.setOnClickListener {
            onYes.invoke()
            dismiss()
        }
        val btnN = v.findViewById<LormelorButton>(R.id.button_n)
        btnN.applyInvertedStyle()
        btnN.setOnClickListener { dismiss() }
    }

}
