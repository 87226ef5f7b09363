/*
 * Supplies the factory used to build a view model by taking the lazily held owner's default
 * factory, or the fragment's own default factory when the owner has none.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

public class DefaultViewModelFactorySupplier(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<*>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy value creates the owner on first use, and the cast throws if the value
        // is another type.
        val owner = viewModelLazy.value as ViewModelStoreOwner
        return owner.let {
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory
            else null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
