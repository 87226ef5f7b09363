/*
 * Shows a person's profile screen. It reads a person id from the hosting activity's intent, asks
 * VideoViewModel to load that person, and observes the resulting ViewState to fill in photos,
 * name, story and a filmography grid, or to show an error dialog. The view binding exists only
 * between onCreateView and onDestroyView, and every UI helper reaches it through getBinding.
 * System-bar insets pad the scroll view and push the root below the top bar. The grid's column
 * count is recomputed from the screen width on each bind and on each configuration change.
 */
package ua.lormelor.lormelor.fragments.vod

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import app.adapters.VideoStripAdapter
import app.player.fadeIn
import app.player.fadeOut
import app.player.baseActivity
import app.player.hide
import app.player.loadCircleImage
import app.player.loadImage
import app.player.setupToolbar
import app.result.ViewState
import app.state.AppSettings
import dialogs.ActionDialog
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.viewmodels.VideoViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentPersonBinding
import ua.lormelor.lormelor.util.GridLayoutManager

class PersonFragment : PersonBaseFragment() {

    companion object

    private var _binding: FragmentPersonBinding? = null
    private val viewModel: VideoViewModel by viewModels()

    /**
     * Non-null assertion, so this throws if called before onCreateView or after onDestroyView has
     * cleared the binding.
     */
    private fun getBinding(): FragmentPersonBinding = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPersonBinding.inflate(inflater)
        setupToolbar(getBinding().toolbar)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance itself may live on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyWindowInsets)

        // A missing activity and a missing extra both fall back to -1, which is still passed to
        // loadPerson unchanged.
        val personId = activity?.intent?.getLongExtra("person_id", -1L) ?: -1L
        viewModel.loadPerson(personId)
        // Observing with viewLifecycleOwner means states are delivered only while the view exists,
        // so getBinding is not reached after onDestroyView from this callback.
        viewModel.person.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success -> {
                    bindPerson(it.data)
                    setLoading(false)
                }
                is ViewState.Loading -> {
                    setLoading(it.loading)
                }
                is ViewState.Error -> {
                    // The Error branch leaves the loading indicator as it was; the dialog takes
                    // over the screen instead.
                    showErrorDialog(it.apiError.message)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateGridSpanCount()
    }

    private fun showErrorDialog(message: String?) {
        ActionDialog(requireContext())
            .setIcon(R.drawable.ic_error_outline, Color.RED)
            .setTitleRes(R.string.error)
            .setMessageText(message)
            .setPositiveButton(R.string.ok) {
                // OK finishes the whole host activity, not just this fragment, since the screen
                // cannot be shown without the person.
                requireActivity().finish()
            }
            .show()
    }

    private fun setLoading(loading: Boolean) {
        when (loading) {
            true -> getBinding().loading.fadeIn()
            false -> getBinding().loading.fadeOut()
        }
    }

    /**
     * Returns the insets unconsumed so child views still receive them.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Scrollable main view
        getBinding().scrollView.setPadding(0, insets.top, 0, insets.bottom)
        // Root view should be offset below the top bar
        getBinding().root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.top
        }
        return windowInsets
    }

    private fun updateGridSpanCount() {
        val displayMetrics = resources.displayMetrics
        val videoStripWidth = resources.getDimension(R.dimen.drawable_width_xlarge).toInt()

        // Integer division floors the column count: a 1080 px wide screen with a 300 px strip
        // width gives 3 columns.
        val fillsScreenCols: Int = displayMetrics.widthPixels / videoStripWidth
        getBinding().recyclerView.layoutManager = GridLayoutManager(requireContext(), fillsScreenCols)
    }

    private fun bindPerson(person: People) {
        getBinding().imageBg.loadImage(person.photo.big.orEmpty())
        getBinding().photo.loadCircleImage(person.photo.original.orEmpty())
        getBinding().subtitle.text = person.name
        getBinding().description.text = person.original
        getBinding().infoText.text = person.story
        // Null and empty stories are treated alike, and only the heading is hidden here.
        if (person.story.isNullOrEmpty()) {
            getBinding().storyTitle.hide()
        }

        // The span count is set before the adapter so the first layout already uses the
        // width-based column count.
        updateGridSpanCount()
        // onNavigate starts playback through the activity's handler, while onNavigateItem opens
        // the video's detail view.
        getBinding().recyclerView.adapter = VideoStripAdapter(
            items = person.filmography,
            isShowAds = AppSettings.showAds,
            isShowTitle = false,
            onNavigate = { video ->
                baseActivity.playVideoHandler.invoke(video)
            },
            onNavigateItem = { video ->
                navigateToVideo(video)
            },
        )
        if (person.filmography.isEmpty()) {
            getBinding().filmographyTitle.hide()
        }
    }

    private fun navigateToVideo(video: Video) {
        baseActivity.openVideo(video)
    }
}
