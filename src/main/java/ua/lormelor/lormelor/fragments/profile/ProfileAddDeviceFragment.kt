/*
 * Lets the user link a device by typing or scanning a code, and lists and removes linked devices.
 * Typed codes are checked first; both typed and scanned codes then go through postCode. postCode
 * hides the camera, shows a loader, waits on the callback-based API call inside a coroutine and
 * reports the outcome in a dialog. The back-press callback doubles as the flag for "scanner is
 * showing": it is enabled when the preview starts, disabled when it stops, and read by onResume.
 * The device list comes from DevicesViewModel LiveData, and each Success emitted by its action
 * state re-checks whether any devices remain.
 */
package ua.lormelor.lormelor.fragments.profile

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import dialogs.ActionDialog
import app.player.fadeIn
import app.player.fadeOut
import app.player.baseActivity
import app.player.hide
import app.player.setupToolbar
import app.player.show
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.network.ApiClient
import app.network.DeviceInfo
import app.network.ErrorUtils
import okhttp3.MultipartBody
import app.result.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.state.AppSettings
import app.state.State
import ua.lormelor.common.models.Device
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileAddDevceBinding
import ua.lormelor.lormelor.viewmodels.DevicesViewModel

class ProfileAddDeviceFragment : BaseAddDeviceFragment() {

    private companion object

    /**
     * Set in onCreateView and cleared in onDestroyView. requireBinding() throws a
     * NullPointerException if it is called outside that window, for example from a late callback.
     */
    private var binding: FragmentProfileAddDevceBinding? = null

    private fun requireBinding() = binding!!

    private val viewModel: DevicesViewModel by viewModels()

    private var codeScanner: CodeScanner? = null

