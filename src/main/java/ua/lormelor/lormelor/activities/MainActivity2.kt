/*
 * Hosts the main screen: a draggable player area holding a player fragment and a below-player
 * fragment, next to a navigation host whose first child may be a MainFragment. Playback goes
 * through checkAndPlayChannel2 or checkAndPlayProgram, which put adult channels behind a PIN or
 * confirmation dialog before playChannel updates both fragments and the labels and saves the last
 * channel and category. One broadcast receiver handles connectivity, minute ticks and the app's
 * own state, user, config, no-connection and error broadcasts. Each onResume calls
 * reinitializeApp, which either hides the splash and runs the startup steps or shows the splash
 * until the app is ready; onPause stops local network discovery.
 */
package ua.lormelor.lormelor.activities

import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import java.io.File
import java.io.IOException
import java.util.regex.Pattern

import ua.lormelor.common.Resource
import ua.lormelor.common.TrialConfig
import ua.lormelor.common.Ymetrika
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.Program
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.network.Api
import ua.lormelor.common.network.ApiInterceptor
import ua.lormelor.common.network.NetworkErrors
import ua.lormelor.common.network.ServiceDiscovery
import ua.lormelor.common.providers.ChannelRepository
import ua.lormelor.common.providers.ConfigProvider
import ua.lormelor.common.providers.EpgProvider
import ua.lormelor.common.providers.PlanProvider
import ua.lormelor.common.providers.ScheduleProvider
import ua.lormelor.common.providers.UserProvider
import ua.lormelor.common.providers.VodRepository
import ua.lormelor.lormelor.App
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ActivityMain2Binding
import ua.lormelor.lormelor.dialogs.AdultConfirmDialog
import ua.lormelor.lormelor.dialogs.InfoDialog
import ua.lormelor.lormelor.dialogs.PinDialog
import ua.lormelor.lormelor.dialogs.TrialDialog
import ua.lormelor.lormelor.fragments.BelowPlayerFragment
import ua.lormelor.lormelor.fragments.MainFragment
import ua.lormelor.lormelor.fragments.PlayerFragment
import ua.lormelor.lormelor.onboarding.OnboardingActivity
import ua.lormelor.lormelor.receivers.ConnectivityHelper
import ua.lormelor.lormelor.utils.LocaleHelper
import ua.lormelor.lormelor.utils.Navigator
import ua.lormelor.lormelor.utils.RateHelper
import ua.lormelor.lormelor.utils.SearchTabs
import ua.lormelor.lormelor.viewmodels.MainViewModel
import ua.lormelor.lormelor.views.DragLayout
import ua.lormelor.lormelor.views.NoConnectionScreen

/**
 * Cooperation between this activity and its fragments is by direct calls on the two fragment
 * fields and on the public methods below, so the fragments must be created in onCreate before any
 * of those methods run.
 */
class MainActivity2 : BaseActivity() {
    private lateinit var binding: ActivityMain2Binding
    private val viewModel: MainViewModel by viewModels()
    /**
     * Created fresh in every onCreate by setupPlayerFragments; lateinit, so any call that reaches
     * it earlier throws.
     */
    private lateinit var playerFragment: PlayerFragment
    private lateinit var belowPlayerFragment: BelowPlayerFragment
    /**
     * Last channel passed to playChannel; written to preferences with saveLastChannel right after
     * it is set.
     */
    private var currentChannel: Channel? = null
    /**
     * Category that playChannel last resolved; null until the first channel plays or when the id
     * lookup fails, and then previous/next navigation falls back to the whole channel list.
     */
    var currentCategory: ChannelCategory? = null
        private set
    /**
     * Category remembered by openCategoryDetail so that a channel chosen in the detail screen is
     * played within it when the result returns.
     */
    var pendingCategory: ChannelCategory? = null
        private set
    private var analytics: FirebaseAnalytics? = null
    /**
     * Locale-wrapped context kept from attachBaseContext and reused by restartApp to initialise
     * the providers.
     */
    private var baseContext: Context? = null
    /**
     * Non-null only while a trial dialog exists; showTrialDialog does nothing while it is set, and
     * the dialog's close callback clears it.
     */
    private var trialDialog: TrialDialog? = null
    /**
     * True after reinitializeApp has seen the app ready; it decides whether the player is
     * collapsed when the app later becomes not ready.
     */
    private var isReady = false
    /**
     * Allows one trial dialog; showTrialDialog clears it when it shows one, and a user change, a
     * configuration change or a fresh onCreate set it again.
     */
    private var showTrialDialogFlag = true
    /**
     * True once the launch intent or the saved last channel has been handled, so later resumes do
     * not replay the startup playback.
     */
    private var startupHandled = false
    private var serviceDiscovery: ServiceDiscovery? = null
    /**
     * Counter persisted under DO_YOU_LIKE_PREF_KEY; updateDoYouLikeCounter raises it by one per
     * onCreate up to 3, and the three setters below push it to fixed values.
     */
    var doYouLikeCounter = 0
        private set
    /**
     * Only callbacks posted through this handler are dropped in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so RateHelper is built only when the rate discovery listener first reports or loses a
     * service.
     */
    private val rateHelper: RateHelper by lazy { RateHelper(this) }

