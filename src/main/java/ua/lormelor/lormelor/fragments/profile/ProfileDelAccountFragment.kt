/*
 * Shows a confirmation dialog that runs the caller's action only when the typed text exactly
 * matches expectedText. The Compose UI shares inputValue and showError with this fragment, writing
 * the input and reading the error flag. Its confirm callback lands in confirm(). Callers set
 * onConfirm and expectedText before the user presses confirm.
 */
package ua.lormelor.lormelor.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.DialogFragment
import app.compose.auth.ProfileDelParentUI
import app.player.hideKeyboard
import ua.lormelor.lormelor.R

class ProfileDelAccountFragment : DialogFragment() {
    var onConfirm: (() -> Unit)? = null
    var expectedText: String = ""
    private val inputValue = mutableStateOf(TextFieldValue(""))
    private val showError = mutableStateOf(false)

    override fun getTheme(): Int {
        return R.style.AppDialogFragment
    }

    private fun confirm() {
        // The comparison is exact and case-sensitive, with no trimming. A mismatch keeps the
        // dialog open and shows the error.
        if (expectedText != inputValue.value.text) {
            showError.value = true
            hideKeyboard()
            return
        }
        onConfirm?.invoke()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, tying it to
            // the fragment view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProfileDelParentUI({ dismiss() }, { confirm() }, inputValue, showError)
            }
        }
    }
}
