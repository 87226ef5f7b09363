/*
 * Extension helpers used across the app's screens: Glide image loading, visibility and fade
 * animations, deep-link routing into caller callbacks, support email and dial intents, player
 * speed presets, system-bar control, an angled Compose gradient and paging setup. None of them
 * keeps state of its own; each works only on the receiver and arguments it is given. The px/dp
 * converters read the system display metrics and feed isTablet and getScreenWidthDp. getActivity
 * unwraps ContextWrapper chains for the typed activity accessors. The visible-position helpers
 * drive scrollToPositionIfNeed, and buildDeviceInfo supplies the feedback email body.
 */
package app.player

import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.postDelayed
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.network.DeviceInfo
import app.pagination.ListPagingSource
import app.state.ColorUtils
import app.vod.provider.VodProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.BaseVideoActivity
import ua.lormelor.lormelor.activities.BuyTvodActivity
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.activities.PromotionsActivity
import ua.lormelor.lormelor.activities.SubscriptionsActivity
import ua.lormelor.lormelor.util.GridLayoutManager
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * Treats a screen at least 600 dp wide as a tablet; for example 1080 px at density 2.625 gives 411
 * dp, so false. The width follows the current orientation, so the same device can answer
 * differently after rotation.
 */
fun Context.isTablet(): Boolean {
    val dp = this.getScreenWidthDp()
    return dp >= 600
}

/**
 * True only once the lifecycle has reached DESTROYED; a stopped or paused fragment still reports
 * false.
 */
val Fragment.isDestroyed: Boolean get() = this.lifecycle.currentState == Lifecycle.State.DESTROYED

val View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE

/**
 * Loads the image as a raw Bitmap and paints it as a circle by hand, instead of letting Glide put
 * it into the view.
 */
fun ImageView.loadCircleImage(url: String) {
    com.bumptech.glide.Glide.with(context).asBitmap()
        .load(url)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {
            }

            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?,
            ) {
                // ARGB_8888 keeps an alpha channel, so the pixels outside the circle stay
                // transparent in the new bitmap.
                val output = Bitmap.createBitmap(
                    resource.width, resource.height, Bitmap.Config.ARGB_8888
                )
                val shader = BitmapShader(
                    resource,
                    Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP
                )
                val paint = Paint()
                paint.shader = shader
                paint.isAntiAlias = true

                val canvas = Canvas(output)
                // The radius is half the width. On a tall image the circle spans the full width;
                // on a wide image it runs past the top and bottom and is clipped by the canvas.
                canvas.drawCircle(
                    resource.width / 2f,
                    resource.height / 2f,
                    resource.width / 2f,
                    paint
                )

                // The result is set straight on the ImageView, so any crossfade or placeholder
                // handling that Glide applies to view targets does not happen here.
                this@loadCircleImage.setImageBitmap(output)
            }

        })
}

fun ImageView.loadImage(
    url: String,
    placeholderRes: Drawable? = null,
    onLoaded: (() -> Unit)? = null,
) {
    // Glide rejects a load for a destroyed activity, so the call returns early in that case. The
    // check covers only a context that is itself an AppCompatActivity, not one wrapped in a
    // ContextWrapper.
    if (context is AppCompatActivity && (context as AppCompatActivity).lifecycle.currentState == Lifecycle.State.DESTROYED) return

    com.bumptech.glide.Glide.with(context)
        .load(url)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(250))
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .fallback(placeholderRes)
        .addListener(object : RequestListener<Drawable> {
            // Returning false lets Glide go on to show the error drawable, which is placeholderRes
            // when one is given.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Runs only after a successful load. A failed load never calls onLoaded. Returning
                // false still lets Glide set the drawable and run the 250 ms crossfade.
                onLoaded?.invoke()
                return false
            }

        })
        .into(this)
}

/**
 * A lighter variant of loadImage with no disk cache strategy, placeholders, listener or
 * destroyed-activity check.
 */
fun ImageView.loadImageFast(url: String) {
    com.bumptech.glide.Glide.with(context)
        .load(url)
        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(250))
        .into(this)
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.show(){
    visibility = View.VISIBLE
}

