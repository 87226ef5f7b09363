/*
 * Hosts a bottom navigator wired to a nested NavHostFragment, with a header image and two buttons
 * that open the home screen and DownloadsActivity. System bar insets are applied to the navigator
 * and app bar, while a listener on the activity's decor view hides the navigator whenever the
 * keyboard is visible. The header image and navigator tint are re-read from AppSettings on SCHEME
 * bus events, on every settingsLiveData update and once when the view is created. homeDestination
 * tracks whether the nested controller currently shows navigation_kids.
 */
package ua.lormelor.lormelor.fragments

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.state.AppEventBus
import app.state.AppSettings
import logging.Logger
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.databinding.FragmentKidsBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import app.player.BadgeBackgrounds
import app.player.ThemeDrawables
import app.player.mainActivity

class MainFragment2 : Fragment() {
    private var _binding: FragmentKidsBinding? = null
    private val binding get() = _binding!!

    private val viewModel by activityViewModels<MainViewModel>()
    /**
     * Public, and written only by the destination listener in setupNavigation.
     */
    var homeDestination = true

    /**
     * Lifts the navigator above the bottom system bar and pads both views sideways: with insets of
     * 0 left, 63 top, 0 right and 48 bottom, the navigator gets a 48 bottom margin and the app bar
     * 63 top padding. The insets are returned unchanged, not consumed.
     */
    private fun applyInsetsToLayout(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        Logger.log("bottom ${insets.bottom}")

        val navigator = binding.navigator
        val navigatorMp = navigator.layoutParams as ViewGroup.MarginLayoutParams
        navigatorMp.bottomMargin = insets.bottom
        navigator.layoutParams = navigatorMp

        binding.navigator.setPadding(insets.left, 0, insets.right, 0)
        binding.appBar.setPadding(binding.appBar.paddingLeft, insets.top,
            binding.appBar.paddingRight, binding.appBar.paddingBottom)
        val mp = binding.appBar.layoutParams as ViewGroup.MarginLayoutParams
        mp.leftMargin = insets.left
        mp.rightMargin = insets.right
        binding.appBar.layoutParams = mp

        return windowInsets
    }

    private fun onHomeClick(v: View) {
        val activity = mainActivity
        activity.openHome()
    }

    private fun onDownloadsClick(v: View) {
        val intent = Intent(requireActivity(), DownloadsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Called from bus and LiveData callbacks, so it returns when the view is gone, the fragment is
     * destroyed or it is not attached. The same color is used for icons, labels and ripple.
     */
    private fun tintNavigator(color: Int) {
        if (_binding == null) return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (!isAdded) return

        binding.navigator.itemIconTintList = BadgeBackgrounds.colorStateListOf(color)
        binding.navigator.itemTextColor = BadgeBackgrounds.colorStateListOf(color)
        binding.navigator.itemRippleColor = ColorStateList.valueOf(color)
    }

    /**
     * The image is cached on disk in both its source and transformed form.
     */
    private fun loadHeaderImage(url: String?) {
        if (_binding == null) return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        Glide.with(requireContext()).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.overlayImage)
    }

    private fun setupNavigation() {
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_bottom) as NavHostFragment
        val navController = navHostFragment.navController
        NavigationUI.setupWithNavController(binding.navigator, navController)
        // Clears the navigator's framework insets listener; onViewCreated installs
        // applyInsetsToLayout on it afterwards.
        binding.navigator.setOnApplyWindowInsetsListener(null)

        val decorView = requireActivity().window.decorView
        // The decor view belongs to the activity and can outlive this view, hence the lifecycle
        // check and the null-safe binding access.
        decorView.setOnApplyWindowInsetsListener { v, insets ->
            val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)

            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                // hide the bottom navigation while the keyboard is shown
                _binding?.navigator?.visibility = if (windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime())) View.GONE else View.VISIBLE
            }

            // Passing the insets on keeps the decor view's own inset handling.
            v.onApplyWindowInsets(insets)
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            homeDestination = destination.id == R.id.navigation_kids
        }
        childFragmentManager.addOnBackStackChangedListener { }
    }

    /**
     * Shows the theme icon until a loaded logo replaces it.
     */
    private fun updateLogo() {
        binding.overlayImage.setImageResource(ThemeDrawables.getThemeIcon(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentKidsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        updateLogo()

        ViewCompat.setOnApplyWindowInsetsListener(binding.navigator, ::applyInsetsToLayout)
        AppEventBus.observe(viewLifecycleOwner) {
            if (it.name == AppEventBus.EventName.SCHEME) {
                loadHeaderImage(AppSettings.logoUrl)
                tintNavigator(AppSettings.primaryColor)
            }
        }

        val settingsLiveData = viewModel.settingsLiveData
        settingsLiveData.observe(viewLifecycleOwner) {
            Logger.log("settingsUpdated")
            loadHeaderImage(AppSettings.logoUrl)
            tintNavigator(AppSettings.primaryColor)
        }
        // Applies the current settings right away instead of waiting for an event.
        loadHeaderImage(AppSettings.logoUrl)
        tintNavigator(AppSettings.primaryColor)

        binding.primaryImage.setOnClickListener(::onHomeClick)
        binding.secondaryImage.setOnClickListener(::onDownloadsClick)
    }
}
