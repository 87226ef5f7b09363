/*
 * Hosts the Compose promotions screen and carries out the actions it calls back into: buying bonus
 * plans and offers, adding payment cards, sharing a referral code and saving the bonus report.
 * onCreate reads the tab extra, tells the view model which share apps are installed and starts the
 * initial refresh. It then registers observers on the view model's LiveData before calling
 * setContent. A purchase goes from a confirm dialog either to the card picker or straight to a
 * view-model call. Its result comes back through offerCodeLiveData or buyPlanLiveData, and the
 * report comes back through reportPdfLiveData in the same way.
 */
package ua.lormelor.lormelor.activities

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.lifecycle.lifecycleScope
import app.result.ProviderResult
import app.result.ViewState
import app.state.AppUtils
import dialogs.ActionDialog
import dialogs.PaymentCardPickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import okhttp3.ResponseBody
import promotions.PromotionsScreen
import theme.AppScreen
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.promotions.PromoBonusPlan
import ua.lormelor.common.models.promotions.PromoBonusPrice
import ua.lormelor.common.models.promotions.PromoOffer
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.profile.subscriptions.ProfileSubscriptionsCardsFragment
import ua.lormelor.lormelor.viewmodels.PromotionsViewModel
import java.io.File

/**
 * The bonus programme, offers and referral screens (Compose). Extra `tab` (a tab id of
 * PromotionsViewModel: the promotions, the bonuses, the invite tab) opens that tab.
 */
class PromotionsActivity : PromotionsBaseActivity() {

    val viewModel: PromotionsViewModel by viewModels()

    // Set from the tab extra; the screen clears it once it has scrolled to the invite tab
    var invite = false

    // Splash shown while the bonus report is being downloaded
    var pendingDialog: Dialog? = null

    data class PromoTab(val id: Int, val title: String)

    /**
     * COPY puts the text on the clipboard. Every other value has an entry in PACKAGES, which
     * isInstalled and shareReferralCode look up.
     */
    enum class ShareTarget { COPY, INSTAGRAM, TWITTER, LINKEDIN, TELEGRAM, VIBER, MESSAGER }

    fun promotionsViewModel(): PromotionsViewModel = viewModel

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the main promotions tab is the default.
        val tab = intent.getIntExtra(EXTRA_TAB, PromotionsViewModel.PROMO_ID_MAIN_PROMOTION)
        // This is set only on a fresh start. After a configuration change savedInstanceState is
        // non-null, so the flag stays false and the screen does not jump to the invite tab again.
        invite = savedInstanceState == null && tab == PromotionsViewModel.PROMO_ID_FRIEND_PROGRAM
        viewModel.initNavController(this)
        // The view model gets one flag per share app in this fixed order. Each flag comes from
        // asking the package manager for that target's package.
        viewModel.updateShareTargets(
            isInstalled(ShareTarget.INSTAGRAM),
            isInstalled(ShareTarget.TWITTER),
            isInstalled(ShareTarget.LINKEDIN),
            isInstalled(ShareTarget.TELEGRAM),
            isInstalled(ShareTarget.VIBER),
            isInstalled(ShareTarget.MESSAGER)
        )
        // The initial refresh runs on every onCreate, including after recreation, unlike the tab
        // handling below.
        lifecycleScope.launch { InitialRefreshCoroutine(this@PromotionsActivity)() }
        // This has the same fresh-start guard as invite, so a recreated activity does not switch
        // to the bonuses tab again.
        if (savedInstanceState == null && tab == PromotionsViewModel.PROMO_ID_REFERRAL_RROGRAM) {
            // the bonuses tab (bonus plans and offers) once the pager is laid out
            lifecycleScope.launch { parsePromoActionCollector(Dispatchers.Main) { PromoActionSyncCoroutine(this)() } }
        }

        // Each event is consumed once through getContentIfNotHandled. When the activity is
        // recreated and the observer re-attaches to the last value, the old result is therefore
        // not shown twice.
        viewModel.offerCodeLiveData.observe(this) { event ->
            val result = event?.getContentIfNotHandled() ?: return@observe
            // buyInProgress is cleared before branching, so the in-progress state ends on both
            // success and error.
            viewModel.buyInProgress.value = false
            when (result) {
                is ProviderResult.Success -> viewModel.navController.navigate("offer_success_dest")
                is ProviderResult.Error -> showError(result.apiError.message)
            }
        }
        // After a plan is bought, dismissing the dialog restarts the activity. That clears the
        // view-model cache and runs the initial refresh again.
        viewModel.buyPlanLiveData.observe(this) { event ->
            val result = event?.getContentIfNotHandled() ?: return@observe
            viewModel.buyInProgress.value = false
            when (result) {
                is ProviderResult.Success -> ActionDialog(this)
                    .setTitleRes(R.string.payment_done)
                    .setPositiveButton(R.string.ok)
                    .setDismissCallback { restartActivity() }
                    .show()
                is ProviderResult.Error -> showError(result.apiError.message)
            }
        }
        // A Loading state with loading=true is passed on so the splash shows, and loading=false is
        // turned into a success so it is hidden. A Success hands the body to saveReportPdf, which
        // hides the splash itself after writing.
        viewModel.reportPdfLiveData.observe(this) { state ->
            lifecycleScope.launch {
                // the splash stays up while the report loads and while it is written
                val dialogState = DialogStateCoroutine(this@PromotionsActivity)
                when (state) {
                    is ViewState.Loading -> dialogState(if (state.loading) state else ViewState.success(Unit))
                    is ViewState.Success -> state.data.getContentIfNotHandled()?.let { saveReportPdf(it) }
                    is ViewState.Error -> {
                        // The splash is hidden before the error dialog appears.
                        dialogState(ViewState.success(Unit))
                        showError(state.apiError.message, R.string.error_title)
                    }
                }
            }
        }