/**
 * Passes the URL unchanged to whichever app handles ACTION_VIEW for that URI.
 */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Routes an action string to exactly one of the callbacks. It returns true when a callback was
 * chosen and false when the action is empty, unknown or has a numeric token that fails to parse,
 * so the caller can fall back to its own handling.
 */
fun Activity.handleDeepLink(
    action: String,
    playChannelFromSlug: (String, Long) -> Unit,
    openVideoDetail: (Long, String) -> Unit,
    openCollection: (String) -> Unit,
    openPlans: (Int) -> Unit,
    openAuth: () -> Unit,
    openPromocode: (String) -> Unit,
    openPromotions: (Int) -> Unit,
    openOffers: (Int) -> Unit,
    openBonusPlan: (Int) -> Unit,
    openInvite: () -> Unit,
    openBrowser: (String) -> Unit
): Boolean {
    when {
        // The prefix test also matches "https", so any web link goes to openBrowser without token
        // parsing.
        action.startsWith("http") -> {
            openBrowser.invoke(action)
            return true
        }
        else -> {
            // The token list from ColorUtils.parseAction is matched below by position; index 0
            // selects the rule.
            val actionList = ColorUtils.parseAction(action)

            if (actionList.isEmpty()) return false

            when {
                // Each rule matches on the first token and the token count. Order matters: the
                // "plans" rule with one token must come before the general "plans" rule, which
                // reads index 1. Non-numeric text in a numeric token makes the link unhandled,
                // except where toIntOrNull falls back to -1.
                actionList[0] == "play" && actionList.size == 2 -> {
                    // A channel link without a third token uses 0 for the Long argument.
                    playChannelFromSlug.invoke(actionList[1], 0)
                }
                actionList[0] == "play" && actionList.size == 3 -> {
                    playChannelFromSlug.invoke(actionList[1], actionList[2].toLongOrNull() ?: return false)
                }
                actionList[0] == "vod" && actionList.size == 2 -> {
                    openVideoDetail.invoke(actionList[1].toLongOrNull() ?: return false, "vod")
                }
                actionList[0] == "vod" && actionList.size == 3 && actionList[1] == "collection" -> {
                    openCollection.invoke(actionList[2])
                }
                actionList[0] == "vod" && actionList.size == 3 && actionList[1] == "program" -> {
                    // Non-digit characters are dropped before parsing, so a token like "p123"
                    // gives 123. A token with no digits gives an empty string, and the link is
                    // then unhandled.
                    openVideoDetail.invoke(actionList[2].filter { char -> char.isDigit() }.toLongOrNull() ?: return false, "catchup")
                }
                // Unlike the "vod" rules, this one only needs a second token; tokens after index 1
                // are ignored, as in the "collection" rule below.
                actionList[0] == "catchup" && actionList.size > 1 -> {
                    openVideoDetail.invoke(actionList[1].toLongOrNull() ?: return false, "catchup")
                }
                actionList[0] == "collection" && actionList.size > 1 -> {
                    openCollection.invoke(actionList[1])
                }
                actionList[0] == "plans" && actionList.size == 1 -> {
                    openPlans.invoke(0)
                }
                actionList[0] == "plans" -> {
                    // Reads only index 1, so in a list like ["plans", "3", "x"] the extra tokens
                    // are ignored and openPlans receives 3.
                    openPlans.invoke(actionList[1].toIntOrNull() ?: return false)
                }
                actionList[0] == "auth" -> {
                    openAuth.invoke()
                }
                actionList[0] == "promocode" -> {
                    // Anything other than exactly one code token, either none or several, opens
                    // the promocode screen with an empty string.
                    if (actionList.size == 2) {
                        openPromocode.invoke(actionList[1])
                    } else {
                        openPromocode.invoke("")
                    }
                }
                actionList[0] == "promotions" -> {
                    if (actionList.size == 2) {
                        // -1 is passed both when the id is missing and when it is not a number, so
                        // the callback cannot tell the two apart.
                        openPromotions.invoke(actionList[1].toIntOrNull() ?: -1)
                    } else {
                        openPromotions.invoke(-1)
                    }
                }
                actionList[0] == "offers" -> {
                    if (actionList.size == 2) {
                        openOffers.invoke(actionList[1].toIntOrNull() ?: -1)
                    } else {
                        openOffers.invoke(-1)
                    }
                }
                actionList[0] == "bonus" -> {
                    // The id is read from index 2, not index 1: ["bonus", "a", "7"] gives
                    // openBonusPlan(7), while a two-token list gives -1.
                    when (actionList.size) {
                        2 -> {
                            openBonusPlan(-1)
                        }
                        3 -> {
                            openBonusPlan(actionList[2].toIntOrNull() ?: -1)
                        }
                    }
                }
                actionList[0] == "invite" -> {
                    openInvite()
                }
                else -> return false
            }
        }
    }

    // Reached after any branch that invoked a callback; the branches that cannot route have
    // already returned false.
    return true
}

