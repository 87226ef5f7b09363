/*
 * Looks up a collection by slug through the view model's repository; on success it opens
 * DetailActivity with the collection's id, title and slug as extras, and otherwise it shows a long
 * toast with the error.
 */
package ua.lormelor.lormelor.activities

import android.content.Intent
import android.widget.Toast
import app.player.ActivityLauncher
import app.result.ProviderResult

internal class PromoCollectionOpenCoroutine(
    private val activity: PromotionsActivity,
    private val slug: String
) {
    suspend operator fun invoke() {
        val providerResult = activity.viewModel.vodRepo.getCollectionBySlug(slug)
        if (providerResult is ProviderResult.Success) {
            val collection = providerResult.value
            val intent = Intent(activity, DetailActivity::class.java).apply {
                putExtra("collection_id", collection.id)
                putExtra("collection_title", collection.title)
                putExtra("collection_slug", collection.slug)
            }
            ActivityLauncher.startActivityWithTransition(activity, intent)
        } else {
            // Falls back to a fixed placeholder text when the result carries no error or the error
            // has no message.
            val errorMessage = providerResult.error?.message ?: "???"
            Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
        }
    }
}