    /**
     * Wraps the incoming context with the app's locale before the activity attaches to it, and
     * keeps the wrapped context for restartApp.
     */
    override fun attachBaseContext(newBase: Context) {
        baseContext = LocaleHelper.wrap(newBase)
        super.attachBaseContext(baseContext)
    }

    /**
     * Builds the UI and the receivers once per activity instance; the locale-dependent startup
     * steps wait for onResume and App readiness.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.applyLocale(this)
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before anything touches playerFragment or belowPlayerFragment, since both are
        // lateinit.
        setupPlayerFragments()

        analytics = FirebaseAnalytics.getInstance(this)
        // Reset here and cleared just below when the activity is restored from saved state, so a
        // recreated activity does not show the trial dialog again.
        showTrialDialogFlag = true

        k.a.a.a("onCreate")

        // Set up Network Service Discovery
        setupNsd()
        // Registered for the whole life of the instance; onDestroy unregisters it.
        registerConnectivityReceiver()

        k.a.a.a("FLAVOR lormelor")

        k.a.a.a("savedInstanceState != null " + (savedInstanceState != null))
        if (savedInstanceState != null) {
            showTrialDialogFlag = false
        }

        // Runs once per onCreate, so the counter rises by one per activity creation, not per
        // resume.
        updateDoYouLikeCounter()

        Ymetrika.setYmetrikaUrl(null)
    }

    /**
     * Replaces the two containers with new fragment instances in two separate transactions; after
     * a recreation these replace any fragments restored into the same containers.
     */
    private fun setupPlayerFragments() {
        playerFragment = PlayerFragment()
        belowPlayerFragment = BelowPlayerFragment()

        supportFragmentManager.beginTransaction().apply {
            replace(2131362586, playerFragment)
            commit()
        }

        supportFragmentManager.beginTransaction().apply {
            replace(2131361931, belowPlayerFragment)
            commit()
        }

        binding.btnExpand.setOnClickListener { binding.playerContainer.expand() }
        binding.btnCollapse.setOnClickListener { binding.playerContainer.collapse() }

        // The play/pause button is wired to exitFullscreen on the player fragment, while
        // setPlayPauseIcon only swaps its image.
        binding.btnPlayPause.setOnClickListener {
            playerFragment.exitFullscreen()
        }

        binding.playerContainer.setInteraction(object : DragLayout.Interaction {
            // Closing the drag layout stops the player, starts the player service and brings the
            // system bars back.
            override fun onClose() {
                println("my_debug: close dragLayout")
                playerFragment.stopPlayer(false)
                playerFragment.startService()
                SearchTabs.showSystemUi(this@MainActivity2)
            }

            // Minimising expands the fragment's mini player and starts its service, keeping the
            // system bars visible.
            override fun onMinimize() {
                playerFragment.expandMiniPlayer()
                SearchTabs.showSystemUi(this@MainActivity2)
                playerFragment.startService()
            }

            // System bars are hidden only when expanding in landscape; in portrait they stay
            // visible.
            override fun onExpand() {
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    SearchTabs.hideSystemUi(this@MainActivity2)
                }

                playerFragment.collapseMiniPlayer()
            }
        })

    }

    /**
     * All actions but the connectivity and time-tick ones are the app's own broadcast names, which
     * is why the receiver can be registered as not exported.
     */
    private fun registerConnectivityReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction("li.mytv.Broadcast.AppStateChanged")
        filter.addAction("li.mytv.Broadcast.GlobalError")
        filter.addAction("li.mytv.Broadcast.NoConnection")
        filter.addAction("li.mytv.Broadcast.UserChanged")
        filter.addAction("li.mytv.Broadcast.VodConfigUpdated")
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        ContextCompat.registerReceiver(this, connectivityReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    /**
     * A false result resets startupHandled, so the next handleStartupIntent runs its startup steps
     * again.
     */
    override fun onNewIntent(intent: Intent) {
        startupHandled = handleIntentLink(intent)
        super.onNewIntent(intent)
    }

    /**
     * The receiver must be unregistered here to match the registration in onCreate; ConfigProvider
     * is cleared only when the app never reached the ready state.
     */
    override fun onDestroy() {
        unregisterConnectivityReceiver()
        mainHandler.removeCallbacksAndMessages(null)
        if (!App.isReady()) {
            ConfigProvider.clear()
        }
        super.onDestroy()
    }

    /**
     * Pairs with resumeNsd in reinitializeApp so discovery runs only while the activity is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        stopNsd()
    }

    override fun onResume() {
        super.onResume()
        reinitializeApp()
    }

    /**
     * A live trial dialog is dismissed and rebuilt for the new configuration: trialDialog must be
     * nulled and the flag set to true, or showTrialDialog would skip it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        trialDialog?.let {
            it.dismiss()
            trialDialog = null
            showTrialDialogFlag = true
            showTrialDialog()
        }

        // Portrait always restores the system bars; landscape hides them only if the player is
        // expanded.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            SearchTabs.showSystemUi(this)
        } else if (binding.playerContainer.isExpanded()) {
            SearchTabs.hideSystemUi(this)
        }
    }

    /**
     * With -100 stored, updateDoYouLikeCounter needs 103 onCreate calls to climb back to 3.
     */
    fun resetDoYouLike() {
        doYouLikeCounter = -100
        prefs().edit().putInt(DO_YOU_LIKE_PREF_KEY, doYouLikeCounter).apply()
    }

    /**
     * From -6 the counter reaches 3 after nine onCreate calls, raising it by one each time.
     */
    fun setDoYouLikeToDismiss() {
        doYouLikeCounter = -6
        prefs().edit().putInt(DO_YOU_LIKE_PREF_KEY, doYouLikeCounter).apply()
    }

    /**
     * At 4 the counter is above the cap of 3, so updateDoYouLikeCounter leaves it unchanged.
     */
    fun setDoYouLikeToMax() {
        doYouLikeCounter = 4
        prefs().edit().putInt(DO_YOU_LIKE_PREF_KEY, doYouLikeCounter).apply()
    }

    /**
     * Pushes the program to the below-player fragment and the mini label; a null program empties
     * the label.
     */
    fun setCurrentProgram(program: Program?) {
        k.a.a.a("setCurrentProgram ${program?.title}")
        belowPlayerFragment.setProgram(program)
        binding.programLabel.text = program?.title ?: ""
    }

    /**
     * Only signed-in users can change favourites; anyone else gets the login prompt from
     * showFavoriteDialog.
     */
    fun toggleFavorite(channel: Channel) {
        if (UserProvider.getUser() != null) {
            if (channel.isFavorite) {
                ChannelRepository.removeFromFavorites(this, channel)
            } else {
                ChannelRepository.addToFavorites(this, channel)
            }

            // The change is announced with the CurrentCategoryChanged broadcast only while the
            // current category id is 90002.
            if (currentCategory?.id == 90002L) {
                sendBroadcast(Intent("li.mytv.MainActivity.Broadcast.CurrentCategoryChanged"))
            }
        } else {
            showFavoriteDialog()
        }
    }

    /**
     * Safe to call before setupNsd has run, as both calls go through the nullable field.
     */
    private fun stopNsd() {
        serviceDiscovery?.stopAuthDiscovery()
        serviceDiscovery?.stopRateDiscovery()
    }

    /**
     * Sets up NSD discovery of the remote auth service and of the rate service on the local
     * network. When the auth service is found, the user is offered to pass the current token to it.
     */
    private fun setupNsd() {
        println("my_debug: setup nsd")

        // Written by the discovery callback and read by the dialog's click lambda at click time,
        // so the token goes to the most recently found address.
        var serviceAddress: String? = null

        val icon = IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_person)
        icon.g(ContextCompat.getColor(this, 2131100595))
        icon.C(24)
        // The dialog is built once and reused; the discovery callbacks only show or hide this one
        // instance.
        val builder = MaterialDialog.Builder(this)
        builder.v(getString(2131951676))
        builder.icon(icon)
        builder.f(getString(2131951678))
        builder.q(2131100595)
        builder.k(2131100371)
        builder.s(getString(2131951677))
        builder.o { _, _ -> passToken(serviceAddress) }
        builder.m(getString(2131951700))
        val dialog = builder.a()

        val listener = object : ServiceDiscovery.Listener {
            // The dialog is offered only when a user and a stored token both exist; otherwise a
            // found service is ignored.
            override fun onServiceFound(ip: String, port: Int) {
                println("my_debug: onServiceFound ip $ip, port$port")

                // If logged in and a token is available, offer the remote sign-in
                if (UserProvider.getUser() != null && UserProvider.getToken(this@MainActivity2) != null) {
                    // The ip and port are formatted into an http URL ending in /jwt/, to which
                    // passToken appends the token.
                    serviceAddress = String.format("http://%s:%d/jwt/", ip, port)
                    // Showing and hiding the dialog is posted with runOnUiThread because it is a
                    // UI change made from a discovery callback.
                    runOnUiThread { showRemoteAuthDialog(dialog) }
                }
            }

            override fun onServiceLost() {
                println("my_debug: onServiceLost")
                runOnUiThread { hideRemoteAuthDialog(dialog) }
            }
        }

        // The rate service only toggles rateHelper on and off; no dialog is involved.
        val rateListener = object : ServiceDiscovery.Listener {
            override fun onServiceFound(ip: String, port: Int) {
                println("my_debug: onRateServiceFound ")
                rateHelper.enable()
            }

            override fun onServiceLost() {
                rateHelper.disable()
            }
        }

        serviceDiscovery = ServiceDiscovery(this, listener, rateListener)

    }

    private fun hideRemoteAuthDialog(dialog: MaterialDialog?) {
        println("my_debug: hideRemoteAuthDialog")
        dialog?.dismiss()
    }

    /**
     * Skips show when the dialog is already visible, so repeated discoveries of the same service
     * do not stack it.
     */
    private fun showRemoteAuthDialog(dialog: Dialog) {
        println("my_debug: showRemoteAuthDialog")
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Reads the stored value with default 1, adds one only below 3 and writes it back: a first run
     * stores 2, the second 3, and later runs keep 3.
     */
    private fun updateDoYouLikeCounter() {
        doYouLikeCounter = prefs().getInt(DO_YOU_LIKE_PREF_KEY, 1)
        if (doYouLikeCounter < 3) {
            doYouLikeCounter++
        }
        prefs().edit().putInt(DO_YOU_LIKE_PREF_KEY, doYouLikeCounter).apply()
    }

    /**
     * Onboarding opens only for a signed-out user while the flag is still at its default of true;
     * the flag is then cleared for everyone, so a user signed in on first run never sees it later.
     */
    private fun showOnboardingIfNeeded() {
        if (UserProvider.getUser() == null) {
            if (prefs().getBoolean(SHOW_ONBOARDING_PREF_KEY, true)) {
                startActivity(Intent(this, OnboardingActivity::class.java))
                prefs().edit().putBoolean(SHOW_ONBOARDING_PREF_KEY, false).apply()
            }
        }

        prefs().edit().putBoolean(SHOW_ONBOARDING_PREF_KEY, false).apply()
    }

    /**
     * Open category detail page
     *
     * @param cat Category
     */
    fun openCategoryDetail(cat: ChannelCategory) {
        // Stored before launching so onStartActivityResult can play the returned channel inside
        // this category.
        pendingCategory = cat
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("category", cat.id)
        // Started through the result launcher, unlike openCollectionDetail, because a channel id
        // may come back.
        activityResultLauncher.launch(intent)
        overridePendingTransition(2130772010, 2130772011)
    }

    /**
     * Open collection detail page
     *
     * @param collection Collection
     */
    fun openCollectionDetail(collection: Collection) {
        val intent = Intent(this, DetailActivity::class.java)
        intent.putExtra("collection_id", collection.id)
        intent.putExtra("collection_title", collection.title)
        intent.putExtra("collection_slug", collection.slug)
        Navigator.startWithAnimation(this, intent)
    }

    /**
     * Opens plans screen
     */
    fun openPlans() {
        // Signed-out users get the login prompt instead of the plans screen.
        if (UserProvider.getUser() != null) {
            Navigator.openPlans(this)
        } else {
            showLoginDialog()
        }
    }

    fun setPlayPauseIcon(playing: Boolean) {
        binding.btnPlayPause.setImageResource(if (playing) 2131231058 else 2131231060)
    }

    /**
     * The first when branch makes this a no-op while a dialog already exists; the second clears
     * the flag before building, so at most one dialog is shown per flag reset.
     */
    private fun showTrialDialog() {
        k.a.a.a("showTrialDialog")
        when {
            trialDialog != null -> {}
            TrialConfig.isTrialAvailable() && showTrialDialogFlag -> {
                showTrialDialogFlag = false
                trialDialog = TrialDialog(this, object : TrialDialog.Listener {
                    override fun close() {
                        trialDialog = null
                    }

                    // Activating from the trial dialog goes through openPlans, so a signed-out
                    // user gets the login prompt.
                    override fun onActivate() {
                        openPlans()
                    }

                    override fun onShowPlans() {
                        showPlans()
                    }
                }).apply {
                    // The activation hint is added only for users who are not confirmed.
                    if (!UserProvider.isConfirmed()) {
                        showActivationHint()
                    }
                    setTrialInfo(ConfigProvider.getTrialInfo())
                    k.a.a.a("show trial dialog")
                    show()
                }
            }
        }
    }

    /**
     * Reads two query parameters from every deep link; the first goes to Api and is persisted, the
     * second is only logged.
     */
    private fun handleAdmitadUri(uri: Uri) {
        val admitadUid = uri.getQueryParameter("admitad_uid")
        val uid = uri.getQueryParameter("uid")
        Api.setAdmitadUid(admitadUid)
        prefs().edit().putString("ua.lormelor.lormelor.admitad_uid", admitadUid).apply()
        k.a.a.a("admitadUid %s, uid %s", admitadUid, uid)
    }

    /**
     * Dispatches a deep link by host and path; true means it was handled and startup should not
     * also play the last channel. Every link with data has its query parameters handled first,
     * whatever the host.
     */
    fun handleIntentLink(intent: Intent?): Boolean {
        if (intent != null) {
            val uri = intent.data
            k.a.a.a("intent data %s", uri)
            if (uri != null) {
                handleAdmitadUri(uri)
                val host = uri.host
                val path = uri.path
                if (host != null) {
                    when (host) {
                        "vod" -> {
                            // The last path segment is the numeric video id; this branch returns
                            // false, so the startup last channel may still be played.
                            val slug = File(path).name
                            Navigator.openVideo(this, slug.toLong())
                            return false
                        }
                        "plans" -> {
                            path?.let {
                                when {
                                    // A bare "/" opens the plan list.
                                    path == "/" -> {
                                        showPlans()
                                        return true
                                    }
                                    // "/12/prices" gives plan 12 with the prices flag true, while
                                    // "/12" or "/12/" gives it false because group 3 is then null.
                                    // An unknown plan id falls back to the plan list.
                                    path.matches("/(\\d+)(/)?(prices)?/?".toRegex()) -> {
                                        val pattern = Pattern.compile("/(\\d+)(/)?(prices)?/?")
                                        val matcher = pattern.matcher(path)
                                        if (matcher.find()) {
                                            val planId = matcher.group(1)?.toInt()
                                            val plan = planId?.let { PlanProvider.findPlanById(it) }
                                            if (plan != null) {
                                                val prices = matcher.group(3)
                                                openPlan(
                                                    null,
                                                    plan,
                                                    prices != null && prices.isNotEmpty() && prices.length > 1
                                                )
                                                return true
                                            }
                                        }
                                        showPlans()
                                        return true
                                    }
                                }
                            }
                            // Reached when the plans path is null or matches neither form, so the
                            // link counts as unhandled.
                            return false
                        }
                        "play" -> {
                            // The last path segment is taken as the channel slug;
                            // playChannelBySlug always plays it in category 90001.
                            path?.let {
                                val slug = File(path).name
                                playChannelBySlug(slug)
                                return true
                            }
                            return false
                        }
                        else -> {
                            // Any other host: a "/reset/<token>" path opens password reset with
                            // that token, anything else plays the last segment as a channel slug.
                            // A null path falls through to return false.
                            path?.let {
                                if (matchesPattern(path, "/reset/.+")) {
                                    val token = File(path).name
                                    openPasswordReset(token)
                                    return true
                                } else {
                                    val slug = File(path).name
                                    playChannelBySlug(slug)
                                    return true
                                }
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * An invalid pattern throws a RuntimeException from toRegex or matches; it is swallowed and
     * reported as no match.
     */
    private fun matchesPattern(path: String, pattern: String): Boolean {
        var matches = false
        try {
            matches = path.matches(pattern.toRegex())
        } catch (ignore: RuntimeException) {
        }
        return matches
    }

    private fun openPasswordReset(token: String) {
        val intent = Intent(this, NewPasswordLormelorActivity::class.java).apply {
            putExtra("token", token)
        }
        startActivity(intent)
    }

    private fun unregisterConnectivityReceiver() {
        unregisterReceiver(connectivityReceiver)
    }

    /**
     * Exposes the play callback so other classes can play a channel without reaching
     * checkAndPlayChannel2 directly.
     */
    fun getChannelPlayAction(): (Channel, Long) -> Unit {
        return channelPlayAction
    }

    fun getTopBannerAction(): (TopBanner) -> Unit {
        return topBannerAction
    }

    /**
     * The update flow starts only when the availability and allowed-type checks in the success
     * listener pass; a SendIntentException is printed instead of crashing, and a failed task is
     * ignored.
     */
    private fun checkForAppUpdate() {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(1)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, this, 0)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Falls back to the repository's default category while nothing has been played yet.
     */
    fun getSelectedCategory(): ChannelCategory? =
        currentCategory ?: ChannelRepository.getDefaultCategory(this)

    /**
     * Throws on the !! when the nav host fragment is missing.
     */
    fun getNavController(): NavController {
        val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        return nav?.findNavController()!!
    }

    private val channelPlayAction: (Channel, Long) -> Unit =
        { channel: Channel, categoryId: Long -> checkAndPlayChannel2(channel, categoryId) }

    /**
     * Null when no category is current, not an empty list.
     */
    fun getCategoryChannels(): ArrayList<Channel>? =
        currentCategory?.let { ChannelRepository.getChannels(it, this) }

    /**
     * Channel click callbacks
     */

    fun playPreviousChannel(currentChannel: Channel) {
        val category = currentCategory
        val channel = if (category != null) {
            ChannelRepository.previousChannelInCategory(this, currentChannel, category)
        } else {
            ChannelRepository.previousChannel(currentChannel)
        }
        if (channel != null) {
            checkAndPlayChannel2(channel, currentCategory?.id ?: 90001L)
        }
    }

    fun playNextChannel(currentChannel: Channel) {
        val category = currentCategory
        val channel = if (category != null) {
            ChannelRepository.nextChannelInCategory(this, currentChannel, category)
        } else {
            ChannelRepository.nextChannel(currentChannel)
        }
        if (channel != null) {
            // The same category id is passed again, or 90001 when none is current, so playChannel
            // does not reset the fragments.
            checkAndPlayChannel2(channel, currentCategory?.id ?: 90001L)
        }
    }

    /**
     * Adult gating order: a non-empty PIN wins and the PIN dialog plays on success; otherwise a
     * required confirmation shows AdultConfirmDialog, which plays first and then records the
     * confirmation. Non-adult channels play at once.
     */
    fun checkAndPlayChannel2(channel: Channel, categoryId: Long? = null) {
        val pin = getAdultPin()
        if (channel.isAdult && pin.isNotEmpty()) {
            PinDialog(this, pin) { playChannel(channel, categoryId) }.show()
        } else if (channel.isAdult && isAdultConfirmationRequired()) {
            AdultConfirmDialog(this) {
                playChannel(channel, categoryId)
                setAdultConfirmed()
            }.show()
        } else {
            playChannel(channel, categoryId)
        }
    }

    /**
     * Same gating as checkAndPlayChannel2, but the program is passed on so playback starts at it.
     */
    fun checkAndPlayProgram(program: Program, channel: Channel, categoryId: Long?) {
        val pin = getAdultPin()
        if (channel.isAdult && pin.isNotEmpty()) {
            PinDialog(this, pin) { playChannel(channel, categoryId, program) }.show()
        } else if (channel.isAdult && isAdultConfirmationRequired()) {
            AdultConfirmDialog(this) {
                playChannel(channel, categoryId, program)
                setAdultConfirmed()
            }.show()
        } else {
            playChannel(channel, categoryId, program)
        }
    }

    /**
     * The category is resolved as the explicit id, else the current category's id, else 90001;
     * e.g. playChannelBySlug always passes 90001. A different category resets both fragments
     * before the channel plays.
     */
    fun playChannel(channel: Channel?, categoryId: Long?, program: Program? = null) {
        if (channel == null) {
            return
        }

        val catId = categoryId ?: currentCategory?.id ?: 90001L
        // An unknown id makes currentCategory null, and saveLastCategory then stores the
        // repository's default id.
        val category = ChannelRepository.findCategoryById(catId)

        if (category != currentCategory) {
            currentCategory = category
            playerFragment.resetCategory()
            belowPlayerFragment.resetCategory()
        }

        currentChannel = channel

        playerFragment.playChannel(channel, program)
        belowPlayerFragment.setChannel(channel)

        // Every play expands the drag layout, even from the mini player.
        binding.playerContainer.expand()

        saveLastChannel(currentChannel)
        saveLastCategory(currentCategory)

        binding.channelLabel.text = channel.name
    }

    fun playChannelBySlug(slug: String) {
        playChannel(ChannelRepository.findChannelBySlug(slug), 90001L)
    }

    /**
     * Banner type 2 plays its channel through the adult checks in category 90001; any other type
     * opens banner.action with an ACTION_VIEW intent.
     */
    private val topBannerAction: (TopBanner) -> Unit = { banner: TopBanner ->
        if (banner.type == 2) {
            val channel = ChannelRepository.findChannelById(banner.channelId)
            if (channel != null) {
                checkAndPlayChannel2(channel, 90001L)
            }
        } else {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(banner.action)
            startActivity(browserIntent)
        }
    }

    /**
     * A null category saves the repository's default id, so a later startup restore always has a
     * category.
     */
    private fun saveLastCategory(category: ChannelCategory?) {
        if (category != null) {
            prefs().edit().putLong(LAST_USED_CATEGORY, category.id).apply()
        } else {
            prefs().edit().putLong(LAST_USED_CATEGORY, ChannelRepository.getDefaultCategoryId()).apply()
        }
    }

    /**
     * A null channel saves 0, which tryToPlayStartupChannel skips because it only restores ids
     * above 0.
     */
    private fun saveLastChannel(channel: Channel?) {
        if (channel != null) {
            prefs().edit().putInt(LAST_CHANNEL_ID, channel.id).apply()
        } else {
            prefs().edit().putInt(LAST_CHANNEL_ID, 0).apply()
        }

        k.a.a.a("saveLastChannel: %s", channel)
    }

    /**
     * Activity result
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> onStartActivityResult(result) }

    /**
     * Only RESULT_OK with a known channel id plays; a missing extra reads as 0 and finds no
     * channel.
     */
    private fun onStartActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            val channelId = intent?.getIntExtra("channel_id", 0) ?: 0
            val channel = ChannelRepository.findChannelById(channelId)

            if (channel != null) {
                checkAndPlayChannel2(channel, pendingCategory?.id)
            }
        }
    }

    fun hideNoConnection() {
        binding.noConnectionScreenHolder.hide()
    }

    /**
     * The stored user and token are cleared before the dialog is shown, so the session ends
     * whether or not the user reads it.
     */
    fun showGlobalError() {
        UserProvider.clearUser(this)
        UserProvider.clearToken(this)

        val dialog = InfoDialog(this)
        dialog.title(2131952213)
        dialog.message(2131952212)
        dialog.positiveButton(2131951696)
        dialog.show()
    }

    /**
     * The retry callback is set again on every call; retry hides the screen and reloads through
     * restartApp.
     */
    fun showNoConnection() {
        binding.noConnectionScreenHolder.show()
        binding.noConnectionScreenHolder.setClickCallback(object : NoConnectionScreen.Callback {
            override fun onRetry() {
                hideNoConnection()
                restartApp()
            }
        })
    }

    /**
     * Marks the app not ready, then clears and re-initialises config, user and VOD providers with
     * the locale-wrapped context before asking the view model to reload. ConfigProvider must be
     * cleared before init so stale config is not kept.
     */
    fun restartApp() {
        var context = LocaleHelper.wrap(baseContext ?: this)
        // Falls back to the unwrapped context when wrapping yields null.
        if (context == null) {
            context = baseContext ?: this
        }
        App.setReady(false)
        Api.setLanguage(LocaleHelper.getLanguage(this))
        ConfigProvider.clear()
        ConfigProvider.init(context)
        UserProvider.init(context)
        VodRepository.init(context)
        viewModel.reload()
    }

    /**
     * Called from onResume and on the AppStateChanged broadcast. When ready, hides the splash and
     * runs the startup steps in order; the trial dialog, onboarding and update check may run again
     * on every resume.
     */
    private fun reinitializeApp() {
        if (App.isReady()) {
            k.a.a.a("ifReady true")
            isReady = true
            SearchTabs.fadeOut(binding.splash)
            hideNoConnection()
            showTrialDialog()
            showOnboardingIfNeeded()
            checkForAppUpdate()
            handleStartupIntent()
            resumeNsd()
        } else {
            k.a.a.a("ifReady false")
            // The player is collapsed only if the app was not ready before; a ready-to-not-ready
            // change leaves the player as it is.
            if (!isReady) {
                binding.playerContainer.collapse()
            }
            isReady = false
            SearchTabs.fadeIn(binding.splash)
            binding.splash.showLoading()
        }
    }

    /**
     * The launch link is tried first and the last channel only when the link was not handled;
     * startupHandled is then forced true so later resumes skip both.
     */
    private fun handleStartupIntent() {
        if (!startupHandled) {
            startupHandled = handleIntentLink(intent)
        }
        if (!startupHandled) {
            tryToPlayStartupChannel()
        }
        startupHandled = true
    }

    /**
     * Restores the last channel only when the setting is on (default off), the player is
     * collapsed, a saved id above 0 is found in the repository; the category falls back to 90001.
     */
    private fun tryToPlayStartupChannel() {

        k.a.a.a("tryToPlayStartupChannel")

        if (prefs().getBoolean("ua.lormelor.lormelor.settings.last_channel.lormelor", false)) {
            if (binding.playerContainer.isCollapsed()) {
                val channelId = prefs().getInt(LAST_CHANNEL_ID, 0)
                if (channelId > 0) {
                    val channel = ChannelRepository.findChannelById(channelId)
                    if (channel != null) {
                        val categoryId = prefs().getLong(
                            LAST_USED_CATEGORY,
                            90001L
                        )
                        // Playback is posted 100 ms later on the main looper instead of running
                        // inside the current resume.
                        Handler(Looper.getMainLooper()).postDelayed({
                            playChannel(
                                channel,
                                categoryId
                            )
                        }, 100)
                    }
                }
            }
        }
    }

    /**
     * Both discoveries start only on Lollipop and newer, and only after setupNsd has created
     * serviceDiscovery.
     */
    private fun resumeNsd() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            serviceDiscovery?.let {
                it.startAuthDiscovery()
                serviceDiscovery?.startRateDiscovery()
            }
        }
    }

    /**
     * Sends the stored token by appending it to the discovered URL in an asynchronous GET; success
     * and failure are only logged, and nothing is sent when no token is stored.
     */
    private fun passToken(url: String?) {
        println("my_debug: passToken")
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(ApiInterceptor())
        val client = builder.build()
        val jwt = UserProvider.getToken(this)
        if (jwt != null) {
            val requestBuilder = Request.Builder()
            requestBuilder.url(url + jwt)
            val req = requestBuilder.build()
            client.newCall(req).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    println("my_debug: passToken onFailure")
                }

                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    println("my_debug: passToken onResponse")
                }
            })
        }
    }

    /**
     * Handles the actions registered in registerConnectivityReceiver; it runs on the main thread,
     * so the UI calls in each branch need no posting.
     */
    private val connectivityReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ConnectivityManager.CONNECTIVITY_ACTION -> {
                    k.a.a.a("E_CONNECTIVITY_CHANGE")
                    ConnectivityHelper.onConnectivityChanged(this@MainActivity2)
                }
                // Minute ticks refresh the EPG, schedule and channel providers.
                Intent.ACTION_TIME_TICK -> {
                    k.a.a.a("E_ACTION_TIME_TICK")
                    EpgProvider.onTimeTick(this@MainActivity2)
                    ScheduleProvider.onTimeTick(this@MainActivity2)
                    ChannelRepository.onTimeTick(this@MainActivity2)
                }
                "li.mytv.Broadcast.AppStateChanged" -> {
                    k.a.a.a("E_APP_STATE_CHANGED")
                    reinitializeApp()
                }
                "li.mytv.Broadcast.UserChanged" -> {
                    k.a.a.a("E_USER_CHANGED")
                    // A user change allows the trial dialog again and tells the MainFragment, if
                    // it is the top fragment.
                    showTrialDialogFlag = true
                    findMainFragment()?.onUserChanged()
                }
                "li.mytv.Broadcast.VodConfigUpdated" -> {
                    k.a.a.a("VOD_CONFIG_UPDATED")
                    viewModel.setState("VOD_CONFIG_UPDATED")
                    val response = VodRepository.getConfiguration()
                    // A failed VOD configuration only shows a short toast with the error; the view
                    // model reloads either way.
                    if (response is Resource.Error) {
                        Toast.makeText(
                            this@MainActivity2,
                            "CError " + response.error,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    viewModel.reload()
                }
                "li.mytv.Broadcast.NoConnection" -> {
                    k.a.a.a("NO_CONNECTION")
                    showNoConnection()
                }
                "li.mytv.Broadcast.GlobalError" -> {
                    k.a.a.a("GLOBAL_ERROR")
                    val errorCode = intent.getIntExtra("li.mytv.Broadcast.Extra.ErrorCode", 0)
                    // Auth errors end the session through showGlobalError; any other error shows
                    // its text and message on the splash with a retry button that shows loading
                    // and restarts the app.
                    if (NetworkErrors.isAuthError(errorCode)) {
                        showGlobalError()
                    } else {
                        binding.splash.setMessage(intent.getStringExtra("li.mytv.Broadcast.Extra.ErrorText"))
                        binding.splash.setErrorMessage(intent.getStringExtra("li.mytv.Broadcast.Extra.ErrorMessage"))
                        binding.splash.setButton(getString(R.string.retry)) { binding.splash.showLoading();restartApp() }
                        SearchTabs.fadeIn(binding.splash)
                    }
                }
            }
        }
    }

    /**
     * Hides the system bars only while the player is expanded in landscape; otherwise nothing
     * changes.
     */
    fun exitFullscreenIfLandscape() {
        if (binding.playerContainer.isExpanded() && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SearchTabs.hideSystemUi(this)
        }
    }

    /**
     * Looks at the first child fragment of the nav host only; returns null when it is missing or
     * not a MainFragment.
     */
    private fun findMainFragment(): MainFragment? {

        var fragment: Fragment? = null

        val topFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val topLevel = topFragment?.childFragmentManager?.fragments
        if (topLevel != null && topLevel.isNotEmpty()) {
            fragment = topLevel[0]
        }

        return if (fragment is MainFragment) fragment else null
    }

    /**
     * MainFragment may consume back first; otherwise an expanded player minimises, a minimised one
     * collapses, and only then does the activity finish (on Android 12 and newer by finish()) or
     * defer to the default handling.
     */
    override fun onBackPressed() {
        var preventPassingBackToSystem = false
        val mainFragment = findMainFragment()
        mainFragment?.let {
            preventPassingBackToSystem = mainFragment.handleBackPressed()
        }

        if (preventPassingBackToSystem) {
            return
        } else {
            if (binding.playerContainer.isExpanded()) {
                binding.playerContainer.minimize()
            } else if (binding.playerContainer.isMinimized()) {
                binding.playerContainer.collapse()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                finish()
            } else {
                super.onBackPressed()
            }
        }
    }

    /**
     * Nothing is logged for a null channel or a channel without a name, so every event carries id,
     * name and content type.
     */
    fun logPlaybackStarted(channel: Channel?) {
        if (channel == null || channel.name == null) {
            return
        }

        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, channel.id.toString())
            putString(FirebaseAnalytics.Param.ITEM_NAME, channel.name)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "tvchannel")
        }

        analytics?.logEvent("playback_started", bundle)
    }

    /**
     * Unlike setCurrentProgram, this also tells the player to play the program.
     */
    fun playProgram(program: Program?) {
        k.a.a.a("playProgram " + program?.title)
        playerFragment.playProgram(program)
        belowPlayerFragment.setProgram(program)
        this@MainActivity2.binding.programLabel.text = program?.title ?: ""
    }

    /**
     * Same layout as showFavoriteDialog apart from the icon and texts; its confirm callback opens
     * the login screen.
     */
    fun showLoginDialog() {
        val icon = IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_person)
        icon.g(ContextCompat.getColor(this, 2131099801))
        icon.C(24)
        val builder = MaterialDialog.Builder(this)
        builder.v(getString(2131951679))
        builder.icon(icon)
        builder.f(getString(2131951681))
        builder.q(2131100595)
        builder.k(2131100371)
        builder.s(getString(2131951958))
        builder.o { _, _ -> openLogin() }
        builder.m(getString(2131951700))
        builder.t()
    }

    fun showFavoriteDialog() {
        val icon = IconicsDrawable(this).icon(GoogleMaterial.Icon.gmd_star)
        icon.g(ContextCompat.getColor(this, 2131099801))
        icon.C(24)
        val builder = MaterialDialog.Builder(this)
        builder.v(getString(2131951856))
        builder.icon(icon)
        builder.f(getString(2131951680))
        builder.q(2131100595)
        builder.k(2131100371)
        builder.s(getString(2131951958))
        builder.o { _, _ -> openLogin() }
        builder.m(getString(2131951700))
        builder.t()
    }

    /**
     * Enters picture-in-picture when the user leaves while canEnterPip holds; a docked player is
     * expanded first. Android O and newer need the params form of the call, and any exception is
     * printed so leaving never crashes the activity.
     */
    override fun onUserLeaveHint() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            canEnterPip()
        ) {
            try {
                if (binding.playerContainer.isDocked()) binding.playerContainer.expand()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPictureMode(PictureInPictureParams.Builder().build())
                } else {
                    enterPictureInPictureMode()
                }

            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Needs Android N or newer, the PiP setting enabled (default off) and the player currently
     * playing.
     */
    private fun canEnterPip(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false
        }

        val pipEnabled = prefs().getBoolean("ua.lormelor.lormelor.settings.pip.lormelor", false)

        val isPlaying = playerFragment.isPlaying()

        return pipEnabled && isPlaying
    }

    /**
     * Preference keys shared by the save and restore paths above; changing one loses the values
     * already stored under it.
     */
    companion object {
        private const val LAST_USED_CATEGORY = "lastUsedCategory"
        private const val LAST_CHANNEL_ID = "lastChannelID"
        private const val DO_YOU_LIKE_PREF_KEY = "li.mytv.MainActivity.do_you_like_pref_key.lormelor"
        private const val SHOW_ONBOARDING_PREF_KEY = "show_onboarding"
    }
}
