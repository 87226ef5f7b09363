/*
 * Lists device facts as read-only rows in a RecyclerView under a toolbar: manufacturer and model,
 * and whether a camera, microphone, NFC and GPS are present. onViewCreated builds the SupportItem
 * list once from DeviceInfo and turns each Boolean into a localized yes/no label. ItemAdapter
 * inflates a settings switch row for each item and binds its name resource and summary text. Row
 * clicks reach a listener that does nothing here. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ua.lormelor.lormelor.fragments.profile

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toolbar

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.network.DeviceInfo
import app.player.setupToolbar

import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentProfileAboutBinding

class ProfileAboutDeviceFragment : Fragment() {
    private var _binding: FragmentProfileAboutBinding? = null
    /**
     * Throws if used outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileAboutBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, since the fragment instance can
        // outlive its views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(binding.toolbar)

        binding.toolbar.setTitle(R.string.about_device)

        // The order of the adds fixes the order of the rows on screen.
        val items = mutableListOf<SupportItem>()

        items.add(
            SupportItem(
                id = ITEM_MODEL,
                name = R.string.profile_device_model,
                summary = "${Build.MANUFACTURER} ${DeviceInfo.deviceModel()}",
            )
        )

        items.add(
            SupportItem(
                id = ITEM_CAMERA,
                name = R.string.profile_device_model_camera,
                summary = DeviceInfo.hasCamera(requireContext()).getYesNoLabel(),
            )
        )

        items.add(
            SupportItem(
                id = ITEM_MIC,
                name = R.string.profile_device_model_microphone,
                summary = DeviceInfo.hasMicrophone(requireContext()).getYesNoLabel(),
            )
        )

        items.add(
            SupportItem(
                id = ITEM_NFC,
                name = R.string.profile_device_model_nfc,
                summary = DeviceInfo.hasNfc(requireContext()).getYesNoLabel(),
            )
        )

        items.add(
            SupportItem(
                id = ITEM_GEO,
                name = R.string.profile_device_model_gps,
                summary = DeviceInfo.hasGps(requireContext()).getYesNoLabel(),
            )
        )

        // The click listener is empty, so tapping a row has no effect.
        val adapter = ItemAdapter(items, object : ItemAdapter.ItemClickListener {
            override fun onItemClick(item: SupportItem) {
            }
        })

        binding.recyclerView.adapter = adapter
    }

    /**
     * Needs the fragment to be attached, because getString reads its resources. True maps to
     * button_yes and false to button_no.
     */
    private fun Boolean.getYesNoLabel(): String = getString(if (this) R.string.button_yes else R.string.button_no)

    class ItemAdapter(
        private val list: List<SupportItem>,
        private val iteration: ItemClickListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface ItemClickListener {
            fun onItemClick(item: SupportItem)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Reuses the switch settings row, and only its item_name and item_summary text views
            // are filled.
            val view = layoutInflater.inflate(R.layout.item_settings_switch, parent, false)
            return ItemViewHolder(view, iteration)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ItemViewHolder).bind(list[position])
        }

        private class ItemViewHolder(
            itemView: View,
            private val iteration: ItemClickListener,
        ) : RecyclerView.ViewHolder(itemView) {

            fun bind(item: SupportItem) {
                // The listener is reset on each bind, so a recycled row reports its current item.
                itemView.setOnClickListener { onItemClicked(item) }

                // name is a string resource id, so setText(Int) resolves it to text.
                itemView.findViewById<TextView>(R.id.item_name).setText(item.name)
                itemView.findViewById<TextView>(R.id.item_summary).text = item.summary
            }

            private fun onItemClicked(item: SupportItem) {
                iteration.onItemClick(item)
            }
        }
    }

    /**
     * name holds a string resource id, while summary is already resolved text.
     */
    data class SupportItem(
        val id: Int,
        val name: Int,
        val summary: String,
    )

    /**
     * Row ids in display order, 0 through 4.
     */
    private companion object {
        const val ITEM_MODEL = 0
        const val ITEM_CAMERA = 1
        const val ITEM_MIC = 2
        const val ITEM_NFC = 3
        const val ITEM_GEO = 4
    }
}
