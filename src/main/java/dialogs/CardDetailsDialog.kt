/*
 * Shows a payment card's alias and its mask split into groups of four characters. The delete
 * action closes the sheet and then runs onDelete, and the cancel action only closes it.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton
import app.state.AppSettings

class CardDetailsDialog(context: Context, card: PaymentCard, onDelete: () -> Unit) : AppCompatDialog(context, R.style.SheetDialog) {
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_card_details, null, false)
        setContentView(view)

        val cardAlias: TextView = view.findViewById(R.id.card_alias)
        val cardMask: TextView = view.findViewById(R.id.card_mask)
        val deleteCardButton: TextView = view.findViewById(R.id.delete_card_button)
        val cancelButton: LormelorButton = view.findViewById(R.id.button_cancel)

        cardAlias.text = card.alias

        var masked = ""
        // A space goes before each character whose index is a nonzero multiple of four, so
        // "12345678" becomes "1234 5678"; an empty mask yields an empty string.
        card.mask.forEachIndexed { index, char ->
            if (index > 0 && index % 4 == 0) {
                masked += " "
            }

            masked += char
        }
        cardMask.text = masked

        deleteCardButton.setOnClickListener {
            // The sheet closes first and then onDelete runs; this dialog deletes nothing itself.
            dismiss()
            onDelete()
        }
        deleteCardButton.setTextColor(AppSettings.primaryColor)

        cancelButton.setOnClickListener {
            dismiss()
        }
        cancelButton.applyDefaultStyle()
    }
}
