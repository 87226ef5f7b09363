/*
 * Shows the plans a subscription can be switched to, using the subscription whose id arrives in
 * the "subscription_id" argument and is resolved through the activity-scoped
 * SubscriptionsViewModel. onViewCreated resolves the subscription, fills the header, then observes
 * plansToChangeLiveData: loading states drive the spinner, errors open a dialog that leaves the
 * screen on dismiss, and success hands the unattached plans to bindPlans. bindPlans sets the
 * free-change hint and installs a PlansAdapter whose rows report back through PlanInteraction.
 * Each callback stores the chosen plan id in the shared view model before navigating, so the next
 * screen reads the plan from there and the subscription id from its arguments.
 */
package ua.lormelor.lormelor.fragments.profile.subscriptions

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.player.subscriptionsActivity
import app.player.hide
import app.player.makeInvisible
import app.player.setupToolbar
import app.player.show
import app.state.State.Error
import app.state.State.Loading
import app.state.State.Success
import dialogs.ActionDialog
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSubscriptionsChangeBinding
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel
import ua.lormelor.lormelor.views.LormelorButton

class ProfileSubscriptionsChangeFragment : Fragment() {
    /**
     * Scoped to the activity, so the plan id passed to setPlan here is seen by the fragments this
     * screen navigates to.
     */
    private val viewModelDelegate: SubscriptionsViewModel by activityViewModels()

    /**
     * Only non-null between onCreateView and onDestroyView; requireBinding throws outside that
     * window, so view work must stay within the view lifecycle.
     */
    private var binding: FragmentProfileSubscriptionsChangeBinding? = null
    private val requireBinding: FragmentProfileSubscriptionsChangeBinding
        get() = binding!!

    /**
     * Set in onViewCreated; onPlanChanged reads this field rather than the bindPlans parameter and
     * sends -1 when it is null.
     */
    private var subscription: Subscription? = null

    private fun bindPlans(subscription: Subscription, plans: List<Plan>) {
        // The day count both picks the plural form and fills it. For example, 3 days yields the
        // quantity string for 3, which is then inserted into the free-change sentence.
        if (subscription.numberOfDaysToFreeChange > 0) {
            val dayWords = resources.getQuantityString(
                R.plurals.param_days,
                subscription.numberOfDaysToFreeChange,
                subscription.numberOfDaysToFreeChange
            )
            requireBinding.freeHint.text =
                getString(R.string.profile_subscriptions_pay_free_change).format(dayWords)
            requireBinding.freeHint.show()
        } else {
            requireBinding.freeHint.hide()
        }
        requireBinding.freeHint.isVisible = subscription.numberOfDaysToFreeChange > 0

        // With no plans, the adapter is never set; the user sees a toast and is sent back.
        if (plans.isEmpty()) {
            Toast.makeText(requireContext(), "Plans are empty", Toast.LENGTH_SHORT).show()
            requireActivity().onBackPressed()
            return
        }

        // Two routes share this object. A tap on the row goes to the change-plan screen, and the
        // subscribe button goes to the confirm screen. Both routes first record the plan id in the
        // view model.
        val interaction = object : PlansAdapter.PlanInteraction {
            override fun onPlanSelected(plan: Plan) {
                viewModelDelegate.setPlan(plan.id)

                subscriptionsActivity.navigateTo(
                    R.id.profileSubscriptionsChangeConfirmFragment,
                    Bundle().apply { putInt("subscription_id", subscription.id) }
                )
            }

            override fun onPlanChanged(plan: Plan) {
                viewModelDelegate.setPlan(plan.id)

                subscriptionsActivity.navigateTo(
                    R.id.profileSubscriptionsChangePlanFragment,
                    Bundle().apply {
                        putInt(
                            "subscription_id",
                            this@ProfileSubscriptionsChangeFragment.subscription?.id ?: -1
                        )
                    }
                )
            }
        }
        requireBinding.recyclerView.adapter = PlansAdapter(plans, interaction)
    }

