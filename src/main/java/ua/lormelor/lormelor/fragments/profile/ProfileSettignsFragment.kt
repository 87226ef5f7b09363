/*
 * Shows the profile settings screen and saves its choices: app language, three playback switches,
 * download quality and Wi-Fi rule, downloaded storage with a clear-all action, and a color theme
 * picker. onCreate loads the default SharedPreferences into sPref. onCreateView then inflates the
 * binding and wires language, switches and downloads directly from stored values. onViewCreated
 * builds the theme list when the schemes LiveData succeeds and re-tints the screen on each
 * settings emission. The companion PreferenceHelper owns the keys and bitrate and Wi-Fi accessors;
 * several keys get a ".kids" suffix on a kids profile, so each profile keeps its own values.
 */
package ua.lormelor.lormelor.fragments.profile

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import downloads.DownloadUtil
import logging.Logger
import app.network.DeviceInfo
import app.player.BadgeBackgrounds
import app.player.hide
import app.player.setupToolbar
import app.player.show
import app.result.ViewState
import app.state.AppEventBus
import app.state.AppSettings
import app.state.LanguageManager
import compose.widgets.RenderStorageInfo
import dialogs.ActionDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.DownloadsActivity
import ua.lormelor.lormelor.databinding.FragmentProfileSettingsBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel

/**
 * sPref must be set in onCreate before onCreateView runs, because setupDownload and setupSwitches
 * read it while the view is being built.
 */
class ProfileSettignsFragment : BaseSettingsFragment() {
    private var _binding: FragmentProfileSettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModels<MainViewModel>()

    private lateinit var sPref: SharedPreferences

    /**
     * Reads AppSettings.primaryColor at call time, so calling it after a scheme change picks up
     * the new color; it tints only the fixed layout views, and the theme buttons added in
     * setupThemes are re-tinted there.
     */
    private fun applyBrandColor() {
        val primaryColor = AppSettings.primaryColor

        Logger.log("brandColor $primaryColor")

        binding.textViewFourth.setTextColor(primaryColor)
        binding.textViewSecond.setTextColor(primaryColor)
        binding.textViewThird.setTextColor(primaryColor)
        binding.textViewFirst.setTextColor(primaryColor)

        val tint = BadgeBackgrounds.colorStateListOf(primaryColor)
        binding.radioButtonThird.buttonTintList = tint
        binding.radioButtonFirst.buttonTintList = tint
        binding.radioButtonSecond.buttonTintList = tint
        binding.radioButtonFourth.buttonTintList = tint
        binding.radioButtonSeventh.buttonTintList = tint
        binding.radioButtonFifth.buttonTintList = tint
        binding.radioButtonSixth.buttonTintList = tint

        binding.switchThird.applyTints()
        binding.switchSecond.applyTints()
        binding.switchFirst.applyTints()
        binding.switchFourth.applyTints()
    }

