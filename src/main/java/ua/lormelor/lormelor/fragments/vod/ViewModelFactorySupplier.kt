/*
 * Supplies view model creation extras: a non-null result from the given producer wins, otherwise
 * the lazily resolved owner's default extras, or empty extras when the owner offers no defaults.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

public class ViewModelFactorySupplier(
    private val extrasProducer: Function0<*>?,
    private val viewModelLazy: Lazy<*>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() as CreationExtras?
            ?: (viewModelLazy.value as ViewModelStoreOwner).let {
                if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
}
