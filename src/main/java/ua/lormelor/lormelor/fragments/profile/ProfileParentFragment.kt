/*
 * Lets the user turn hiding of adult channels on or off and set, check-and-clear, or save a
 * four-character parent PIN, keeping both values in the default shared preferences. onCreate loads
 * the preferences before onCreateView runs setupAdultSwitch and setupPinButton, and both of those
 * read sPref. Toggling the switch saves the flag, refreshes or reloads the view model's channels,
 * passes the flag to DeviceInfo and restarts the app repo. The PIN button acts as a two-state
 * flow: it saves a new PIN when no four-character PIN is stored, and clears the stored PIN when
 * the entered one matches.
 */
package ua.lormelor.lormelor.fragments.profile

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import app.network.DeviceInfo
import app.player.BadgeBackgrounds
import app.player.dpToPx
import app.player.setupToolbar
import app.state.AppSettings
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileParentBinding

class ProfileParentFragment : BaseParentFragment() {
    companion object {
        /**
         * A stored PIN counts as set only at exactly this length, and entered text must have this
         * length before any branch uses it.
         */
        private const val MAX_PIN_LENGTH = 4
        private const val PREF_PIN_CODE = "ua.lormelor.lormelor.parent.pin_code"
        private const val PREF_HIDE_ADULT = "ua.lormelor.lormelor.parent.hide_adult"
    }

    private val viewModel: TvViewModel by viewModels()

    private var _binding: FragmentProfileParentBinding? = null
    private val binding get() = _binding!!

    private lateinit var sPref: SharedPreferences

    /**
     * Read from preferences on every access, so it always reflects the latest edit; a missing key
     * gives an empty string, which fails the length check and means no PIN is set.
     */
    private val pinCode: String
        get() = sPref.getString(PREF_PIN_CODE, "") ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before onCreateView, because the setup methods called there read sPref.
        sPref = PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileParentBinding.inflate(inflater)

        setupAdultSwitch()
        setupPinButton()
        setupToolbar(binding.toolbar)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference makes any later use of binding throw instead of holding on to a
        // destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val barInsets = windowInsets
                .getInsets(WindowInsetsCompat.Type.systemBars())

            // Pushes the toolbar below the status bar by the top system-bar inset.
            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = barInsets.top
            }

            binding.button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Keeps the button 24dp above the navigation bar, e.g. a 48px bottom inset plus
                // 24dp.
                bottomMargin = barInsets.bottom + 24.dpToPx()
            }

            // The insets are returned as they are, so child views still receive them.
            windowInsets
        }

        // Style
        val primaryColor = AppSettings.primaryColor
        binding.switchControl.apply {
            thumbDrawable.setTintList(BadgeBackgrounds.tint(primaryColor, Color.WHITE))
            trackDrawable.setTintList(BadgeBackgrounds.tint(primaryColor, Color.GRAY))
        }
        binding.button.applyDefaultStyle()
    }

    private fun setupAdultSwitch() {
        binding.switchControl.apply {
            // The saved state is applied before the listener is attached, so restoring it does not
            // trigger a save or a channel reload.
            isChecked = sPref.getBoolean(PREF_HIDE_ADULT, false)
            setOnCheckedChangeListener { _, isChecked ->
                sPref.edit()
                    .putBoolean(PREF_HIDE_ADULT, isChecked)
                    .apply()
                // Hiding refreshes the channel list and showing reloads it. The view model does
                // the work in both cases.
                if (isChecked) viewModel.refreshChannels() else viewModel.reloadChannels()
                DeviceInfo.setHideAdult(isChecked)
                // The repo restarts in every case, but it updates app state only when a current
                // user exists.
                viewModel.getAppRepo().start(updateAppState = viewModel.getAppRepo().currentUser != null)
            }
        }
    }

    private fun setupPinButton() {
        // Starts the screen in check-and-reset mode when a full PIN is already stored.
        if (pinCode.length == MAX_PIN_LENGTH) {
            // If pin already exist
            binding.subtitleView.setText(R.string.input_pin_code)
            binding.button.setText(R.string.reset)
        }

        binding.button.setOnClickListener {
            val oldPinCode = pinCode

            binding.inputLayout.helperText = null

            // Any length other than four is rejected, including null text. For example, "123"
            // shows the length error and clears the field.
            if (binding.inputText.text?.length != MAX_PIN_LENGTH) {
                binding.inputText.error = getString(R.string.parent_pin_length)
                binding.inputLayout.helperText = getString(R.string.parent_pin_length)
                binding.inputText.setText("")
                binding.inputText.requestFocus()
            } else if (oldPinCode.length == MAX_PIN_LENGTH) {
                val newPinCode = binding.inputText.text?.toString() ?: ""

                // A correct PIN stores an empty string, so the next four-character entry takes the
                // save branch below.
                if (pinCode == newPinCode) {
                    sPref.edit()
                        .putString(PREF_PIN_CODE, "")
                        .apply()
                    binding.subtitleView.setText(R.string.enter_new_pin_code)
                    binding.button.setText(R.string.save)
                    binding.inputText.setText("")

                    Toast.makeText(requireContext(), R.string.parent_pin_reset, Toast.LENGTH_SHORT)
                        .show()
                } else {
                    binding.inputText.error = getString(R.string.incorrect_pin_code)
                    binding.inputLayout.helperText = getString(R.string.incorrect_pin_code)
                    binding.inputText.setText("")
                    binding.inputText.requestFocus()
                }
            } else {
                // No four-character PIN is stored, so the entered text becomes the PIN and the
                // screen switches to reset mode.
                sPref.edit()
                    .putString(PREF_PIN_CODE, binding.inputText.text?.toString() ?: "")
                    .apply()
                binding.subtitleView.setText(R.string.input_pin_code)
                binding.button.setText(R.string.reset)
                binding.inputText.setText("")

                Toast.makeText(requireContext(), R.string.parent_pin_saved, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
