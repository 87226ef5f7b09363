/*
 * A support panel that inflates its own layout into itself and wires a phone button to the dialer
 * and a mail button to an email chooser. When AppSettings.showBanner is false, it hides the phone
 * button and the second message. Both handlers read the number or address from string resources
 * each time they run.
 */
package ua.lormelor.lormelor.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.player.hide
import app.state.AppSettings
import ua.lormelor.lormelor.R

class WidgetSupport @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val phoneButton: TextView
    private val messageView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.widget_support, this)

        orientation = VERTICAL
        gravity = Gravity.CENTER

        phoneButton = findViewById(R.id.phone_button)
        phoneButton.setOnClickListener { dialPhone() }

        findViewById<TextView>(R.id.mail_button).setOnClickListener { sendMail() }

        messageView = findViewById(R.id.message_2)

        if (!AppSettings.showBanner) {
            phoneButton.hide()
            messageView.hide()
        }
    }

    private fun dialPhone() {
        val intent = Intent(Intent.ACTION_DIAL)
        // Keeps only digits, so "+1 (555) 010" becomes tel:1555010. The dialer opens with the
        // number filled in but places no call.
        intent.data = Uri.parse("tel:" + context.getString(R.string.profile_support_phone_num).filter { it.isDigit() })
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No phone application found", Toast.LENGTH_LONG).show()
        }
    }

    private fun sendMail() {
        // ACTION_SENDTO with a mailto URI is offered only to apps that handle mailto, shown in a
        // chooser under the support title.
        val mail: Uri = Uri.parse("mailto:" + context.getString(R.string.support_email)).buildUpon().build()
        val intent = Intent(Intent.ACTION_SENDTO, mail)
        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.support_title))
        )
    }
}
