package ua.lormelor.lormelor

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.DeviceInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.fragments.PlayerFragment
import java.net.HttpURLConnection
import java.time.Duration
import java.net.URL

/** A channel tapped on home plays the stream its CAS answer names; the CAS errors end where the player sends them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveChannelTest {

    /**
     * The decoder must be registered before home() builds the player, or ExoPlayer may find no
     * decoder for the H.264 tracks and drop them.
     */
    @Test
    fun tappedChannelPlaysTheStandInStream() {
        // an H.264 decoder, so that the stream's two qualities are playable
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc.decoder")
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 180))
                .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                    profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline; level = MediaCodecInfo.CodecProfileLevel.AVCLevel31
                })).setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()).build())
        MediaCodecUtil.clearDecoderInfoCache() // ExoPlayer keeps what it found in earlier tests
        val main = home()
        card(main, "Lormelor News").performClick() // free
        val player = awaitPlayer(main) { (it?.currentTracks?.groups?.size ?: 0) > 0 }!!
        assertEquals(System.getProperty("lormelor.host") + "hls/master.m3u8",
            player.currentMediaItem!!.localConfiguration!!.uri.toString())
        val video = player.currentTracks.groups.first { it.type == C.TRACK_TYPE_VIDEO }
        assertEquals(listOf(180, 90), (0 until video.length).map { video.getTrackFormat(it).height })
        // The airing line shows the channel's programme data also came through.
        StandInApp.awaitTexts(main) { t -> t.any { it.startsWith(main.getString(R.string.program_airing) + ": ") } }

        // the settings offer the stream's qualities; 90p caps the video at that height
        val fragment = playerFragment(main)
        fragment.requireView().findViewById<View>(R.id.video_settigs).performClick()
        val quality = field(fragment, "settingsDialog") as Dialog
        val options = quality.findViewById<RecyclerView>(R.id.list)
        // Each pass idles the main clock 100 ms only while the list is still empty, so the dialog
        // gets at most 2 s of simulated time to lay out its rows.
        repeat(20) { if (options.childCount == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } // the dialog's first frames
        val labels = (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        // Row 0 is not a stream height and is dropped; the heights follow, so child 2 below is
        // "90p" (0 other, 1 180p, 2 90p).
        assertEquals(listOf("180p", "90p"), labels.drop(1))
        options.getChildAt(2).performClick()
        val selector = field(fragment, "trackSelector") as DefaultTrackSelector
        // maxVideoHeight on the selector shows the chosen row reached the player, not just the
        // dialog.
        assertEquals(90, selector.parameters.maxVideoHeight)

        // share sends the channel's page; the lock shows the unlock bar
        fragment.requireView().findViewById<View>(R.id.video_share).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // The started activity is a chooser; the send intent with the channel's page is inside its
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://tv-portal.example/tv/lormelor-news/", share.getStringExtra(Intent.EXTRA_TEXT))
        fragment.requireView().findViewById<View>(R.id.lock_screen).performClick()
        assertTrue(fragment.requireView().findViewById<View>(R.id.unlock_screen_container).isShown)
    }

    @Test
    fun guestIsAskedToSignInForAPaidChannel() {
        val main = home()
        card(main, "Sport Arena").performClick() // in the Maximum plan only
        // awaitTexts returns the texts it saw, so a failed assertion prints what the screen showed
        // instead.
        val texts = StandInApp.awaitTexts(main) { "Sign in and subscribe to Maximum to watch Sport Arena." in it }
        assertTrue(texts.toString(), "Sign in and subscribe to Maximum to watch Sport Arena." in texts)
        // The prompt's action button must start AuthActivity.
        main.findViewById<View>(R.id.action).performClick()
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun signedInStarKeepsTheChannelUntilTheTokenExpires() {
        // The login comes before home(), so the launched app starts with this account's session.
        StandInApp.logIn(EMAIL, PASSWORD)
        val main = home()
        card(main, "Kyiv One").performClick()
        awaitPlayer(main) { it != null }
        val star = playerFragment(main).requireView().findViewById<View>(R.id.in_favorites)
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Olena's favourites are 3 and 1; the star puts Kyiv One (2) in front, and a second touch
        // removes it again.
        StandInApp.awaitFavourites(EMAIL, PASSWORD, listOf(2, 3, 1))
        star.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        StandInApp.awaitFavourites(EMAIL, PASSWORD, listOf(3, 1))

        // the token is renewed elsewhere: the stand-in no longer knows the app's one
        val refresh = URL(System.getProperty("lormelor.host") + "auth/token/refresh").openConnection() as HttpURLConnection
        refresh.setRequestProperty("Authorization", "Bearer " + DeviceInfo.getJwt())
        assertEquals(200, refresh.responseCode)
        card(main, "Lormelor News").performClick()
        StandInApp.awaitTexts(main) { (main as AppCompatActivity).supportFragmentManager.findFragmentByTag("session") != null }
        assertNotNull((main as AppCompatActivity).supportFragmentManager.findFragmentByTag("session"))
    }

    private fun home(): Activity {
        val main = StandInApp.launch()
        StandInApp.awaitTexts(main) { texts -> texts.any { it in AppStartTest.PROGRAMMES } }
        return main
    }

    private fun card(main: Activity, name: String): View {
        val cards = StandInApp.homeRow(main, "Available channels").findViewById<RecyclerView>(R.id.recyclerView)
        // Only children the RecyclerView has laid out are searched, so the card must be on screen,
        // hence the tall screen qualifier.
        return (0 until cards.childCount).map { cards.getChildAt(it) }.first { StandInApp.findText(it, name) != null }
    }

    /**
     * A cast that throws if the player host holds any other fragment.
     */
    private fun playerFragment(main: Activity) =
        (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.player_host_fragment) as PlayerFragment

    /** The fragment's ExoPlayer, once done says it is far enough. */
    private fun awaitPlayer(main: Activity, done: (ExoPlayer?) -> Boolean): ExoPlayer? {
        var player: ExoPlayer? = null
        // The player is reread on every check, and the value returned is the one from the last
        // check.
        StandInApp.awaitTexts(main) { player = field(playerFragment(main), "player") as ExoPlayer?; done(player) }
        return player
    }

    /** A field of the player the test reads as the screen shows it. */
    private fun field(fragment: PlayerFragment, name: String): Any? =
        PlayerFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(fragment)

    companion object {
        const val EMAIL = "olena@example.com"
        const val PASSWORD = "olena-pass-1"

        @JvmStatic @BeforeClass fun startStandIn() = StandInApp.startStandIn()
    }
}