/**
 * Opens a chooser of apps that handle a mailto: URI addressed to the support address from
 * resources, with no subject or body.
 */
fun Activity.sendSupportEmail() {
    val email = getString(R.string.email_support)
    val uri = Uri.parse("mailto:$email")
        .buildUpon()
        .build()

    startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_SENDTO, uri),
            getString(R.string.info_feedback_write)
        )
    )
}

fun Context.sendFeedbackEmail(value: Int) {
    val email = Intent(Intent.ACTION_SENDTO)
    email.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.email_dev)))
    email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    // The device report goes first, followed by two blank lines, so the user types below it.
    email.putExtra(Intent.EXTRA_TEXT, buildDeviceInfo(value) + "\n\n")
    // The receiver may be any Context, not only an Activity, and starting an activity from a
    // non-activity context needs FLAG_ACTIVITY_NEW_TASK; the chooser intent gets the same flag.
    email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    email.data = Uri.parse("mailto:")
    try {
        startActivity(
            Intent.createChooser(email, "")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    } catch (ex: Exception) {
        // Reached when starting the chooser throws; the user sees a long toast instead of a crash.
        Toast.makeText(this, "You haven't email application!", Toast.LENGTH_LONG).show()
    }
}

/**
 * The cast throws if the fragment is detached or hosted by a different activity.
 */
val Fragment.mainActivity: MainActivity
    get() = this.activity as MainActivity

/**
 * getActivity walks the ContextWrapper chain first; the cast throws when none is found or it is
 * another activity type.
 */
val Context.promotionsActivity: PromotionsActivity
    get() = this.getActivity() as PromotionsActivity

// convert px to dp and dp to px
fun Int.pxToDp(): Int {
    // The result truncates toward zero: 100 px at density 2.625 gives 38.09, so 38.
    val metrics = Resources.getSystem().displayMetrics
    return (this / metrics.density).toInt()
}

fun Int.dpToPx(): Int {
    val metrics = Resources.getSystem().displayMetrics
    // Also truncates: 56 dp at density 2.625 gives 147 px.
    return (this * metrics.density).toInt()
}

// Scales the touch slop of the ViewPager2's internal RecyclerView via reflection
fun ViewPager2.setFlingScale(scale: Int = 8) {
    // Private field names looked up by reflection, as the AndroidX libraries name them (a minified
    // build renames them). getDeclaredField throws NoSuchFieldException if a class has no such field.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true

    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true

    val touchSlop = touchSlopField.get(recyclerView) as Int
    // The slop is multiplied, so with a slop of 24 px and the default scale 8 a drag must move 192
    // px before the pager treats it as a swipe. Calling this twice compounds the factor.
    touchSlopField.set(recyclerView, scale * touchSlop)
}

fun Context.getScreenWidthDp(): Int {
    // Uses this context's pixel width but the system density for the conversion.
    return resources.displayMetrics.widthPixels.pxToDp()
}

