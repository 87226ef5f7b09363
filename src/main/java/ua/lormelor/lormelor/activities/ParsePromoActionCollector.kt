package ua.lormelor.lormelor.activities

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Runs the promo action's work on the given coroutine context.
internal suspend fun PromotionsActivity.parsePromoActionCollector(
    context: CoroutineContext,
    action: suspend PromotionsActivity.() -> Unit
) = withContext(context) {
    // The action runs with the activity as receiver, and its result is returned only after it
    // completes on the given context.
    action()
}
