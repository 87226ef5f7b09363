/*
 * Keeps the state of a rate-the-app prompt in default shared preferences and shows the prompt as a
 * MaterialDialog holding a RateView. A five-star rating opens the store listing, lower ratings
 * open an email chooser, and "later" pushes the next reminder out along a 7, 30, 90, 365 step.
 * Dates are stored as integer day keys built from the year and the day of the year. When AppTimer
 * is enabled, the dialog and the store or email step are skipped.
 */
package dialogs

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import app.player.AppTimer
import app.state.AppSettings
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.customview.customView
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.util.Calendar
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.RateView

class RateManager(private val context: Context) {

    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private var scope: Job = SupervisorJob(null)
    private var dialog: MaterialDialog? = null
    private var shown: Boolean = false

    init {
        // Records today's key as the first day only when the stored value reads -1.
        if (getFirstDay() == -1) {
            setFirstDay(dayKey)
        }
    }

    val dayKey: Int
        get() {
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val day = calendar[Calendar.DAY_OF_YEAR]

            // The day of the year is left-padded to three digits, so day 5 becomes "005" and day
            // 45 becomes "045".
            val dayText: String = if (day < 1) {
                "000"
            } else if (day < 10) {
                "00$day"
            } else if (day < 100) {
                "0$day"
            } else {
                day.toString()
            }

            var result = 0
            try {
                // Seven digits fit in an Int, so the key equals year × 1000 + day; for example,
                // day 45 gives the year followed by 045. A parse failure leaves 0.
                val resultStr = Integer.parseInt(year.toString() + dayText).toString()
                result = resultStr.toInt()
            } catch (ignored: Exception) {

            }

            return result

        }

    val showAfterDay: Int
        get() = preferences.getInt("rage_dialog_show_after_day", -1)

    fun setShowAfterDay(day: Int) {
        preferences.edit().putInt("rage_dialog_show_after_day", day).apply()
    }

    fun getFirstDay(): Int {
        return preferences.getInt("rage_dialog_first_day", 1)
    }

    fun setFirstDay(day: Int) {
        preferences.edit().putInt("rage_dialog_first_day", day).apply()
    }

    fun setCanShowRate(can: Boolean) {
        preferences.edit().putBoolean("rate_dialog_can_show_v2", can).apply()
    }

    fun saveStarCount(count: Int) {
        preferences.edit().putInt("rate_dialog_star_cnt", count).apply()
    }

    fun showRateDialog() {
        // The flag is set before the AppTimer check, so it is true even when no dialog appears.
        shown = true

        if (AppTimer.isEnabled) {
            return
        }

        val view = RateView(context)
        dialog = MaterialDialog(context).customView(view = view, noVerticalPadding = false)
            .title(R.string.rate)
            .positiveButton(R.string.later_rate_dialog) {
                onRateLater()
            }
            .negativeButton {
                setCanShowRate(false)
            }
            .cancelable(false)
        dialog?.getActionButton(WhichButton.POSITIVE)?.updateTextColor(AppSettings.primaryColor)
        dialog?.getActionButton(WhichButton.NEGATIVE)?.updateTextColor(context.resources.getColor(R.color.gray))

        dialog?.show()
        view.startRatingSequence()
        view.setListener(object : RateView.RatingListener {
            override fun onRated(rating: Int) {
                // Any rating disables future prompts, closes the dialog and passes the rating to
                // onRated.
                setCanShowRate(false)
                dialog?.cancel()
                this@RateManager.onRated(rating)
            }
        })
    }

    fun onRateLater() {
        // Each "later" advances the stored delay: -1 becomes 7, 7 becomes 30, 30 becomes 90, and
        // any other value becomes 365. Today's key is then stored as the new first day.
        var day = showAfterDay
        day = when (day) {
            -1 -> 7
            7 -> 30
            30 -> 90
            else -> 365
        }
        setShowAfterDay(day)
        setFirstDay(dayKey)
    }

    fun onRated(rate: Int) {
        // The star count is saved before the AppTimer check, so it is stored even when neither the
        // store nor the email opens.
        saveStarCount(rate)
        if (AppTimer.isEnabled) {
            return
        }

        if (rate == 5) {
            openPlayStore()
        } else {
            sendFeedbackEmail()
        }
    }

    private fun openPlayStore() {
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.packageName)
                )
            )
        }
    }

    private fun sendFeedbackEmail() {
        val uri =
            Uri.parse("mailto:" + context.getString(R.string.author_email)).buildUpon().build()
        val emailIntent = Intent(Intent.ACTION_SENDTO, uri)
        context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.how_can_we_improve)))
    }

    fun dismissDialog() {
        shown = false
        if (dialog != null) {
            // Hides the dialog and forgets it, so the next showRateDialog builds a fresh one.
            dialog?.hide()
        }
        dialog = null
    }

    companion object {
        const val dialogLimit = 8
    }
}
