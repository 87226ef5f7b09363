/*
 * Casts the wrapped supplier's result to a ViewModelStoreOwner on each call; a value of any other
 * type throws.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class ViewModelStoreOwnerSupplier(private val supplier: Function0<*>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = supplier() as ViewModelStoreOwner
}
