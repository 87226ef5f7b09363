/*
 * Shows a sequence of startup popups in a swipeable pager and ends with a result the caller can
 * act on: cancelled when the user closes, or OK carrying the chosen action's type and link.
 * PopupsViewModel supplies the list and is told when each popup is first shown and when the
 * current one is closed. Each page is a PopupFragment whose buttons report back through a
 * PopupListener owned by the activity. That listener either advances the pager, opens the auth or
 * profile screen, or finishes with the action. A repository Loading event or a USER event on
 * AppEventBus closes the screen at any time.
 */
package ua.lormelor.lormelor.activities

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.state.AppEventBus
import app.state.AppSettings
import app.state.LanguageManager
import app.player.ActivityLauncher
import app.player.BadgeBackgrounds
import app.player.ThemeDrawables
import app.player.dpToPx
import app.player.hide
import app.player.loadImageFast
import app.player.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.result.ViewState
import ua.lormelor.common.models.PopupAction
import ua.lormelor.common.models.StartupPopup
import ua.lormelor.common.viewmodels.LoginViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ActivityPopupsBinding
import ua.lormelor.lormelor.viewmodels.PopupsViewModel

class PopupsActivity : PopupsBaseActivity() {

    private lateinit var binding: ActivityPopupsBinding
    private val popupsViewModel: PopupsViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()

