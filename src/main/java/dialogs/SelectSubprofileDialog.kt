/*
 * Presents a Compose profile chooser in a DialogFragment that switches between regular and kids
 * mode. onCreateView reads the current orientation and a don't-remind preference into Compose
 * state, and onConfigurationChanged keeps the orientation state current. A click on the profile
 * matching DeviceInfo.isTv() only invokes selectionCallback. Choosing the other profile either
 * changes kids mode directly and posts a recreate event, or opens a PinCodeDialog. The dialog
 * dismisses itself after any profile click.
 */
package dialogs

import com.google.accompanist.adaptive.calculateDisplayFeatures
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.network.DeviceInfo
import dalronix.showDialog
import app.player.preferences
import androidx.preference.PreferenceManager
import app.state.AppEventBus
import app.state.LanguageManager
import theme.AppTheme
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.viewmodels.MainViewModel

class SelectSubprofileDialog : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Initial value for this view; onConfigurationChanged writes the same state object later.
        isPortrait.value = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The stored flag means show the dialog and defaults to true, so the checkbox state is its
        // inverse: unchecked until the user opts out, and the change handler writes back the
        // negation.
        val noRemind = mutableStateOf(!preferences.getBoolean("lormelor.mob.show_supbrofile_dialog", true))
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(true) {
                    Surface(
                        modifier = Modifier.background(color = MaterialTheme.colors.background)
                    ) {
                        // viewModel.getUser() must be non-null when this content is composed, or
                        // the !! throws.
                        showDialog(
                            isPortrait = isPortrait,
                            displayFeatures = calculateDisplayFeatures(requireActivity()),
                            user = viewModel.getUser()!!,
                            selected = DeviceInfo.isTv(),
                            checkedState = noRemind,
                            onCheckedChange = { noRemind ->
                                preferences.edit().putBoolean("lormelor.mob.show_supbrofile_dialog", !noRemind).apply()
                            },
                            onProfileClick = { isKids ->
                                if (isKids != DeviceInfo.isTv()) {
                                    // Reads the PIN through the imported preferences extension on
                                    // this fragment; this local shadows the default-preferences
                                    // value used for the remind flag.
                                    val preferences = this@SelectSubprofileDialog.preferences
                                    // A missing PIN is read as empty, which the branches below
                                    // treat as no PIN set.
                                    val code = preferences.getString("ua.lormelor.lormelor.parent.pin_code", "")
                                        ?: ""
                                    // enter kids mode
                                    if (isKids == true) {
                                        val askPin = preferences.getBoolean("lormelor.show_subprofile_input_pin", true)
                                        // Switches straight to kids mode when the PIN prompt is
                                        // off or a PIN already exists, so askPin false switches at
                                        // once. Only with the prompt on (default true) and no
                                        // stored PIN does it open PinCodeDialog instead.
                                        if (!askPin || code.isNotEmpty()) {
                                            updateSubprofileDialogPref(true)
                                        } else {
                                            PinCodeDialog().show(
                                                requireActivity().supportFragmentManager, null
                                            )
                                        }
                                    } else {
                                        // exit kids mode
                                        if (code.isNotEmpty()) {
                                            // Leaving kids mode asks for the PIN only when one is
                                            // set; this PinCodeDialog gets mode 1, while the entry
                                            // path uses its default mode.
                                            PinCodeDialog().also {
                                                it.mode = 1
                                            }.show(
                                                requireActivity().supportFragmentManager, null
                                            )
                                        } else {
                                            updateSubprofileDialogPref(false)
                                        }
                                    }
                                } else {
                                    // Choosing the profile that already matches only notifies the
                                    // caller, with no mode change.
                                    selectionCallback?.invoke()
                                }
                                dismiss()
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Persists kids mode through LanguageManager, then posts a recreate event on AppEventBus.
     */
    private fun updateSubprofileDialogPref(isKids: Boolean) {
        LanguageManager.setKidsMode(requireContext(), isKids)
        AppEventBus.postRecreate()
    }

    override fun getTheme(): Int {
        return R.style.DialogMaterial3
    }

    /**
     * Scoped to the host activity, so this is the activity's MainViewModel instance.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private val isPortrait = mutableStateOf(true)
    /**
     * Assigned by the caller; not restored if the system recreates the fragment.
     */
    var selectionCallback: (() -> Unit)? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Writing the state object recomposes the dialog content with the new orientation.
        isPortrait.value = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
