/*
 * A no-argument function that always returns the fragment it was built with.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public class FragmentSupplier(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
