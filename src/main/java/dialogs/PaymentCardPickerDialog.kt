/*
 * Offers a bottom-sheet list of payment cards and reports the choice through Interaction. Tapping
 * a card closes the sheet and then calls onCardSelected, while the add button calls onSkip and
 * then closes it. The proceed button appears only when allowRemove is true and the card type is
 * not IPAY, and it acts only for PORTMONE.
 */
package dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.RecyclerView
import app.player.hide
import app.state.AppSettings
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.profile.subscriptions.ProfileSubscriptionsCardsFragment
import ua.lormelor.lormelor.views.LormelorButton

class PaymentCardPickerDialog(context: Context,
                              items: List<ProfileSubscriptionsCardsFragment.ListItem>,
                              interaction: Interaction,
                              type: PaymentCard.CardType,
                              allowRemove: Boolean = true) : AppCompatDialog(context, R.style.SheetDialog) {

    /**
     * Host callbacks for the three outcomes: a picked card, the add-card button (onSkip) and the
     * proceed button (onProceed).
     */
    interface Interaction {
        fun onCardSelected(card: PaymentCard)
        fun onSkip()
        fun onProceed()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_payment_card_picker, null, false)
        setContentView(view)

        val list: RecyclerView = view.findViewById(R.id.cards_list)
        val listAdapter = ProfileSubscriptionsCardsFragment.CardsAdapter(items) { card ->
            dismiss()
            interaction.onCardSelected(card)
        }
        list.adapter = listAdapter


        val cancelButton: LormelorButton = view.findViewById(R.id.button_cancel)
        cancelButton.applyDefaultStyle()
        cancelButton.setOnClickListener {
            // cancel() is used rather than dismiss(), so a cancel listener set on the dialog is
            // notified as well as the dismiss listener.
            cancel()
        }

        val addCardButton: ImageView = view.findViewById(R.id.add_card_button)
        addCardButton.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
        addCardButton.imageTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)
        addCardButton.setOnClickListener {
            interaction.onSkip()
            dismiss()
        }


        val proceedButton: LormelorButton = view.findViewById(R.id.button_proceed)
        if (allowRemove) {
            proceedButton.applyInvertedStyle()

            when (type) {
                PaymentCard.CardType.IPAY -> proceedButton.hide()
                PaymentCard.CardType.PORTMONE -> proceedButton.setOnClickListener {
                    dismiss()
                    interaction.onProceed()
                }
                else -> {}
            }
        } else {
            proceedButton.hide()
        }
    }
}
