/*
 * Shows a support screen with the phone's maker, model and Android version, and collects a device
 * UID, the current user's id and an OS string when the view is created. Taps on its views open a
 * feedback dialog, compose a support email, open the dialer, log out, show a speed sheet or check
 * Play for an update. The dialog's copy action and the email body share one text block, built on
 * demand from the on-screen labels and those three fields, so it needs a live view and a prior
 * onViewCreated.
 */
package ua.lormelor.lormelor.fragments.profile

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.network.DeviceInfo
import app.player.dpToPx
import app.player.getActionBarHeight
import app.player.setupToolbar
import app.state.AppSettings
import dialogs.DeviceInfoDialog
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileSupportBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel

class ProfileSupportFragment : ProfileHiltBaseFragment() {
    private var _binding: FragmentProfileSupportBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private val viewModel: MainViewModel by viewModels()

    /**
     * These stay empty until onViewCreated fills them, and supportInfo and the feedback dialog
     * read them as they are.
     */
    private var deviceUuid = ""
    private var userId = ""
    private var deviceInfo = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentProfileSupportBinding.inflate(inflater).also {
        _binding = it
        // This comes after _binding is set, because the binding getter would throw on null.
        setupToolbar(binding.toolbar)
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the view references held past the view's life, and any later callback that
        // touches binding will then throw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemInsets.top
            }

            binding.scrollView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // With a 24px status bar and a 56px action bar, the scroll view starts 80px down.
                topMargin = systemInsets.top + getActionBarHeight()  // під тулбар + статус бар
            }

            // setPadding replaces all four sides, so any left, top or right padding from the
            // layout becomes zero.
            binding.scrollView.setPadding(
                0, 0, 0,
                systemInsets.bottom + 16.dpToPx()  // нижній відступ під системні панелі
            )

            insets
        }

        binding.textView1.text = Build.MANUFACTURER + " " + Build.MODEL
        binding.textView3.text = "Android " + Build.VERSION.RELEASE
        deviceUuid = DeviceInfo.getDeviceUid()
        // Falls back to "-----" when there is no user or the user has no id.
        userId = viewModel.getUser()?.id?.toString() ?: "-----"
        deviceInfo = DeviceInfo.getOsType() + ": " + DeviceInfo.getOsVersion()

        binding.textView4.setOnClickListener {
            showFeedbackDialog()
        }
        // The OR adds underlining and keeps the flags already set.
        binding.textView4.paintFlags = binding.textView4.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.textView5.setTextColor(AppSettings.primaryColor)
        binding.textView6.setTextColor(AppSettings.primaryColor)

        binding.textView2.setOnClickListener {
            sendSupportEmail()
        }

        binding.textView7.setOnClickListener {
            callSupport()
        }

        binding.button.setOnClickListener {
            sendSupportEmail()
        }

        binding.container.setOnClickListener {
            // Logs out, then closes the hosting activity.
            viewModel.getAppRepository().logout(false)
            requireActivity().finish()
        }

        binding.container2.setOnClickListener {
            ProfileSpeedFragment().show(requireActivity().supportFragmentManager, null)
        }

        binding.container3.setOnClickListener {
            checkForUpdates()
        }

        binding.button.applyDefaultStyle()
    }

    private fun sendSupportEmail() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, while the
        // recipient, subject and body travel as extras; the recipient must be an array.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.support_email)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, supportInfo + "\n\n")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = "mailto:".toUri()
        }
        try {
            // Any exception from the launch, not only a missing activity, ends in the toast.
            startActivity(Intent.createChooser(intent, "").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            Toast.makeText(context, "You haven't email application!", Toast.LENGTH_LONG).show()
        }
    }

    private fun showFeedbackDialog() {
        // Device and system values come from the labels set in onViewCreated, and the copy
        // callback builds supportInfo only when pressed.
        DeviceInfoDialog(
            binding.textView1.text.toString(),
            "Android mobile",
            binding.textView3.text.toString(),
            deviceUuid,
            userId,
            deviceInfo,
            onCopy = { copyToClipboard(supportInfo) }
        ).show(requireActivity().supportFragmentManager, null)
    }

    private fun callSupport() {
        val intent = Intent(Intent.ACTION_DIAL)
        // Keeps digits only, so "+1 (555) 010-0199" becomes "15550100199".
        val phone = getString(R.string.support_tel).filter { it.isDigit() }.toString()
        intent.data = "tel:$phone".toUri()
        // As in sendSupportEmail, a device with no dialer app gets a toast instead of a crash.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No phone application found", Toast.LENGTH_LONG).show()
        }
    }

    private fun checkForUpdates() {
        // A new manager is made on each tap, and the update info arrives asynchronously.
        val manager: AppUpdateManager = AppUpdateManagerFactory.create(requireActivity())
        val task: Task<AppUpdateInfo> = manager.appUpdateInfo

        task.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                try {
                    // Request code 0 identifies this flow's result to the activity.
                    manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, requireActivity(), 0)
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(requireContext(), R.string.updates_not_available, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Rebuilt on every read from the current label text, so the labels and the three fields must
     * already hold values. It gives five "label: value" lines, and the last line, under the
     * app_version label, holds deviceInfo with no trailing newline.
     */
    private val supportInfo: String
        get() {
            val sb = StringBuilder()
            sb.apply {
                append(getString(R.string.device)).append(": ").append(binding.textView1.text).append("\n")
                append(getString(R.string.system)).append(": ").append(binding.textView3.text).append("\n")
                append(getString(R.string.device_id)).append(": ").append(deviceUuid).append("\n")
                append(getString(R.string.user_id)).append(": ").append(userId).append("\n")
                append(getString(R.string.app_version)).append(": ").append(deviceInfo)
            }
            return sb.toString()
        }

    private fun copyToClipboard(text: CharSequence) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "label" is only the clip's description, and the copied content is text.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)

        Toast.makeText(requireContext(), R.string.text_copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

}
