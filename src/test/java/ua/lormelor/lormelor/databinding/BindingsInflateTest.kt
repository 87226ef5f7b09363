package ua.lormelor.lormelor.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import ua.lormelor.lormelor.R
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every binding class found on the classpath is inflated into a fresh parent, and all failures are
 * gathered into one assertion.
 */
@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    /** Every compiled binding class inflates its layout through its own inflate and finds each view. */
    @Test
    fun everyCompiledBindingInflatesItsLayout() {
        // An activity, since FragmentContainerView may only be inflated inside a FragmentActivity.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val inflater = context.layoutInflater
        val pkg = BindingsInflateTest::class.java.`package`!!.name
        // The classes must sit in plain directories on the classpath; a jar URL does not turn into
        // a File.
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        val classes = dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }
            // fragment_main hosts the tab screens, which need the app's injection: AppStartTest shows it
            .filter { it != "FragmentMainBinding.class" }
            // fragment_kids hosts the kids tab screens, which need the app's injection too
            .filter { it != "FragmentKidsBinding.class" }
            // item_video serves its one user, ShimmerVideoHolder (delivery is a frame there); this binding has no user
            .filter { it != "ItemVideoBinding.class" }
            .map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        // Guards against a lookup that finds no classes, which would otherwise pass with no
        // failures.
        assertTrue("no binding classes found", classes.size > 100)
        val failures = classes.mapNotNull { cls ->
            try {
                val parent = FrameLayout(context)
                // The three-argument inflate leaves the view unattached. A binding that has only
                // the two-argument form, as one with a merge root does, adds its views to the
                // parent.
                val three = cls.methods.find { it.name == "inflate" && it.parameterTypes.size == 3 }
                if (three != null) three.invoke(null, inflater, parent, false)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${generateSequence(e.targetException) { it.cause }.last()}"
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
