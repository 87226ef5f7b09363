package ua.lormelor.lormelor.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.NavHostFragment
import android.view.WindowManager
import app.player.ActivityLauncher
import app.player.ThemeDrawables
import app.player.channels.BelowPlayerTabsFragment
import app.player.fadeIn
import app.player.fadeOut
import app.player.handleDeepLink
import app.player.openUrl
import app.network.DeviceInfo
import app.repo.UserSession
import app.state.AppEventBus
import app.state.ConnectionQualityManager
import dialogs.ProgramDetailDialog
import dialogs.SessionDialog
import app.result.ViewState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import search.SearchFragment
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.MainFragment
import ua.lormelor.lormelor.fragments.PlayerFragment
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.viewmodels.PromotionsViewModel
import ua.lormelor.lormelor.views.NoConnectionScreen
import ua.lormelor.lormelor.views.SplashView
import javax.inject.Inject

/**
 * The launcher: the live player above (player host, below-player host, in the drag layout) and
 * the main screen's tabs (MainFragment, in the nav host) below; the splash covers both while the
 * session loads.
 */
class MainActivity : MainBaseActivity() {

    /**
     * Injected during the base activity's onCreate, so it is usable only from onCreate on.
     */
    @Inject lateinit var userSession: UserSession

    val mainViewModel: MainViewModel by viewModels()
    private val tvViewModel: TvViewModel by viewModels()

    /** Set by the player when it returns to the main screen from its settings. */
    var navigationLocked: Boolean = false

    /** The cinema module a page should open at, or -1. */
    var pendingModuleId: Int = -1
    private var currentCategory: ChannelCategory? = null

    val videoClickListener: (Video) -> Unit = { openVideo(it) }
    /**
     * A long click opens the video too, as a plain click does.
     */
    val videoLongClickListener: (Video) -> Unit = { openVideo(it) }
    val deliveryClickListener: (Video) -> Unit = { openVideo(it) }
    val channelClickListener: (Channel) -> Unit = { playChannel(it) }
    val bannerClickListener: (TopBanner) -> Unit = { openBanner(it) }
    val onChannelClick get() = channelClickListener
    val onBannerClick get() = bannerClickListener
    val channelSelectedHandler: (Channel, Long) -> Unit = { channel, categoryId -> playChannel(channel, categoryId) }
    val bannerCallback: (TopBanner) -> Unit = { openBanner(it) }

