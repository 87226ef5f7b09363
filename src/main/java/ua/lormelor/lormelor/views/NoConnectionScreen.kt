/*
 * Shows a full-screen overlay while there is no connection, with a retry button and a button that
 * opens the downloads activity. show and hide fade it in and out. hide defers itself on a
 * main-thread Handler until the screen has been visible for two seconds, and show clears any such
 * pending hide. A retry click goes to the callback given to setClickCallback, which must be set
 * before the button can be pressed. The icon is chosen once, at construction, from the fallback
 * theme value.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.SupervisorJob
import app.player.ActivityLauncher
import app.player.BadgeBackgrounds
import app.player.ThemeDrawables
import app.player.getActivity
import app.state.AppSettings
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DownloadsActivity

class NoConnectionScreen(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val iconView: ImageView
    private val titleView: TextView
    private val messageView: TextView
    private val retryButton: LormelorButton
    private val downloadsButton: LormelorButton
    private val connectingView: TextView
    private val dotsView: TextView
    private val handler = Handler(Looper.getMainLooper())
    private val fadeInAnimation = AlphaAnimation(0f, 1f).apply { duration = 300 }
    private val fadeOutAnimation = AlphaAnimation(1f, 0f).apply { duration = 300 }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_no_connection, this, true)
        setBackgroundColor(resources.getColor(R.color.colorBackgroundPrimary))
        // Swallow clicks so they don't reach the views underneath
        setOnClickListener { }

        iconView = findViewById(R.id.icon)
        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        retryButton = findViewById(R.id.btn_retry)
        // Throws if setClickCallback has not been called before the first click.
        retryButton.setOnClickListener { retryCallback!!.onRetry() }

        downloadsButton = findViewById(R.id.downloads_button)
        downloadsButton.setOnClickListener {
            // Requires the context to resolve to an activity, otherwise the click throws.
            val activity = context.getActivity()!!
            ActivityLauncher.startActivityWithTransition(activity,
                Intent(context, DownloadsActivity::class.java))
        }

        connectingView = findViewById(R.id.connecting)
        dotsView = findViewById(R.id.dots)
        // The connecting text and dots start hidden, and showContentViews hides them again.
        connectingView.visibility = GONE
        dotsView.visibility = GONE

        val themeIcon = ThemeDrawables.getFallbackThemeIcon(context)
        // Theme values 1 and 2 pick alternative icons; any other value uses the default icon.
        val iconResource = when (themeIcon) {
            1 -> R.drawable.ic_no_internet_prettyv
            2 -> R.drawable.ic_no_internet_di_movie
            else -> R.drawable.ic_no_internet_lormelor
        }
        iconView.setImageResource(iconResource)
        retryButton.post { retryButton.applyDefaultStyle() }
        downloadsButton.applyDefaultStyle()
    }

    private var lastShownTime = 0L

    fun show() {
        retryButton.post { retryButton.applyDefaultStyle() }
        downloadsButton.applyDefaultStyle()
        // Cancels a deferred hide, so calling show right after hide keeps the screen up.
        handler.removeCallbacksAndMessages(null)
        // When the screen is already visible there is no new animation, and lastShownTime is not
        // reset, so the two-second minimum still counts from the first show.
        if (visibility == VISIBLE) return
        startAnimation(AlphaAnimation(0f, 1f).apply { duration = 250 })
        visibility = VISIBLE
        retryButton.requestFocus()
        // Marks the start of the minimum display window that hide checks.
        lastShownTime = System.currentTimeMillis()
        retryButton.backgroundTintList =
            BadgeBackgrounds.tintListOf(AppSettings.primaryColor)
    }

    fun hide() {
        if (visibility == GONE) return
        // Keep the screen up for at least two seconds after it was shown
        val elapsed = System.currentTimeMillis() - lastShownTime
        // Example: hide called 500 ms after show reposts itself 1500 ms later, and that rerun
        // finds elapsed ≥ 2000 and proceeds. Clearing the handler first leaves only one pending
        // hide.
        if (elapsed < 2000) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({ hide() }, 2000 - elapsed)
            return
        }
        startAnimation(AlphaAnimation(1f, 0f).apply { duration = 250 })
        visibility = GONE
        scopeJob.cancel()
        showContentViews()
    }

    private var scopeJob = SupervisorJob()

    fun onIdle() {}

    /**
     * Restores the offline content and hides the connecting indicator. The same two fade animation
     * instances are shared across the views.
     */
    private fun showContentViews() {
        scopeJob.cancel()
        iconView.startAnimation(fadeInAnimation)
        titleView.startAnimation(fadeInAnimation)
        retryButton.startAnimation(fadeInAnimation)
        iconView.visibility = VISIBLE
        titleView.visibility = VISIBLE
        retryButton.visibility = VISIBLE
        downloadsButton.visibility = VISIBLE
        connectingView.startAnimation(fadeOutAnimation)
        dotsView.startAnimation(fadeOutAnimation)
        connectingView.visibility = GONE
        dotsView.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        // Drops a pending deferred hide so it cannot run after the view has left the window.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    interface RetryCallback {
        fun onRetry()
    }

    private var retryCallback: RetryCallback? = null

    fun setClickCallback(callback: RetryCallback) {
        this.retryCallback = callback
    }
}
