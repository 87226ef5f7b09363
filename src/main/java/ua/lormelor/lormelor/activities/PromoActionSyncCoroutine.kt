package ua.lormelor.lormelor.activities

private class PromoActionSyncCoroutine(
    private val activity: PromotionsActivity
) {
    suspend operator fun invoke() {
        // Runs the pager state action without switching context.
        activity.viewModel.pages.scrollToPage(1)
    }
}
