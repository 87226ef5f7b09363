/*
 * Shows the user's subscriptions as a list that follows the loading state of a view model shared
 * with the host activity. While the view exists, each State from subscriptionsLiveData toggles the
 * loading indicator. A Success replaces the list's adapter with a fresh HistoryAdapter over the
 * new list, and an Error opens a dialog with its message. The binding exists only between
 * onCreateView and onDestroyView, so every render must happen inside that window.
 */
package app.subscriptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.state.State
import dialogs.ActionDialog
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSubscriptionsAllBinding
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel
import java.util.Date

/**
 * History tab of the profile subscriptions screen: every subscription of the user, current and
 * expired, as loaded by the shared SubscriptionsViewModel.
 */
class SubscriptionsFragment : Fragment() {

    /**
     * Null outside the view's lifetime, so the fragment keeps no views after onDestroyView.
     */
    private var binding: FragmentProfileSubscriptionsAllBinding? = null
    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and the
     * data it has loaded.
     */
    private val viewModel: SubscriptionsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileSubscriptionsAllBinding.inflate(inflater)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Runs while the binding is still set; after the assignment below, requireBinding would
        // fail.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Tied to the view lifecycle, so the observer stops before the binding is cleared, and a
        // recreated view receives the latest state again at once.
        viewModel.subscriptionsLiveData.observe(viewLifecycleOwner) { renderState(it) }
    }

    /** Valid only between onCreateView and onDestroyView. */
    private fun requireBinding(): FragmentProfileSubscriptionsAllBinding = binding!!

    private fun renderState(state: State<List<Subscription>>) {
        // False for both Success and Error, so the indicator is visible only while loading.
        requireBinding().loading.setLoading(state is State.Loading)
        when (state) {
            is State.Success -> requireBinding().recyclerView.adapter = HistoryAdapter(state.data)
            is State.Error -> showError(state.message)
            is State.Loading -> Unit
        }
    }

    /**
     * The dialog offers only a close button with no action attached, so nothing retries the load
     * from here.
     */
    private fun showError(error: String?) {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_cancel_black_24px, resources.getColor(R.color.colorPrimary))
            .setTitleRes(R.string.error)
            .setMessageText(error)
            .setPositiveButton(R.string.close, null)
            .show()
    }

    /** One row per subscription (item_subscriptions): its name and its status. */
    private class HistoryAdapter(
        private val subscriptions: List<Subscription>,
    ) : RecyclerView.Adapter<HistoryAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(sub: Subscription) {
                // The plan's name comes first; a missing plan or a plan without a name falls back
                // to the subscription's own name.
                itemView.findViewById<TextView>(R.id.subscriptionName).text = sub.plan?.name ?: sub.name
                // An expired subscription shows the expired label instead of its expiry title; a
                // recurrent one gets the auto-renew note on a second line.
                val context = itemView.context
                // Compared with the device clock at bind time; a subscription expiring exactly now
                // still counts as active.
                val status = if (sub.expiresAt < Date()) {
                    context.getString(R.string.subscription_status_expired)
                } else {
                    sub.expiresAtTitle
                }
                // An expired recurrent subscription shows the expired label followed by the
                // auto-renew note.
                itemView.findViewById<TextView>(R.id.subscriptionStatus).text = if (sub.isRecurrent) {
                    status + "\n" + context.getString(R.string.subscription_recurrent_enabled)
                } else {
                    status
                }
            }
        }

        override fun getItemCount(): Int = subscriptions.size

        /**
         * Inflated with the parent for its layout params but not attached, because RecyclerView
         * attaches holders itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_subscriptions, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(subscriptions[position])
        }
    }
}