fun RecyclerView.scrollToPositionIfNeed(position: Int) {
    // Posting defers the check until after the pending layout pass, so the visible range reflects
    // current content.
    this.post {
        val first = getFirstVisiblePosition()
        val last = getLastVisiblePosition()
        Logger.d("scrollToPositionIfNeed: first $first, last $last")
        // When the layout manager is of another kind, both bounds are -1, so any non-negative
        // position counts as off screen.
        if (position < first || position > last) {
            // Far targets: jump close first, then smooth-scroll the rest
            if (abs(first - position) > 5) {
                // Example: visible 10..15 and a target of 30 differ by 20, so it jumps to 28 at
                // once and smooth-scrolls the last two rows. Near targets are only
                // smooth-scrolled.
                if (position >= 2) {
                    scrollToPosition(position - 2)
                } else {
                    scrollToPosition(position)
                }
                // The 300 ms delay gives the jump time to lay out before the smooth scroll starts
                // from the new spot.
                this.postDelayed(300) {
                    smoothScrollToPosition(position)
                }
            } else {
                this.post {
                    smoothScrollToPosition(position)
                }
            }
        }
    }
}

fun Player.resetPlaybackSpeed() {
    // New playback parameters with the given speed; the pitch is copied so that only the speed
    // changes.
    setPlaybackParameters(PlaybackParameters(1.0f, playbackParameters.pitch))
}

fun Player.setDoubleSpeed() {
    setPlaybackParameters(PlaybackParameters(2.0f, playbackParameters.pitch))
}

/**
 * Indexes step by 0.25x from 0.25x at index 0 to 2.0x at index 7, so index 5 gives 1.5x; any other
 * index falls back to normal speed. The pitch is kept, as in the two methods above.
 */
fun Player.setPlaybackSpeedIndex(index: Int) {
    val speed = when (index) {
        0 -> 0.25f
        1 -> 0.5f
        2 -> 0.75f
        3 -> 1.0f
        4 -> 1.25f
        5 -> 1.5f
        6 -> 1.75f
        7 -> 2.0f
        else -> 1.0f
    }
    setPlaybackParameters(PlaybackParameters(speed, playbackParameters.pitch))
}

fun TextView.setTextSizeSp(size: Int) {
    // The size is scaled by the user's font-size setting, unlike a px or dp size.
    setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
}

fun Fragment.setupToolbar(toolbar: Toolbar) {
    toolbar.setNavigationIcon(R.drawable.ic_back)
    // The back arrow triggers the hosting activity's back handling, exactly as the system back
    // button would.
    toolbar.setNavigationOnClickListener { navigateBack(it) }
}

private fun Fragment.navigateBack(view: View) {
    requireActivity().onBackPressed()
}

/**
 * Fills the area with a linear gradient rotated by startAngle degrees, with its start and end
 * points placed on the edges of the box so the colors span the full area at any angle.
 */
fun Modifier.conicGradientBackground(colors: List<Color>, startAngle: Float): Modifier =
    this.then(
        drawBehind {
            val width = size.width
            val height = size.height

            // The angle from the center to the bottom-right corner; it splits the full turn into
            // the four edge ranges tested below. A zero height gives 0 and a zero width gives a
            // right angle.
            val cornerAngle = atan2(height, width)

            // Nothing is drawn when the corner angle is 0 or a right angle
            if (cornerAngle != 0f && cornerAngle != (PI / 2).toFloat()) {
                // Folds any angle into 0..360: -90 leaves a remainder of -90 and becomes 270, and
                // 450 becomes 90.
                val remainder = startAngle % 360
                val normalizedAngle = if (remainder < 0f) remainder + 360 else remainder
                val mappedStartAngle = (normalizedAngle * PI / 180).toFloat()
                val angle = mappedStartAngle.toDouble()

                // Length of the gradient line through the center up to the edge it crosses
                val distance: Float
                if (mappedStartAngle in 0f..cornerAngle || angle in 2 * PI - cornerAngle..2 * PI) {
                    // Right side
                    distance = width / cos(mappedStartAngle)
                } else if (mappedStartAngle in cornerAngle..(PI - cornerAngle).toFloat()) {
                    // Top side
                    distance = height / sin(mappedStartAngle)
                } else if (angle in PI - cornerAngle..PI + cornerAngle) {
                    // Left side
                    distance = width / -cos(mappedStartAngle)
                } else if (angle in PI + cornerAngle..2 * PI - cornerAngle) {
                    // Bottom side
                    distance = height / -sin(mappedStartAngle)
                } else {
                    // Default case, use diagonal
                    distance = hypot(width, height)
                }

                // Example: a 200 x 100 box at 0 degrees gives a corner angle of about 0.46 rad,
                // distance 200, offsets (100, 0), so the gradient runs from (0, 50) to (200, 50).
                val offsetX = cos(mappedStartAngle) * distance / 2
                val offsetY = sin(mappedStartAngle) * distance / 2

                // Compose's y axis points down, so a positive angle moves the end point below the
                // center; at 90 degrees the gradient runs from the top edge to the bottom edge.
                drawRect(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(center.x - offsetX, center.y - offsetY),
                        end = Offset(center.x + offsetX, center.y + offsetY),
                    ),
                    size = size
                )
            }
        }
    )

