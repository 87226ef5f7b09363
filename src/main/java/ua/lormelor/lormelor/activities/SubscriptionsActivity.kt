/*
 * Hosts the subscription flow in one activity. It inflates the layout and hands the plan ids from
 * the plans_id extra to the view model shared with the fragments. On a fresh start it also
 * installs a navigation host built from nav_plans and asks the view model to refresh. The
 * fragments then move through the flow and open pages by calling navigate, navigateTo and the url
 * methods here.
 */
package ua.lormelor.lormelor.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.player.openUrl
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ActivitySubscriptionsBinding
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel

/** Plans and payment: the subscription screens in a navigation host; extra `plans_id` names the plans offered. */
class SubscriptionsActivity : SubscriptionsBaseActivity() {

    private lateinit var binding: ActivitySubscriptionsBinding

    /** Shared with the subscription fragments (they use activityViewModels()). */
    private val viewModel: SubscriptionsViewModel by viewModels()

    /**
     * The controller is looked up on each access. It works only once the host fragment has been
     * committed in onCreate or restored by the fragment manager.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionsBinding.inflate(layoutInflater, findViewById(android.R.id.content), true)

        // This runs on every creation, so the ids are set again after recreation. A missing extra
        // passes null.
        viewModel.setPlanIds(intent.getIntArrayExtra("plans_id"))
        // After recreation the fragment manager restores the host and its back stack. Replacing it
        // there would reset the flow, and the refresh would run again.
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_plans)
            // commitNow makes the host and its controller available as soon as onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            viewModel.refresh()
        }
    }

    fun navigate(destId: Int, args: Bundle? = null) {
        navController.navigate(destId, args)
    }

    /**
     * Same as navigate, except that args is required.
     */
    fun navigateTo(destId: Int, args: Bundle) {
        navController.navigate(destId, args)
    }

    /** Opens the iPay card-adding page (its url) in the browser. */
    fun openIpayPage(data: String) {
        openUrl(data)
    }

    /**
     * The cast makes the call resolve to the Context extension openUrl. Without it, the call would
     * resolve to this member and recurse.
     */
    fun openUrl(url: String) {
        (this as android.content.Context).openUrl(url)
    }
}
