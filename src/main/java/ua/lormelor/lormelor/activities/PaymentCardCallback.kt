/*
 * Handles the card picker's choices for one promo offer. A chosen card buys the offer by its
 * alias, and skipping opens alias entry to add a card.
 */
package ua.lormelor.lormelor.activities

import dialogs.AliasInputDialog
import dialogs.PaymentCardPickerDialog
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.promotions.PromoOffer

class PaymentCardCallback(private val activity: PromotionsActivity, private val offer: PromoOffer) : PaymentCardPickerDialog.Interaction {
    /**
     * The alias typed into the dialog is passed with this activity to callAddCard.
     */
    override fun onSkip() = AliasInputDialog(activity) { PromotionsActivity.callAddCard(activity, it) }.show()

    override fun onProceed() { }

    override fun onCardSelected(card: PaymentCard) {
        activity.viewModel.buyOffer(offer.id, card.alias)
    }
}
