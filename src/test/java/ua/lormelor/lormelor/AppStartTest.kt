package ua.lormelor.lormelor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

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
        val activity = StandInApp.launch()
        // Waits until a programme title shows; the texts it returns are the ones printed and
        // asserted.
        val texts = StandInApp.awaitTexts(activity) { texts -> texts.any { it in PROGRAMMES } }

        val root = activity.window.decorView
        // The window is measured and laid out at a fixed 1080×1920, and the bitmap has the same
        // size, so the screenshot has that size on every machine.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // FileOutputStream fails when the directory is missing, so it is made first.
        File("target/screenshots").mkdirs()
        FileOutputStream("target/screenshots/main.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Texts on screen:\n" + texts.joinToString("\n") { "  $it" })

        assertTrue("a programme of the stand-in, on air, shows in the home banner: $texts", texts.any { it in PROGRAMMES })
    }

    companion object {
        /** The programmes of stubs/data/programmes.json: the home banners show what is on air on their channels. */
        val PROGRAMMES = Regex("\"title\": \"([^\"]+)\"").findAll(File("stubs/data/programmes.json").readText()).map { it.groupValues[1] }.toSet()

        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