    private fun setupDownload() {
        binding.buttonFirst.setOnClickListener {
            startActivity(Intent(requireContext(), DownloadsActivity::class.java))
        }

        // The default of true matches isWifiOnly, which reads the same key. isChecked is set
        // before the listener is attached, so loading the stored value writes nothing back.
        binding.switchFourth.isChecked = sPref.getBoolean("ua.lormelor.lormelor.settings.download_wifi", true)
        binding.switchFourth.setOnCheckedChangeListener { buttonView, isChecked ->
            sPref.edit().putBoolean("ua.lormelor.lormelor.settings.download_wifi", isChecked).apply()
        }

        val bitrateValue = PreferenceHelper.getBitrate(requireContext())
        Logger.log("get bitrate $bitrateValue")
        // Stored bitrate 0 checks the low button and 2 the high one; 1 and any other value fall
        // back to the good one, matching the default of 1 in getBitrate.
        val checkedId = when (bitrateValue) {
            0 -> R.id.quality_low
            2 -> R.id.quality_hight
            else -> R.id.quality_good
        }
        // The group is checked before its listener exists, so the initial selection never calls
        // setBitrate; for example, a stored 5 shows the good button and stays 5 until the user
        // picks a button, which then writes 0, 1 or 2.
        binding.radioGroupFirst.check(checkedId)
        binding.radioGroupFirst.setOnCheckedChangeListener { group, checkedId ->
            val bitrate = when (checkedId) {
                R.id.quality_low -> 0
                R.id.quality_hight -> 2
                else -> 1
            }
            Logger.log("set bitrate $bitrate")
            PreferenceHelper.setBitrate(requireContext(), bitrate)
        }

        // sc is captured by the dialog callback below, and home, the current downloads size, is
        // what getStorageInfo turns into the shown storage figures.
        val sc = DownloadUtil.getDownloadManager(requireContext())
        val home = DownloadUtil.getDownloadsSize(requireContext())
        val storageInfo = viewModel.downloadRepo.getStorageInfo(home)

        binding.composeView.setContent {
            RenderStorageInfo(storageInfo)
        }

        // The clear button is only enabled when usedLormelor is positive; with nothing downloaded it
        // is hidden and gets no click handler.
        if (storageInfo.usedLormelor > 0) {
            binding.clearDownloadsButton.activate()
            binding.clearDownloadsButton.setOnClickListener {
                ActionDialog(requireContext())
                    .setTitleRes(R.string.delete_all_downloads_dialog_title)
                    .setMessageRes(R.string.delete_all_downloads_dialog_message)
                    .setPositiveButton(R.string.delete) { dialog ->
                        sc.removeAllDownloads()

                        binding.composeView.setContent {
                            RenderStorageInfo(viewModel.downloadRepo.getStorageInfo(0))
                        }

                        binding.clearDownloadsButton.hide()
                    }
                    .setNegativeButton(R.string.cancel)
                    .show()
            }
        } else {
            binding.clearDownloadsButton.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the same default preferences file that the companion helpers open, so values
        // written through sPref and through PreferenceHelper are shared.
        sPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
        Logger.log("savedInstanceState $savedInstanceState")
    }

    private fun setupLanguage() {
        val saved = LanguageManager.getSavedLanguage(requireContext())
        // Any saved value other than "ru", "en" or "uk" selects the system button, which the
        // listener saves as "sys".
        val checkedId = when (saved) {
            "ru" -> R.id.language_ru
            "en" -> R.id.language_en
            "uk" -> R.id.language_ua
            else -> R.id.language_system
        }
        // The check runs before the listener is registered, so restoring the saved language
        // neither saves again nor posts a recreate.
        binding.radioGroupSecond.check(checkedId)

        binding.radioGroupSecond.setOnCheckedChangeListener { group, id ->
            val lang = when (id) {
                R.id.language_ru -> "ru"
                R.id.language_en -> "en"
                R.id.language_ua -> "uk"
                else -> "sys"
            }
            Logger.log("OnCheckedChange")
            LanguageManager.saveLanguage(requireContext(), lang)
            // saveLanguage runs before postRecreate, so the new value is already stored when the
            // recreate event is posted.
            AppEventBus.postRecreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the setup calls below, since each of them reads and writes
        // its views.
        _binding = FragmentProfileSettingsBinding.inflate(inflater)
        setupLanguage()
        setupSwitches()

        setupDownload()

        setupToolbar(binding.toolbar)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be released; the settings flow collector
        // and LiveData observer stop with the view lifecycle, so they do not touch the nulled
        // binding.
        _binding = null
    }

    private fun setupSwitches() {
        val switch1 = binding.switchThird
        val switch2 = binding.switchSecond
        val switch3 = binding.switchFirst

        // The subprofile-dialog key is a fixed string with a default of true. The last-channel and
        // PiP keys come from the helper with a default of false, and each listener looks its key
        // up again on every change.
        switch1.isChecked = sPref.getBoolean("lormelor.mob.show_supbrofile_dialog", true)
        switch2.isChecked = sPref.getBoolean(PreferenceHelper.getLastChannelKey(), false)
        switch3.isChecked = sPref.getBoolean(PreferenceHelper.pipKey(), false)

        switch1.setOnCheckedChangeListener { buttonView, isChecked ->
            sPref.edit().putBoolean("lormelor.mob.show_supbrofile_dialog", isChecked).apply()
        }

        switch2.setOnCheckedChangeListener { buttonView, isChecked ->
            sPref.edit().putBoolean(PreferenceHelper.getLastChannelKey(), isChecked).apply()
        }

        switch3.setOnCheckedChangeListener { buttonView, isChecked ->
            sPref.edit().putBoolean(PreferenceHelper.pipKey(), isChecked).apply()
        }
    }


    /**
     * Rebuilds the group from scratch on each call because the schemes LiveData can deliver
     * Success more than once. The section is hidden only when settings exist and the logo is not
     * "DEFAULT_LOGO"; null settings still show the picker. Each button's id is its scheme id,
     * which lets check(id) and find by checkedId map in both directions.
     */
    private fun setupThemes(schemes: List<ColorScheme>) {
        val ui = viewModel.getSettings2()?.ui

        if (ui != null && ui.logo != "DEFAULT_LOGO") {
            binding.themes.hide()
            return
        }

        val activeTheme = viewModel.getSettings2()?.ui?.colorScheme

        binding.theme.removeAllViews()

        val radioButtons = mutableListOf<RadioButton>()
        var selectedButton: RadioButton? = null
        // Declared var because the change listener replaces it with a list built from the new
        // primary color.
        var buttonTintList = BadgeBackgrounds.colorStateListOf(AppSettings.primaryColor)

        schemes.forEach { scheme ->
            Logger.log(scheme.toString())

            val button = LayoutInflater.from(requireContext()).inflate(
                R.layout.item_theme_radio_button_material, binding.theme, false
            ) as RadioButton

            button.id = scheme.id
            button.text = scheme.title
            radioButtons.add(button)

            button.buttonTintList = buttonTintList



            if (activeTheme?.id == scheme.id) {
                selectedButton = button
            }

            binding.theme.addView(button,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ))
        }

        // If no scheme matches the active one, or no scheme is active, no button is checked.
        // Checking happens before the listener is set, so the initial selection does not call
        // setScheme.
        selectedButton?.id?.let { binding.theme.check(it) }

        binding.theme.setOnCheckedChangeListener { _, checkedId ->
            val selectedScheme = schemes.find { it.id == checkedId }
            if (selectedScheme != null) {
                // primaryColor is read again after setScheme, so the new tints use whatever value
                // setScheme leaves in AppSettings.
                viewModel.setScheme(selectedScheme)

                buttonTintList = BadgeBackgrounds.colorStateListOf(AppSettings.primaryColor)
                radioButtons.forEach { it.buttonTintList = buttonTintList }

                applyBrandColor()

                // The event is posted only after this screen has re-tinted its own views.
                AppEventBus.postEvent(AppEventBus.EventName.SCHEME)
            }
        }

        binding.theme.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a Success result builds the list; every other state leaves the group as it was.
        viewModel.schemesLiveData.observe(viewLifecycleOwner) { result ->
            Logger.log("schemes state $result")
            when (result) {
                is ViewState.Success -> {
                    setupThemes(result.data)
                }
                else -> {}
            }
        }
        // The observer is attached before the refresh is requested, so the result reaches
        // setupThemes.
        viewModel.refreshSchemes()

        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Push the toolbar below the system bars
            val params = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = bars.top
            binding.toolbar.layoutParams = params

            // The insets are returned unconsumed, so child views still receive them.
            windowInsets
        }

        Logger.log("onViewCreated")
        // collectLatest re-applies the brand color on each user settings emission; it is tied to
        // the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getAppRepository().settingsFlow
                .collectLatest {
                    applyBrandColor()
                }
        }
    }

    /**
     * Named companion whose members are called as PreferenceHelper.x inside the class; every
     * accessor opens the default preferences file of the given context.
     */
    companion object PreferenceHelper {

        fun getBitrate(context: Context): Int {
            // An unset value returns 1, which the download screen shows as the good quality
            // button.
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("ua.lormelor.lormelor.settings.bitrates", 1)
        }

        fun isWifiOnly(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("ua.lormelor.lormelor.settings.download_wifi", true)
        }

        fun getLastChannelIdKey(): String {
            // For example, a kids profile gets "lastChannelID.kids" and any other profile gets
            // "lastChannelID".
            return if (DeviceInfo.isKidsProfile()) "lastChannelID" + ".kids" else "lastChannelID"
        }

        fun getLastUsedCategoryKey(): String {
            return if (DeviceInfo.isKidsProfile()) "lastUsedCategory" + ".kids" else "lastUsedCategory"
        }

        fun pipKey(): String {
            // The kids variant adds ".kids" to the whole key, so the PiP switch keeps a separate
            // value for each profile type.
            return if (DeviceInfo.isKidsProfile()) "ua.lormelor.lormelor.settings.pip.lormelor" + ".kids" else "ua.lormelor.lormelor.settings.pip.lormelor"
        }

        fun getLastChannelKey(): String {
            return if (DeviceInfo.isKidsProfile()) "ua.lormelor.lormelor.settings.last_channel.lormelor" + ".kids" else "ua.lormelor.lormelor.settings.last_channel.lormelor"
        }

        fun setBitrate(context: Context, bitrate: Int) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a read right after this call already returns the new bitrate.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("ua.lormelor.lormelor.settings.bitrates", bitrate).apply()
        }

        fun setWifiOnly(context: Context, wifiOnly: Boolean) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ua.lormelor.lormelor.settings.download_wifi", wifiOnly).apply()
        }
    }
}
