/*
 * Shows the current channel's program guide below the player as a tabbed pager with one page per
 * day, each page listing that day's programs in a vertical list. Three activity-scoped LiveData
 * streams feed the fragment: channel, current program and the full program list. The pager is
 * rebuilt only when enough of these is known, and is attached only once both a channel and a
 * current program exist. Later program changes only highlight and scroll the pages that are alive.
 * Pages register and unregister themselves through ProgramPagesInteraction, and row taps come back
 * through it to play an archived program or toggle a reminder, which ReminderNotifier schedules
 * with the channel banner when Glide delivers one that is small enough.
 */
package app.player.channels

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import logging.Logger
import app.player.ReminderNotifier
import app.player.fadeIn
import app.player.fadeOut
import app.player.getAppCompatActivity
import app.player.mainActivity
import app.player.hide
import app.player.makeInvisible
import app.player.scrollToPositionIfNeed
import app.player.show
import androidx.preference.PreferenceManager
import app.result.ViewState
import app.state.AppSettings
import app.state.AppUtils
import dialogs.ActionDialog
import dialogs.ProgramDetailDialog
import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.Program
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.MainActivity
import ua.lormelor.lormelor.adapters.CenterLayoutManager
import ua.lormelor.lormelor.databinding.FragmentBelowPlayerProgramsBinding
import ua.lormelor.lormelor.viewmodels.MainViewModel
import java.util.Date

class BelowPlayerProgramsFragment : Fragment() {

    /**
     * Holds the view binding from onCreateView until onDestroyView, and is null outside that
     * window.
     */
    private var mBinding: FragmentBelowPlayerProgramsBinding? = null
    /**
     * Throws if read while no view exists, so callbacks that run after a delay read mBinding with
     * null checks instead.
     */
    private val binding get() = mBinding!!

    /**
     * Both ViewModels are scoped to the activity, so ProgramPageFragment and its rows get these
     * same instances.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val tvViewModel: TvViewModel by activityViewModels()

    private var currentChannel: Channel? = null
    private var currentProgram: Program? = null
    /**
     * Last list accepted from the programs stream; comparePrograms checks each new Success result
     * against it to decide whether to rebuild the pager.
     */
    private var programs: List<Program>? = null
    /**
     * Pages whose views currently exist, kept current by onPageAdded and onPageRemoved;
     * refreshPagesWithProgram reaches pages only through this list.
     */
    private val pageFragments = arrayListOf<ProgramPageFragment>()
    /**
     * Maps a day title to that day's programs; mutableMapOf keeps insertion order, so key order is
     * the tab and page order that the adapter and configureTab index by position.
     */
    private var programsByDay: MutableMap<String, MutableList<Program>> = mutableMapOf()

    /**
     * Position of the page for today, set by createPager; stays -1 until a program dated today has
     * been grouped.
     */
    private var targetPageIndex = -1

    /**
     * The grant result is ignored, so after granting, the user has to tap the reminder again to
     * set it.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { }

    /**
     * Created in onViewCreated; calls made through it are skipped while it is null.
     */
    private var mReminderHelper: ReminderNotifier? = null


    /**
     * One shared callback object is passed to every page and every row adapter, linking page
     * lifecycles and row taps back to this fragment.
     */
    private val pagesInteraction = object : ProgramPagesInteraction {
        override fun onProgramClick(program: Program) {
            mainActivity.playProgram(program)
        }

        override fun onPageRemoved(page: ProgramPageFragment) {
            pageFragments.remove(page)
        }
        override fun onReminderClick(program: Program) {
            setReminder(program)
        }

        override fun onPageAdded(page: ProgramPageFragment) {
            pageFragments.add(page)
            // A page can be created after the last refresh, so it is highlighted with the current
            // program as soon as it registers.
            currentProgram?.let { page.highlightProgram(it) }
        }
    }

