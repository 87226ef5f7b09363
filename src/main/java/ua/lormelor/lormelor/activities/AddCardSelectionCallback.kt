/*
 * Handles the choices made in the payment-card picker: skipping prompts for an alias and passes it
 * to the activity to add a new card, picking an existing card buys the price's plan with that
 * card's alias, and proceeding does nothing.
 */
package ua.lormelor.lormelor.activities

import dialogs.AliasInputDialog
import dialogs.PaymentCardPickerDialog
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.promotions.PromoBonusPrice

class AddCardSelectionCallback internal constructor(
    private val activity: PromotionsActivity,
    private val price: PromoBonusPrice,
    private val flag: Boolean
) : PaymentCardPickerDialog.Interaction {

    override fun onSkip() {
        // Ask for a card alias, then start adding a new card with it
        AliasInputDialog(activity) { alias ->
            activity.addCard(alias)
        }.show()
    }

    override fun onProceed() {}

    override fun onCardSelected(paymentCard: PaymentCard) {
        activity.viewModel.buyPlan(price.id, flag, paymentCard.alias)
    }
}
