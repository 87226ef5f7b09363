/*
 * Shows the user's saved payment cards, lets them add a card under an alias and delete one after
 * confirmation. Each network call is wrapped in suspendCoroutine so its callback result becomes a
 * State, which is then handled on the main thread. Adding a card injects the server's "data"
 * object into a bundled HTML template, writes it to a cache file and opens it through a
 * FileProvider URI. Opening that page sets cardsLoadPending, so when the user comes back, onResume
 * reloads the list and deletes the cache file. The view binding is created in onCreateView and
 * read through requireBinding.
 */
package ua.lormelor.lormelor.fragments.profile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.network.ErrorUtils
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActionBarHeight
import app.player.setupToolbar
import app.state.State
import dialogs.ActionDialog
import dialogs.AliasInputDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.PaymentCard
import ua.lormelor.common.models.PaymentCardResponse
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfilePaymentCardsBinding

class ProfilePaymentCardsFragment : Fragment() {

    /**
     * Null until onCreateView runs; requireBinding throws a NullPointerException if it is read
     * before then.
     */
    private var binding: FragmentProfilePaymentCardsBinding? = null
    /**
     * Starts true so the first onResume loads the list; openRedirectPage sets it again so the list
     * reloads after the payment page.
     */
    private var cardsLoadPending = true
    /**
     * The last HTML page written by openRedirectPage; onResume deletes it and resets this to null.
     */
    private var cacheFile: File? = null

    private fun requireBinding() = binding!!

    private fun setLoadingState(loading: Boolean) {
        requireBinding().loadingView.setLoading(loading)
    }

