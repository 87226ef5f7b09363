/*
 * Lists the signed-in user's subscriptions and lets the user cancel a recurrent one through two
 * confirmation dialogs. The list is rebuilt from the host activity's current user on every resume
 * and whenever the user-updated broadcast arrives. The receiver for that broadcast is registered
 * in onViewCreated and unregistered in onDestroyView. Cancelling calls the API behind a loading
 * overlay and, on success, restarts the app at its launcher screen. The binding exists only
 * between onCreateView and onDestroyView, so code reached from async callbacks checks isAdded or
 * binding before touching views.
 */
package ua.lormelor.lormelor.fragments.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import app.network.ErrorUtils
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActionBarHeight
import app.player.baseActivity
import app.player.setupToolbar
import dialogs.ActionDialog
import java.text.DateFormat
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileManageSubscriptionBinding
import app.state.registerExportedReceiver
import app.state.unregisterReceiverSafely
import ua.lormelor.lormelor.activities.UserProfileActivity

class ProfileManageSubscriptionFragment : Fragment() {

    /**
     * Any action other than the user-updated one is ignored. Because the receiver is unregistered
     * before the binding is cleared, loadSubscriptions runs here only while the view exists.
     */
    private val userUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "lormelor.Broadcast.UserUpdated" -> loadSubscriptions()
            }
        }
    }

    /**
     * The binding is null outside the view's lifetime, and safeBinding throws a
     * NullPointerException if it is read then.
     */
    private var binding: FragmentProfileManageSubscriptionBinding? = null
    private val safeBinding: FragmentProfileManageSubscriptionBinding
        get() = binding!!

    private class SubscriptionViewHolder(
        itemView: View,
        private val onSubscriptionClicked: (Subscription) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        
        /**
         * The click listener is set again on each bind because RecyclerView reuses holders for
         * different subscriptions.
         */
        fun bind(subscription: Subscription) {
            itemView.setOnClickListener {
                onSubscriptionClicked(subscription)
            }
            
            itemView.findViewById<TextView>(R.id.subscriptionName).text = subscription.name
            
            val statusView = itemView.findViewById<TextView>(R.id.subscriptionStatus)
            // A subscription that expired yesterday shows the expired text instead of its expiry
            // title. If it is also recurrent, the recurrent line is still appended on a second
            // line.
            val statusText = if (subscription.expiresAt < Date()) {
                itemView.context.getString(R.string.subscription_status_expired)
            } else {
                subscription.expiresAtTitle
            }
            statusView.text = if (subscription.isRecurrent()) {
                statusText + "\n" + statusView.context.getString(R.string.subscription_recurrent_enabled)
            } else {
                statusText
            }
        }
    }

    /**
     * The list is fixed for each adapter, so loadSubscriptions builds a new adapter on each reload
     * instead of updating this one.
     */
    private class SubscriptionAdapter(
        private val subscriptions: List<Subscription>,
        private val onSubscriptionClicked: (Subscription) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return subscriptions.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the list itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subscriptions, parent, false)
            return SubscriptionViewHolder(view, onSubscriptionClicked)
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates SubscriptionViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as SubscriptionViewHolder).bind(subscriptions[position])
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileManageSubscriptionBinding.inflate(inflater)
        return safeBinding.root
    }

    override fun onDestroyView() {
        // The receiver is unregistered before the binding is nulled, so a late broadcast cannot
        // reach loadSubscriptions with no view.
        requireActivity().unregisterReceiverSafely(userUpdateReceiver)
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up subscription changes made while this screen was in
        // the background.
        loadSubscriptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(safeBinding.toolbar)

        // The list and the empty view sit below the toolbar, so their margin adds the action bar
        // height to the status bar inset. For example, a 24 top inset plus a 56 bar gives a margin
        // of 80.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            
            // Apply top margin to toolbar
            val toolbarLayoutParams = safeBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            toolbarLayoutParams.topMargin = systemBars.top
            safeBinding.toolbar.layoutParams = toolbarLayoutParams
            
            // Apply top margin to list
            val recyclerLayoutParams = safeBinding.list.layoutParams as ViewGroup.MarginLayoutParams
            recyclerLayoutParams.topMargin = systemBars.top + getActionBarHeight()
            safeBinding.list.layoutParams = recyclerLayoutParams
            
            // Apply top margin to empty view
            val emptyViewLayoutParams = safeBinding.emptyUi.layoutParams as ViewGroup.MarginLayoutParams
            emptyViewLayoutParams.topMargin = systemBars.top + getActionBarHeight()
            safeBinding.emptyUi.layoutParams = emptyViewLayoutParams
            
            insets
        }

        // The receiver is registered here and unregistered in onDestroyView, so a recreated view
        // never registers it twice.
        registerUserUpdateReceiver()
    }

    private fun loadSubscriptions() {
        // The host must be UserProfileActivity, or the cast throws. With no current user, the
        // screen is left instead of showing a list.
        val user = (requireActivity() as UserProfileActivity).appRepo.currentUser
        if (user == null) {
            requireActivity().onBackPressed()
            return
        }

        // A null subscription list and an empty one both lead to the empty state.
        if (user.subscriptions.isNullOrEmpty()) {
            showEmptyState()
        } else {
            hideEmptyState()
            
            val subscriptionAdapter = SubscriptionAdapter(user.subscriptions) {
                // Only recurrent subscriptions open the details dialog. Tapping any other
                // subscription shows a toast.
                if (it.isRecurrent()) {
                    onRecurrentSubscriptionClick(it)
                } else {
                    Toast.makeText(requireContext(), R.string.non_recurrent_subscription_error, Toast.LENGTH_SHORT).show()
                }
            }
            safeBinding.list.adapter = subscriptionAdapter
        }
    }

    private fun showEmptyState() {
        safeBinding.emptyUi.fadeIn()
        safeBinding.emptyUi.setMessage(R.string.no_subscriptions_error)
        safeBinding.emptyUi.setButton(R.string.button_back) {
            requireActivity().onBackPressed()
        }
    }

    private fun hideEmptyState() {
        safeBinding.emptyUi.fadeOut()
    }

    private fun onRecurrentSubscriptionClick(subscription: Subscription) {
        // The expiry is formatted with a medium date and a short time in the device's default
        // locale.
        val date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(subscription.expiresAt)
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_repeat, Color.WHITE)
            .setTitleText(subscription.name)
            .setMessageText(
                String.format(
                    getString(R.string.subscriptoin_details_body), date
                )
            )
            .setPositiveButton(R.string.button_ok, null)
            .setNegativeButton(R.string.button_cancel) {
                // The dialog's cancel button opens a second confirmation instead of cancelling at
                // once.
                onCancelSubscriptionClick(subscription, it)
            }
            .show()
    }

    private fun onCancelSubscriptionClick(subscription: Subscription, view: View?) {
        // The button roles are swapped here. The positive "No" only closes the dialog, and the
        // negative "Yes" performs the cancellation.
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_close, Color.WHITE)
            .setTitleRes(R.string.subscription_cancel_dialog_title)
            .setPositiveButton(R.string.button_no, null)
            .setNegativeButton(R.string.button_yes) {
                cancelSubscription(subscription)
            }
            .show()
    }

    private fun cancelSubscription(subscription: Subscription) {
        showLoading(true)

        // The callback can arrive after the view is gone; it is dropped once the fragment is
        // detached, and showLoading returns early once the view has been destroyed.
        ApiClient.deleteSubscription(subscription.id, object : Callback<Void> {
            override fun onFailure(call: Call<Void>, error: Throwable) {
                // Once the fragment is detached, getString and requireContext would throw, so the
                // result is dropped.
                if (!isAdded) return
                showErrorMessage(getString(R.string.error_try_later_text))
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (!isAdded) return
                if (response.isSuccessful) {
                    // After a success the app restarts, and showLoading(false) below still runs.
                    navigateToMainScreen()
                } else if (response.code() == 400) {
                    ActionDialog(requireContext())
                        .setIcon(R.drawable.ic_error, Color.RED)
                        .setTitleRes(R.string.no_permission_error)
                        .setMessageRes(R.string.non_recurrent_subscription_error)
                        .setPositiveButton(R.string.button_ok, null)
                        .show()
                } else {
                    // Any other status shows the parsed API message. If that message is null,
                    // showErrorMessage falls back to the generic text.
                    showErrorMessage(ErrorUtils.parseApiError(response).message)
                }

                // Runs after every response branch to hide the loading indicator.
                showLoading(false)
            }
        })
    }

    /** Restarts the app at its launcher screen, so the changed subscriptions are loaded afresh. */
    private fun navigateToMainScreen() {
        val context = requireContext()
        // If the package has no launch intent, nothing happens and the user stays on this screen.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        // CLEAR_TASK only takes effect together with NEW_TASK. It empties the current task, so
        // Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    private fun showErrorMessage(error: String?) {
        // The dialog is skipped once the fragment is destroyed, because requireContext would fail
        // or the dialog would outlive its host.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_error, Color.RED)
            .setTitleRes(R.string.error_title)
            .setMessageText(error ?: getString(R.string.error_try_later_text))
            .setPositiveButton(R.string.button_ok, null)
            .show()
    }

    private fun showLoading(show: Boolean) {
        // The cancel callback can arrive after onDestroyView. Returning here avoids the throw from
        // safeBinding.
        if (binding == null) {
            return
        }

        if (show) {
            safeBinding.loading.fadeIn()
        } else {
            safeBinding.loading.fadeOut()
        }
    }

    private fun registerUserUpdateReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("lormelor.Broadcast.UserUpdated")
        // The receiver is attached to the activity, not the fragment, so its registration must be
        // paired with the unregister in onDestroyView.
        requireActivity().registerExportedReceiver(userUpdateReceiver, intentFilter)
    }
}
