/*
 * Builds the code-entry view once in init. Its only check is that the field is not empty; the code
 * is then passed on as typed.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton

/**
 * Asks for the one-time code that iPay sends to confirm a card payment and hands the typed,
 * non-empty code to onOk.
 */
class OtpDialog(context: Context, onOk: (String) -> Unit) : BaseDialog(context) {

    private val codeInput: TextInputEditText

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_enter_ipay_code, null, false)
        setContentView(view)

        codeInput = view.findViewById(R.id.input_pin)

        view.findViewById<LormelorButton>(R.id.button).setOnClickListener {
            val code = codeInput.text.toString()
            // Only emptiness is checked: a field holding just spaces passes and reaches onOk
            // untrimmed.
            if (code.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.invalid_code_empty), Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is dismissed before onOk runs, so whatever onOk opens is not covered
                // by this dialog.
                dismiss()
                onOk(code)
            }
        }
        view.findViewById<TextView>(R.id.title).setText(R.string.auth_code_title)
    }

    override fun show() {
        super.show()
        // Focus is requested after super.show(), once the window exists, so the field is ready for
        // typing.
        codeInput.requestFocus()
    }
}
