package dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.WidgetEnterPhoneCodeBinding

/**
 * Asks for the 4-digit code sent by SMS to confirm a phone registration. A valid code closes the
 * dialog and goes to onCode; "send again" cancels it, so the registration form is shown again.
 */
class PhoneCodeDialog(
    context: Context,
    private val maskedPhone: String,
    private val onCode: (String) -> Unit
) : AppCompatDialog(context, R.style.DialogTheme) {

    /**
     * Set in onCreate, so the views exist only after the dialog is first shown.
     */
    private lateinit var binding: WidgetEnterPhoneCodeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.widget_enter_phone_code, null, false)
        binding = WidgetEnterPhoneCodeBinding.bind(view)
        setContentView(view)

        binding.titleText.setText(R.string.auth_code_title)
        binding.messageText.text = context.getString(R.string.code_message_template, maskedPhone)
        binding.hintText.setText(R.string.enter_four_digit_code)
        binding.confirmButton.setOnClickListener {
            // Null text becomes empty, and surrounding spaces are trimmed before the length check.
            val code = binding.codeInput.text?.toString()?.trim() ?: ""
            // Only the length is checked, not the characters: "12a4" passes, while "123" and
            // "12345" get the field error.
            if (code.length != CODE_LENGTH) {
                binding.codeLayout.error = context.getString(R.string.enter_four_digit_code)
            } else {
                // Dismissed before onCode runs, so a following screen is not stacked under this
                // dialog.
                dismiss()
                onCode(code)
            }
        }
        // Uses cancel rather than dismiss, so the dialog's cancel listener runs.
        binding.resendButton.setOnClickListener { cancel() }
    }

    companion object {
        private const val CODE_LENGTH = 4
    }
}