    private var backCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner and disabled at first, so back normally
        // leaves the screen. Only while the scanner is open does back just close the camera.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            stopScanner()
        }
        backCallback?.isEnabled = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileAddDevceBinding.inflate(inflater)

        setupToolbar(requireBinding().toolbar)

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons share postCode. The primary button checks the typed text first, and the
        // secondary button opens the camera.
        requireBinding().primaryButton.setOnClickListener { submitManualCode() }
        requireBinding().secondaryButton.setOnClickListener {
            startScanner()
        }

        // initScanner must run here, after scannerView exists, because the CodeScanner is bound to
        // that view.
        initScanner()
        observeDevices()

        requireBinding().imageFirst.setColorFilter(AppSettings.primaryColor)
        requireBinding().imageSecond.setColorFilter(AppSettings.primaryColor)
        requireBinding().imageThird.setColorFilter(AppSettings.primaryColor)

        requireBinding().primaryButton.startAnimation()
        requireBinding().secondaryButton.startAnimation()

        requireBinding().devicesLoading.indeterminateTintList =
            ColorStateList.valueOf(AppSettings.primaryColor)

        // Collected in the view lifecycle scope, so collection ends with the view.
        // refreshEmptyState touches the binding, which is only valid while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.actionState.flow.collectLatest {
                if (it is ViewState.Success) {
                    refreshEmptyState()
                }
            }
        }
    }

    private fun submitManualCode() {
        val code = requireBinding().inputText.text.toString()
        // The neutral hint and colour are reset before checking, so an earlier red error clears
        // once the code becomes valid.
        requireBinding().inputLayout.helperText = getString(R.string.enter_code_hint)
        requireBinding().inputLayout.setHelperTextColor(
            ColorStateList.valueOf(
                resources.getColor(
                    R.color.material_on_background_emphasis_medium
                )
            )
        )
        // Codes must be non-empty, at least five characters and all digits. For example, "" shows
        // the empty message, "1234" and "12a45" show the length message, and "12345" is posted.
        if (code.isEmpty()) {
            requireBinding().inputLayout.helperText = getString(R.string.invalid_code_empty)
            requireBinding().inputLayout.setHelperTextColor(
                ColorStateList.valueOf(
                    resources.getColor(R.color.md_red_500)
                )
            )
        } else if (code.length < 5 ||
            code.filter { it.isDigit() }.length != code.length
        ) {
            requireBinding().inputLayout.helperText = getString(R.string.invalid_code_length)
            requireBinding().inputLayout.setHelperTextColor(
                ColorStateList.valueOf(
                    resources.getColor(R.color.md_red_500)
                )
            )
        } else {
            postCode(code)
        }
    }

    private fun initScanner() {
        // Uses the back camera with all barcode formats. The decode and error callbacks hop to the
        // UI thread through runOnUiThread, and activity?. skips them once the fragment is
        // detached.
        codeScanner = CodeScanner(requireContext(), requireBinding().scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS // List of BarcodeFormat
            autoFocusMode = AutoFocusMode.SAFE
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true // Whether to enable auto focus or not
            isFlashEnabled = false // Whether to enable flash or not

            // Callbacks
            decodeCallback = DecodeCallback {
                activity?.runOnUiThread {
                    postCode(it.text)
                }
            }
            errorCallback = ErrorCallback {
                activity?.runOnUiThread {
                    Toast.makeText(
                        requireContext(),
                        "Camera initialization error: " + it.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The code is sent as a single multipart form field named "code". The scanner is stopped
     * first, so a scanned submission closes the camera and turns the back callback off.
     */
    private fun postCode(code: String) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        builder.addFormDataPart("code", code)
        val requestBody: MultipartBody = builder.build()

        stopScanner()

        requireBinding().loadingView.setLoading(true)
        // Launched in the fragment's lifecycleScope rather than the view's, so the request can
        // finish after the view is gone. That is the case the existing main-thread comment warns
        // about.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Bridges the Retrofit callback into the coroutine, and each callback path resumes
                // exactly once. A 2xx response gives Success with the "token" value, or an empty
                // string if the body or key is missing. A non-2xx response is parsed into status
                // and message. A transport failure gives the default error.
                val result = suspendCoroutine { continuation ->
                    ApiClient.postCode(requestBody, object : Callback<Map<String, String>> {
                        override fun onResponse(
                            call: Call<Map<String, String>>,
                            response: Response<Map<String, String>>
                        ) {
                            if (response.isSuccessful) {
                                val body = response.body()
                                continuation.resume(
                                    State.success(
                                        body?.get("token") ?: ""
                                    )
                                )
                            } else {
                                val error = ErrorUtils.parseApiError(response)
                                continuation.resume(
                                    State.error(error.status, error.message)
                                )
                            }
                        }

                        override fun onFailure(call: Call<Map<String, String>>, t: Throwable) {
                            continuation.resume(State.defaultError())
                        }
                    })
                }

                // Binding and dialogs must be touched on the main thread. requireBinding() throws if
                // the view was destroyed while the request was pending.
                withContext(Dispatchers.Main) {
                    requireBinding().loadingView.setLoading(false)
                    handleResult(result)
                }
            }
        }
    }

    /**
     * Loading is ignored. Success shows a confirmation dialog whose dismissal triggers a back
     * press, leaving this screen.
     */
    private fun handleResult(result: State<String>) {
        when (result) {
            is State.Success -> {
                ActionDialog(requireContext()).setIcon(
                    R.drawable.ic_check,
                    resources.getColor(R.color.wallet_active_color)
                ).setTitleRes(R.string.code_success_title)
                    .setMessageRes(R.string.code_success_description)
                    .setPositiveButton(R.string.ok, null)
                    .setDismissCallback {
                        requireActivity().onBackPressed()
                    }.show()
            }
            is State.Error -> {
                var title = getString(R.string.profile_add_device_error)
                var text = getString(R.string.profile_add_device_try_again)

                // HTTP status 429 gets the limit title and message. Every other error code keeps
                // the generic "try again" text.
                if (result.code == 429) {
                    title = getString(R.string.profile_add_device_limit_title)
                    text = getString(R.string.profile_add_device_limit_message)
                }

                ActionDialog(requireContext()).setIcon(
                    R.drawable.ic_warning,
                    resources.getColor(R.color.md_red_500)
                ).setTitleText(title)
                    .setMessageText(text)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
            is State.Loading -> Unit
        }
    }

    /**
     * A null devices value hides the list and shows the empty view with a Done button that
     * navigates up. Otherwise the list is shown and reloaded from the view model.
     */
    private fun refreshEmptyState() {
        if (viewModel.getDevicesValue() == null) {
            requireBinding().container.hide()
            requireBinding().emptyUi.setMessage(R.string.no_more_devices)
            requireBinding().emptyUi.setButton(R.string.done) {
                baseActivity.navigateUp()
            }
            requireBinding().emptyUi.show()
        } else {
            requireBinding().emptyUi.hide()
            requireBinding().container.show()
            viewModel.loadDevices()
        }
    }

    private fun startScanner() {
        // Request code 122 must match the check in onRequestPermissionsResult. On grant that
        // method calls startScanner again; on denial nothing is shown.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA), 122
            )
        } else {
            requireBinding().scannerView.fadeIn()
            codeScanner?.startPreview()
            // Enabling the callback marks the scanner as open. Back then closes it, and onResume
            // uses the flag to restart the preview.
            backCallback?.isEnabled = true
        }
    }

    /**
     * Called from the back callback and from postCode. It touches the binding, so it must run
     * while the view exists.
     */
    private fun stopScanner() {
        requireBinding().scannerView.fadeOut()
        codeScanner?.stopPreview()
        backCallback?.isEnabled = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 122) {
            // the result arrays are empty when the request was interrupted
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startScanner()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Restarts the preview only if the scanner was open before pausing, because onPause
        // releases the camera.
        if (backCallback?.isEnabled == true) {
            codeScanner?.startPreview()
        }
    }

    override fun onPause() {
        // Frees the camera while the fragment is not in the foreground.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun onDestroyView() {
        // The callback is disabled and removed before the binding is cleared. A back press can
        // then no longer reach stopScanner, which needs the binding.
        backCallback?.isEnabled = false
        backCallback?.remove()
        super.onDestroyView()
        binding = null
    }

    private fun observeDevices() {
        // A new adapter is created for each view and observed with viewLifecycleOwner, so updates
        // stop when the view is destroyed.
        val adapter = (ProfileDevicesFragment.DevicesAdapter(deviceListener))
        requireBinding().devices.adapter = adapter

        viewModel.devices.observe(viewLifecycleOwner) { state ->
            if (state is State.Success) {
                Logger.log("state success " + state.data.size)
                requireBinding().devicesLoading.hide()
                requireBinding().devicesError.hide()
                requireBinding().devices.show()

                // the current device goes to the end of the list
                val simpleAccounts = state.data.filter { it.uuid != DeviceInfo.getDeviceUid() }
                // The list is split by whether uuid matches this device's id, and matching entries
                // are appended last. For example, [A, current, B] becomes [A, B, current].
                val demoAccounts = state.data.filter { it.uuid == DeviceInfo.getDeviceUid() }

                val sortedAccounts = buildList<Device> {
                    addAll(simpleAccounts)
                    addAll(demoAccounts)
                }
                adapter.submitList(sortedAccounts)
            } else if (state is State.Loading) {
                Logger.log("state loading " + state.loading)
                // Loading true swaps the list for the spinner, and false swaps back. Either way,
                // any earlier error text is hidden.
                if (state.loading) {
                    requireBinding().devices.hide()
                    requireBinding().devicesLoading.show()
                } else {
                    requireBinding().devices.show()
                    requireBinding().devicesLoading.hide()
                }

                requireBinding().devicesError.hide()
            } else if (state is State.Error) {
                Logger.log("state error " + state.message)
                requireBinding().devicesLoading.hide()
                requireBinding().devices.hide()

                // The server or parse message is appended on a new line under the generic devices
                // error.
                requireBinding().devicesError.text = getString(R.string.devices_error) + "\n" + state.message
                requireBinding().devicesError.show()
            }
        }
    }

    /**
     * Removing the device this app runs on asks for confirmation first. On yes it removes the
     * device, clears the action-state loading flag and sends the "lormelor.Broadcast.UserChanged"
     * broadcast. Any other device is removed at once, without a dialog.
     */
    private val deviceListener = object : ProfileDevicesFragment.DevicesAdapter.DeviceInteraction {
        override fun onDeviceSelected(device: Device) {
            if (device.uuid == DeviceInfo.getDeviceUid()) {
                ActionDialog(requireContext())
                    .setIcon(R.drawable.ic_logout, -1)
                    .setTitleRes(R.string.devices_remove_current_title)
                    .setMessageRes(R.string.devices_remove_current_text)
                    .setPositiveButton(R.string.yes) {
                        viewModel.removeDevice(device)
                        viewModel.actionState.setLoading(false)

                        requireActivity().sendBroadcast(Intent("lormelor.Broadcast.UserChanged"))
                    }
                    .setNegativeButton(R.string.no)
                    .show()
            } else {
                viewModel.removeDevice(device)
            }
        }
    }
}
