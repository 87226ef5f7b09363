/*
 * Builds the Intents for the detail, plans and promo-code screens and starts them. Every open goes
 * through startActivityWithTransition, so every screen gets the same fade.
 */
package app.player

import android.app.Activity
import android.content.Intent
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.activities.SubscriptionsActivity
import ua.lormelor.lormelor.activities.UsePromoCodeActivity

/** Opens the app's screens, with the app's screen transition. */
object ActivityLauncher {

    /**
     * overridePendingTransition applies to the transition just requested, so it must follow
     * startActivity directly.
     */
    @JvmStatic
    fun startActivityWithTransition(activity: Activity, intent: Intent) {
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** The transition of a screen that closes. */
    @JvmStatic
    fun overrideTransition(activity: Activity) {
        // Call it right after the activity finishes, so the fade replaces that exit animation.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Same as startActivityWithTransition, under a second name.
     */
    @JvmStatic
    fun launch(activity: Activity, intent: Intent) = startActivityWithTransition(activity, intent)

    @JvmStatic
    fun openVideo(activity: Activity, video: Video) {
        val intent = Intent(activity, DetailActivity::class.java)
        // The video travels as the "video_id" and "type" extras.
        intent.putExtra("video_id", video.id)
        intent.putExtra("type", video.mType)
        startActivityWithTransition(activity, intent)
    }

    @JvmStatic
    fun openPerson(activity: Activity, person: People) {
        // The same DetailActivity opens for a person, keyed by "person_id" instead of "video_id".
        startActivityWithTransition(activity, Intent(activity, DetailActivity::class.java).putExtra("person_id", person.id))
    }

    /** The plans screen; with a plan, only that plan is offered. */
    @JvmStatic
    fun openSubscriptions(activity: Activity, plan: Plan?) {
        val intent = Intent(activity, SubscriptionsActivity::class.java)
        // The plan id goes in as a one-element int array. Without a plan no "plans_id" extra is
        // set.
        if (plan != null) intent.putExtra("plans_id", intArrayOf(plan.id))
        startActivityWithTransition(activity, intent)
    }

    @JvmStatic
    fun openPromoCode(activity: Activity, code: String?) {
        // The "promocode" extra is put even when code is null.
        startActivityWithTransition(activity, Intent(activity, UsePromoCodeActivity::class.java).putExtra("promocode", code))
    }
}
