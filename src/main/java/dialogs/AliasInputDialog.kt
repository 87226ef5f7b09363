/*
 * Collects a non-empty alias in a dialog whose OK button uses the app's primary colours, and
 * passes the alias to onOk; Cancel only closes the dialog.
 */
package dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.state.AppSettings
import com.google.android.material.textfield.TextInputEditText
import ua.lormelor.lormelor.R

class AliasInputDialog(context: Context, onOk: (String) -> Unit) : BaseDialog(context) {

    private val aliasInput: TextInputEditText

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_input_alias, null, false)
        setContentView(view)

        aliasInput = view.findViewById(R.id.alias_input)

        val okButton = view.findViewById<TextView>(R.id.button_ok)
        okButton.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
        okButton.setTextColor(AppSettings.onPrimaryColor)
        okButton.setOnClickListener {
            val alias = aliasInput.text.toString()
            // Only a zero-length string is rejected, so text made of spaces is accepted; on
            // rejection a toast appears and the dialog stays open.
            if (alias.isEmpty()) {
                Toast.makeText(context, context.getString(R.string.enterAlias), Toast.LENGTH_SHORT).show()
            } else {
                // The dialog is dismissed before onOk runs, so the callback sees it already
                // closing.
                dismiss()
                onOk(alias)
            }
        }

        view.findViewById<TextView>(R.id.button_cancel).setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        // Focus is requested only after super.show(), once the content view is attached to a
        // window.
        super.show()
        aliasInput.requestFocus()
    }
}
