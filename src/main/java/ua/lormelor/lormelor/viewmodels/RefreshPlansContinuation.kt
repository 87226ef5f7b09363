/*
 * Rebuilds plan and subscription data on the view model once both loaded states succeed, then
 * publishes the plan list, the subscriptions and the selected plan, and starts plan videos and a
 * card reload. The model steps run in a fixed order over fields shared on the model. If either
 * state is not a success, both states are posted unchanged instead.
 */
package ua.lormelor.lormelor.viewmodels

import logging.Logger
import app.state.State
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription

suspend fun refreshPlans(model: SubscriptionsViewModel) {
        val plansState = ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getPlansStateOf(model)
        val subscriptionsState =
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.subscriptionsStateFor(model, true)
        if (subscriptionsState is State.Success<*> && plansState is State.Success<*>) {
            Logger.log("setup plans")
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.setPlansOf(model, plansState.data as List<Plan>?)
            // An empty planIds list means no restriction; otherwise only plans whose id is in
            // planIds are kept, e.g. planIds [2] leaves just plan 2.
            if (model.planIds.isNotEmpty()) {
                val plans = ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getPlansOf(model)
                val filteredPlans = plans?.filter { p: Plan -> model.planIds.contains(p.id) }
                ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.setPlansOf(model, filteredPlans)
            }
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.setSubscriptionsOf(model, subscriptionsState.data as List<Subscription>)
            // The following steps take only the model, so they work on the plans and subscriptions
            // set above and run after those setters.
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.applyPlanOffersOf(model)
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.attachPricesOf(model)
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.extractChannelsOf(model)
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.attachPlansOf(model)
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.attachSubscriptionsOf(model)
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.createButtonsOf(model)
            // Null plan or subscription lists are published as empty successes, so observers
            // always receive a list.
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getPlanListStateOf(model).postValue(
                State.success(
                    ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getPlansOf(model)
                        ?: emptyList()
                )
            )
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getSubscriptionsStateOf(model).postValue(
                State.success(
                    ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getSubscriptionsOf(model)
                        ?: emptyList()
                )
            )
            // A negative selected plan id means nothing is selected, so no single-plan state is
            // posted.
            if (ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getSelectedPlanIdOf(model) >= 0) {
                ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getPlanStateOf(model).postValue(
                    State.success(
                        model.findPlanById(
                            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getSelectedPlanIdOf(
                                model
                            )
                        )
                    )
                )
            }
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.triggerLoadPlanVideos(model)
            model.refreshCards()
        } else {
            // Both states are posted as they are, so observers see which load failed, and a
            // success for any that did succeed.
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getPlanListStateOf(model).postValue(plansState)
            ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel.getSubscriptionsStateOf(model).postValue(
                subscriptionsState
            )
        }
}
