/*
 * Returns the view model store of the lazily held owner, and the lazy value is resolved the first
 * time it is called.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class ViewModelStoreSupplier(private val viewModelLazy: Lazy<*>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (viewModelLazy.value as ViewModelStoreOwner).viewModelStore
}