    /**
     * Highlights the current program on every live page, then moves the pager to the page that
     * should show it. Returns early when there is no current program.
     */
    private fun refreshPagesWithProgram() {
        Logger.d("refreshPagesWithProgram")
        val program = currentProgram ?: return
        pageFragments.forEach { page ->
            page.highlightProgram(program)
        }

        val currentDate = Date()
        // A local copy, so the field keeps pointing at today's page while this call picks a
        // different target for a program that is not airing now.
        var targetPageIndex = this.targetPageIndex
        // For a program airing now the target stays today's page. For a past or future program the
        // day bucket containing its id is searched.
        if (program.stop.before(currentDate) || program.start.after(currentDate)) {

            // Buckets are visited in map order, so i equals the pager position. For example, with
            // tabs yesterday, today, tomorrow and the program in tomorrow's list, the target
            // becomes 2.
            programsByDay.entries.forEachIndexed { i, entry ->
                entry.value.forEach {
                    if (it.id == program.id) {
                        targetPageIndex = i
                    }
                }
            }
        }

        // The 300 ms delay gives a freshly attached adapter time to settle before switching pages;
        // by then the view may be destroyed, hence the null-checked binding.
        binding.viewPager.postDelayed({
            Logger.d("post item: current ${mBinding?.viewPager?.currentItem}, target $targetPageIndex")
            if (mBinding?.viewPager?.currentItem != targetPageIndex) {
                mBinding?.viewPager?.setCurrentItem(targetPageIndex)
            }
        }, 300)
    }