    /**
     * The dismiss listener is attached after show(), and any dismissal, including the OK button,
     * leaves the screen.
     */
    private fun showErrorDialog(errorMessage: String) {
        val dialog = ActionDialog(requireContext())
            .setTitleRes(R.string.error)
            .setMessageText(errorMessage)
            .setPositiveButton(R.string.ok, null)
        dialog.show()
        dialog.setOnDismissListener { requireActivity().onBackPressed() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment container attaches the returned root.
        binding = FragmentProfileSubscriptionsChangeBinding.inflate(inflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireBinding.toolbar)

        // Bundle.getInt gives 0 for a missing key, so -1 is used only when there are no arguments
        // at all.
        val subscriptionId = arguments?.getInt("subscription_id") ?: -1
        val subscription = viewModelDelegate.findSubscriptionById(subscriptionId)
        this.subscription = subscription

        // An unknown id leaves the screen before the LiveData observer is registered, so no plan
        // updates arrive.
        if (null == subscription) {
            Toast.makeText(requireContext(), "Empty subscription", Toast.LENGTH_SHORT).show()
            requireActivity().onBackPressed()
            return
        }

        // The header names the current plan, falling back to the subscription name and then to an
        // empty string.
        requireBinding.textViewSecond.text = getString(R.string.profile_subscriptions_changing_plan)
            .format(subscription.plan?.name ?: subscription.name ?: "")

        // Observing with viewLifecycleOwner stops delivery at onDestroyView, so callbacks never
        // reach the nulled binding.
        viewModelDelegate.plansToChangeLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Success -> {
                    requireBinding.loading.setLoading(false)
                    // Only plans whose subscription is null are offered; the list shown is the
                    // filtered one, not the full result.
                    bindPlans(subscription, it.data.filter { plan -> plan.subscription == null })
                }

                is Loading -> {
                    // Loading carries its own flag, so this state can both show and hide the
                    // spinner.
                    requireBinding.loading.setLoading(it.loading)
                }

                is Error -> {
                    showErrorDialog(it.message)
                }
            }
        })
    }

    /**
     * Uses a single view type, so every row is a PlanViewHolder built from item_plan_to_change.
     */
    private class PlansAdapter(
        private val plans: List<Plan>,
        private val interaction: PlanInteraction
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PlanViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_plan_to_change, parent, false),
                interaction
            )
        }

        override fun getItemCount(): Int {
            return plans.size
        }

        /**
         * The cast holds because onCreateViewHolder only creates PlanViewHolder instances.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PlanViewHolder).bind(plans[position])
        }

        private class PlanViewHolder(
            itemView: View,
            private val interaction: PlanInteraction
        ) : RecyclerView.ViewHolder(itemView) {
            fun bind(plan: Plan) {
                val context = itemView.context

                // Clicking the row reports onPlanChanged, while the subscribe button further down
                // reports onPlanSelected for the same plan.
                itemView.setOnClickListener {
                    interaction.onPlanChanged(plan)
                }

                itemView.findViewById<TextView>(butterknife.R.id.title).text = plan.name

                itemView.findViewById<TextView>(R.id.discount).apply {
                    if (plan.discount.isNullOrEmpty()) {
                        hide()
                    } else {
                        text = context.getString(R.string.profile_subscriptions_sale)
                            .format(plan.discount)
                        show()
                    }
                }

                itemView.findViewById<TextView>(R.id.top_sales_label).apply {
                    if (plan.topSalesLabel.isNullOrEmpty()) {
                        makeInvisible()
                    } else {
                        text = plan.topSalesLabel
                        show()
                    }
                }

                var price: CharSequence
                val discount: Int
                // Order decides the text. Free plans come first, and their discount of 0 turns off
                // the enlarged amount. Next, a positive minSpecialVal wins over minVal, with the
                // special-offer flag choosing the "next" wording. For example, hasSpecialOffer
                // with minSpecialVal 0 and minVal 150 uses the all_next_price text with 150.
                when {
                    plan.isFree -> {
                        price = context.getString(R.string.purchase_free)
                        discount = 0
                    }

                    plan.hasSpecialOffer && plan.minSpecialVal > 0 -> {
                        discount = plan.minSpecialVal
                        price = context.getString(R.string.profile_subscriptions_all_next_price_from)
                            .format(discount)
                    }

                    plan.hasSpecialOffer -> {
                        discount = plan.minVal
                        price = context.getString(R.string.profile_subscriptions_all_next_price)
                            .format(discount)
                    }

                    plan.minSpecialVal > 0 -> {
                        discount = plan.minSpecialVal
                        price = context.getString(R.string.profile_subscriptions_all_price_from)
                            .format(discount)
                    }

                    else -> {
                        discount = plan.minVal
                        price = context.getString(R.string.profile_subscriptions_all_price)
                            .format(plan.minVal)
                    }
                }

                itemView.findViewById<TextView>(R.id.price).apply {
                    // Enlarge the amount inside the price text
                    if (discount > 0) {
                        // The span covers the first occurrence of the amount's digits. For a
                        // discount of 150, it covers the three characters starting where "150"
                        // first appears in the formatted price.
                        price = SpannableString.valueOf(price).apply {
                            val start = price.indexOf(discount.toString())
                            val end = discount.toString().length + start
                            setSpan(RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                    text = price
                }

                // Parts are appended in a fixed order. For example, channels "120", HD "20" and
                // videos "500" give "120 <channels>, 20 <HD>" followed by a new line with "500"
                // and the plan's videosHint.
                var features = ""
                if (plan.channelsCount.isNotEmpty()) {
                    features += "${plan.channelsCount} ${context.getString(R.string.purchase_param_channels)}"
                }
                if (plan.channelsHdCount.isNotEmpty()) {
                    features += ", ${plan.channelsHdCount} ${context.getString(R.string.channels_hd)}"
                }
                if (plan.videosCount.isNotEmpty()) {
                    features += "\n${plan.videosCount} ${plan.videosHint}"
                }
                itemView.findViewById<TextView>(R.id.options).text = features

                itemView.findViewById<LormelorButton>(R.id.btn_subscribe).setOnClickListener {
                    interaction.onPlanSelected(plan)
                }
            }
        }

        /**
         * Implemented by the fragment; each holder keeps a reference to it to send clicks back.
         */
        interface PlanInteraction {
            fun onPlanSelected(plan: Plan)
            fun onPlanChanged(plan: Plan)
        }
    }
}