    // DetailActivity hands back "channel_id" when a channel of a category page is chosen.
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val channelId = result.data?.getIntExtra("channel_id", -1) ?: -1
        // A missing extra or missing data gives -1, so only a real id with RESULT_OK plays. An id
        // the view model does not know plays nothing.
        if (result.resultCode == RESULT_OK && channelId >= 0) {
            tvViewModel.getChannelById(channelId)?.let { playChannel(it) }
        }
    }

    // PopupsActivity hands back the link of the popup's button.
    private val popupsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val link = result.data?.getStringExtra("popup_link")
        // A null or empty link is ignored.
        if (result.resultCode == RESULT_OK && !link.isNullOrEmpty()) openLink(link)
    }

    /** The app link the activity was opened with (lormelor://play/<slug> from an EPG reminder), followed once the session has loaded. */
    private var pendingLink: String? = null

    private fun linkOf(intent: Intent?): String? =
        intent?.data?.takeIf { it.scheme == "lormelor" }?.let { (listOf(it.host) + it.pathSegments).joinToString("/") }

    /**
     * A link arriving while the activity exists is followed at once, without waiting for a session
     * load.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        linkOf(intent)?.let { openLink(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start; after a recreate the link is not picked up again.
        if (savedInstanceState == null) pendingLink = linkOf(intent)
        // Applied before the layout is inflated.
        ThemeDrawables.applyTheme(this)
        setContentView(R.layout.activity_main_screen)
        // While kids mode is on, the kids host (MainFragment2) opens above the main screen; its home button goes back to it (openHome).
        val nav = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Only while the start destination is still showing, so a restored back stack already on
        // the kids host is not navigated again.
        if (DeviceInfo.isKids() && nav.currentDestination?.id == R.id.mainFragment) nav.navigate(R.id.mainFragment2)
        // Entering or leaving kids mode, or a new language, shows at once: the screen is created anew.
        AppEventBus.observe(this) { if (it.name == AppEventBus.EventName.RECREATE) recreate() }

        val splash = findViewById<SplashView>(R.id.splash)
        val noConnection = findViewById<NoConnectionScreen>(R.id.no_connection)
        // Retry checks the connection again; once it is back the session loads.
        noConnection.setClickCallback(object : NoConnectionScreen.RetryCallback {
            override fun onRetry() = checkConnection(noConnection, true)
        })
        // collectLatest drops a settings value as soon as a newer one arrives; null settings pass
        // a null ui.
        lifecycleScope.launch {
            userSession.settingsFlow.collectLatest { s -> splash.setUi(s?.ui) }
        }
        // A load this activity saw start: the popups of an earlier load (still the flow's value) were shown by then.
        var loadStarted = false
        lifecycleScope.launch {
            // The splash covers the screen while the session loads; startup popups follow the load.
            userSession.eventFlow.collectLatest { s: ViewState<Unit> ->
                if (s.isLoading) {
                    loadStarted = true
                    splash.fadeIn()
                } else {
                    splash.fadeOut()
                    // A session that failed to load: the offline banner shows when the connectivity probe fails too.
                    if (s is ViewState.Error) checkConnection(noConnection, false)
                    if (s is ViewState.Success) noConnection.hide()
                    // pendingLink is cleared inside the block, so a later Success does not reopen
                    // the link. If a new state cancels the block while withStarted waits, the link
                    // stays pending for the next Success.
                    if (s is ViewState.Success) pendingLink?.let { withStarted { pendingLink = null; openLink(it) } }
                    if (s is ViewState.Success && loadStarted && userSession.pendingPopups.isNotEmpty()) {
                        popupsLauncher.launch(Intent(this@MainActivity, PopupsActivity::class.java))
                    }
                }
            }
        }
        // A session the backend rejects (-3) ends as an expired one does.
        mainViewModel.authorizedLiveData.observe(this) { if (it == false) onTokenExpired() }
        if (savedInstanceState == null) {
            // Only on a fresh start; a recreated activity takes the session state from the flows
            // above. A stored jwt counts as logged in.
            mainViewModel.reloadSettings(userRepo.profile?.jwt != null)
        }
    }

    /**
     * With retry, a working connection reloads the session. Without it, only an offline result
     * does anything, by showing the banner.
     */
    private fun checkConnection(noConnection: NoConnectionScreen, retry: Boolean) {
        ConnectionQualityManager.checkConnection(object : ConnectionQualityManager.ConnectionCallback {
            override fun onConnectionChecked(isConnected: Boolean) {
                if (!isConnected) noConnection.show()
                else if (retry) mainViewModel.reloadSettings(userRepo.profile?.jwt != null)
            }
        })
    }

    /**
     * Null when the nav host holds no MainFragment; callers then do nothing.
     */
    private fun mainFragment(): MainFragment? =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager?.fragments?.filterIsInstance<MainFragment>()?.firstOrNull()

    /**
     * The drag layout is shown on every call. An existing PlayerFragment is reused; otherwise
     * commitNow attaches both fragments before the caller starts playback on the returned one.
     */
    private fun playerFragment(): PlayerFragment {
        findViewById<View>(R.id.drag_layout).visibility = View.VISIBLE
        val current = supportFragmentManager.findFragmentById(R.id.player_host_fragment)
        if (current is PlayerFragment) return current
        val fragment = PlayerFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.player_host_fragment, fragment)
            .replace(R.id.below_host_fragment, BelowPlayerTabsFragment())
            .commitNow()
        return fragment
    }

    /**
     * A category remembered from playChannel wins over the view model's selected one.
     */
    fun getCurrentCategory(): ChannelCategory? = currentCategory ?: tvViewModel.getSelectedCategory()

    /**
     * With no category, all channels are returned.
     */
    fun getChannelList(): List<Channel> = getCurrentCategory()?.let { tvViewModel.getChannelsOf(it) } ?: tvViewModel.getChannels()

    fun getChannelById(id: Int): Channel? = tvViewModel.getChannelById(id)

    @JvmOverloads
    fun playChannel(channel: Channel, categoryId: Long? = null, program: Program? = null, time: Long = 0) {
        // Without a categoryId the remembered category stays as it was.
        if (categoryId != null) currentCategory = tvViewModel.getCategoryById(categoryId)
        tvViewModel.setCurrentChannel(channel)
        if (program != null) {
            tvViewModel.setCurrentProgram(program)
            playerFragment().playChannel(channel, program)
        } else {
            playerFragment().playLiveChannel(channel)
        }
    }

    @JvmOverloads
    fun openChannel(channel: Channel, categoryId: Long? = null) = playChannel(channel, categoryId)

    fun playProgram(program: Program) = playerFragment().playProgram(program)

    /** The tab below the player (0: channels, 1: programmes) last chosen. */
    var belowPlayerTab: Int = 0
        private set

    fun onBelowPlayerTabSelected(index: Int) {
        belowPlayerTab = index
    }

    /** Channel, programme and playback news from the player (PlayerFragment). */
    fun notifyChannelPlayed(channel: Channel) {
        // Setting the channel reloads its programmes, so it is set only when it changed.
        if (tvViewModel.getCurrentChannelLiveData().value?.id != channel.id) tvViewModel.setCurrentChannel(channel)
    }

    fun updateProgram(program: Program?) {
        tvViewModel.setCurrentProgram(program)
    }

    fun notifyPlaybackStarted() {
        // Re-emits the playback type, so the below-player indicator (air or not) is redrawn.
        tvViewModel.setPlaybackType(tvViewModel.getPlaybackType())
    }

    fun onPlayingChanged(playing: Boolean) {
        // The screen stays on only while the player plays.
        if (playing) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The tabs below the player follow the player's controls. */
    fun showTools() {
        findViewById<View>(R.id.below_host_fragment)?.fadeIn()
    }

    fun hideTools() {
        findViewById<View>(R.id.below_host_fragment)?.fadeOut()
    }

    fun onControlsToggled() {
        if (findViewById<View>(R.id.below_host_fragment)?.visibility == View.VISIBLE) hideTools() else showTools()
    }

    fun showProgramDetail(program: Program) {
        // With no current channel no dialog opens.
        val channel = tvViewModel.getCurrentChannelLiveData().value ?: return
        ProgramDetailDialog.newInstance(channel, program).show(supportFragmentManager, null)
    }

    fun openProgram(program: Program, channel: Channel, categoryId: Long) =
        playChannel(channel, categoryId, program)

    /** The stream token has expired: the session dialog asks to log in again. */
    fun onTokenExpired() {
        // The tag keeps several expiries from stacking session dialogs.
        if (supportFragmentManager.findFragmentByTag("session") == null) {
            SessionDialog.newInstance().show(supportFragmentManager, "session")
        }
    }

    /** The account plays on too many devices: the profile screen lists them for removal. */
    fun onTooManyDevices() = openProfileScreen()

    fun requestAuthorization() = openLogin()

    /** The action of the player's error (a channel not in the user's plans) opens the plans. */
    fun handleErrorAction() = openPlans()

    fun getAppState() = PlayerAppState()

    inner class PlayerAppState {
        /** A plan on special offer makes the player's error button show the promo price. */
        fun isPromoPriceEnabled(): Boolean = profileRepository.getCachedPlans()?.any { it.hasSpecialOffer } == true
    }

    fun refreshChannels() = tvViewModel.refreshChannels()

    fun reloadChannels() = tvViewModel.reloadChannels()

    fun toggleFavorite(channel: Channel) {
        // Goes by the favourite flag on the channel object passed in.
        if (channel.isFavorite) tvViewModel.removeChannelFromFavorites(channel) else tvViewModel.addChannelToFavorites(channel)
    }

    fun toggleChannelFavorite(channel: Channel) = toggleFavorite(channel)

    /** The favourite star of a channel row on the TV page: adds or removes the channel. */
    fun showChannelInfo(channel: Channel) = toggleFavorite(channel)

    /**
     * The transition is overridden after the launch so it applies to this start.
     */
    private fun openDetail(intent: Intent) {
        detailLauncher.launch(intent)
        ActivityLauncher.overrideTransition(this)
    }

    fun openCategory(category: ChannelCategory) =
        openDetail(Intent(this, DetailActivity::class.java).putExtra("category", category.id))

    fun openChannelCategory(category: ChannelCategory) = openCategory(category)

    fun openChannels(category: ChannelCategory, query: String?) =
        openDetail(Intent(this, DetailActivity::class.java).putExtra("category", category.id).putExtra("query", query))

    /** Home hands in the playlist's index; the category page looks the playlist up by its id. */
    fun openPlaylistCollection(index: Int) =
        openDetail(Intent(this, DetailActivity::class.java).putExtra("playlist_collection", tvViewModel.getPlaylists()[index].id))

    /**
     * Started without detailLauncher, so no channel result comes back from this page.
     */
    fun openCollection(collection: Collection) {
        val intent = Intent(this, DetailActivity::class.java)
            .putExtra("collection_id", collection.id)
            .putExtra("collection_title", collection.title)
            .putExtra("collection_slug", collection.slug)
        ActivityLauncher.startActivityWithTransition(this, intent)
    }

    fun openCollectionsList(title: String, id: Int) {
        val intent = Intent(this, DetailActivity::class.java).putExtra("collections_id", id).putExtra("collections_title", title)
        ActivityLauncher.startActivityWithTransition(this, intent)
    }

    fun openCollectionCollection(title: String, id: Int) = openCollectionsList(title, id)

    /** Back to the main screen's home tab (the kids host's home button). */
    fun openHome() {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // mainFragment stays on the stack; if it is not there, nothing is popped, and the home tab
        // is still selected on any MainFragment found.
        host.navController.popBackStack(R.id.mainFragment, false)
        mainFragment()?.selectHomeTab()
    }

    fun openSearch() {
        // The search is added over android.R.id.content, above the player too, and back pops it
        // through the "search" entry.
        supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SearchFragment())
            .addToBackStack("search")
            .commit()
    }

    fun closeDrawer() {
        mainFragment()?.closeDrawer()
    }

    fun showCatalog(id: Int) {
        closeDrawer()
        // the cinema page picks the module up when it is created by this call
        pendingModuleId = id
        mainFragment()?.showCinemaCategory(id)
    }

    fun showCatalogHome() {
        closeDrawer()
        mainFragment()?.selectHomeTab()
    }

    /**
     * Here the login flag comes from the session, while onCreate derives it from a stored jwt.
     */
    fun reloadData() = mainViewModel.reloadSettings(userSession.isLoggedIn)

    /**
     * The home "do you like the app" prompt: 3 shows it; closing, rating or disliking store the
     * value the home list is then rebuilt with (0, 4, -100), so it stays hidden afterwards.
     */
    fun getRateState(): Int = sPref.getInt("home_rate_state", 3)

    fun markRateClosed() = sPref.edit().putInt("home_rate_state", 0).apply()

    fun markRated() = sPref.edit().putInt("home_rate_state", 4).apply()

    fun markDisliked() = sPref.edit().putInt("home_rate_state", -100).apply()

    fun openPlayStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            openUrl("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun openBanner(banner: TopBanner) {
        // A banner without an action does nothing.
        banner.action?.let { openLink(it) }
    }

    /** Follows an app link (a popup's button, a banner's action). */
    private fun openLink(link: String) {
        // The callbacks are matched by position, one per link kind, so reordering them sends links
        // to the wrong screen. A slug with no channel plays nothing.
        handleDeepLink(
            link,
            { slug, time -> tvViewModel.getChannelBySlug(slug)?.let { playChannel(it, time = time) } },
            { id, type -> ActivityLauncher.startActivityWithTransition(this, Intent(this, DetailActivity::class.java).putExtra("video_id", id).putExtra("type", type)) },
            { slug -> ActivityLauncher.startActivityWithTransition(this, Intent(this, DetailActivity::class.java).putExtra("collection_id", 0).putExtra("collection_slug", slug)) },
            { _ -> openAllSubscriptions() },
            { openLogin() },
            { code -> ActivityLauncher.openPromoCode(this, code) },
            // promotions, offers, bonus plans and invite: each opens its tab (offers and bonus plans are on the bonuses tab)
            { _ -> ActivityLauncher.startActivityWithTransition(this, PromotionsActivity.intent(this, PromotionsViewModel.PROMO_ID_MAIN_PROMOTION)) },
            { _ -> ActivityLauncher.startActivityWithTransition(this, PromotionsActivity.intent(this, PromotionsViewModel.PROMO_ID_REFERRAL_RROGRAM)) },
            { _ -> ActivityLauncher.startActivityWithTransition(this, PromotionsActivity.intent(this, PromotionsViewModel.PROMO_ID_REFERRAL_RROGRAM)) },
            { ActivityLauncher.startActivityWithTransition(this, PromotionsActivity.intent(this, PromotionsViewModel.PROMO_ID_FRIEND_PROGRAM)) },
            { url -> openUrl(url) }
        )
    }
}
