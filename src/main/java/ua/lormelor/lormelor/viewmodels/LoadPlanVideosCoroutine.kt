package ua.lormelor.lormelor.viewmodels

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Free plans are skipped; if plans is null nothing loads and nothing is awaited.
 */
internal suspend fun SubscriptionsViewModel.loadPlanVideos() {
    // Loads videos for every paid plan in parallel and waits for all of them
    coroutineScope {
        plans
                ?.filter { !it.isFree }
                ?.map { plan ->
                    async {
                        // Each async writes only its own plan, so the parallel writes never touch
                        // the same object.
                        plan.videos = vodRepository.getSimilarVideos(plan.id)
                    }
                }
                ?.awaitAll()
    }
}
