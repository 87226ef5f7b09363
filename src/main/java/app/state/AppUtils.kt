package app.state

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.core.content.ContextCompat
import app.network.ErrorUtils
import com.google.gson.Gson
import java.io.File
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import retrofit2.Response
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.User
import ua.lormelor.common.models.vod.Video
import ua.lormelor.lormelor.R
import com.appsflyer.AFInAppEventType
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price

/** Small app-wide helpers: JSON, receivers, connectivity, files and date formatting. */
object AppUtils {

    /**
     * One Gson shared by every helper here; a Gson instance may be used from several threads.
     */
    private val gson = Gson()

    /** No stub clip ships with the app; StubFlags.USE_STUB stays off. */
    const val STUB_VIDEO_URL = ""

    /** The app's cache directory: Android points java.io.tmpdir at it for every app process. */
    @JvmStatic
    fun getCacheLabel(): String = System.getProperty("java.io.tmpdir") ?: ""

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJson2(value: Any?): String = gson.toJson(value)

    /**
     * Attribution event name for buying a plan at a price; empty (nothing to report) when no price
     * was chosen.
     */
    @JvmStatic
    fun getPlanPurchaseEvent(plan: Plan, price: Price?): String =
        if (price == null) "" else AFInAppEventType.PURCHASE

    /** A successful response with a body becomes Success, anything else the error parsed from its body. */
    @JvmStatic
    fun <T> toResult(response: Response<T>): State<T> {
        val body = response.body()
        // A success without a body, such as a 204, falls through to the error branch.
        if (response.isSuccessful && body != null) return State.success(body)
        val error = ErrorUtils.parseApiError(response)
        // A parsed status of 0 means the body carried none, so the HTTP code is used: a 404 with a
        // bare body gives Error(404, message).
        return State.error(if (error.status != 0) error.status else response.code(), error.message)
    }

    /** For system and in-app broadcasts the receiver alone listens to; not reachable from other apps. */
    @JvmStatic
    fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @JvmStatic
    fun registerExportedReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        // Other apps can send broadcasts to this receiver; use it only for filters that expect
        // outside senders.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }

    /** Ignores a missing context and a receiver that was never registered (or is already gone). */
    @JvmStatic
    fun unregisterReceiverSafely(context: Context?, receiver: BroadcastReceiver?) {
        if (context == null || receiver == null) return
        try {
            // Throws IllegalArgumentException for a receiver that is not registered, so repeat
            // calls are harmless.
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // not registered
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // INTERNET means the network claims internet access, not that a server is reachable.
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        // Checks the transport only: Wi-Fi with no internet access still gives true.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }

    /** A "cachefolder" in external cache while external storage is mounted, else the internal cache dir. */
    @JvmStatic
    fun getCacheDirectory(context: Context): File {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir = File(context.externalCacheDir, "cachefolder")
            // isDirectory comes first, because mkdirs returns false for a folder that already
            // exists.
            if (dir.isDirectory || dir.mkdirs()) return dir
        }
        return context.cacheDir
    }

    /** Deletes the file if it exists; true when nothing is left at the path. */
    @JvmStatic
    fun deleteFile(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.delete()
    }

    /** Blocking download of url into path; an empty url or any failure leaves no file and gives false. */
    @JvmStatic
    fun downloadFile(url: String, path: String): Boolean {
        if (url.isEmpty()) return false
        val file = File(path)
        return try {
            // A failed mkdirs is ignored; opening the output stream then throws and the call gives
            // false.
            file.parentFile?.mkdirs()
            URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: Exception) {
            // Runs on any failure, so a file already at path before the call is removed too.
            file.delete()
            false
        }
    }

    /** Calendar days from `from` to `to` in the local zone: today 0, tomorrow 1, yesterday -1. */
    @JvmStatic
    fun daysBetween(from: Date, to: Date): Int {
        fun dayStart(date: Date) = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // Rounding absorbs daylight-saving days of 23 or 25 hours: a 23-hour gap is 0.96 days and
        // rounds to 1.
        return Math.round((dayStart(to) - dayStart(from)).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
    }

    /**
     * A new formatter on each call, as SimpleDateFormat is not thread-safe; uses the device's
     * locale and time zone.
     */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

    @JvmStatic
    fun formatTime(date: Date): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)

    @JvmStatic
    fun formatDateTime(date: Date): String = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)

    /**
     * The delivery line of a video card or detail page: the badge's prefix, text and suffix (e.g.
     * "from 49 UAH"), empty parts left out; empty when the video has no delivery badge.
     */
    @JvmStatic
    fun getDeliveryText(context: Context, video: Video): String {
        val delivery = video.badges?.delivery ?: return ""
        // Null and empty parts are dropped, so no doubled or edge spaces appear.
        return listOf(delivery.prefix, delivery.text, delivery.suffix)
            .filter { !it.isNullOrEmpty() }
            .joinToString(" ")
    }

    /**
     * The button under a banner or digest video: "Log in" (no play icon) while nobody is signed in,
     * otherwise "Watch" with the play icon. The banner (null for a video) does not change it.
     */
    @JvmStatic
    fun getBannerButton(user: User?, isLoggedIn: Boolean, banner: TopBanner?): Pair<Int, Boolean> =
        if (!isLoggedIn || user == null) Pair(R.string.login_title, false) else Pair(R.string.watch, true)
}

fun Any?.toJson(): String = AppUtils.toJson(this)

fun Any?.toJson2(): String = AppUtils.toJson2(this)

fun Context.registerExportedReceiver(receiver: BroadcastReceiver, filter: IntentFilter) =
    AppUtils.registerExportedReceiver(this, receiver, filter)

fun Context.unregisterReceiverSafely(receiver: BroadcastReceiver?) =
    AppUtils.unregisterReceiverSafely(this, receiver)
