/*
 * Suspending callable that asks the activity's view model to refresh promotions, passing true.
 */
package ua.lormelor.lormelor.activities

internal class InitialRefreshCoroutine(
    private val activity: PromotionsActivity
) {
    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        viewModel.refreshPromotions(true)
    }
}