        setContent {
            AppScreen {
                PromotionsScreen(calculateWindowSizeClass(this))
            }
        }
    }

    /**
     * The splash dialog is dismissed before the window goes away, and any plan check running in
     * the view model is cancelled.
     */
    override fun onDestroy() {
        pendingDialog?.dismiss()
        pendingDialog = null
        viewModel.cancelPlanCheck()
        super.onDestroy()
    }

    /**
     * The default title serves the purchase and card-adding paths; the report error passes
     * error_title instead.
     */
    private fun showError(message: String?, title: Int = R.string.err_payment) {
        ActionDialog(this)
            .setTitleRes(title)
            .setMessageText(message)
            .setPositiveButton(R.string.ok)
            .show()
    }

    /**
     * Starts adding a payment card under the given alias; the payment provider's page is opened
     * to finish it.
     */
    fun addCard(alias: String) {
        // The request returns the provider's page as a response body. string() reads the whole
        // stream, so it runs on the IO dispatcher before the text and a redirect.html path in the
        // cache directory go to openRedirectPage.
        lifecycleScope.launch {
            when (val result = AddCardRequestCoroutine(this@PromotionsActivity, alias)()) {
                is ProviderResult.Success -> {
                    val body = withContext(Dispatchers.IO) { result.value.string() }
                    ProfileSubscriptionsCardsFragment.openRedirectPage(
                        this@PromotionsActivity,
                        File(AppUtils.getCacheDirectory(this@PromotionsActivity), "redirect.html"),
                        body
                    )
                }
                is ProviderResult.Error -> showError(result.apiError.message)
            }
        }
    }

    /**
     * Asks to confirm the price, then buys it: a price with a part in UAH is paid with a card
     * picked (or added) in the card picker, a price in bonuses only is paid from the balance.
     */
    fun confirmPlanPurchase(price: PromoBonusPrice, plan: PromoBonusPlan) {
        Logger.log("confirmPlanPurchase ${plan.name} price ${price.id}")
        // The plan is stored before the dialog opens, so it stays set even if the user cancels.
        viewModel.selectedBonusPlan = plan
        // Example: priceBonus 200 and priceUah 50 show "200 <bonuses> + 50 UAH", and OK then opens
        // the card picker. With priceUah 0, OK calls buyPlan at once with false and an empty
        // string, and no card is involved.
        confirmPurchase(plan.name, price.priceBonus, price.priceUah) {
            if (price.priceUah > 0) {
                showCardPicker(AddCardSelectionCallback(this, price, true))
            } else {
                viewModel.buyPlan(price.id, false, "")
            }
        }
    }

    /**
     * This follows the same flow as confirmPlanPurchase. The card choice goes through
     * PaymentCardCallback, and a bonuses-only offer is bought with a null card.
     */
    fun confirmOfferPurchase(offer: PromoOffer) {
        viewModel.selectedOffer = offer
        confirmPurchase(offer.title, offer.priceBonus, offer.priceUah) {
            if (offer.priceUah > 0) {
                showCardPicker(PaymentCardCallback(this, offer))
            } else {
                viewModel.buyOffer(offer.id, null)
            }
        }
    }

    /**
     * Builds the price text used as the dialog message. onConfirm runs only on the positive
     * button; cancel just closes the dialog.
     */
    private fun confirmPurchase(title: String, bonuses: Int, uah: Int, onConfirm: () -> Unit) {
        val price = if (uah > 0) "$bonuses ${getString(R.string.bonuses_number)} + $uah UAH"
        else "$bonuses ${getString(R.string.bonuses_number)}"
        ActionDialog(this)
            .setTitleText(title)
            .setMessageText(price)
            .setPositiveButton(R.string.ok) { onConfirm() }
            .setNegativeButton(R.string.cancel_action)
            .show()
    }

    private fun showCardPicker(interaction: PaymentCardPickerDialog.Interaction) {
        lifecycleScope.launch {
            // Only cards of type PORTMONE are offered. Each card is preceded by a Title item built
            // from its active flag and type, so the list alternates title and card. No matching
            // cards give an empty list.
            val cards = viewModel.getCards().filter { it.type == PaymentCard.CardType.PORTMONE }
            val items = arrayListOf<ProfileSubscriptionsCardsFragment.ListItem>()
            cards.forEach {
                items.add(ProfileSubscriptionsCardsFragment.ListItem.Title(it.active, it.type))
                items.add(ProfileSubscriptionsCardsFragment.ListItem.Card(it))
            }
            PaymentCardPickerDialog(this@PromotionsActivity, items, interaction, PaymentCard.CardType.PORTMONE).show()
        }
    }

    /**
     * COPY ends after the clipboard and toast. Every other target sends plain text aimed at that
     * target's app package.
     */
    fun shareReferralCode(target: ShareTarget, text: String) {
        if (target == ShareTarget.COPY) {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("code", text))
            Toast.makeText(this, R.string.promotion_title_copied_success, Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
            setPackage(PACKAGES[target])
        }
        // If the targeted app cannot take the intent, startActivity throws. The package is then
        // cleared and the system chooser offers any app that handles plain text.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            startActivity(Intent.createChooser(intent.setPackage(null), null))
        }
    }

    /**
     * fullCondition is HTML. It is rendered in compact mode and flattened with toString, so only
     * its text reaches the dialog and the formatting is dropped.
     */
    fun openReferralTerms(program: PromoUserReferrerProgram) {
        ActionDialog(this)
            .setTitleText(program.title)
            .setMessageText(Html.fromHtml(program.fullCondition, Html.FROM_HTML_MODE_COMPACT).toString())
            .setPositiveButton(R.string.ok)
            .show()
    }

    /**
     * The result arrives through reportPdfLiveData, which is observed in onCreate.
     */
    fun requestReport() {
        viewModel.loadReportPdf()
    }

    // Saves the bonus report into the public Downloads folder, in place of an earlier one
    private suspend fun saveReportPdf(body: ResponseBody) {
        // Any earlier report of the same name is deleted first, so a zero length afterwards means
        // this download wrote nothing. saved is true only when the new file has bytes.
        val saved = withContext(Dispatchers.IO) {
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), REPORT_FILE_NAME)
            file.delete()
            DownloadReportPdfCoroutine(REPORT_FILE_NAME, body)()
            file.length() > 0
        }
        // Back on the caller's dispatcher, the splash is hidden before the toast whether or not
        // the save worked.
        DialogStateCoroutine(this)(ViewState.success(Unit))
        Toast.makeText(this, if (saved) getString(R.string.promo_report_saved, REPORT_FILE_NAME) else getString(R.string.promo_report_not_saved), Toast.LENGTH_LONG).show()
    }

    /**
     * The cache is cleared before the new instance starts, so it loads fresh data. The new intent
     * carries no tab extra, so it opens on the main promotions tab.
     */
    fun restartActivity() {
        viewModel.clearCache()
        finish()
        startActivity(Intent(this, PromotionsActivity::class.java))
    }

    /**
     * Any exception from the lookup counts as not installed. PACKAGES has no entry for COPY, so
     * the !! would throw outside the try's intent if COPY were passed; callers pass only the app
     * targets.
     */
    private fun isInstalled(target: ShareTarget): Boolean = try {
        packageManager.getPackageInfo(PACKAGES[target]!!, 0)
        true
    } catch (e: Exception) {
        false
    }

    companion object {
        /** the tab to open: PromotionsViewModel.PROMO_ID_MAIN_PROMOTION, _REFERRAL_RROGRAM (bonuses) or _FRIEND_PROGRAM (invite) */
        const val EXTRA_TAB = "tab"
        /**
         * The name is fixed, so each saved report replaces the previous one.
         */
        private const val REPORT_FILE_NAME = "bonus_report.pdf"

        private val PACKAGES = mapOf(
            ShareTarget.INSTAGRAM to "com.instagram.android",
            ShareTarget.TWITTER to "com.twitter.android",
            ShareTarget.LINKEDIN to "com.linkedin.android",
            ShareTarget.TELEGRAM to "org.telegram.messenger",
            ShareTarget.VIBER to "com.viber.voip",
            ShareTarget.MESSAGER to "com.facebook.orca"
        )

        /**
         * The cast is unchecked: the caller must pass a PromotionsActivity, or a
         * ClassCastException is thrown.
         */
        fun callAddCard(activity: Activity, alias: String) {
            (activity as PromotionsActivity).addCard(alias)
        }

        /**
         * Builds the launch intent; tab is one of the ids listed for EXTRA_TAB.
         */
        fun intent(context: Context, tab: Int): Intent = Intent(context, PromotionsActivity::class.java).putExtra(EXTRA_TAB, tab)
    }
}
