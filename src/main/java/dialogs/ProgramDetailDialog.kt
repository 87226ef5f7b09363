/*
 * Keeps the channel and programme only in fields set by newInstance, so they are not saved with
 * the fragment state. onCreateView shows the Compose card at once with an empty ProgramAdditional
 * and starts a load in lifecycleScope. When the load succeeds, the state is replaced and the card
 * recomposes with the extra data. The orientation read during composition picks the landscape or
 * portrait composable; both close the dialog through their callback.
 */
package dialogs

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.repo.ProgramsRepo
import app.result.ProviderResult
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dalronix.ProgramDetailLand
import dalronix.ProgramDetailPort
import kotlinx.coroutines.launch
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.ProgramAdditional
import ua.lormelor.lormelor.FragmentComponent
import ua.lormelor.lormelor.R
import javax.inject.Inject

/**
 * Details of a TV programme (poster, rating, year, country, description) over the player; the
 * additional data is loaded from the programs repository, the card shows at once without it.
 */
class ProgramDetailDialog : DialogFragment() {

    @Inject
    lateinit var programsRepo: ProgramsRepo

    private var channel: Channel? = null
    private var program: Program? = null

    private var additional by mutableStateOf(ProgramAdditional(null, null, null, null, null, null))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection is done by hand. The isInitialized check skips it when the repository field is
        // already set, for example on a repeat attach.
        if (!this::programsRepo.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as FragmentComponent).inject(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentChannel = channel
        val currentProgram = program
        // After recreation the channel and programme are gone, and the dialog closes.
        if (currentChannel == null || currentProgram == null) {
            dismissAllowingStateLoss()
            // A plain empty View meets the non-null return type while the dismissal goes through.
            return View(requireContext())
        }
        // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed. Any result other than Success is ignored, so the card keeps its all-null
        // additional data.
        lifecycleScope.launch {
            val result = programsRepo.getProgramAdd(currentChannel.id, currentProgram.id)
            if (result is ProviderResult.Success) additional = result.data
        }
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ProgramDetailLand(currentProgram, additional, currentChannel) { dismiss() }
                } else {
                    ProgramDetailPort(currentProgram, additional, currentChannel) { dismiss() }
                }
            }
        }
    }

    override fun getTheme() = R.style.Theme_ButterKnife_Dialog

    companion object {
        @JvmStatic
        fun newInstance(channel: Channel, program: Program) = ProgramDetailDialog().apply {
            // These fields live only in memory, not in fragment arguments, which is why a
            // recreated dialog finds them null and closes.
            this.channel = channel
            this.program = program
        }
    }
}
