/*
 * Function object that returns the given activity's view model store each time it is invoked.
 */
package ua.lormelor.lormelor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
