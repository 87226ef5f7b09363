/*
 * Renders a Compose SubprofilePinDlg inside a DialogFragment and keeps its inputs in Compose state
 * owned by the fragment. confirm picks the flow by mode. Mode 0 accepts exactly four digits,
 * stores them in preferences and turns kids mode on. Any other mode requires the stored PIN and
 * turns kids mode off. On success LanguageManager is updated and a recreate is posted on
 * AppEventBus before dismissing; a failure shows a toast and keeps the dialog open.
 */
package dialogs

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.player.preferences
import app.player.sendFeedbackEmail
import app.state.AppEventBus
import app.state.LanguageManager
import com.google.accompanist.adaptive.calculateDisplayFeatures
import dalronix.SubprofilePinDlg
import theme.AppTheme
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.viewmodels.MainViewModel

/**
 * PIN of the kids subprofile. Mode 0 (default) is shown on entering kids mode with no PIN stored:
 * it sets the parental PIN and turns kids mode on; its switch stops the PIN reminder. Mode 1 is
 * shown on leaving kids mode: the stored PIN must be typed before kids mode is turned off.
 */
class PinCodeDialog : DialogFragment() {

    /**
     * Set by the caller before showing and kept across recreation through STATE_MODE. Every value
     * other than 0 takes the verify branch.
     */
    var mode: Int = 0

    private val viewModel: MainViewModel by activityViewModels()
    private val isPortrait = mutableStateOf(true)
    /**
     * Owned by the fragment, not the composition, so the typed text outlives a new ComposeView
     * made by a later onCreateView.
     */
    private val pinInput = mutableStateOf(TextFieldValue(""))

    override fun getTheme(): Int {
        return R.style.DialogMaterial3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored mode wins after recreation; the current value is only the fallback when the
        // key is missing.
        savedInstanceState?.let { mode = it.getInt(STATE_MODE, mode) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STATE_MODE, mode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        isPortrait.value = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // The switch means "don't remind", the inverse of PREF_ASK_PIN, which defaults to true.
        // With nothing stored, the switch starts off.
        val noRemind = mutableStateOf(!preferences.getBoolean(PREF_ASK_PIN, true))
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(true) {
                    SubprofilePinDlg(
                        isPortrait = isPortrait,
                        displayFeatures = calculateDisplayFeatures(requireActivity()),
                        mode = mode,
                        pinInput = pinInput,
                        switchState = noRemind,
                        onCancel = { dismiss() },
                        onOk = { confirm() },
                        onCheckedChanged = { checked ->
                            preferences.edit().putBoolean(PREF_ASK_PIN, !checked).apply()
                        },
                        onForgot = {
                            requireContext().sendFeedbackEmail(viewModel.getUser()?.id ?: 0)
                        }
                    )
                }
            }
        }
    }

    private fun confirm() {
        val pin = pinInput.value.text
        if (mode == 0) {
            // For example, "0123" passes, while "123" or "12a4" shows the length toast.
            if (pin.length != 4 || !pin.all { it.isDigit() }) {
                Toast.makeText(requireContext(), R.string.parent_pin_length, Toast.LENGTH_SHORT).show()
                return
            }
            preferences.edit().putString(PREF_PIN_CODE, pin).apply()
            setKidsMode(true)
        } else {
            // On a mismatch, confirm returns early, so kids mode stays on and the dialog remains
            // for another try.
            if (pin != preferences.getString(PREF_PIN_CODE, "")) {
                Toast.makeText(requireContext(), R.string.incorrect_pin_code, Toast.LENGTH_SHORT).show()
                return
            }
            setKidsMode(false)
        }
        dismiss()
    }

    private fun setKidsMode(isKids: Boolean) {
        LanguageManager.setKidsMode(requireContext(), isKids)
        // The recreate event is posted only after the new mode has been written.
        AppEventBus.postRecreate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Updating the state passed as isPortrait gives the composable the new orientation without
        // onCreateView running again.
        isPortrait.value = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private companion object {
        const val PREF_PIN_CODE = "ua.lormelor.lormelor.parent.pin_code"
        const val PREF_ASK_PIN = "lormelor.show_subprofile_input_pin"
        const val STATE_MODE = "pin_dialog_mode"
    }
}
