package ua.lormelor.lormelor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.io.FileOutputStream
import java.net.ServerSocket
import java.net.Socket

/**
 * The start: the backend stand-in runs on this machine, the app starts through its launcher intent
 * and runs until the main screen has loaded; a screenshot goes to target/screenshots/main.png and
 * the texts on screen are printed. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startsThroughLauncherAndShowsSessionFromStandIn() {
        val context = ApplicationProvider.getApplicationContext<App>()
        // the machine is online: the session starts only with an internet connection
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(cls, launcher.setClassName(context, info.name)).setup().get()

        val root = activity.window.decorView
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            texts = visibleTexts(root)
            if (texts.any { it in PROGRAMMES }) break
            Thread.sleep(100)
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshots").mkdirs()
        FileOutputStream("target/screenshots/main.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen:\n" + texts.joinToString("\n") { "  $it" })

        assertTrue("a programme of the stand-in, on air, shows in the home banner: $texts", texts.any { it in PROGRAMMES })
    }

    private fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The programmes of stubs/data/programmes.json: the home banners show what is on air on their channels. */
        private val PROGRAMMES = Regex("\"title\": \"([^\"]+)\"").findAll(File("stubs/data/programmes.json").readText()).map { it.groupValues[1] }.toSet()
        private var standIn: Process? = null

        /** Starts stubs/BackendStandIn.java on a free port and points the app's host setting at it. */
        @JvmStatic
        @BeforeClass
        fun startStandIn() {
            val port = ServerSocket(0).use { it.localPort }
            val java = File(System.getProperty("java.home"), "bin/java").path
            standIn = ProcessBuilder(java, "stubs/BackendStandIn.java", port.toString()).inheritIO().start()
            val deadline = System.currentTimeMillis() + 60_000
            while (true) {
                try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                    if (System.currentTimeMillis() > deadline) throw e
                    Thread.sleep(200)
                }
            }
            System.setProperty("lormelor.host", "http://127.0.0.1:$port/")
        }

        @JvmStatic
        @AfterClass
        fun stopStandIn() {
            standIn?.destroy()
        }
    }
}
