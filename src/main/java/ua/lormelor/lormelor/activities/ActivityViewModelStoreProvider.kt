/*
 * Hands out the activity's ViewModelStore on demand, read at each call rather than at
 * construction.
 */
package ua.lormelor.lormelor.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
