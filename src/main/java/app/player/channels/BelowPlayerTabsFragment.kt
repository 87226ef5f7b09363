/*
 * Drives the strip below the player: a header with the current program's title and time span, a
 * two-page pager switched by two tab labels, and a share button. Observers registered in
 * onViewCreated read activity-scoped TvViewModel LiveData and cache the channel, program and
 * category in fields. updateProgramInfo and shareChannel later read those fields. Tab taps go
 * through selectTab, which notifies the main activity, animates the selector bars and label
 * colours, switches the pager after a delay and refreshes any channels page.
 */
package app.player.channels

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.player.fadeIn
import app.player.fadeOut
import app.player.mainActivity
import app.player.hide
import app.player.show
import app.state.AppSettings
import dialogs.ProgramDetailDialog
import logging.Logger
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.common.models.Program
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.FragmentBelowPlayerTabsBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel

class BelowPlayerTabsFragment : Fragment() {

    /**
     * Set in onCreateView; reading binding before that throws a NullPointerException.
     */
    private var _binding: FragmentBelowPlayerTabsBinding? = null
    private val binding: FragmentBelowPlayerTabsBinding
        get() = _binding!!

    /**
     * Each of these three fields stays null until its LiveData first emits.
     */
    private var channel: Channel? = null
    private var selectedCategory: ChannelCategory? = null
    private var program: Program? = null

    private val mainViewModel: MainViewModel by activityViewModels()
    private val tvViewModel: TvViewModel by activityViewModels()

    /**
     * Page 0 holds the channels list and page 1 the programs list; the adapter owns them through
     * this fragment's childFragmentManager.
     */
    private class TabsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = 2

        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                BelowPlayerChannelsFragment()
            } else {
                BelowPlayerProgramsFragment()
            }
        }
    }

    /**
     * A null program falls back to the channel name as title and the category name in the time
     * line. That branch does not call show() on either text view. Otherwise the time uses the
     * locale's 12/24-hour format, e.g. a 20:00 to 21:30 program reads "20:00 - 21:30".
     */
    private fun updateProgramInfo(program: Program?) {
        if (program == null) {
            binding.programTitleText.text = channel?.name ?: ""
            binding.programTimeText.text = selectedCategory?.name ?: ""
            binding.programIndicatorImage.hide()
            binding.infoIcon.hide()
            return
        }
        val timeFormatter = DateFormat.getTimeFormat(requireContext())
        binding.programTitleText.text = program.title
        binding.programTimeText.text =
            timeFormatter.format(program.start) + " - " + timeFormatter.format(program.stop)
        binding.programTitleText.show()
        binding.programTimeText.show()
        binding.programIndicatorImage.show()
        // The listener is rebound on every update so it captures the latest program.
        binding.infoIcon.setOnClickListener { onInfoClicked(program, it) }
        if (program.description.isNullOrEmpty())
            binding.infoIcon.hide()
        else
            binding.infoIcon.show()
    }

    private fun onInfoClicked(program: Program, view: View) {
        // No dialog opens until a channel has been observed.
        channel?.let {
            ProgramDetailDialog.newInstance(it, program)
                .show(requireActivity().supportFragmentManager, null)
        }
    }

    private fun selectPagerItem(index: Int) {
       binding.viewPager.currentItem = index
    }

    private fun shareChannel() {
        val channel = channel ?: return
        // With channel url "news" and a program with id 42, the shared link ends in
        // "/tv/news/42/". Without a program it stops after the channel.
        var url = "https://tv-service.example/tv/${channel.url}/"
        program?.let {
            url += "${it.id}/"
        }

        Logger.log("share %s", url)
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.player_share_subject))
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.share)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBelowPlayerTabsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewPager.adapter = TabsPagerAdapter(this)
        // Swiping is disabled, so within this class the page changes only through selectTab.
        binding.viewPager.isUserInputEnabled = false

        binding.firstLabel.setOnClickListener { onLeftTabClicked(it) }
        binding.fourthLabel.setOnClickListener { onRightTabClicked(it) }

        // Each settings emission reapplies the primary colour to both icons.
        mainViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            binding.infoIcon.setColorFilter(AppSettings.primaryColor)
            binding.thirdIcon.setColorFilter(AppSettings.primaryColor)
        }

        tvViewModel.getCurrentProgramLiveData().observe(viewLifecycleOwner, Observer { program ->
            Logger.log("currentProgram ${program?.title}, ${program?.description}")
            this.program = program
            updateProgramInfo(program)
        })

        // The header is re-rendered with the cached program, so a channel change updates the
        // fallback title while no program is known.
        tvViewModel.getCurrentChannelLiveData().observe(viewLifecycleOwner, Observer { channel ->
            this.channel = channel
            updateProgramInfo(this.program)
        })

        // The category is only stored; it appears in the header on the next updateProgramInfo
        // call.
        tvViewModel.getCategoriesLiveData().observe(
            viewLifecycleOwner,
            Observer { selectedCategory = it })

        tvViewModel.getPlaybackTypeLiveData().observe(viewLifecycleOwner) {
            // Live air playback tints the indicator red; every other playback type tints it green.
            binding.programIndicatorImage.setColorFilter(if (it == TvViewModel.PlaybackType.AIR) Color.RED else Color.GREEN)
        }

        binding.thirdIcon.setOnClickListener { onShareClicked(it) }
    }

    private fun onShareClicked(view: View) {
        shareChannel()
    }

    private fun onLeftTabClicked(view: View) {
        selectTab(0)
    }

    private fun onRightTabClicked(view: View) {
        selectTab(1)
    }

    /**
     * Index 0 selects the left tab; any other value is treated as the right tab.
     */
    fun selectTab(index: Int) {
        Logger.log("refreshSelector $index")
        mainActivity.onBelowPlayerTabSelected(index)

        if (index == 0) {
            binding.leftTabSelector.fadeIn()
            binding.rightTabSelector.fadeOut()
            binding.firstLabel.setTextColor(Color.WHITE)
            binding.fourthLabel.setTextColor(resources.getColor(R.color.player_line))
        } else {
            binding.leftTabSelector.fadeOut()
            binding.rightTabSelector.fadeIn()
            binding.firstLabel.setTextColor(resources.getColor(R.color.player_line))
            binding.fourthLabel.setTextColor(Color.WHITE)
        }

        // The page switch is posted 300 ms after the selector fades start.
        binding.viewPager.postDelayed({ selectPagerItem(index) }, 300)

        // Only pages the adapter has already created are in this list. Only the channels page gets
        // refreshChildren.
        childFragmentManager.fragments.forEach {
            Logger.log("fragment ${it.javaClass.simpleName}")
            if (it is BelowPlayerChannelsFragment) {
                it.refreshChildren()
            }
        }
    }
}
