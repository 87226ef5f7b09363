package ua.lormelor.lormelor

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.format.DateFormat
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.result.ViewState
import app.state.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ua.lormelor.common.models.Program
import ua.lormelor.common.viewmodels.TvViewModel
import ua.lormelor.lormelor.activities.MainActivity
import java.time.Duration
import java.util.Date

/** The programmes under the player: a past one plays from the archive, details show the stand-in's extra info, the bell sets a reminder that opens the channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProgrammesPanelTest {

    @Test
    fun pastProgrammePlaysFromTheArchive() {
        val (main, tv) = programmesOf(0) // Lormelor News: News and Interview, half an hour each
        // The latest programme that has already ended; last throws if none has ended yet.
        val past = programmes(tv).last { it.stop.before(Date()) }
        rowOf(main, tv, past).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TvViewModel.PlaybackType.ARCHIVE, tv.getPlaybackType())
        assertEquals(past.id, tv.getCurrentProgramLiveData().value?.id)
        // share sends the programme's page under the channel's
        val player = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.player_host_fragment)!!
        // A raw ACTION_DOWN touch is sent to the share view rather than a click.
        player.requireView().findViewById<View>(R.id.video_share).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The share goes out through a chooser, so the text sits on the inner intent carried in
        // EXTRA_INTENT.
        val share = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // For a programme with id 42 the expected text would end in /tv/lormelor-news/42.
        assertEquals("https://tv-portal.example/tv/lormelor-news/${past.id}", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun detailsShowTheProgrammesExtraInfo() {
        val (main, tv) = programmesOf(1) // Kyiv One shows a documentary of 2019 from Norway
        val documentary = programmes(tv).first { it.title == "Documentary" }
        rowOf(main, tv, documentary).findViewById<View>(R.id.info).performClick()
        // Waits for the year and country line, then checks the rating and description in the same
        // texts.
        val texts = StandInApp.awaitTexts(main) { "2019, Norway" in it }
        assertTrue(texts.toString(), "2019, Norway" in texts && "iMDB 7.4" in texts && "A film about the sea." in texts)
    }

    @Test
    fun reminderOpensTheChannel() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The permission is granted so that posting the notification is allowed on recent Android
        // versions.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val (main, tv) = programmesOf(1)
        // More than 20 minutes ahead keeps the reminder time in the future: a start at now plus 30
        // minutes gives an alarm at now plus 15.
        val future = programmes(tv).first { it.start.time > System.currentTimeMillis() + 20 * 60_000 }
        rowOf(main, tv, future).findViewById<View>(R.id.image_reminder).performClick()

        // the alarm is set 15 minutes before the start; when it goes off, the notification shows
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        StandInApp.awaitTexts(main) { alarms.scheduledAlarms.isNotEmpty() }
        // single fails if the tap scheduled no alarm or more than one.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(future.start.time - 15 * 60_000, alarm.triggerAtTime)
        val fired = shadowOf(alarm.operation).savedIntent
        // Broadcasting the alarm's saved intent by hand stands in for the alarm going off.
        app.sendBroadcast(fired)
        shadowOf(Looper.getMainLooper()).idle()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(future.title, shadowOf(notification).contentTitle)

        // its tap opens the main screen on Kyiv One
        val open = shadowOf(notification.contentIntent).savedIntent
        // The notification's content intent builds a fresh MainActivity, with its own TvViewModel.
        val again = Robolectric.buildActivity(MainActivity::class.java, open).setup().get()
        val againTv = ViewModelProvider(again)[TvViewModel::class.java]
        StandInApp.awaitTexts(again) { againTv.getCurrentChannelLiveData().value != null }
        assertEquals(2, againTv.getCurrentChannelLiveData().value?.id)
        val onAir = again.getString(R.string.program_airing) + ": "
        // The check is repeated on the returned texts so the assertion itself decides the result.
        assertTrue(StandInApp.awaitTexts(again) { t -> t.any { it.startsWith(onAir) } }.any { it.startsWith(onAir) })
    }

    /** Plays the index-th channel of home's available channels and opens the programmes tab under the player. */
    private fun programmesOf(index: Int): Pair<Activity, TvViewModel> {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        // The index counts only the channel cards laid out in the row.
        StandInApp.homeRow(main, "Available channels").findViewById<RecyclerView>(R.id.recyclerView).getChildAt(index).performClick()
        main.findViewById<View>(R.id.programs).performClick()
        val tv = ViewModelProvider(main as ComponentActivity)[TvViewModel::class.java]
        // Anything but a non-empty Success, such as loading, counts as not ready.
        StandInApp.awaitTexts(main) { (tv.getProgramsLiveData().value as? ViewState.Success)?.data.orEmpty().isNotEmpty() }
        return main to tv
    }

    /**
     * Casts without a check, so it is only called after programmesOf has seen a Success.
     */
    private fun programmes(tv: TvViewModel) = (tv.getProgramsLiveData().value as ViewState.Success).data

    /** The row of program in the programme pages (one a day), paged and scrolled to. */
    private fun rowOf(main: Activity, tv: TvViewModel, program: Program): View {
        // the tab and its pages switch 300 ms after the programmes arrive, which a busy machine may delay
        var pager: ViewPager2? = null
        // Polls for at most a minute of wall clock, each round advancing the main looper 300 ms
        // and sleeping 100 ms while no pager is shown.
        val deadline = System.currentTimeMillis() + 60_000
        while (pager == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            pager = StandInApp.shown(main.findViewById(R.id.below_host_fragment)).filterIsInstance<ViewPager2>().lastOrNull() ?: null.also { Thread.sleep(100) }
        }
        // Fails here if no pager appeared before the deadline.
        pager!!
        // Formats the time in the device's own time format.
        val time = DateFormat.getTimeFormat(main).format(program.start)
        // one page a day, in the order of the days
        val days = programmes(tv).map { AppUtils.daysBetween(Date(), it.start) }.distinct()
        // If the programmes fall on today and tomorrow, days is [0, 1], so a programme starting
        // tomorrow is on page 1.
        val day = days.indexOf(AppUtils.daysBetween(Date(), program.start))
        pager.setCurrentItem(day, false)
        shadowOf(Looper.getMainLooper()).idle()
        // The pager's first child is its inner RecyclerView, and the holder at the day's position
        // is that day's page.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(day)!!.itemView
        val list = StandInApp.shown(page).filterIsInstance<RecyclerView>().first { it.id == R.id.recyclerView }
        // Only rows that are laid out are children, so the list is scrolled one position at a time
        // and the visible rows are searched after each scroll.
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
                // Matching the start time as well as the title tells apart repeats of the same
                // title on one day.
                it.findViewById<TextView>(R.id.text2).text == program.title && it.findViewById<TextView>(R.id.textView).text == time
            }?.let { return it }
        }
        throw AssertionError("no row of ${program.title} at $time")
    }

    companion object {
        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