    private var popups: List<StartupPopup> = emptyList()
    /**
     * Stays -1 until the pager reports a selected page; after that it holds the highest position
     * selected so far.
     */
    private var currentIndex = -1
    /**
     * Fragments recreated by the system read this field again, so it must be set before the pager
     * adapter is attached.
     */
    private lateinit var listener: PopupListener

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageManager.createLocalizedContext(newBase))
    }

    @Deprecated("")
    override fun onBackPressed() {
        // Closing the shown popup before the default handling ensures a back press counts the same
        // as the close button.
        markCurrentPopupSeen()
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }

    private fun markCurrentPopupSeen() {
        if (popups.isNotEmpty() && currentIndex <= popups.size - 1) {
            val popup = popups[currentIndex]
            popupsViewModel.close(popup)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPopupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ThemeDrawables.applyTheme(this)

        popups = popupsViewModel.getPopups()
        Logger.log("popups " + popups)

        // Finishing before the listener and adapter are built means an empty list never reaches
        // the pager.
        if (popups.isEmpty()) {
            finish()
            return
        }

        binding.close.setOnClickListener {
            setResult(RESULT_CANCELED)
            markCurrentPopupSeen()
            finish()
        }

        listener = object : PopupListener {
            override fun onNext() {
                goToNextPage()
            }

            override fun onActionSelected(popup: StartupPopup, action: PopupAction) {
                Logger.log("popup link ${action.link}")
                // Both the literal next link and an empty link only turn the page. They never
                // finish with a result unless the page is the last one.
                if (action.link == "lormelor://next" || action.link.isEmpty()) {
                    onNext()
                } else {
                    // With a single popup this records a view call before any other handling.
                    if (popups.size == 1) {
                        popupsViewModel.view(popup)
                    }

                    // This is a substring test, so any link containing auth anywhere opens the
                    // auth or profile screen. In that case the popup activity is left running
                    // underneath.
                    if (action.link.contains("auth")) {
                        openAuthOrProfile()
                    } else {
                        // The caller receives the type and link under these extra keys together
                        // with RESULT_OK.
                        val intent = Intent().apply {
                            putExtra("popup_type", action.type)
                            putExtra("popup_link", action.link)
                        }
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }
            }

        }
        binding.pager.adapter = PopupsPagerAdapter(this, popups, listener)
        binding.pager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                Logger.log("onPageSelected $position")
                binding.dots.setBannerIdx(position)
                // A view is recorded only the first time a page is reached in this instance.
                // Visiting pages 0, 1, 0, 2 gives view calls for 0, 1 and 2 only.
                if (position > currentIndex) {
                    currentIndex = position
                    val popup = popups[position]
                    popupsViewModel.view(popup)
                }
            }
        })
        binding.dots.setDotsCount(popups.size)

        if (popups.size == 1) {
            binding.dots.hide()
        }

        // Portrait is forced only when the portrait_only resource is false.
        if (!resources.getBoolean(R.bool.portrait_only)){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Drawing edge to edge puts content under the system bars, so the listener below moves the
        // dots and the close button clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            Logger.log("activity windowInsets: bottom ${insets.bottom}")

            var dotsMargin = binding.dots.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is the bar inset plus 16dp in pixels. A 48-pixel inset therefore
            // gives 48 plus that 16dp value.
            dotsMargin.bottomMargin = insets.bottom + 16.dpToPx()
            binding.dots.layoutParams = dotsMargin

            var closeMargin = binding.close.layoutParams as ViewGroup.MarginLayoutParams
            closeMargin.topMargin = insets.top
            binding.close.layoutParams = closeMargin

            // insets are passed on unchanged
            windowInsets
        }

        lifecycleScope.launch {
            // collectLatest keeps collecting for as long as the lifecycle scope is active. The
            // first Loading state closes the popups.
            loginViewModel.getAppRepo().eventFlow.collectLatest {
                if (it is ViewState.Loading) {
                    finish()
                }
            }
        }

        AppEventBus.observe(this) {
            if (it.name == AppEventBus.EventName.USER) {
                finish()
            }
        }
    }

    private fun goToNextPage() {
        val idx = binding.pager.currentItem
        // With three popups, indexes 0 and 1 advance the pager, while index 2 finishes without
        // setting a result, so the caller gets the default cancelled result.
        if (idx < popups.size - 1) {
            binding.pager.setCurrentItem(idx + 1)
        } else {
            finish()
        }
    }

    private fun openAuthOrProfile() {
        // With no user profile the auth screen opens, otherwise the profile picker opens.
        ActivityLauncher.startActivityWithTransition(
            this,
            if (loginViewModel.getUserProfile() == null)
                Intent(this, AuthActivity::class.java)
            else
                Intent(this, SelectUserProfileActivity::class.java)
        )
    }

    private class PopupsPagerAdapter(
        fa: FragmentActivity,
        private val popups: List<StartupPopup>,
        private val interaction: PopupListener,
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = popups.size

        override fun createFragment(position: Int): Fragment {
            // Every page except the last gets a next page, so three popups give true, true, false,
            // and a single popup gives false.
            return PopupFragment.newInstance(
                popups[position],
                popups.size > 1 && position < popups.size - 1,
                interaction,
            )
        }
    }

    /**
     * popup, hasNextPage and interaction are set through newInstance; arguments keep only the
     * popup's id and hasNextPage. A fragment recreated by the system takes its popup and the
     * listener from the activity again, which reads the same popups in onCreate.
     */
    class PopupFragment : Fragment(R.layout.fragment_popup) {

        /**
         * These fields are set directly by newInstance and are null or false after the system
         * recreates the fragment.
         */
        private var popup: StartupPopup? = null
        private var hasNextPage = false
        private var interaction: PopupListener? = null

        override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
            super.onViewCreated(itemView, savedInstanceState)
            // A null popup means the fragment was recreated. If no popup in the host list matches
            // the stored id, the early return below leaves the page empty.
            if (popup == null) {
                val host = requireActivity() as PopupsActivity
                popup = host.popups.find { it.id == requireArguments().getInt(ARG_POPUP_ID) }
                hasNextPage = requireArguments().getBoolean(ARG_HAS_NEXT_PAGE)
                interaction = host.listener
            }
            val p = popup ?: return
            val img = itemView.findViewById<ImageView>(R.id.image)
            // The same image is loaded into both the foreground view and the background view.
            img.loadImageFast(p.image)

            val blurredImg = itemView.findViewById<ImageView>(R.id.background)
            blurredImg.loadImageFast(p.image)

            val firstB = itemView.findViewById<TextView>(R.id.button1)
            val secondB = itemView.findViewById<TextView>(R.id.button2)

            val firstAction = p.getFirstAction()
            val secondAction = p.getSecondActionPopup()
            if (firstAction != null) {
                firstB.setOnClickListener {
                    interaction?.onActionSelected(p, firstAction)
                }
            }
            if (secondAction != null) {
                secondB.setOnClickListener {
                    interaction?.onActionSelected(p, secondAction)
                }
            }

            // Only the first button is tinted with the app's primary color.
            firstB.backgroundTintList = BadgeBackgrounds.tintList(AppSettings.primaryColor)

            // When an action is missing, its button gets a null title, and the branches below then
            // hide that button.
            firstB.text = firstAction?.title
            secondB.text = secondAction?.title

            if (firstAction != null && secondAction != null) {
                firstB.show()
                secondB.show()
            } else if (firstAction != null) {
                firstB.show()
                secondB.hide()
            } else if (secondAction != null) {
                firstB.hide()
                secondB.show()
            } else if (hasNextPage) {
                firstB.setText(R.string.label_next)
                firstB.show()
                firstB.setOnClickListener {
                    interaction?.onNext()
                }
                secondB.hide()
            } else {
                firstB.hide()
                secondB.hide()
            }

            val buttons = itemView.findViewById<LinearLayout>(R.id.buttons)
            ViewCompat.setOnApplyWindowInsetsListener(itemView) { v, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                Logger.log("fragment windowInsets: bottom ${insets.bottom}")

                var buttonsMargin = buttons.layoutParams as ViewGroup.MarginLayoutParams
                // The buttons sit 36dp above the bottom bar inset, higher than the 16dp the
                // activity uses for the dots.
                buttonsMargin.bottomMargin = insets.bottom + 36.dpToPx()
                buttons.layoutParams = buttonsMargin
                windowInsets
            }
        }

        companion object {
            private const val ARG_POPUP_ID = "popup_id"
            private const val ARG_HAS_NEXT_PAGE = "has_next_page"

            fun newInstance(popup: StartupPopup, hasNextPage: Boolean, interaction: PopupListener): PopupFragment {
                 return PopupFragment().apply {
                     // Only the id and the flag survive recreation through the arguments, because
                     // the popup object and the listener are not put in the bundle.
                     arguments = bundleOf(ARG_POPUP_ID to popup.id, ARG_HAS_NEXT_PAGE to hasNextPage)
                     this.popup = popup
                     this.hasNextPage = hasNextPage
                     this.interaction = interaction
                 }
            }
        }
    }

    /**
     * Pages call back through this interface. onNext turns to the next page or finishes on the
     * last page. onActionSelected chooses between paging, the auth or profile screen and returning
     * a result.
     */
    interface PopupListener {
        fun onNext()
        fun onActionSelected(popup: StartupPopup, action: PopupAction)
    }
}
