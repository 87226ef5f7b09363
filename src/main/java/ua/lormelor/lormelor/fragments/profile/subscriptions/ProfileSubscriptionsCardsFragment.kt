/*
 * Shows the signed-in user's saved payment cards in a list, and lets them add a card through one
 * of two payment providers or delete one after confirming. The fragment observes three LiveData
 * streams from an activity-scoped SubscriptionsViewModel. The user value chooses between a login
 * prompt and the content, the card state drives the loading indicator, error dialogs and the list,
 * and the add-card state opens an external payment page. For the PORTMONE branch, the response is
 * written into an HTML template in the cache directory and opened through a FileProvider URI; the
 * next onResume reloads the cards and deletes that file. The nested CardsAdapter renders a flat
 * list in which a status title row comes before every card row.
 */
package ua.lormelor.lormelor.fragments.profile.subscriptions

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import app.player.dpToPx
import app.player.baseActivity
import app.player.subscriptionsActivity
import app.player.hide
import app.player.setupToolbar
import app.player.show

import app.state.AppSettings
import app.state.AppUtils
import app.state.State

import dialogs.ActionDialog
import dialogs.AliasInputDialog
import dialogs.CardDetailsDialog
import dialogs.PaymentProviderDialog

import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter

import ua.lormelor.common.models.PaymentCard
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSubscriptionsCardsBinding
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel

import logging.Logger

class ProfileSubscriptionsCardsFragment : Fragment() {
    private var _binding: FragmentProfileSubscriptionsCardsBinding? = null
    /**
     * Non-null view only between onCreateView and onDestroyView; reading it outside that window
     * throws a NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and its
     * LiveData.
     */
    private val viewModel: SubscriptionsViewModel by activityViewModels()