    /**
     * Each callback branch resumes the continuation exactly once, so the IO block always completes
     * with a State. Only after that does the code switch to Main to hide the loader and show the
     * result.
     */
    private fun addCard(cardAlias: String) {
        setLoadingState(true)
        lifecycleScope.launch {
            val addCardState: State<String> = withContext(Dispatchers.IO) {
                return@withContext suspendCoroutine { continuation ->
                    ApiClient.addCard(cardAlias, object : Callback<ResponseBody> {

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            continuation.resume(State.defaultError())
                        }

                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            Logger.log("onResponse, body ${response.body()}")
                            if (response.isSuccessful && response.body() != null) {
                                // ResponseBody.string() consumes the stream, so the body is read
                                // only in this call.
                                continuation.resume(State.success(response.body()!!.string()))
                            } else if (response.errorBody() != null) {
                                continuation.resume(State.error(-1, extractErrorMessages(response.errorBody()!!.string())))
                            } else {
                                continuation.resume(State.defaultError())
                            }
                        }
                    })
                }
            }
            withContext(Dispatchers.Main) {
                setLoadingState(false)
                // A state that is neither Success nor Error only clears the loading indicator.
                if (addCardState is State.Success<String>) {
                    handlePaymentData(addCardState.data)
                } else if (addCardState is State.Error) {
                    showErrorDialog(addCardState.message)
                }
            }
        }
    }

    private fun handlePaymentData(data: String) {
        // The input must be a JSON object with a "data" object; otherwise getJSONObject throws
        // JSONException, which is not caught here.
        val paymentData = JSONObject(data).getJSONObject("data")
        Logger.log("data $paymentData")
        openRedirectPage(paymentData.toString())
    }

    /**
     * Joins the server's validation messages with newlines. For example, {"errors":{"alias":["Too
     * long"],"card":["Bad"]}} becomes "Too long\nBad". Each value's array text has its leading ["
     * and trailing "] stripped. Any parse failure stops the loop and returns whatever was
     * collected, which may be an empty string.
     */
    private fun extractErrorMessages(json: String): String {
        Logger.log("parseAddCardError $json")
        var error = ""
        try {
            val jsonObject = JSONObject(json).getJSONObject("errors")
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val message = jsonObject[key].toString().replace("[\"", "").replace("\"]", "")
                Logger.log("key $message")
                error = if (error.isEmpty()) {
                    message
                } else {
                    "$error\n$message"
                }
            }
        } catch (ignored: Exception) {
        }
        return error
    }

    private fun showAddCardDialog() {
        AliasInputDialog(requireContext()) { alias ->
            addCard(alias)
        }.show()
    }

    private fun showEmptyState() {
        requireBinding().emptyUi.fadeIn()

        requireBinding().emptyUi.setMessage(R.string.message_empty_cards)

        val buttonTitle = getString(R.string.add) + "/"
        requireBinding().emptyUi.setButton(buttonTitle) { showAddCardDialog() }
        requireBinding().emptyUi.setSecondButtonText(R.string.label_recommendations_action_add_card)
    }

    /**
     * A null message is passed straight to the dialog.
     */
    private fun showErrorDialog(message: String?) {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_error, Color.RED)
            .setTitleRes(R.string.server_error)
            .setMessageText(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    // Fills the bundled HTML template with the payment data and opens it in a browser
    private fun openRedirectPage(jsonData: String) {
        // The buffer is sized by available() and filled by one read; String(buffer) decodes it as
        // UTF-8.
        val stream = requireActivity().assets.open("redirect.html")
        val size = stream.available()
        val buffer = ByteArray(size)
        stream.read(buffer)
        stream.close()
        var html = String(buffer).trim()
        // Replaces every occurrence of the literal text "JSONObject" in the template with the
        // payment data's JSON text.
        html = html.replace("JSONObject", jsonData)
        Logger.log(html)

        // The file name is fixed, so each call overwrites the previous page.
        cacheFile = File(getCacheDirectory(), "redirect.html")
        val fos = FileOutputStream(cacheFile)
        val osw = OutputStreamWriter(fos)
        osw.write(html)
        osw.flush()
        osw.close()

        // The authority must match a FileProvider configured for the chosen cache directory, or
        // getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            requireContext().applicationContext.packageName + ".provider",
            cacheFile!!
        )
        val intent = Intent(Intent.ACTION_VIEW)
        // The read grant lets the app that handles the intent open the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.setDataAndType(uri, "text/html")
        startActivity(intent)

        cardsLoadPending = true
    }

    /**
     * This call does not use a coroutine, so each callback checks for a DESTROYED lifecycle before
     * touching the UI. On success, loadCards keeps the loader showing and refreshes the list. On
     * failure, the loader is hidden and an error dialog is shown.
     */
    private fun requestDeleteCard(alias: String) {
        setLoadingState(true)
        ApiClient.deletePaymentCard(alias, object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return
                }
                if (response.isSuccessful) {
                    loadCards()
                } else {
                    val error = ErrorUtils.parseApiError(response)
                    showErrorDialog(error.message)
                    setLoadingState(false)
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    setLoadingState(false)
                    showErrorDialog(null)
                }
            }
        })
    }

    /**
     * Prefers a "cachefolder" directory in external cache storage when that storage is mounted. It
     * falls back to the internal cache directory if storage is not mounted or the folder could not
     * be created.
     */
    private fun getCacheDirectory(): File {
        var appCacheDir: File? = null
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            appCacheDir = File(requireContext().externalCacheDir, "cachefolder")
            if (!appCacheDir.isDirectory) {
                appCacheDir.mkdirs()
            }
        }
        if (appCacheDir == null || !appCacheDir.isDirectory) {
            appCacheDir = requireContext().cacheDir
        }

        return appCacheDir
    }

    private fun hideEmptyUi() {
        requireBinding().emptyUi.fadeOut()
    }

    /**
     * A successful but empty list shows the empty state. A non-empty list hides it and installs a
     * new adapter. Any failure here becomes a default error, because the error body is not parsed.
     */
    private fun loadCards() {
        setLoadingState(true)
        lifecycleScope.launch {
            val cardsState: State<PaymentCardResponse> = withContext(Dispatchers.IO) {
                return@withContext suspendCoroutine { continuation ->
                    ApiClient.getPaymentCards(object : Callback<PaymentCardResponse> {

                        override fun onFailure(call: Call<PaymentCardResponse>, t: Throwable) {
                            continuation.resume(State.defaultError())
                        }

                        override fun onResponse(
                            call: Call<PaymentCardResponse>,
                            response: Response<PaymentCardResponse>
                        ) {
                            if (response.isSuccessful && response.body() != null) {
                                continuation.resume(State.success(response.body()!!))
                            } else {
                                continuation.resume(State.defaultError())
                            }
                        }
                    })
                }
            }
            withContext(Dispatchers.Main) {
                setLoadingState(false)
                if (cardsState is State.Success<PaymentCardResponse>) {
                    val cards = cardsState.data.data
                    if (cards.isEmpty()) {
                        showEmptyState()
                    } else {
                        hideEmptyUi()
                        requireBinding().recyclerView.adapter = PaymentCardAdapter(cards) { alias ->
                            val title = String.format(getString(R.string.delete_card_confirm), alias)
                            ActionDialog(requireContext())
                                .setIcon(R.drawable.ic_credit_card_outline, Color.WHITE)
                                .setTitleText(title)
                                .setPositiveButton(R.string.delete) { requestDeleteCard(alias) }
                                .setNegativeButton(R.string.cancel, null)
                                .show()
                        }
                    }
                } else if (cardsState is State.Error) {
                    showErrorDialog(cardsState.message)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfilePaymentCardsBinding.inflate(inflater)
        setupToolbar(requireBinding().toolbar)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the content area opens the same alias dialog as the empty-state button.
        requireBinding().contentLayout.setOnClickListener { showAddCardDialog() }

        // The toolbar sits below the status bar, and the scroll view and empty UI sit below both.
        // For example, a 24 px status bar and a 56 px action bar give both content views an 80 px
        // top margin. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            requireBinding().toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
            }

            requireBinding().scrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top + getActionBarHeight()
            }

            requireBinding().emptyUi.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top + getActionBarHeight()
            }

            requireBinding().scrollView.setPadding(0, 0, 0, systemBars.bottom)

            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Reload the cards on first show and after returning from the payment page
        if (cardsLoadPending) {
            cardsLoadPending = false
            loadCards()
        }
        // The page has been handed off by the time the fragment resumes, so its file is removed.
        // The finally block clears the reference even if delete throws.
        cacheFile?.let {
            try {
                it.delete()
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                cacheFile = null
            }
        }
    }

    /**
     * The card list is fixed when the adapter is built; loadCards replaces the whole adapter
     * instead of updating it.
     */
    private class PaymentCardAdapter(
        private val cards: List<PaymentCard>,
        private val onDeleteCard: (String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class PaymentCardViewHolder(
            itemView: View,
            private val onDeleteCard: (String) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {

            fun bind(card: PaymentCard) {
                // A mask starting with "4" selects the Visa icon, and any other first character
                // selects the Mastercard icon. An empty mask makes first() throw
                // NoSuchElementException.
                val isVisa = card.mask.first().toString() == "4"
                itemView.findViewById<ImageView>(R.id.imageView).setImageResource(
                    if (isVisa) R.drawable.ic_card_visa else R.drawable.ic_card_mastercard
                )
                itemView.findViewById<TextView>(R.id.textType).text = card.mask
                itemView.findViewById<TextView>(R.id.textDate).text = card.exp
                itemView.findViewById<TextView>(R.id.textAlias).text = card.alias

                // The listener captures this card's alias, so rebinding a recycled row replaces
                // it.
                itemView.findViewById<ImageView>(R.id.imageDelete).setOnClickListener {
                    onDeleteCard(card.alias)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.row_payment_methods, parent, false)
            return PaymentCardViewHolder(view, onDeleteCard)
        }

        /**
         * The cast holds because onCreateViewHolder only creates PaymentCardViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PaymentCardViewHolder).bind(cards[position])
        }

        override fun getItemCount(): Int {
            return cards.size
        }
    }
}
