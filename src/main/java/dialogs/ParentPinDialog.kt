/*
 * Builds its whole view in code: a vertical column of title, numeric password field, error line
 * and continue button on a dark translucent background. The PIN to match comes from the caller;
 * nothing here stores or reads it elsewhere.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ua.lormelor.lormelor.R

/**
 * Asks for the parental PIN before an adult title opens: the stored PIN runs onSuccess and closes
 * the dialog; any other input says the PIN is wrong and keeps it open.
 */
class ParentPinDialog(context: Context, private val pinCode: String, private val onSuccess: () -> Unit) :
    BaseDialog(context) {

    init {
        val title = TextView(context).apply {
            setText(R.string.auth_put_parent_code)
            setTextColor(Color.WHITE)
        }
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            setTextColor(Color.WHITE)
        }
        val error = TextView(context).apply { setTextColor(Color.parseColor("#FFFF5252")) }
        val ok = Button(context).apply {
            setText(R.string.common_continue)
            setOnClickListener {
                // The typed text is compared with pinCode as exact strings. onSuccess runs before
                // dismiss, while the dialog is still showing.
                if (input.text.toString() == pinCode) {
                    onSuccess()
                    dismiss()
                } else {
                    // The field is not cleared on a miss. The error line stays blank until the
                    // first wrong attempt and keeps the same message after that.
                    error.setText(R.string.auth_pin_wrong)
                }
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#E0000000"))
            // These values are raw pixels, so the margin looks smaller on denser screens.
            setPadding(64, 64, 64, 64)
            addView(title)
            addView(input)
            addView(error)
            addView(ok)
        })
    }
}