    /**
     * Holds the generated HTML page from the moment it is written until the next onResume, which
     * deletes it and resets this to null.
     */
    private var redirectFile : File? = null
    /**
     * Set once an add-card result has opened a payment page, so the cards are reloaded when the
     * user comes back to this screen.
     */
    private var pendingRefresh = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileSubscriptionsCardsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter must happen while binding is still set, because binding throws
        // once _binding is nulled below.
        binding.recyclerView.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            // The flag is cleared before the reload, so only the first resume after a payment page
            // triggers it.
            viewModel.refreshCards()
        }
        redirectFile?.run {
            try {
                delete()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Reset in finally, so a failed delete is not retried on later resumes.
                redirectFile = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only when the caller passes toolbar_visible as true does this screen show its own
        // toolbar and push the scroll view down by 56.dpToPx() to make room for it.
        if (arguments?.getBoolean("toolbar_visible") == true) {
            binding.toolbar.run {
                setupToolbar(this)
                show()
            }

            binding.scrollView.run {
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 56.dpToPx()
                setLayoutParams(layoutParams)
            }
        }

        // A null user shows the login container with the button below it; any non-null user shows
        // the scroll view instead.
        viewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            Logger.log("observe user $user")
            if (user == null) {
                binding.loginContainer.show()
                binding.scrollView.hide()
            }
            else {
                binding.loginContainer.hide()
                binding.scrollView.show()
            }
        }

        binding.button.setOnClickListener {
            baseActivity.openProfileScreen()
        }

        // LiveData hands its last value to every new observer, so after the view is re-created an
        // old Error arrives again; wasHandled keeps its dialog from showing twice.
        viewModel.cardsLiveData.observe(viewLifecycleOwner) { state ->
            if (state is State.Loading) {
                binding.loading.setLoading(state.loading)
            }
            else if (state is State.Success) {
                Logger.log("observe cards ${state.data}")
                showCards(state.data)
                binding.loading.setLoading(false)
            }
            else if (state is State.Error) {
                binding.loading.setLoading(false)
                if (!state.wasHandled)
                    showError(state.message)
                state.wasHandled = true
            }
        }

        // Success and Error are each acted on here and then cleared through clearAddCardState.
        // Without that, a re-created view would receive the same value again and reopen the
        // payment page.
        viewModel.addCardLiveData.observe(viewLifecycleOwner) { state ->
            if (state is State.Loading) {
                binding.loading.setLoading(state.loading)
            }
            else if (state is State.Success) {
                val data = state.data
                when (data.type) {
                    SubscriptionsViewModel.PaymentProvider.PORTMONE -> {
                        // The same cache file name is reused on every add, so each new page
                        // overwrites the previous one.
                        redirectFile = File(AppUtils.getCacheDirectory(requireContext()), "redirect.html")
                        RedirectPage.openRedirectPage(
                            requireContext(),
                            redirectFile!!,
                            body = data.data
                        )
                    }
                    SubscriptionsViewModel.PaymentProvider.IPAY -> {
                        subscriptionsActivity.openIpayPage(data.data)
                    }
                }
                // Set after the page is launched, so the onResume on return reloads the cards.
                pendingRefresh = true
                binding.loading.setLoading(false)
                viewModel.clearAddCardState()
            }
            else if (state is State.Error) {
                binding.loading.setLoading(false)
                showError(state.message)
                viewModel.clearAddCardState()
            }
        }

        // This message stays visible until a card list arrives, because showCards hides emptyUi
        // whatever the list holds.
        if (viewModel.appRepository.currentUser == null) {
            binding.emptyUi.setMessage(R.string.profile_subscriptions_email_required)
            binding.emptyUi.show()
        }

        // Both add buttons open the same dialog.
        binding.imageViewFirst.setOnClickListener {
            showAddCardDialog()
        }

        binding.imageViewSecond.setOnClickListener {
            showAddCardDialog()
        }

        binding.imageViewFirst.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
        binding.imageViewFirst.imageTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)

        binding.imageViewSecond.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
        binding.imageViewSecond.imageTintList = ColorStateList.valueOf(AppSettings.onPrimaryColor)

        binding.imageViewThird.setColorFilter(AppSettings.primaryColor)

        binding.button.applyDefaultStyle()
    }

    /**
     * A new CardsAdapter is built on every Success instead of updating the old one; the adapter's
     * list is fixed when it is created.
     */
    private fun showCards(items: List<PaymentCard>) {
        binding.emptyUi.hide()

        // An empty list hides the content and shows the empty view; the empty view is hidden again
        // once at least one card arrives.
        if (items.isEmpty()) {
            binding.emptyCars.show()
            binding.contentContainer.hide()
        }
        else {
            binding.contentContainer.show()
            binding.emptyCars.hide()

            val adapterList = mutableListOf<ListItem>()
            val hasActive = items.any { it.active }
            if (hasActive) {
                for (item in items) {
                    if (!item.active)
                        break
                }
            }
            // Each card adds two rows. For cards A and B the list is [Title(A), Card(A), Title(B),
            // Card(B)], so positions 0 and 2 are titles and the list has four rows.
            for (item in items) {
                adapterList.add(ListItem.Title(item.active, item.type))
                adapterList.add(ListItem.Card(item))
            }

            val adapter = CardsAdapter(
                adapterList,
                onCardClicked = { card ->
                    showCardOptions(card)
                }
            )
            binding.recyclerView.adapter = adapter
        }
    }

    private fun showCardOptions(card: PaymentCard) {
        // Deleting from the details dialog goes through showDeleteDialog, so a card is only
        // removed after a second confirmation.
        val cardDetailsDialog = CardDetailsDialog(requireContext(), card, onDelete = { showDeleteDialog(card) })
        cardDetailsDialog.show()
    }

    private fun showAddCardDialog() {
        Logger.log("addCardDialog")
        // Without that payment option, the provider chooser is skipped and the alias prompt opens
        // directly. The PORTMONE route always asks for an alias, while onIpay calls addIpayCard
        // with no alias.
        val hasIpay = viewModel.hasIpayPayment()
        Logger.log("hasIpay $hasIpay")
        if (hasIpay) {
            val paymentProviderDialog = PaymentProviderDialog(requireContext(), object : PaymentProviderDialog.Listener {
                override fun onPortmone() {
                    Logger.log("onPortmone")
                    val aliasInputDialog = AliasInputDialog(requireContext(), onOk = { alias ->
                        viewModel.addCard(alias)
                    })
                    aliasInputDialog.show()
                }

                override fun onIpay() {
                    Logger.log("onIpay")
                    viewModel.addIpayCard()
                }

            })
            paymentProviderDialog.show()
        }
        else {
            val aliasInputDialog = AliasInputDialog(requireContext(), onOk = { alias ->
                viewModel.addCard(alias)
            })
            aliasInputDialog.show()
        }
    }

    private fun showDeleteDialog(card: PaymentCard) {
        ActionDialog(requireContext())
            .setTitleRes(R.string.profile_subscriptions_card_erase_title)
            .setMessageRes(R.string.profile_subscriptions_card_erase_message)
            .setPositiveButton(R.string.action_yes) {
                // Only the positive button deletes. The negative button has no action and just
                // closes the dialog.
                viewModel.deleteCard(card)
            }
            .setNegativeButton(R.string.action_no, null)
            .show()
    }

    private fun showError(message: String) {
        // Used for both card-list and add-card errors, with the view model's message text shown as
        // is.
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_error_ring, resources.getColor(R.color.red))
            .setTitleRes(R.string.error)
            .setMessageText(message)
            .show()
    }

    /**
     * A named companion, so callers can write RedirectPage.openRedirectPage as well as calling it
     * through the fragment class.
     */
    companion object RedirectPage {
        fun openRedirectPage(
            context: Context,
            redirectHtmlFile: File,
            body: String
        ) {
            // Throws JSONException if body is not a JSON object or has no "data" object. Only that
            // inner object, serialized again, reaches the page.
            val root = JSONObject(body)
            val dataObj = root.getJSONObject("data")
            Logger.log("data $dataObj")
            writeRedirectPage(context, redirectHtmlFile, dataObj.toString())
        }

        /**
         * IOException from reading the asset or writing the file is not caught here, so it reaches
         * openRedirectPage's caller.
         */
        @Throws(IOException::class)
        private fun writeRedirectPage(
            context: Context,
            file: File,
            data: String
        ) {
            // The template is read whole from the app's assets into a buffer sized by available().
            val inputStream = context.assets.open("redirect.html")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()

            // The page template holds a "JSONObject" placeholder for the payment data
            val text = String(buffer)
                .trim()
                .replace("JSONObject", data)
            Logger.log(text)

            val stream = FileOutputStream(file)
            val writer = OutputStreamWriter(stream)
            writer.write(text)
            writer.flush()
            // The writer is flushed and closed before the URI is built, so the viewer gets the
            // complete page.
            writer.close()

            // The authority is the package name plus ".provider"; getUriForFile throws
            // IllegalArgumentException unless a FileProvider with that authority covers the cache
            // path.
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file
            )

            val intent = Intent(Intent.ACTION_VIEW)
            // FLAG_GRANT_READ_URI_PERMISSION lets the activity that handles the view intent read
            // the content URI, which it could not open otherwise.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // An ACTION_VIEW with an HTML type is sent to whatever app on the device handles that
            // type; if none does, startActivity throws ActivityNotFoundException.
            intent.setDataAndType(uri, "text/html")
            context.startActivity(intent)
        }
    }

    sealed class ListItem {
        /**
         * A status row that comes before each card, showing whether the card is active and which
         * provider it belongs to.
         */
        data class Title(val isActive: Boolean, val type: PaymentCard.CardType) : ListItem()
        data class Card(val paymentCard: PaymentCard) : ListItem()
    }

    class CardsAdapter(
        private val list: List<ListItem>,
        private val onCardClicked: (PaymentCard) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        companion object {
            const val VIEW_TYPE_TITLE = 0
            const val VIEW_TYPE_CARD = 1
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any view type other than VIEW_TYPE_TITLE inflates a card row.
            when (viewType) {
                VIEW_TYPE_TITLE -> {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_card_title, parent, false)
                    return TitleViewHolder(view)
                }
                else -> {
                    val view =
                        LayoutInflater.from(parent.context).inflate(R.layout.item_subscription_card, parent, false)
                    return CardViewHolder(view, onCardClicked)
                }
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The row type comes only from the ListItem subclass, which keeps it in step with
         * onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            val item = list[position]
            if (item is ListItem.Title) {
                return VIEW_TYPE_TITLE
            }
            return VIEW_TYPE_CARD
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = list[position]
            // A holder and item that do not match are left unbound rather than cast.
            if (holder is TitleViewHolder && item is ListItem.Title) {
                holder.bindTitle(item)
            } else if (holder is CardViewHolder && item is ListItem.Card) {
                holder.bind(item)
            }
        }

        private class CardViewHolder(
            itemView: View,
            private val onCardClicked: (PaymentCard) -> Unit
        ) : RecyclerView.ViewHolder(itemView) {

            fun bind(item: ListItem.Card) {
                // The listener is set again on each bind, because recycled holders show different
                // cards.
                itemView.setOnClickListener {
                    onCardClicked(item.paymentCard)
                }

                val titleImageView = itemView.findViewById<TextView>(R.id.title_image)
                titleImageView.text = item.paymentCard.alias

                val paymentImageView = itemView.findViewById<ImageView>(R.id.payment_system)
                // A mask starting with the character 4 gets ic_visa and any other gets
                // ic_mastercard; first() throws NoSuchElementException on an empty mask.
                val isVisaCard = item.paymentCard.mask.first().toString() == "4"
                paymentImageView.setImageResource(if (isVisaCard) R.drawable.ic_visa else R.drawable.ic_mastercard)

                // Split the masked number into groups of four
                val cardNumber = buildString {
                    // A space goes in before every fourth character after the first. For the mask
                    // "12345678ab" this gives "1234 5678 ab", and a mask of four or fewer
                    // characters gets no space.
                    for ((index, char) in item.paymentCard.mask.withIndex()) {
                        if (index > 0 && index % 4 == 0)
                            append(" ")
                        append(char)
                    }
                }
                val numberTextView = itemView.findViewById<TextView>(R.id.number)
                numberTextView.text = cardNumber

                val dateTextView = itemView.findViewById<TextView>(R.id.date)
                // The expiry string is shown exactly as stored on the card.
                dateTextView.text = item.paymentCard.exp
            }
        }

        private class TitleViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {

            fun bindTitle(item: ListItem.Title) {
                val imageView = itemView.findViewById<ImageView>(R.id.image)
                val titleTextView = itemView.findViewById<TextView>(R.id.title)
                val subtitleTextView = itemView.findViewById<TextView>(R.id.subtitle)

                // Active and inactive titles differ only in the icon's tint colour and the title
                // text.
                if (item.isActive) {
                    imageView.setColorFilter(Color.parseColor("#149200"))
                    titleTextView.setText(R.string.profile_subscriptions_card_active)
                } else {
                    imageView.setColorFilter(Color.parseColor("#F12912"))
                    titleTextView.setText(R.string.profile_subscriptions_card_inactive)
                }

                // The when covers both CardType values, so adding a new type stops this from
                // compiling until a subtitle is given for it.
                subtitleTextView.text = when (item.type) {
                    PaymentCard.CardType.IPAY -> "iPay"
                    PaymentCard.CardType.PORTMONE -> "Portmone"
                }
            }
        }
    }
}