/**
 * Pages an in-memory list through ListPagingSource and feeds the adapter. Placeholders are off, so
 * the adapter counts only pages already loaded, and prefetchDistance 1 asks for the next page when
 * the user is one item from the end.
 */
fun <T : Any> Fragment.setupPagingSource(
    adapter: PagingDataAdapter<T, RecyclerView.ViewHolder>,
    list: List<T>,
    pageSize: Int = VodProvider.fetchIntervalHours,
    prefetchDistance: Int = 1,
): Flow<PagingData<T>> {
    val pager = Pager(
        config = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            enablePlaceholders = false,
        ),
        pagingSourceFactory = { ListPagingSource(list, pageSize) }
    )
    val flow = pager.flow
    // The collection is tied to the fragment's lifecycleScope and is cancelled when that lifecycle
    // is destroyed.
    lifecycleScope.launch {
        withContext(Dispatchers.IO) {
            // collectLatest cancels an unfinished submitData when a newer PagingData generation
            // arrives.
            flow.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }
    // The same flow is returned for callers that want to observe it as well; the adapter is
    // already wired up by the collection above.
    return flow
}

val Fragment.baseActivity: BaseVideoActivity
    get() = this.activity as BaseVideoActivity

val Context.buyTvodActivity: BuyTvodActivity
    get() = this.getActivity() as BuyTvodActivity

/**
 * From API 30 it only shows the system bars through the insets controller. Below that, it sets
 * layout-stable flags and stops the decor from fitting system windows, so the content is laid out
 * under the bars.
 */
fun Activity.enableEdgeToEdge() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        controller.show(WindowInsetsCompat.Type.systemBars())
    } else {
        // Android 10 (API 29) and below
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}

fun Activity.dialSupportPhone() {
    try {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            // Only digits are kept, so a resource value such as "+1 (234) 567" dials "1234567".
            // ACTION_DIAL only fills in the dialer and needs no call permission.
            data = Uri.parse("tel:${getString(R.string.profile_support_phone_num).filter { it.isDigit() }}")
        })
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "No phone application found", Toast.LENGTH_LONG).show()
    }
}

val Fragment.subscriptionsActivity: SubscriptionsActivity
    get() = this.activity as SubscriptionsActivity

/**
 * Returns whether notifications may be posted. Before API 33 there is no runtime permission for
 * them, so the answer is always true there.
 */
fun Activity.checkNotificationPermission(showSettings: Boolean): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED -> return true
            showSettings -> {
                this.startActivity(
                    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                )
            }
        }
        // On API 33 and up a missing grant gives false even after the settings screen opens; this
        // method never requests the permission itself.
        return false
    } else {
        return true
    }
}

fun View.fadeIn(duration: Long = 250) {
    // A view that is already visible is left alone, so repeated calls do not restart the
    // animation.
    if (visibility == View.VISIBLE) return
    visibility = View.VISIBLE
    val fadeIn = AlphaAnimation(0f, 1f)
    fadeIn.duration = duration
    startAnimation(fadeIn)
}

fun View.fadeOut(duration: Long = 250, onEnd: (() -> Unit)? = null) {
    // Only a visible view fades out; for a hidden view onEnd is never called.
    if (visibility != View.VISIBLE) return

    val fadeOut = AlphaAnimation(1f, 0f)
    fadeOut.duration = duration
    fadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        // Called when the alpha animation finishes, about duration ms after the start.
        override fun onAnimationEnd(animation: Animation) {
            onEnd?.invoke()
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    startAnimation(fadeOut)
    visibility = View.GONE
}

fun Fragment.getActionBarHeight(): Int {
    val tv = TypedValue()
    // Resolves the theme's actionBarSize to pixels; if the theme has no such attribute it uses 56
    // dp, for example 168 px at density 3.
    return if (requireActivity().theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
    } else 56.dpToPx()
}

/**
 * Recursively unwraps ContextWrapper layers until an Activity is found; an application or service
 * context ends the walk with null.
 */
fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}