    /**
     * Handles a tap on a row's reminder icon. Without notification permission it only asks for it.
     * Programs that have already started are ignored. Otherwise the call either cancels the
     * reminder or sets one, depending on tvViewModel.isArchiveAvailable.
     */
    private fun setReminder(program: Program) {
        if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        } else {
            // A reminder needs the channel for its name and deep link, so nothing happens until a
            // channel has been observed.
            val channel = currentChannel ?: return
            val currentTime = Date().time
            val start = program.start.time

            if (start < currentTime) return

            val programTitle = program.title
            val channelName = channel.name

            Logger.d("onProgramClick: %d", program.id)

            // Deep-link intent that reopens MainActivity on this channel's url when the
            // notification is tapped.
            val tvChannelUri = "lormelor://play/" + channel.url
            val intent = Intent(context, MainActivity::class.java)
                .apply {
                    data = Uri.parse(tvChannelUri)
                }

            val preBefore = 15 * 60 * 1000L // 15 minutes
            // For example, a program starting in 40 minutes has 2,400,000 ms left, which is more
            // than 900,000, so the notice comes 15 minutes early. One starting in 10 minutes has
            // 600,000 ms left, so the offset drops to 0 and the notice comes at the start.
            val timeUntilStart = start - currentTime
            var preemptiveReminderBefore = preBefore

            // Set reminder in a time preBefore ms before the program starts
            if (timeUntilStart > preemptiveReminderBefore) {
                Logger.d("onProgramClick setting preemptive notification")
            } else {
                // Otherwise set a reminder immediately
                preemptiveReminderBefore = 0
                Logger.d("onProgramClick setting exact notification")
            }

            // A true result here is the same condition that makes updateReminderBadge show the
            // reminder-on icon. This branch therefore cancels the scheduled alarm and resets the
            // program in the ViewModel instead of scheduling again.
            if (tvViewModel.isArchiveAvailable(program)) {
                mReminderHelper?.cancelReminder(
                    context,
                    start,
                    programTitle,
                    channelName,
                    program.id,
                    intent,
                    null
                )

                tvViewModel.resetProgram(program)
            } else {
                Logger.d("onProgramClick: will set reminder")
                // Loads the channel banner as a bitmap to use as the notification's image.
                Glide.with(requireActivity())
                    .asBitmap()
                    .load(channel.banner)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // byteCount is roughly width × height × bytes per pixel. A 500×500
                            // ARGB_8888 banner is 1,000,000 bytes, which fails the check and falls
                            // through to the reminder without an image.
                            val size = resource.byteCount
                            if (size < 1_000_000) {
                                mReminderHelper?.scheduleReminder(
                                    context,
                                    start,
                                    preemptiveReminderBefore,
                                    programTitle,
                                    channelName,
                                    program.id,
                                    intent,
                                    resource
                                )
                                Logger.d("onProgramClick: reminder set with image")
                            } else {
                                setReminderWithoutImage(
                                    requireActivity(),
                                    program,
                                    preemptiveReminderBefore,
                                    channelName,
                                    intent
                                )
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // The reminder is dropped if the fragment is no longer attached to an
                            // activity when the load fails.
                            activity?.let {
                                setReminderWithoutImage(
                                    it,
                                    program,
                                    preemptiveReminderBefore,
                                    channelName,
                                    intent
                                )
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })

                // The toggle and the alert happen right away, without waiting for the banner. The
                // reminder itself is scheduled only when Glide delivers a bitmap. If the load
                // fails, onLoadFailed schedules it without an image.
                tvViewModel.toggleReminder(program)
                showEpgReminderAlert()
            }
        }
    }

    /**
     * Schedules the reminder with no large image, reading the start time, title and id from the
     * program. Used when the banner is too big or fails to load.
     */
    private fun setReminderWithoutImage(
        activity: Activity,
        program: Program,
        preemptiveReminderBefore: Long,
        channelName: String,
        intent: Intent
    ) {
        mReminderHelper?.scheduleReminder(
            activity,
            program.start.time,
            preemptiveReminderBefore,
            program.title,
            channelName,
            program.id,
            intent,
            null
        )
        Logger.d("onProgramClick: reminder set without image")
    }

    /**
     * Shows a one-time dialog explaining program reminders. The flag is stored right after showing
     * it, so later reminders skip the dialog for as long as the preference persists.
     */
    private fun showEpgReminderAlert() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext()) ?: return
        if (!prefs.getBoolean("li.mytv.MainActivity.user_seen_epg_reminder_alert_pref_key.lormelor", false)) {
            ActionDialog(requireContext())
                .setTitleRes(R.string.epg_reminder_alert_title)
                .setMessageRes(R.string.epg_reminder_alert_message)
                .setPositiveButton(R.string.ok, null)
                .show()

            prefs.edit {
                putBoolean("li.mytv.MainActivity.user_seen_epg_reminder_alert_pref_key.lormelor", true)
            }
        }
    }

    /**
     * Returns true when the incoming list counts as unchanged, which lets the programs observer
     * skip a rebuild. Only the size and first id are compared. For example, two 48-item lists that
     * both start with id 101 count as equal even if later entries differ. A null or empty stored
     * list, or an empty incoming list, returns false, so the observer rebuilds.
     */
    private fun comparePrograms(programs: List<Program>): Boolean {
        if (this.programs.isNullOrEmpty()) {
            Logger.d("comparePrograms mPrograms ${this.programs}")
            return false
        }

        if (programs.isEmpty()) {
            Logger.d("comparePrograms programs $programs")
            return false
        }

        if (programs.size != this.programs?.size) {
            Logger.d("comparePrograms size ${programs.size} ${this.programs?.size}")
            return false
        }
        if (programs[0].id != this.programs!![0].id) {
            Logger.d("comparePrograms first ${programs[0].id} ${this.programs!![0].id}")
            return false
        }
        Logger.d("comparePrograms true")
        return true
    }

    /**
     * Regroups programs into day buckets and, once both a channel and a current program are known,
     * attaches a new adapter and tab mediator. Bucket order follows each title's first appearance,
     * so tabs are chronological only if the programs arrive sorted by start time. A title seen
     * again later adds to its earlier bucket.
     */
    private fun createPager(programs: List<Program>) {
        Logger.d("createPager")

        val dayBefore2 = getString(R.string.date_diff_2days_before)
        val yesterday = getString(R.string.date_diff_yesterday)
        val today = getString(R.string.date_diff_today)
        val tomorrow = getString(R.string.date_diff_tomorrow)
        val dayAfter2 = getString(R.string.date_diff_2days_after)

        val now = Date()
        // Epoch milliseconds used as the reference time for the relative day labels beyond two
        // days away.
        val nowDate = Date().time
        programsByDay.clear()
        var pageIdx = 0
        programs.forEach { program ->
            val start = program.start.time
            val days = AppUtils.daysBetween(now, program.start)
            // Offsets from −2 to 2 use the localized strings above. Other offsets use DateUtils
            // text with a one-day minimum resolution, such as a label for five days ahead.
            val title = when (days) {
                -2 -> dayBefore2
                -1 -> yesterday
                0 -> today
                1 -> tomorrow
                2 -> dayAfter2
                else -> {
                    DateUtils.getRelativeTimeSpanString(
                        start, nowDate,
                        24 * 60 * 60 * 1000L, DateUtils.FORMAT_ABBREV_RELATIVE
                    ).toString()
                }
            }
            // Opening a new bucket advances pageIdx, so pageIdx is always that bucket's position.
            // With programs from yesterday, today and tomorrow, today gets index 1 and
            // targetPageIndex becomes 1.
            if (!programsByDay.containsKey(title)) {
                programsByDay[title] = mutableListOf()
                if (days == 0) {
                    targetPageIndex = pageIdx
                }
                pageIdx++
            }
            programsByDay.getValue(title).add(program)
        }
        val _channel = currentChannel
        val _program = currentProgram

        // Without both values no adapter is attached, and only programsByDay has been refilled.
        if (_channel != null && _program != null) {
            val pagerAdapter = ProgramPagesAdapter(this, programsByDay, _program, _channel, pagesInteraction)
            binding.viewPager.adapter = pagerAdapter
            // The mediator names each tab through configureTab. A new one is attached on every
            // rebuild because the adapter is replaced.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTab(tab, position)
            }.attach()

            // Waits 300 ms before selecting today's page and fading the pager in, so the new pages
            // have time to lay out.
            binding.viewPager.postDelayed({
                applyInitialLayout()
            }, 300)
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Tab position maps to the key at the same index in the map's insertion order, which
        // matches the page order that ProgramPagesAdapter produces.
        tab.text = programsByDay.keys.toList()[position]
    }

    /**
     * Runs 300 ms after createPager, so every view access is null-checked in case the view is
     * already gone.
     */
    private fun applyInitialLayout() {
        mBinding?.viewPager?.setCurrentItem(targetPageIndex)
        mBinding?.viewPager?.fadeIn()
        mBinding?.tabLayout?.fadeIn()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentBelowPlayerProgramsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views past its view lifecycle.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Logger.d("onCreate")

        mReminderHelper = ReminderNotifier(requireContext())

        // Keeps one page on each side alive, so pageFragments usually holds the visible page and
        // its neighbors.
        binding.viewPager.offscreenPageLimit = 1

        tvViewModel.getCurrentChannelLiveData().observe(viewLifecycleOwner) { channel ->
            Logger.d("observe Channel: currentChannel ${currentChannel?.id} channel ${channel?.id} mPrograms $programs")
            // Rebuilds only when the channel id changes after programs have loaded. The channel's
            // hasFuture flag is set from the list first, because the rows read it during bind.
            if (currentChannel?.id != channel?.id && programs != null) {
                currentChannel = channel;
                currentChannel?.setHasFuture(programs!!)
                createPager(programs!!)
                if (currentProgram != null) {
                    refreshPagesWithProgram()
                }
            }
            // The latest channel is always kept, even when no rebuild happened.
            currentChannel = channel;

        }

        tvViewModel.getCurrentProgramLiveData().observe(viewLifecycleOwner) { program ->
            Logger.d("observe Program: currentProgram ${currentProgram?.title} program ${program?.title}")
            // The pager cannot be built without a current program, so the first non-null program
            // after programs have loaded triggers the build. Every non-null program then refreshes
            // the highlight and scroll.
            if (currentProgram == null && programs != null && program != null) {
                currentProgram = program
                createPager(programs!!)
            }
            if (program != null) {
                currentProgram = program;
                refreshPagesWithProgram()
            }
        }

        tvViewModel.getProgramsLiveData().observe(viewLifecycleOwner) { result ->
            if (result is ViewState.Success) {
                Logger.d("observe FullPrograms: size: ${result.data.size}")
                // The list is replaced and the pager rebuilt only when comparePrograms reports a
                // change. The empty, locked and loading views are updated on every Success.
                if (!comparePrograms(result.data)) {
                    this.programs = result.data
                    currentChannel?.setHasFuture(programs!!)
                    createPager(programs!!)
                }

                if (result.data.isEmpty()) {
                    binding.empty.show()
                } else {
                    binding.empty.hide()
                }
                binding.locked.hide()
                binding.epgNotAllowed.hide()
                binding.loading.fadeOut()
            } else if (result is ViewState.Loading) {
                binding.loading.fadeIn()
            } else if (result is ViewState.Error) {
                // Rebuilding from an empty list clears programsByDay. If a channel and program are
                // known, a pager with no pages is attached.
                createPager(listOf())
                // An available channel with no guide shows the empty view; otherwise the locked
                // view is shown.
                if (currentChannel?.isAvailable == true) {
                    binding.empty.show()
                } else {
                    binding.locked.show()
                }
                binding.loading.fadeOut()
            }
        }

        // Reapplies the theme color on every settings change: the first argument is the unselected
        // tab text color, the second the selected one.
        mainViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            val tabLayout = binding.tabLayout

            tabLayout.setTabTextColors(
                0xFF888888.toInt(),
                AppSettings.primaryColor
            )

            tabLayout.setSelectedTabIndicatorColor(AppSettings.primaryColor)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // On a return to portrait, today's page is selected again, but only after createPager has
        // found one.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.d("portrait")

            if (targetPageIndex >= 0) {
                binding.viewPager.setCurrentItem(targetPageIndex)
            }
        }
    }

    /**
     * Contract between this fragment and its day pages and their rows: page registration, row taps
     * and reminder taps.
     */
    interface ProgramPagesInteraction {
        fun onProgramClick(program: Program)
        fun onPageRemoved(page: ProgramPageFragment)
        fun onReminderClick(program: Program)
        fun onPageAdded(page: ProgramPageFragment)
    }

    /**
     * Builds one ProgramPageFragment per day key. The page count is the number of buckets in the
     * map.
     */
    private class ProgramPagesAdapter(
        fragment: Fragment,
        private val pagesByDay: Map<String, List<Program>>,
        private val currentProgram: Program,
        private val currentChannel: Channel,
        private val interaction: ProgramPagesInteraction
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return pagesByDay.size
        }

        override fun createFragment(position: Int): Fragment {
            // Position maps to a key in insertion order, the same ordering configureTab uses, so
            // each page matches its tab title.
            val key = pagesByDay.keys.toList()[position]
            val programs = pagesByDay[key] ?: listOf()
            return ProgramPageFragment.create(
                key,
                currentChannel,
                currentProgram,
                programs,
                interaction
            )
        }
    }

    /**
     * One day page: a vertical list of that day's programs that scrolls to and marks the current
     * program.
     */
    class ProgramPageFragment : Fragment(R.layout.bottom_programs_page_item) {

        private val tvViewModel: TvViewModel by activityViewModels()

        private var title = ""
        private var channel: Channel? = null
        private var program: Program? = null
        private var programs: List<Program> = listOf()

        private var recyclerView: RecyclerView? = null
        private var adapter: ProgramsAdapter? = null
        private var interaction: ProgramPagesInteraction? = null

        override fun onDestroyView() {
            // Unregisters before the view goes away, so the parent stops highlighting this page.
            interaction?.onPageRemoved(this@ProgramPageFragment)

            super.onDestroyView()
        }

        /**
         * The row adapter is built only when create supplied an interaction; without one, the
         * submit and attach calls below have nothing to act on.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            recyclerView = view.findViewById(R.id.recyclerView)

            interaction?.let {
                adapter = ProgramsAdapter(tvViewModel, it, channel, program)
            }

            adapter?.submitPrograms(programs)

            recyclerView?.let {
                it.layoutManager = CenterLayoutManager(requireContext())
                    .apply { orientation = RecyclerView.VERTICAL }
            }
            recyclerView?.adapter = adapter

            // Registering makes the parent call highlightProgram, which resubmits the rows with
            // the current flag and scrolls to the program.
            interaction?.onPageAdded(this@ProgramPageFragment)

            program?.let { currentProgram ->
                val position = programs.indexOfFirst { it.id == currentProgram.id }
                if (position >= 0) {
                    recyclerView?.scrollToPositionIfNeed(position)
                }
            }
        }

        /**
         * Called by the parent for each live page. Records the program, updates the row flags, and
         * scrolls only if the program belongs to this day; otherwise indexOfFirst returns −1 and
         * the list stays put.
         */
        fun highlightProgram(program: Program) {
            this.program = program
            adapter?.updateCurrentProgram(program)

            val id = program.id
            val position = programs.indexOfFirst { it.id == id }
            if (position >= 0) {
                recyclerView?.scrollToPositionIfNeed(position)
            }
        }

        companion object {
            // Builds a page for one day of the program guide
            fun create(
                title: String,
                channel: Channel?,
                program: Program?,
                programs: List<Program>,
                interaction: ProgramPagesInteraction
            ): ProgramPageFragment {
                val fragment = ProgramPageFragment()
                fragment.title = title
                fragment.channel = channel
                fragment.program = program
                fragment.programs = programs
                fragment.interaction = interaction
                return fragment
            }
        }

        /**
         * Row adapter backed by AsyncListDiffer, which diffs on a background thread and applies
         * the result later, so currentList can lag behind the latest submitList.
         */
        class ProgramsAdapter(
            private val tvViewModel: TvViewModel,
            private val interaction: ProgramPagesInteraction,
            private val channel: Channel?,
            private var currentProgram: Program?
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            private val diffCallback = ProgramDiffCallback()
            private val differ = AsyncListDiffer(this, diffCallback)

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.bottom_program_item_dark, parent, false)
                return ProgramViewHolder(
                    view,
                    interaction,
                    tvViewModel,
                    channel,
                    currentProgram
                )
            }

            /**
             * Builds fresh Program copies rather than changing flags in place. The differ compares
             * the new items with the objects already in its current list, and mutated shared
             * objects would show no change. For example, moving the current program from id 5 to
             * id 6 flips the current flag on exactly those two rows, and only they are rebound.
             */
            fun updateCurrentProgram(program: Program) {
                Logger.d("setProgram " + program.title)
                currentProgram = program

                val newList = mutableListOf<Program>()
                differ.currentList.forEach { oldProgram ->
                    val newProgram = Program(
                        oldProgram.id,
                        oldProgram.title,
                        oldProgram.description,
                        oldProgram.image,
                        oldProgram.start,
                        oldProgram.stop,
                        oldProgram.channelId,
                        oldProgram.isHasArchive
                    )
                    newProgram.current = currentProgram?.let {
                        newProgram.id ==  it.id
                    } ?: false
                    newList.add(newProgram)
                }

                differ.submitList(newList)
            }

            /**
             * Sets current directly on the given objects, which are the same instances held in the
             * parent's programsByDay, then returns them in a new list.
             */
            private fun markCurrentPrograms(programs: List<Program>): List<Program> {
                val result = mutableListOf<Program>()
                for (program in programs) {
                    program.current = currentProgram?.let {
                        it.id == program.id
                    } ?: false
                    result.add(program)
                }
                return result
            }

            fun submitPrograms(programs: List<Program>) {
                Logger.d("submitList")
                differ.submitList(markCurrentPrograms(programs))
            }

            override fun getItemCount() = differ.currentList.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The cast holds because onCreateViewHolder only creates ProgramViewHolder.
                val item = differ.currentList[position]
                (holder as ProgramViewHolder).bind(item)
            }

            /**
             * Binds one program row and routes its taps to the interaction callback or to the
             * detail dialog.
             */
            private class ProgramViewHolder(
                itemView: View,
                private val interaction: ProgramPagesInteraction,
                private val tvViewModel: TvViewModel,
                private val channel: Channel?,
                private val oldProgram: Program?,
            ) :
                RecyclerView.ViewHolder(
                    itemView
                ) {

                private fun onArchiveClick(program: Program) {
                    // Tapping a row plays the program only if it has an archive; otherwise the tap
                    // does nothing.
                    if (program.isHasArchive) {
                        interaction.onProgramClick(program)
                    }
                }

                private fun onReminderClick(program: Program, icon: ImageView) {
                    interaction.onReminderClick(program)
                    // Redraws the badge from isArchiveAvailable right after the parent's
                    // setReminder returns, with no wait for any asynchronous result.
                    updateReminderBadge(icon, program)
                }

                private fun onInfoClick(program: Program) {
                    // Uses the ViewModel's current channel, not this row's channel; no dialog
                    // opens if none is set.
                    tvViewModel.getCurrentChannelLiveData().value?.let {
                        ProgramDetailDialog.newInstance(it, program)
                            .show(itemView.context.getAppCompatActivity().supportFragmentManager, null)
                    }
                }


                private fun updateReminderBadge(
                    remindBtnView: ImageView,
                    program: Program
                ) {

                    // True shows the reminder-on icon at 70% opacity; false shows the plain bell
                    // at 40%. Both keep the icon visible.
                    if (tvViewModel.isArchiveAvailable(program)) {
                        remindBtnView.setImageResource(R.drawable.ic_reminder_on)
                        remindBtnView.alpha = .7f
                        remindBtnView.visibility = View.VISIBLE
                    } else {
                        remindBtnView.setImageResource(R.drawable.ic_notifications)
                        remindBtnView.alpha = .4f
                        remindBtnView.visibility = View.VISIBLE
                    }
                }

                /**
                 * Styles the row by time: past, airing now, or upcoming. Listeners are reassigned
                 * on every bind because holders are recycled across programs.
                 */
                fun bind(program: Program) {
                    itemView.setOnClickListener {
                        onArchiveClick(program)
                    }
                    val textViewStart = itemView.findViewById(R.id.textView) as TextView
                    val textViewTitle = itemView.findViewById(R.id.text2) as TextView
                    val imageRemindView = itemView.findViewById(R.id.image_reminder) as ImageView
                    val imageView = itemView.findViewById(R.id.imageView) as ImageView
                    val imageViewBorder = itemView.findViewById(R.id.imageViewBorder) as ImageView
                    val buttonInfo = itemView.findViewById(R.id.info) as ImageView

                    imageRemindView.setOnClickListener {
                        onReminderClick(program, imageRemindView)
                    }

                    textViewStart.text =
                        DateFormat.getTimeFormat(itemView.context).format(program.start)

                    textViewTitle.text = program.title

                    // Set on the Channel by setHasFuture before the pages are built. A null
                    // channel compares as not true, which is the same as disabled.
                    val isFutureEnabled = channel?.hasFuture
                    val currentDate = Date()

                    // The archive icon's visibility is decided first; the upcoming branch can
                    // override it.
                    if (program.isHasArchive) {
                        imageView.show()
                        imageViewBorder.show()
                    } else {
                        imageView.makeInvisible()
                        imageViewBorder.makeInvisible()
                    }

                    if (program.stop.before(currentDate)) {
                        imageRemindView.makeInvisible()
                        textViewTitle.setTextColor(Color.WHITE)
                        textViewTitle.setTypeface(null, Typeface.NORMAL)

                        // On channels with hasFuture, past programs show the resumed-timer icon;
                        // otherwise they show the plain timer.
                        imageView.setImageResource(
                            if (isFutureEnabled == true) {

                                R.drawable.ic_past_timer_resumed
                            } else {
                                R.drawable.ic_timer
                            }
                        )
                        imageView.setColorFilter(itemView.context.resources.getColor(R.color.gray))
                    } else if (program.start.before(currentDate) && program.stop.after(currentDate)) {
                        imageRemindView.makeInvisible()

                        textViewTitle.setTypeface(null, Typeface.BOLD)

                        if (program.current) {
                            textViewTitle.setTextColor(AppSettings.primaryColor)
                        } else {
                            textViewTitle.setTextColor(Color.WHITE)
                        }

                        imageView.setImageResource(R.drawable.ic_timer)
                        imageView.setColorFilter(itemView.context.resources.getColor(R.color.watched))
                    }
                    else if (program.start.after(currentDate)) {

                        textViewTitle.setTypeface(null, Typeface.NORMAL)

                        // An upcoming program that is already archived on a hasFuture channel
                        // looks like a playable past row; any other upcoming program gets the
                        // reminder badge and a light gray title.
                        if (isFutureEnabled == true && program.isHasArchive) {
                            imageRemindView.makeInvisible()

                            imageView.setColorFilter(itemView.context.resources.getColor(R.color.gray))
                            imageView.show()
                            imageView.setImageResource(R.drawable.ic_past_timer_resumed)

                            textViewTitle.setTextColor(Color.WHITE)
                        } else {
                            imageRemindView.show()

                            updateReminderBadge(
                                imageRemindView,
                                program
                            )

                            imageView.makeInvisible()

                            textViewTitle.setTextColor(itemView.resources.getColor(R.color.light_gray))
                        }
                    }

                    // The current program's title always ends up in the primary color, whichever
                    // time branch ran.
                    if (program.current) {
                        textViewTitle.setTextColor(AppSettings.primaryColor)
                    }


                    // The info button is shown only when the program has a description.
                    if (program.description.isNullOrEmpty()) {
                        buttonInfo.hide()
                    } else {
                        buttonInfo.show()
                    }
                    buttonInfo.setOnClickListener {
                        onInfoClick(program)
                    }
                }

            }

            /**
             * Rows match by id. Contents count as unchanged unless the current flag differs, so a
             * new title or time under the same id does not rebind the row.
             */
            class ProgramDiffCallback : DiffUtil.ItemCallback<Program>() {
                override fun areItemsTheSame(
                    oldItem: Program,
                    newItem: Program
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: Program,
                    newItem: Program
                ): Boolean {
                    return oldItem.id == newItem.id && oldItem.current == newItem.current
                }
            }


        }
    }

}
