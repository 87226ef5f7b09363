/*
 * Hosts the main screen: a bottom navigation bar bound to a nested navigation host, a side drawer
 * that shows a catalog page, and an app bar with logo, search, downloads and drawer buttons.
 * onViewCreated wires everything once the binding exists, and onDestroyView clears it, so the
 * public methods that read binding directly are only usable between those two callbacks. Theme
 * events from AppEventBus and settings updates from the activity-scoped view model both reload the
 * logo and recolor the navigation items from AppSettings. Window-inset listeners hide the bottom
 * bar while the keyboard is up and keep both bars clear of the system bars.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.player.BadgeBackgrounds
import app.player.ThemeDrawables
import app.player.dpToPx
import app.player.mainActivity

import logging.Logger

import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.TopBanner
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.databinding.FragmentMainBinding
import ua.lormelor.lormelor.fragments.pages.PageCatalogFragment
import ua.lormelor.lormelor.fragments.pages.PageCinemaFragment
import ua.lormelor.lormelor.viewmodels.MainViewModel

import app.state.AppEventBus
import app.state.AppSettings

class MainFragment : BaseMainFragment() {
    /**
     * Scoped to the hosting activity, so settingsLiveData is the same instance the activity and
     * its other fragments observe.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private var _binding: FragmentMainBinding? = null
    /**
     * Kept across showCatalog calls so the drawer reuses one page instance instead of creating a
     * new one each time.
     */
    private var catalogFragment: PageCatalogFragment? = null

    /**
     * Throws outside the onCreateView to onDestroyView window; callbacks that may run later use
     * _binding with safe calls instead.
     */
    private val binding get() = _binding!!

    /**
     * Starts true before the first destination callback arrives; afterwards it mirrors whether the
     * nested controller is on navigation_home.
     */
    private var homeDestination = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; any later call to a method that reads binding directly will
        // throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_bottom) as NavHostFragment
        val navController = navHostFragment.navController
        binding.navigator.setupWithNavController(navController)
        // Clear the navigator's own inset listener
        binding.navigator.setOnApplyWindowInsetsListener(null)
        // Hide the bottom navigation while the keyboard is shown
        requireActivity().window.decorView.setOnApplyWindowInsetsListener { v, insets ->
            val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, v)
            // The listener sits on the activity's decor view and outlives this fragment's view,
            // hence the lifecycle check and the nullable binding access.
            if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
                _binding?.navigator?.visibility = if (insetsCompat.isVisible(WindowInsetsCompat.Type.ime())) View.GONE else View.VISIBLE
            }
            // Hands the insets on to the decor view's default handling so the window still lays
            // out normally.
            v.onApplyWindowInsets(insets)
        }


        // Keeps homeDestination in step with navigation so getHomeDestination reflects the current
        // tab.
        navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(controller: NavController, destination: androidx.navigation.NavDestination, arguments: Bundle?) {
                setHomeDestination(destination.id == R.id.navigation_home)
            }

        })

        childFragmentManager.addOnBackStackChangedListener { }

        setupViews()

        // Only SCHEME events are handled; the new logo and color are read from AppSettings, not
        // from the event.
        AppEventBus.observe(viewLifecycleOwner) { appEvent ->
            if (appEvent.name == AppEventBus.EventName.SCHEME) {
                loadLogo(AppSettings.logoUrl)
                updateNavColors(AppSettings.primaryColor)
            }
        }

        // The emitted settings object is not read; the callback only uses it as a signal to
        // refresh from AppSettings.
        viewModel.settingsLiveData.observe(viewLifecycleOwner, Observer { settings ->
            Logger.log("settingsUpdated")
            loadLogo(AppSettings.logoUrl)
            updateNavColors(AppSettings.primaryColor)
        })

        // Sets the bottom margin to the system bar's bottom inset so the bar sits above the
        // navigation bar, and pads it sideways for left or right system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.navigator) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = binding.navigator.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = systemBars.bottom
            binding.navigator.layoutParams = params
            binding.navigator.setPadding(systemBars.left, 0, systemBars.right, 0)

            // Keep the app bar below the status bar.
            binding.appBar.setPadding(
                binding.appBar.getPaddingLeft(),
                systemBars.top,
                binding.appBar.getPaddingRight(),
                binding.appBar.getPaddingBottom()
            )

            // Side margins mirror the horizontal system-bar insets so the app bar is not drawn
            // under them in landscape.
            val actionParams = binding.appBar.layoutParams as ViewGroup.MarginLayoutParams
            actionParams.leftMargin = systemBars.left
            actionParams.rightMargin = systemBars.right
            binding.appBar.layoutParams = actionParams

            // The insets are returned unconsumed so child views still receive them.
            insets
        }

        binding.actionSearch.setOnClickListener {
            mainActivity.openSearch()
        }

        binding.drawerIcon.setOnClickListener {
            openDrawer()
        }

        showCatalog()



        // Limit the drawer to 400dp; on narrower screens leave a 24dp edge
        val targetWidth = 400.dpToPx()
        val minEdge = 24.dpToPx()
        // Posted so it runs after layout; before that the root width is zero and the guard below
        // skips resizing.
        binding.root.post {
            val rootW = _binding?.root?.width ?: -1
            if (rootW > 0) {
                _binding?.navigationView?.let { navView ->
                    val lp = navView.layoutParams as ViewGroup.LayoutParams
                    // For a 360dp-wide root, 360 is not above 400 plus 24, so the drawer gets
                    // 336dp; for a 600dp root it gets the full 400dp.
                    lp.width = if (binding.root.width <= targetWidth + minEdge)
                        binding.root.width - minEdge
                    else
                        targetWidth
                    Logger.log("nav width " + lp.width)
                    navView.layoutParams = lp
                }
            }
        }


    }



    fun openDrawer() {
        binding.drawerLayout.openDrawer(binding.navigationView)
    }

    fun setHomeDestination(value: Boolean) {
        homeDestination = value
    }

    fun updateNavColors(color: Int) {
        // These guards let observers call this safely after the view or fragment has gone away.
        if (_binding == null) return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        if (!isAdded) return
        binding.navigator.setItemIconTintList(BadgeBackgrounds.createColorStateList(color))
        binding.navigator.setItemTextColor(BadgeBackgrounds.createColorStateList(color))
        binding.navigator.itemRippleColor = ColorStateList.valueOf(color)
    }

    fun loadLogo(logo: String) {
        if (_binding == null) return
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // DiskCacheStrategy.ALL caches both the original download and the decoded result, so
        // repeat loads of the same URL avoid the network.
        Glide.with(requireContext())
            .load(logo)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.logoImage)
    }



    private fun setupViews() {
        // Shows the theme's built-in icon until loadLogo replaces it with the configured logo.
        binding.logoImage.setImageResource(ThemeDrawables.getThemeIcon(requireContext()))

        binding.actionDownloads.setOnClickListener {
            openDownloads(it)
        }
    }

    fun closeDrawer() {
        binding.drawerLayout.closeDrawer(binding.navigationView)
    }

    fun showCatalog() {
        // The page is created once and re-attached by replace on later calls.
        if (catalogFragment == null) {
            catalogFragment = PageCatalogFragment()
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.drawer_fragment_placeholder, catalogFragment!!)
            .commit()
    }

    fun isDrawerOpen(): Boolean {
        return binding.drawerLayout.isDrawerOpen(binding.navigationView)
    }


    fun getHomeDestination(): Boolean {
        return homeDestination
    }

    private fun openDownloads(view: View) {
        val intent = Intent(requireActivity(), DownloadsActivity::class.java)
        startActivity(intent)
    }

    fun showCinemaCategory(categoryId: Int) {
        // Selecting the item navigates through the bound controller; the category is then passed
        // only to a PageCinemaFragment already attached to the nested host, and is dropped if none
        // is found.
        binding.navigator.setSelectedItemId(R.id.navigation_cinema)
        for (it in childFragmentManager.fragments) {
            Logger.log("it " + it.javaClass.simpleName)
            if (it is NavHostFragment) {
                for (fragment in it.childFragmentManager.fragments) {
                    Logger.log("fragment " + fragment.javaClass.simpleName)
                    if (fragment is PageCinemaFragment) {
                        fragment.selectModule(categoryId)
                    }
                }
            }
        }
    }

    fun selectHomeTab() {
        binding.navigator.setSelectedItemId(R.id.navigation_home)
    }

    fun selectFavoritesTab() {
        binding.navigator.setSelectedItemId(R.id.navigation_favorite)
    }

    fun selectSettingsTab() {
        binding.navigator.setSelectedItemId(R.id.navigation_profile)
    }

    /**
     * Callbacks for a channel or a top banner being picked.
     */
    interface ContentSelectionListener {
        fun onChannelSelected(channel: Channel)
        fun onBannerSelected(banner: TopBanner)
    }


}
