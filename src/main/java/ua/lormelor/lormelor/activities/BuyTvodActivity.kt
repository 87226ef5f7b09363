/*
 * Shows the purchase screen for one video, sends the created order to an external browser for
 * payment, and reports whether payment was confirmed. onCreate picks what the view model loads
 * from the intent extras, sets the Compose content, then observes two LiveData streams. Order
 * results open the payment URL, and payedState drives a progress dialog plus the success or error
 * dialog. Once the browser has been launched, pendingRefresh makes the next onResume ask the view
 * model to refresh, so the state is checked again when the user comes back. Dismissing the
 * progress dialog cancels the order.
 */
package ua.lormelor.lormelor.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.network.ApiClient
import logging.Logger
import app.player.ThemeDrawables
import app.result.OneShotEvent
import app.result.ProviderResult
import app.result.ViewState
import app.state.AppEventBus
import dialogs.ActionDialog
import dialogs.ProgressDialog2
import ua.lormelor.common.models.plans.OrderResponse
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.viewmodels.BuyTvodViewModel

class BuyTvodActivity : BuyTvodBaseActivity() {
    val viewModel: BuyTvodViewModel by viewModels()
    /**
     * Set once the payment page has been launched, and cleared in onResume so that refresh runs
     * once per launch.
     */
    private var pendingRefresh = false

    private fun onOrderCreated(response: OrderResponse) {
        // Without a loaded price there is no movie id for the payment URL, so the order result is
        // dropped without any message.
        val price = viewModel.price ?: return
        val url = ApiClient.getTvodPayUrl(price.order.movieId, response.orderId)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // startActivity throws when no activity can handle the URL, and that exception is turned
        // into a short toast.
        try {
            startActivity(intent)
        } catch (ignored: Exception) {
            Toast.makeText(this, "No browser", Toast.LENGTH_SHORT).show()
        }
        pendingRefresh = true
    }

    private fun showError(message: String) {
        ActionDialog(this)
            .setTitleRes(R.string.err_payment)
            .setMessageText(message)
            .setPositiveButton(R.string.ok)
            .show()
    }

    private fun showPaymentSuccess() {
        // The history event is posted before the price check, so both paths below send it.
        AppEventBus.postEvent(AppEventBus.EventName.HISTORY)
        val price = viewModel.price
        // With no price there is nothing to describe, so a plain toast is shown and the activity
        // closes at once.
        if (price == null) {
            Toast.makeText(this, R.string.payment_done, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        val title: String
        val message: String
        // Only the type "tvod" counts as a rental and puts the price period into the message. Any
        // other type is treated as a purchase.
        if (price.type == "tvod") {
            title = getString(R.string.tvod_rent_success_title)
            message = String.format(getString(R.string.tvod_rent_success_message), price.period)
        } else {
            title = getString(R.string.tvod_purchased_success_title)
            message = getString(R.string.tvod_purchased_success_message)
        }
        // The activity finishes only when this dialog is dismissed, so it stays open until the
        // user closes the dialog.
        ActionDialog(this)
            .setTitleText(title)
            .setMessageText(message)
            .setPositiveButton(R.string.ok)
            .showDialog()
            .setOnDismissListener { di: DialogInterface -> finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeDrawables.applyTheme(this)
        Logger.log("onCreate")
        // Load video data from intent extras
        val videoId = intent?.getLongExtra("video_id", 0) ?: 0L
        val videoType = intent?.getStringExtra("video_type") ?: ""
        // Both extras must be valid. An id of 0 or less, or an empty type, falls back to
        // loadDefault. For example, video_id=12 with no video_type loads the default.
        if (videoId > 0 && videoType.isNotEmpty()) {
            viewModel.loadVideo(videoId, videoType)
        } else {
            viewModel.loadDefault()
        }
        setContent {
            BuyTvodComposables.screenContent()
        }
        // When the event wrapper gives back null, the result falls to the else branch and nothing
        // happens.
        viewModel.order.observe(this) { event: OneShotEvent<ProviderResult<OrderResponse>>? ->
            val result = event?.getContentIfNotHandled()
            when (result) {
                is ProviderResult.Success -> onOrderCreated(result.value)
                is ProviderResult.Error -> showError(result.apiError.message)
                else -> {}
            }
        }
        // payedState - check if payment is confirmed
        val progressDialog = ProgressDialog2(this, true)
        // Dismissing the dialog cancels the order through the view model. The Success and Error
        // branches below also call dismiss.
        progressDialog.setOnDismissListener {
            viewModel.cancelOrder()
        }
        viewModel.payedState.observe(this) { payedState: ViewState<OneShotEvent<Unit>>? ->
            Logger.log("payedState $payedState")
            when (payedState) {
                is ViewState.Success -> {
                    Logger.log("payed success")
                    progressDialog.dismiss()
                    showPaymentSuccess()
                }
                is ViewState.Loading -> {
                    Logger.log("payed loading")
                    // Repeated Loading states leave an already visible dialog as it is.
                    if (!progressDialog.isShowing) {
                        progressDialog.show()
                    }
                }
                is ViewState.Error -> {
                    Logger.log("payed error")
                    progressDialog.dismiss()
                    // An error with an empty message only hides the progress dialog and shows no
                    // error dialog.
                    if (!payedState.apiError.message.isEmpty()) {
                        showError(payedState.apiError.message)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume after the payment page was opened, such as when the user
        // returns from the browser.
        if (pendingRefresh) {
            pendingRefresh = false
            viewModel.refresh()
        }
    }

    companion object
}
