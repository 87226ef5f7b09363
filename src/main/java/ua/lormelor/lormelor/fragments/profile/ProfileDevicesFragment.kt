/*
 * Shows a list of Device records from DevicesViewModel and lets the user pick one of them. The
 * observer in onViewCreated routes each State: Success hides the loading overlay and hands the
 * list to the adapter, Loading fades the overlay in or out, and Error opens a dialog whose retry
 * calls back into the view model. The adapter diffs lists with AsyncListDiffer and sends row taps
 * through DeviceInteraction to viewModel.selectDevice. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ua.lormelor.lormelor.fragments.profile

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import logging.Logger
import app.network.DeviceInfo
import app.player.fadeIn
import app.player.fadeOut
import app.player.getActionBarHeight
import app.player.setupToolbar
import app.state.AppSettings
import app.state.AppUtils
import app.state.State
import ua.lormelor.common.models.Device
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileDevicesBinding
import ua.lormelor.lormelor.viewmodels.DevicesViewModel

class ProfileDevicesFragment : BaseDevicesFragment() {

    private var binding: FragmentProfileDevicesBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val requireBinding
        get() = binding!!
    private val viewModel by viewModels<DevicesViewModel>()

    /**
     * Kept as a field so the adapter built in onViewCreated reports taps straight to the view
     * model.
     */
    private val interaction = object : DevicesAdapter.DeviceInteraction {
        override fun onDeviceSelected(device: Device) {
            viewModel.selectDevice(device)
        }
    }

    class DevicesAdapter(private val interaction: DeviceInteraction) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface DeviceInteraction {
            fun onDeviceSelected(device: Device)
        }

        private val diffCallback = DeviceDiffCallback()
        /**
         * AsyncListDiffer computes the differences off the main thread and then notifies this
         * adapter, and its currentList is what getItemCount and onBindViewHolder read.
         */
        private val differ = AsyncListDiffer(this, diffCallback)

        private class DeviceViewHolder(itemView: View, private val interaction: DeviceInteraction) : RecyclerView.ViewHolder(itemView) {
            fun bind(device: Device) {
                Logger.log("bind $device")
                // The row whose uuid matches DeviceInfo.getDeviceUid() gets a gray name, the
                // switch_now text and a gray logout button that ignores taps. Every other row
                // shows its formatted update time and reports taps.
                val isSelected = device.uuid == DeviceInfo.getDeviceUid()
                itemView.findViewById<TextView>(R.id.name).apply {
                    text = device.name
                    setTextColor(if (isSelected) ResourcesCompat.getColor(itemView.resources, R.color.gray, itemView.context.theme) else Color.WHITE)
                }
                itemView.findViewById<TextView>(R.id.online).text = when (isSelected) {
                    true -> itemView.context.getString(R.string.switch_now)
                    false -> AppUtils.formatDateTime(device.update)
                }
                itemView.findViewById<TextView>(R.id.logout).apply {
                    // Holders are recycled, so the listener is replaced on each bind and captures
                    // this bind's isSelected and device.
                    setOnClickListener {
                        if (!isSelected) {
                            interaction.onDeviceSelected(device)
                        }
                    }
                    setTextColor(if (isSelected) Color.GRAY else AppSettings.primaryColor)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
            return DeviceViewHolder(view, interaction)
        }

        /**
         * Once diffing finishes, the new list replaces the old one, and a list submitted while an
         * earlier diff is still running supersedes that earlier result.
         */
        fun submitList(list: List<Device>) {
            Logger.log("submitList")
            differ.submitList(list)
        }

        override fun getItemCount(): Int = differ.currentList.size

        /**
         * The cast holds because onCreateViewHolder only ever creates DeviceViewHolder.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as DeviceViewHolder).bind(differ.currentList[position])
        }

        private class DeviceDiffCallback : DiffUtil.ItemCallback<Device>() {
            /**
             * Rows are matched by uuid alone, so a renamed device is updated in place rather than
             * removed and reinserted.
             */
            override fun areItemsTheSame(oldItem: Device, newItem: Device): Boolean =
                oldItem.uuid == newItem.uuid

            /**
             * The name and update time are compared, so a change to either rebinds the row and its
             * status text follows the latest update time.
             */
            override fun areContentsTheSame(oldItem: Device, newItem: Device): Boolean =
                oldItem.name == newItem.name && oldItem.update == newItem.update
        }
    }

    private fun showErrorDialog(message: String?) {
        // A null or empty message falls back to the generic something_went_wrong text.
        val finalMessage = if (message.isNullOrEmpty()) getString(R.string.something_went_wrong) else message
        MaterialDialog(requireContext()).show {
            title(R.string.error)
            message(text = finalMessage)
            positiveButton(R.string.retry) { dialog ->
                viewModel.retry()
            }
            negativeButton(R.string.cancel)
        }
    }

    private fun updateLoadingState(loading: Boolean) {
        when (loading) {
            true -> requireBinding.loading.fadeIn()
            false -> requireBinding.loading.fadeOut()
        }
        // The click listener is set again on every state change, which makes the overlay clickable
        // so that taps stop there instead of reaching the list underneath.
        requireBinding.loading.setOnClickListener { onLoadingClick(it) }
    }

    // Consumes clicks on the loading overlay.
    private fun onLoadingClick(view: View) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root gets its layout params only when the fragment
        // attaches it.
        binding = FragmentProfileDevicesBinding.inflate(layoutInflater)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view be collected while the fragment itself stays
        // alive, for example on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = DevicesAdapter(interaction)
        requireBinding.list.adapter = adapter
        // Tied to viewLifecycleOwner, so updates stop before onDestroyView clears the binding.
        viewModel.devices.observe(viewLifecycleOwner) {
            when (it) {
                is State.Success -> {
                    Logger.log("state success ${it.data.size}")
                    updateLoadingState(false)
                    adapter.submitList(it.data)
                }
                is State.Loading -> {
                    Logger.log("state loading ${it.loading}")
                    updateLoadingState(it.loading)
                }
                is State.Error -> {
                    Logger.log("state error ${it.message}")
                    // An error leaves the overlay as the last Loading state set it.
                    showErrorDialog(it.message)
                }
            }
        }

        setupToolbar(requireBinding.toolbar)

        // The toolbar is pushed below the system bars, and the list below both the system bars and
        // the action bar. For example, a top inset of 24 px and an action bar of 56 px give the
        // list a top margin of 80 px. The insets are returned unconsumed so child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            requireBinding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            requireBinding.list.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top + (this@ProfileDevicesFragment).getActionBarHeight()
            }
            windowInsets
        }
    }
}
