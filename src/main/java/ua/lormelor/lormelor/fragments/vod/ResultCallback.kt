/*
 * Activity result callback for a boolean outcome; each result is handed to onResult.
 */
package ua.lormelor.lormelor.fragments.vod

import androidx.activity.result.ActivityResultCallback

private object ResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        onResult(result)
    }

    fun onResult(result: Boolean) {}
}
