/*
 * Shows the signed-in user's subscriptions and the remaining plans in one RecyclerView, fed by a
 * SubscriptionsViewModel shared with the hosting activity. Two LiveData streams, subscriptions and
 * plans, are each stored in a State field, and every update calls renderState. renderState waits
 * until neither stream is loading, shows an error dialog if either failed, and otherwise builds a
 * flat list of headers, subscription rows and plan rows for a fresh SubscriptionsAdapter. The view
 * holders report taps through the Interaction callbacks, which store the chosen plan id in the
 * view model and then navigate through the subscriptions activity. A separate user stream switches
 * between the list and a login prompt.
 */
package app.subscriptions

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.player.dpToPx
import app.player.baseActivity
import app.player.subscriptionsActivity
import app.player.hide
import app.player.makeInvisible
import app.player.show
import app.state.AppSettings
import app.state.State
import dialogs.ActionDialog
import dialogs.PlanChangeDialog
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSubscriptionsMyBinding
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel
import ua.lormelor.lormelor.views.LormelorButton
import java.text.SimpleDateFormat
import java.util.Date

class SubscriptionsFragment2 : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView, and requireBinding throws outside that
     * window, so observers are registered on viewLifecycleOwner and never outlive it.
     */
    private var binding: FragmentProfileSubscriptionsMyBinding? = null
    private val viewModel: SubscriptionsViewModel by activityViewModels()

    /**
     * Both states start as loading, so renderState keeps the spinner on until each LiveData has
     * delivered at least one value. The list is built only once both hold Success.
     */
    private var subscriptionsState: State<List<Subscription>> = State.loading(true)
    private var plansState: State<List<Plan>> = State.loading(true)

    /**
     * Flat row model for the adapter: a Title header, whose isMy is true above the user's
     * subscriptions and false above the other plans, followed by the rows in that section. The
     * payload types are written fully qualified because the nested Subscription and Plan classes
     * shadow the imported model names inside ListItem.
     */
    private sealed class ListItem {
        data class Title(val isMy: Boolean) : ListItem()
        data class Subscription(val subscription: ua.lormelor.common.models.plans.Subscription) : ListItem()
        data class Plan(val plan: ua.lormelor.common.models.plans.Plan) : ListItem()
    }

    /**
     * Tap handlers called by the view holders. Most of them put the selected plan id into the
     * activity-scoped view model before navigating, so the destination screen reads its selection
     * from that same view model.
     */
    private val interaction = object : SubscriptionsAdapter.Interaction {
        override fun onPlanChange(plan: Plan) {
            viewModel.setPlan(plan.id)
            // Only subscriptions whose hasChangeButton() is true are candidates. With two or more,
            // the user picks one in PlanChangeDialog. With exactly one, it opens directly. With
            // none, the tap only records the plan through setPlan.
            val toChange: List<Subscription> = viewModel.getSubscriptions().filter { it.hasChangeButton() }
            if (toChange.size > 1) {
                PlanChangeDialog(requireContext(), plan, toChange) { sub ->
                    openSubscriptionDetails(sub)
                }.show()
            } else {
                val sub = toChange.firstOrNull() ?: return
                openSubscriptionDetails(sub)
            }
        }

        override fun onSubscriptionChange(subscription: Subscription) {
            viewModel.setPlan(subscription.planId)
            // No arguments are passed; the change-plan screen depends on the plan id that setPlan
            // stored just before.
            this@SubscriptionsFragment2.subscriptionsActivity.navigate(R.id.nav_change_plan)
        }

        override fun onSubscriptionOpen(subscription: Subscription) {
            // Loads the plans this subscription can switch to before navigating, and the
            // destination receives the subscription through the "subscription_id" argument.
            viewModel.getPlansToChange(subscription.id)
            val activity = this@SubscriptionsFragment2.subscriptionsActivity
            activity.navigate(R.id.nav_subscription, Bundle().apply {
                putInt("subscription_id", subscription.id)
            })
        }

        override fun onPlanAdd(plan: Plan) {
            viewModel.setPlan(plan.id)
            this@SubscriptionsFragment2.subscriptionsActivity.navigate(R.id.nav_change_plan)
        }

        override fun onSubscriptionCancel(subscription: Subscription) {
            // Autorenew is disabled only from the positive button of this confirmation dialog; the
            // negative button just closes it.
            ActionDialog(requireContext())
                .setTitleRes(R.string.disable_autorenew_title)
                .setMessageRes(R.string.disable_autorenew_message)
                .setPositiveButton(R.string.got_it) { viewModel.disableUserSubscription(subscription) }
                .setNegativeButton(R.string.cancel)
                .show()
        }

        override fun onPlanDetails(plan: Plan) {
            Logger.log("onDetail $plan")
            viewModel.setPlan(plan.id)
            this@SubscriptionsFragment2.subscriptionsActivity.navigate(R.id.nav_plan)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentProfileSubscriptionsMyBinding.inflate(inflater)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // The adapter is detached before the binding reference is dropped, so the RecyclerView
        // lets go of the adapter whose Interaction refers back to this fragment.
        requireBinding().list.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null user shows the login container and hides the list; any non-null user does the
        // reverse. The loading indicator is not touched here.
        viewModel.userLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                requireBinding().loginContainer.show()
                requireBinding().list.hide()
            } else {
                requireBinding().loginContainer.hide()
                requireBinding().list.show()
            }
        }

        // Each stream stores its latest State and re-renders. Either stream may arrive first, so
        // renderState always checks both fields together.
        viewModel.subscriptionsLiveData.observe(viewLifecycleOwner) {
            subscriptionsState = it
            renderState()
        }
        viewModel.planListLiveData.observe(viewLifecycleOwner) {
            plansState = it
            renderState()
        }

        requireBinding().button.setOnClickListener { this@SubscriptionsFragment2.baseActivity.openProfileScreen() }
        requireBinding().button.applyDefaultStyle()
    }

    /**
     * Throws NullPointerException when called before onCreateView or after onDestroyView.
     */
    private fun requireBinding(): FragmentProfileSubscriptionsMyBinding = binding!!

    /**
     * Reached from onPlanChange. It opens the change-plan screen for one specific subscription
     * through "subscription_id", while the target plan was already stored by setPlan.
     */
    private fun openSubscriptionDetails(sub: Subscription) {
        val activity = this@SubscriptionsFragment2.subscriptionsActivity
        activity.navigate(R.id.nav_change_plan, Bundle().apply {
            putInt("subscription_id", sub.id)
        })
    }

    /**
     * A header is added only when its section has rows. Example: subscriptions referring to plan 3
     * and plans 1, 3, 5 give other = 1, 5, so the items are Title(true), the subscription,
     * Title(false), Plan 1, Plan 5. An empty result yields an adapter with no rows.
     */
    private fun bindSubscriptions(subscriptions: List<Subscription>, plans: List<Plan>) {
        // plans that none of the user's subscriptions refers to
        val other = plans.filter { plan ->
            subscriptions.find { it.planId == plan.id } == null
        }

        val items = mutableListOf<ListItem>()
        if (subscriptions.isNotEmpty()) {
            items.add(ListItem.Title(true))
            subscriptions.forEach { items.add(ListItem.Subscription(it)) }
        }
        if (other.isNotEmpty()) {
            items.add(ListItem.Title(false))
            other.forEach { items.add(ListItem.Plan(it)) }
        }
        // Every successful render installs a new adapter instead of updating the existing list in
        // place.
        requireBinding().list.adapter = SubscriptionsAdapter(items, interaction)
    }

    /**
     * renderState passes the State's message, or null when neither state is an Error but they are
     * also not both Success.
     */
    private fun showError(error: String?) {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_cancel_black_24px, resources.getColor(R.color.colorPrimary))
            .setTitleRes(R.string.error)
            .setMessageText(error)
            .setPositiveButton(R.string.close, null)
            .show()
    }

    private fun renderState() {
        // While either stream is loading, only the spinner is updated and the list is left as it
        // was.
        if (subscriptionsState is State.Loading || plansState is State.Loading) {
            requireBinding().loading.setLoading(true)
        } else {
            requireBinding().loading.setLoading(false)
            // The subscriptions error is checked first, and each branch returns. As a result, a
            // render shows at most one dialog, and a plans error is reported only when
            // subscriptions did not fail.
            val sErr = subscriptionsState
            if (sErr is State.Error) {
                showError(sErr.message)
                return
            }
            val pErr = plansState
            if (pErr is State.Error) {
                showError(pErr.message)
                return
            }

            val sSuccess = subscriptionsState
            val pSuccess = plansState

            if (sSuccess is State.Success && pSuccess is State.Success) {
                // Plans that already carry a subscription are dropped here. bindSubscriptions then
                // also drops any plan whose id equals some subscription's planId.
                val plans = pSuccess.data.filter { it.subscription == null }
                bindSubscriptions(sSuccess.data, plans)
            } else {
                // Any other pair of non-loading, non-error states reaches here and gets an error
                // dialog with no message.
                showError(null)
            }
        }
    }

    /**
     * Holds a fixed item list. The view-type codes returned by getItemViewType must match the
     * branches of onCreateViewHolder.
     */
    private class SubscriptionsAdapter(
        private val items: List<ListItem>,
        private val interaction: Interaction,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private class TitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bindTitle(title: ListItem.Title) {
                // Only the "other plans" header receives a 48dp top margin, which separates it
                // from the subscriptions section above.
                itemView.findViewById<TextView>(butterknife.R.id.title).run {
                    setText(if (title.isMy) R.string.my_subscriptions else R.string.other_plans)
                    if (!title.isMy)
                        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                            topMargin = 48.dpToPx()
                        }
                }
            }
        }

        private class SubscriptionViewHolder(
            view: View,
            private val interaction: Interaction,
        ) : RecyclerView.ViewHolder(view) {
            fun bindSubscription(sub: Subscription) {
                // Tapping the row opens plan details when the subscription has an attached plan.
                // Without a plan, a recurrent subscription offers to disable autorenew, and a
                // non-recurrent one does nothing.
                itemView.setOnClickListener {
                    val plan = sub.plan
                    when {
                        plan != null ->
                            interaction.onPlanDetails(plan)
                        sub.isRecurrent ->
                            interaction.onSubscriptionCancel(sub)
                    }
                }

                itemView.findViewById<TextView>(butterknife.R.id.title).text =
                    sub.plan?.name ?: sub.name
                // Subscription rows reuse the plan row layout but never show a price.
                itemView.findViewById<TextView>(R.id.price).hide()

                val discountBadge = itemView.findViewById<TextView>(R.id.discount_badge)
                // The badge appears only for a non-empty discount, which is inserted into the
                // profile_subscriptions_sale format string.
                if (sub.plan?.discount.isNullOrEmpty()) {
                    discountBadge.hide()
                } else {
                    discountBadge.text = String.format(
                        itemView.context.getString(R.string.profile_subscriptions_sale),
                        sub.plan?.discount ?: "",
                    )
                    discountBadge.show()
                }
                discountBadge.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)

                val badge = itemView.findViewById<TextView>(R.id.badge)
                badge.setTextColor(AppSettings.onPrimaryColor)
                if (sub.plan?.topSalesLabel.isNullOrEmpty())
                    badge.makeInvisible()
                else {
                    badge.text = sub.plan?.topSalesLabel ?: ""
                    badge.show()
                }
                badge.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)

                // "Active" means the expiry is strictly later than the current time. Recurrent and
                // active shows the next payment date, non-recurrent and active shows a valid-until
                // date, recurrent and expired shows an expired notice, and non-recurrent and
                // expired leaves the text empty.
                val isActive = sub.expiresAt.after(Date())
                // Formats the date in day-month-year order with dashes, using the default locale.
                val expireStr = SimpleDateFormat("dd-MM-yyyy").format(sub.expiresAt)

                itemView.findViewById<TextView>(R.id.expire).run {
                    setTextColor(AppSettings.primaryColor)
                    text = when {
                        sub.isRecurrent && isActive ->
                            String.format(itemView.context.getString(R.string.profile_subscriptions_my_next_payment),
                                expireStr)
                        !sub.isRecurrent && isActive ->
                            String.format(itemView.context.getString(R.string.profile_subscriptions_my_valid_until),
                                expireStr)
                        sub.isRecurrent && !isActive ->
                            String.format(itemView.context.getString(R.string.profile_subscriptions_my_expired),
                                expireStr)
                        else -> ""
                    }
                }

                // Channel text is set only when a plan is attached; without one, the channels view
                // is left as it is.
                sub.plan?.let {
                    var channels = ""
                    // Example: a channelsCount of "120", a channelsHdCount of "30" and a
                    // videosCount of "500" with videosHint "films" give "120
                    // <channel_count_title>, 30 <channel_count_hd>" on the first line and "500
                    // films" on the second.
                    if (it.channelsCount.isNotEmpty())
                        channels += "${it.channelsCount} ${
                            itemView.context.getString(R.string.channel_count_title)}"
                    if (it.channelsHdCount.isNotEmpty())
                        channels += ", ${it.channelsHdCount} ${
                            itemView.context.getString(R.string.channel_count_hd)}"
                    if (it.videosCount.isNotEmpty())
                        channels += "\n${it.videosCount} ${it.videosHint}"

                    itemView.findViewById<TextView>(R.id.channels).text = channels
                }

                val planButton = itemView.findViewById<LormelorButton>(R.id.btPlan)
                val detailButton = itemView.findViewById<LormelorButton>(R.id.btDetail)
                // With both buttons, the primary plan button extends through onSubscriptionChange
                // and the inverted detail button opens the subscription through
                // onSubscriptionOpen. With just one action, only the detail button shows, styled
                // as the default button and carrying that action.
                if (sub.hasExtendButton() && sub.hasChangeButton()) {
                    planButton.show()
                    detailButton.show()

                    planButton.applyDefaultStyle()
                    planButton.setText(R.string.extend)
                    detailButton.applyInvertedStyle()
                    detailButton.setText(R.string.change_subscription)

                    planButton.setOnClickListener { interaction.onSubscriptionChange(sub) }
                    detailButton.setOnClickListener { interaction.onSubscriptionOpen(sub) }
                } else if (sub.hasExtendButton()) {
                    planButton.hide()
                    detailButton.show()
                    detailButton.applyDefaultStyle()
                    detailButton.setText(R.string.extend)

                    // The hidden button gets an empty listener because view holders are reused, so
                    // this row cannot keep a previous item's action.
                    planButton.setOnClickListener { }
                    detailButton.setOnClickListener { interaction.onSubscriptionChange(sub) }
                } else if (sub.hasChangeButton()) {
                    planButton.hide()
                    detailButton.show()
                    detailButton.applyDefaultStyle()
                    detailButton.setText(R.string.change_subscription)

                    planButton.setOnClickListener { }
                    detailButton.setOnClickListener { interaction.onSubscriptionOpen(sub) }
                } else {
                    planButton.hide()
                    detailButton.hide()
                }
            }
        }

        private class PlanViewHolder(
            view: View,
            private val interaction: Interaction,
        ) : RecyclerView.ViewHolder(view) {
            /**
             * Every tap on a plan row opens its details, whatever buttons the plan has.
             */
            fun bindPlan(plan: Plan) {
                itemView.setOnClickListener { interaction.onPlanDetails(plan) }

                itemView.findViewById<TextView>(butterknife.R.id.title).text = plan.name
                val discountBadge = itemView.findViewById<TextView>(R.id.discount_badge)

                if (plan.discount.isNullOrEmpty()) {
                    discountBadge.hide()
                } else {
                    discountBadge.text = String.format(
                        itemView.context.getString(R.string.profile_subscriptions_sale),
                        plan.discount)
                    discountBadge.show()
                }
                discountBadge.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)

                val badge = itemView.findViewById<TextView>(R.id.badge)
                if (plan.topSalesLabel.isNullOrEmpty())
                    badge.makeInvisible()
                else {
                    badge.text = plan.topSalesLabel
                    badge.show()
                }
                badge.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
                badge.setTextColor(AppSettings.onPrimaryColor)

                // Price cases are checked in order, and the first match wins. A free plan shows
                // the free text with number 0. A special offer with a positive minSpecialVal shows
                // "next price from". Any other special offer shows "next price" with minVal. A
                // positive minSpecialVal without an offer shows "price from". Everything else
                // shows minVal.
                val priceText: CharSequence
                val priceNumber: Int
                with(itemView.context) {
                    when {
                        plan.isFree -> {
                            priceNumber = 0
                            priceText = getString(R.string.free_plan)
                        }
                        plan.hasSpecialOffer && plan.minSpecialVal > 0 -> {
                            priceNumber = plan.minSpecialVal
                            priceText = String.format(getString(R.string.profile_subscriptions_all_next_price_from),
                                priceNumber)
                        }
                        plan.hasSpecialOffer -> {
                            priceNumber = plan.minVal
                            priceText = String.format(getString(R.string.profile_subscriptions_all_next_price),
                                priceNumber)
                        }
                        plan.minSpecialVal > 0 -> {
                            priceNumber = plan.minSpecialVal
                            priceText = String.format(getString(R.string.profile_subscriptions_all_price_from),
                                priceNumber)
                        }
                        else -> {
                            priceNumber = plan.minVal
                            priceText = String.format(getString(R.string.profile_subscriptions_all_price),
                                plan.minVal)
                        }
                    }
                }

                itemView.findViewById<TextView>(R.id.price).run {
                    setTextColor(AppSettings.primaryColor)
                    // Example: a priceNumber of 99 in a text containing "99" enlarges the first
                    // occurrence of those two characters to 1.5 times the size. A number of 0, as
                    // for a free plan, leaves the text plain.
                    text = if (priceNumber > 0) {
                        // enlarge the number inside the price text
                        val spannableString = SpannableString.valueOf(priceText)
                        val firstIndex = priceText.indexOf(priceNumber.toString())
                        val lastIndex = firstIndex + priceNumber.toString().length
                        spannableString.setSpan(RelativeSizeSpan(1.5f), firstIndex, lastIndex,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannableString
                    } else {
                        priceText
                    }
                }

                var channels = ""
                if (plan.channelsCount.isNotEmpty())
                    channels += "${plan.channelsCount} ${
                        itemView.context.getString(R.string.channel_count_title)}"
                if (plan.channelsHdCount.isNotEmpty())
                    channels += ", ${plan.channelsHdCount} ${
                        itemView.context.getString(R.string.channel_count_hd)}"
                if (plan.videosCount.isNotEmpty())
                    channels += "\n${plan.videosCount} ${plan.videosHint}"

                itemView.findViewById<TextView>(R.id.channels).text = channels

                val planButton = itemView.findViewById<LormelorButton>(R.id.btPlan)
                val detailButton = itemView.findViewById<LormelorButton>(R.id.btDetail)

                // With both actions, the primary button changes the plan and the inverted button
                // adds it. With one action, only the detail button is shown, styled as the default
                // button and carrying that action. The unused button again gets an empty listener.
                if (plan.hasAddButton() && plan.hasChangeButton()) {
                    planButton.show()
                    detailButton.show()

                    planButton.applyDefaultStyle()
                    planButton.setText(R.string.change_plan_button)
                    detailButton.applyInvertedStyle()
                    detailButton.setText(R.string.add_plan_button)

                    planButton.setOnClickListener { interaction.onPlanChange(plan) }
                    detailButton.setOnClickListener { interaction.onPlanAdd(plan) }
                } else if (plan.hasChangeButton()) {
                    planButton.hide()
                    detailButton.show()

                    detailButton.applyDefaultStyle()
                    detailButton.setText(R.string.change_plan_button)

                    planButton.setOnClickListener { }
                    detailButton.setOnClickListener { interaction.onPlanChange(plan) }
                } else if (plan.hasAddButton()) {
                    planButton.hide()
                    detailButton.show()

                    detailButton.applyDefaultStyle()
                    detailButton.setText(R.string.add_plan_button)

                    planButton.setOnClickListener { }
                    detailButton.setOnClickListener { interaction.onPlanAdd(plan) }
                } else {
                    planButton.hide()
                    detailButton.hide()
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Code 0 is a header, 1 a subscription and 2 a plan. onCreateViewHolder treats every code
         * other than 0 and 1 as a plan.
         */
        override fun getItemViewType(position: Int): Int =
            when (items[position]) {
                is ListItem.Title -> 0
                is ListItem.Subscription -> 1
                is ListItem.Plan -> 2
            }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            with(LayoutInflater.from(parent.context)) {
                return when (viewType) {
                    0 ->
                        TitleViewHolder(inflate(R.layout.item_subscription_my_title, parent, false))
                    // Subscription and plan rows inflate the same item_subscription_my layout;
                    // only the holder that binds it differs.
                    1 ->
                        SubscriptionViewHolder(inflate(R.layout.item_subscription_my, parent, false),
                            interaction)
                    else ->
                        PlanViewHolder(inflate(R.layout.item_subscription_my, parent, false),
                            interaction)
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            // A row is bound only when the holder kind and the item kind agree; a mismatched pair
            // leaves the row unbound.
            when {
                holder is TitleViewHolder && item is ListItem.Title ->
                    holder.bindTitle(item)
                holder is SubscriptionViewHolder && item is ListItem.Subscription ->
                    holder.bindSubscription(item.subscription)
                holder is PlanViewHolder && item is ListItem.Plan ->
                    holder.bindPlan(item.plan)
            }
        }

        /**
         * Implemented by the fragment's interaction object, and every Subscription and Plan holder
         * receives that same instance from the adapter.
         */
        interface Interaction {
            fun onSubscriptionOpen(subscription: Subscription)
            fun onSubscriptionChange(subscription: Subscription)
            fun onSubscriptionCancel(subscription: Subscription)
            fun onPlanDetails(plan: Plan)
            fun onPlanChange(plan: Plan)
            fun onPlanAdd(plan: Plan)
        }

    }

}
