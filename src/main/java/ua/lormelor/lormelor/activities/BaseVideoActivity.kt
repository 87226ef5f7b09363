/*
 * Shared base for screens that show videos. It turns a video click into playback, putting adult
 * titles behind a parent PIN or a confirmation dialog. It also sends the user to login, profile,
 * person and subscription screens through ActivityLauncher. The adult gate reads two keys from the
 * default shared preferences: the PIN string and the has_eighteen flag. Subclasses hand
 * playVideoHandler, onVideoClick or onVideoLongClick to their lists, and each of these ends in
 * openVideo.
 */
package ua.lormelor.lormelor.activities

import android.content.Intent
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import app.network.DeviceInfo
import app.player.ActivityLauncher
import app.repo.PaymentRepo
import app.repo.UserRepo

import dialogs.ActionDialog
import dialogs.ConfirmationDialog
import dialogs.ParentPinDialog

import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R

import javax.inject.Inject

abstract class BaseVideoActivity : InjectableBaseActivity() {

    /**
     * Both are lateinit, so reading them before injection has filled them throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var userRepo: UserRepo
    @Inject lateinit var profileRepository: PaymentRepo
    /**
     * Built on first access, so the activity's context is only read once the activity exists.
     */
    val sPref: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    // Handler that ignores the clicked video
    private val mEmptyVideoHandler: (Video) -> Unit = { video: Video ->

    }
    val emptyVideoHandler: (Video) -> Unit
        get() = mEmptyVideoHandler
    val parentPinCode: String
        get() {
            // A missing key yields the empty-string default, and the null check maps a null result
            // to empty too, so an empty string always means no PIN is set.
            var code = sPref.getString("ua.lormelor.lormelor.parent.pin_code", "")
            if(code == null)
                code = ""
            return code
        }
    private val mPlayVideoHandler: (Video) -> Unit = { video: Video ->
        openVideo(video)
    }
    val playVideoHandler: (Video) -> Unit
        get() = mPlayVideoHandler

    /** Leaves the current screen, as the toolbar's up arrow does. */
    fun navigateUp() {
        onBackPressedDispatcher.onBackPressed()
    }

    fun resetAdultConfirmation() {
        sPref.edit().putBoolean("ua.lormelor.lormelor.settings.has_eighteen", false).apply()
    }

    fun openProfileScreen() {
        val profile = userRepo.profile
        // Only a profile with both a user and a jwt counts as signed in; no profile, or any
        // missing piece, opens AuthActivity.
        val intent = if (profile != null && profile.user != null && profile.jwt != null) {
            Intent(this, SelectUserProfileActivity::class.java)
        } else {
            Intent(this, AuthActivity::class.java)
        }
        ActivityLauncher.startActivityWithTransition(this, intent)
    }

    override fun onPause() {
        super.onPause()
        // Runs only when the activity is finishing, not when another screen merely covers it.
        if(this.isFinishing) {
            ActivityLauncher.overrideTransition(this)
        }
    }

    fun openVideo(video: Video) {
        val pinCode = parentPinCode
        // The PIN check comes first, so a set PIN always wins over the adult flag. Example: with
        // no PIN and the flag never written, isAdultConfirmed is true, so the first adult video
        // shows the confirmation dialog. Confirming plays it and stores false, so later adult
        // videos play with no dialog.
        if(video.adult && pinCode.isNotEmpty()) {
            val dialog = ParentPinDialog(this, pinCode) {
                ActivityLauncher.openVideo(this, video)
            }
            dialog.show()
        } else if(video.adult && isAdultConfirmed) {
            val dialog = ConfirmationDialog(this) {
                ActivityLauncher.openVideo(this, video)
                resetAdultConfirmation()
            }
            dialog.show()
        } else {
            ActivityLauncher.openVideo(this, video)
        }
    }

    // Video details (in DetailActivity) and the main screen open these alike.
    val onVideoClick: (Video) -> Unit get() = { openVideo(it) }
    val onVideoLongClick: (Video) -> Unit get() = { openVideo(it) }

    fun openLogin() {
        ActivityLauncher.startActivityWithTransition(this, Intent(this, AuthActivity::class.java))
    }

    fun openPlans() = openSubscriptions()

    fun openAllSubscriptions() {
        openSubscriptionsScreen(listOf(1, 4, 17, 19))
    }

    fun openTvSubscriptions() {
        openSubscriptionsScreen(listOf(17, 19))
    }

    fun openPerson(person: People) {
        ActivityLauncher.openPerson(this, person)
    }

    fun openSubscriptions() {
        openPlanPurchase(null)
    }

    fun openPlan(name: String?, plan: Plan?, vod: Boolean) {
        openPlanPurchase(plan)
    }

    /**
     * The ids travel as an IntArray extra under the key plans_id.
     */
    fun openSubscriptionsScreen(plans: List<Int>) {
        val intent = Intent(this, SubscriptionsActivity::class.java)
        intent.putExtra("plans_id", plans.toIntArray())
        ActivityLauncher.startActivityWithTransition(this, intent)
    }

    fun openPlanPurchase(plan: Plan?) {
        // On TV no purchase screen opens; a dialog with only a close button is shown and the plan
        // is dropped.
        if (DeviceInfo.isTv()) {
            ActionDialog(this)
                .setTitleRes(R.string.adap_payments)
                .setPositiveButton(R.string.close_label)
                .show()
        } else {
            ActivityLauncher.openSubscriptions(this, plan)
        }
    }

    val isAdultConfirmed: Boolean
        get() = sPref.getBoolean("ua.lormelor.lormelor.settings.has_eighteen", true)

    /**
     * Log in goes through openProfileScreen, so a user who already has a user and jwt lands on
     * profile selection rather than AuthActivity. Cancel has a null listener.
     */
    fun showAuthDialog() {
        ActionDialog(this)
            .setIcon(R.drawable.ic_default, -1)
            .setTitleRes(R.string.please_log_in_title)
            .setMessageRes(R.string.please_log_in_message)
            .setPositiveButton(R.string.log_in_label) {
                openProfileScreen()
            }
            .setNegativeButton(R.string.cancel_label, null)
            .show()
    }
}
