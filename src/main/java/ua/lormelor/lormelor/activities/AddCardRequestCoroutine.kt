/*
 * Suspending callable that asks the activity's view model to add a card under the given alias,
 * returning its result.
 */
package ua.lormelor.lormelor.activities

import app.result.ProviderResult

internal class AddCardRequestCoroutine(
    private val activity: PromotionsActivity,
    private val alias: String
) {
    suspend operator fun invoke(): ProviderResult<okhttp3.ResponseBody> {
        val promoViewModel = activity.viewModel
        return promoViewModel.addCard(alias)
    }
}