/**
 * The cast throws if no activity is found or the activity is not an AppCompatActivity.
 */
fun Context.getAppCompatActivity(): AppCompatActivity {
    return getActivity() as AppCompatActivity
}

/**
 * In portrait it uses 110% of the screen width, so 1080 px gives 1188; in landscape it uses 70% of
 * the height, so 1080 px gives 756. Fractions are truncated.
 */
fun Context.getPlayerSize(): Int {
    return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        (resources.displayMetrics.widthPixels.toFloat() * 1.1).toInt()
    } else {
        (resources.displayMetrics.heightPixels.toFloat() * 0.7).toInt()
    }
}

/**
 * Builds five labelled lines: device, OS version, device id, the given value and the app name with
 * its version. The last line has no trailing newline.
 */
fun Context.buildDeviceInfo(value: Int): String {
    val mInfo = StringBuilder()
    mInfo.append("${getString(R.string.info_feedback_device)}: ${Build.MANUFACTURER} ${Build.MODEL}\n")
    mInfo.append("${getString(R.string.settings_os)}: Android ${Build.VERSION.RELEASE}\n")
    mInfo.append("${getString(R.string.device_id)}: ${DeviceInfo.getDeviceId()}\n")
    mInfo.append("${getString(R.string.screen_ref_networks)}: $value\n")
    mInfo.append("${getString(R.string.info_feedback_app)}: ${DeviceInfo.getAppName()}: ${DeviceInfo.getAppVersion()}")
    return mInfo.toString()
}

/**
 * The app's own GridLayoutManager is checked by its own branch. Any other layout manager, or none,
 * gives -1, and an empty list gives -1 as well.
 */
fun RecyclerView.getFirstVisiblePosition(): Int {
    return when(this.layoutManager) {
        is LinearLayoutManager -> (this.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        is GridLayoutManager -> (this.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
        else -> -1
    }
}

fun RecyclerView.getLastVisiblePosition(): Int {
    return when(this.layoutManager) {
        is LinearLayoutManager -> (this.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        is GridLayoutManager -> (this.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
        else -> -1
    }
}

/**
 * Reads the app's default preference file; requireContext throws if the fragment is not attached.
 */
val Fragment.preferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(requireContext())

/**
 * Hides the status and navigation bars. On API 30 and up a swipe from an edge brings them back for
 * a short time; below 30 the immersive-sticky flags give the same swipe-to-peek behaviour.
 */
@SuppressLint("RestrictedApi")
@TargetApi(Build.VERSION_CODES.R)
fun Activity.hideSystemBars() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        // Android 10 (API 29) and below
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }
}

/**
 * The same bar hiding as hideSystemBars, applied to a dialog's own window, since a dialog does not
 * share the activity's window flags.
 */
@SuppressLint("RestrictedApi")
@TargetApi(Build.VERSION_CODES.R)
fun androidx.appcompat.app.AppCompatDialog.hideWindowSystemBars() {
    // A dialog without a window is left unchanged.
    if (window == null) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller = ViewCompat.getWindowInsetsController(window!!.decorView) ?: return
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        // Android 10 (API 29) and below
        @Suppress("DEPRECATION")
        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                )
    }
}

fun Context.getPrimaryColor(): Int {
    val typedValue = TypedValue()
    // With resolveRefs true a color reference resolves to its final ARGB value. If the attribute
    // is missing, the fresh TypedValue keeps its data of 0.
    this.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
    val color = typedValue.data
    return color
}

fun Fragment.hideKeyboard() {
    // Any view's window token works for hideSoftInputFromWindow, so the fragment's root view is
    // used. Before onCreateView or after the view is destroyed there is none, and nothing happens.
    val currentFocusedView = view ?: return
    val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
}
