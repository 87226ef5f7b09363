package ua.lormelor.lormelor

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.result.ViewState
import ua.lormelor.common.local.AppDatabase
import app.state.AppEventBus
import butterknife.internal.DebouncingOnClickListener
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ua.lormelor.lormelor.activities.DetailActivity
import ua.lormelor.lormelor.activities.LoginLormelorActivity
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.activities.PopupsActivity
import java.io.File
import java.time.Duration
import java.net.HttpURLConnection
import java.net.URL
import java.net.ServerSocket
import java.net.Socket
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

/** Test support: the backend stand-in on this machine, and the app started as its launcher starts it. */
object StandInApp {

    /**
     * Starts stubs/BackendStandIn.java on a free port and points the app's host setting at it; once
     * for all test classes, as the app's static API clients keep the host they were built with.
     */
    fun startStandIn() {
        // the property, not a field: each Robolectric sandbox loads this object anew
        if (System.getProperty("lormelor.host") != null) return
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/BackendStandIn.java", port.toString()).inheritIO().start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(200)
            }
        }
        System.setProperty("lormelor.host", "http://127.0.0.1:$port/")
    }

    /** Launches the app through its launcher intent, online (on mobile data, or on Wi-Fi). */
    fun launch(wifi: Boolean = false): Activity {
        // upright, though an earlier test's player turned the device to landscape
        RuntimeEnvironment.setQualifiers("+port")
        staticsOfThisApp()
        clicksOn()
        composeOn()
        filePathsAnew()
        val context = ApplicationProvider.getApplicationContext<App>()
        // the machine is online: the session starts only with an internet connection
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        if (wifi) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(cls, launcher.setClassName(context, info.name)).setup().also { launched = it }.get()
    }

    /** The last launch's screen, for a test that backs out of it before opening the app again. */
    var launched: ActivityController<Activity>? = null

    /** ButterKnife's clicks stay off until the main looper runs its re-enable; a test that ended before that left them off. */
    private fun clicksOn() = DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)

    /**
     * Compose's main dispatcher posts one run at a time and posts none while one is due; a test that ended with one
     * due (Robolectric drops the main looper's messages after each test) left it waiting, and no screen recomposed.
     */
    private fun composeOn() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (due in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch"))
            AndroidUiDispatcher::class.java.getDeclaredField(due).apply { isAccessible = true }.setBoolean(dispatcher, false)
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /** FileProvider keeps the folders of the first app it served, whose data folder was an earlier test's. */
    private fun filePathsAnew() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Statics of the process an earlier test's app left: Room's database (with its token), and the event bus's
     * observers (that test's screens, never destroyed, would be recreated by this test's kids switch).
     */
    private fun staticsOfThisApp() {
        val app = ApplicationProvider.getApplicationContext<App>()
        if (app === staticsApp) return
        staticsApp = app
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (AppEventBus::class.java.getDeclaredField("observers").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }
    private var staticsApp: App? = null

    /** Logs in on the e-mail login screen, as a user does, and waits until it closes. */
    fun logIn(email: String, password: String) {
        staticsOfThisApp()
        clicksOn()
        val login = Robolectric.buildActivity(LoginLormelorActivity::class.java).setup().get()
        login.findViewById<TextView>(R.id.email_text).text = email
        login.findViewById<TextView>(R.id.password_text).text = password
        login.findViewById<View>(R.id.login_btn).performClick()
        awaitTexts(login) { login.isFinishing }
        check(login.isFinishing) { "login did not finish" }
    }

    /** Asks the stand-in itself, as a fresh session of the user, e.g. GET user/favorites (the test's own calls too, e.g. marking an order paid). */
    fun askStandIn(email: String, password: String, path: String, method: String = "GET"): String {
        val host = System.getProperty("lormelor.host")
        val login = URL(host + "auth/login").openConnection() as HttpURLConnection
        login.requestMethod = "POST"
        login.doOutput = true
        login.setRequestProperty("Content-Type", "application/json")
        login.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        val token = Regex("\"token\"\\s*:\\s*\"([^\"]+)\"").find(login.inputStream.reader().readText())!!.groupValues[1]
        val get = URL(host + path).openConnection() as HttpURLConnection
        get.requestMethod = method
        get.setRequestProperty("Authorization", "Bearer $token")
        return get.inputStream.reader().readText()
    }

    /** Waits until the stand-in holds the user's favourite channels in this order. */
    fun awaitFavourites(email: String, password: String, ids: List<Int>) {
        var now = emptyList<Int>()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            now = Regex("\"id\"\\s*:\\s*(\\d+)").findAll(askStandIn(email, password, "user/favorites"))
                .map { it.groupValues[1].toInt() }.toList()
            if (now == ids) return
            Thread.sleep(200)
        }
        assertEquals("favourites on the API", ids, now)
    }

    /** Launches the app, taps the button of its startup popups that shows, and hands their result back to the main screen. */
    fun tapStartupPopup(button: String): MainActivity {
        val main = launch() as MainActivity
        val started = popupsOpened(main)
        val popups = Robolectric.buildActivity(PopupsActivity::class.java, started).setup().get()
        awaitTexts(popups) { button in it }
        tap(popups.window.decorView, button)
        shadowOf(main).receiveResult(started, shadowOf(popups).resultCode, shadowOf(popups).resultIntent)
        return main
    }

    /** The startup popups the main screen opened once its load was done; those of one load open once, though an earlier opening's load is still the session's last. */
    fun popupsOpened(main: MainActivity): Intent {
        val opened = mutableListOf<Intent>()
        fun next() = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .filter { it.intent.component?.className == PopupsActivity::class.java.name }.mapTo(opened) { it.intent }
        awaitTexts(main) { next().isNotEmpty() && main.userSession.eventFlow.value is ViewState.Success }
        return next().single()
    }

    /** Taps the shown text under root, or its nearest ancestor that takes clicks. */
    fun tap(root: View, text: String) {
        var view: View = findText(root, text) ?: throw AssertionError("no $text in ${visibleTexts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** The DetailActivity the activity opened last, passing over the startup popups. */
    fun opened(from: Activity): Intent = generateSequence { shadowOf(from).nextStartedActivity }
        .first { it.component?.className == DetailActivity::class.java.name }

    /** The first fragment of type T anywhere in the activity's fragment tree. */
    inline fun <reified T : Fragment> fragment(activity: Activity): T? =
        fragments((activity as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

    fun fragments(list: List<Fragment>): Sequence<Fragment> = list.asSequence().flatMap { sequenceOf(it) + fragments(it.childFragmentManager.fragments) }

    /** Finds a film with the main screen's toolbar search and opens its details page (DetailActivity). */
    fun openDetails(main: Activity, query: String, title: String): Activity {
        if (main.findViewById<View>(R.id.search_input) == null) main.findViewById<View>(R.id.catalog).performClick()
        awaitTexts(main) { main.findViewById<View>(R.id.search_input) != null }
        val input = main.findViewById<TextView>(R.id.search_input)
        input.text = query
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitTexts(main) { title in it }
        tap(main.window.decorView, title)
        val page = Robolectric.buildActivity(DetailActivity::class.java, opened(main)).setup().get()
        awaitTexts(page) { title in it }
        return page
    }

    /** Scrolls the home list of the main screen to the row showing text and returns that row. */
    fun homeRow(main: Activity, text: String): View {
        val list = main.findViewById<RecyclerView>(R.id.content_list)
        var position = 0
        while (position < list.adapter!!.itemCount) { // the list pages in more rows as it scrolls
            list.scrollToPosition(position++)
            shadowOf(Looper.getMainLooper()).idle()
            var row: View = findText(list, text) ?: continue
            while (row.parent != list) row = row.parent as View
            return row
        }
        throw AssertionError("home has no row showing $text")
    }

    /** Runs the clock (the player's too) until done, for up to half a minute. */
    fun play(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
    }

    /** The list views under view, e.g. a popup menu's items. */
    fun lists(view: View): List<ListView> = (view as? ListView)?.let { listOf(it) }
        ?: ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /** The shown views under root, root first. */
    fun shown(view: View): List<View> = if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())

    /** The shown TextView under root whose text is text, or null. */
    fun findText(view: View, text: String): TextView? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper until the texts on screen satisfy done, or a minute has passed; returns them. */
    fun awaitTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = windows(activity).flatMap { visibleTexts(it) }
            if (done(texts)) break
            Thread.sleep(100)
        }
        return texts
    }

    /** Taps the compose element in the activity's or its dialogs' windows that shows text or is described by it, or the control beside it; the topmost window first. */
    fun tapCompose(activity: Activity, text: String) {
        fun clickable(n: SemanticsNode) = n.config.getOrNull(SemanticsActions.OnClick) != null
        val all = composeNodes(activity)
        val shown = all.filter { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } || text in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
        val target = shown.firstOrNull { clickable(it) } ?: shown.firstOrNull()?.let { label ->
            all.filter { clickable(it) && it.root == label.root }.minByOrNull { Math.abs(it.boundsInRoot.center.y - label.boundsInRoot.center.y) }
        } ?: throw AssertionError("no $text to tap in ${windows(activity).flatMap { visibleTexts(it) }}")
        target.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Types text into the first text field of the activity's or its dialogs' compose content, the topmost window first. */
    fun typeCompose(activity: Activity, text: String) {
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The compose elements in the activity's and its dialogs' windows, the topmost window first. */
    fun composeNodes(activity: Activity): List<SemanticsNode> {
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        fun roots(v: View): List<RootForTest> = (v as? RootForTest)?.let { listOf(it) }
            ?: ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return windows(activity).reversed().flatMap { roots(it) }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
    }

    /** The activity's window and those of its dialog fragments. */
    fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) + (activity as? FragmentActivity)?.supportFragmentManager
        ?.let { fragments(it.fragments) }.orEmpty().filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { composeTexts(it) }

    /** The texts shown under view. */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is RootForTest -> composeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
