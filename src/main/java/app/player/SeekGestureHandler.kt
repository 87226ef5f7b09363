/*
 * Each SeekView gets its own GestureDetectorCompat, and its touch listener feeds every event to
 * that detector and then checks whether a long-press hold has ended. Double taps go through a step
 * ladder kept separately per direction and timed by the wall clock. The public seeking flag blocks
 * seeks and holds while set. bindSeekViews swaps in listeners that swallow all touches, so no
 * gesture fires until attachSeekGestures runs again.
 */
package app.player

import logging.Logger
import com.google.android.exoplayer2.Player
import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.SeekView

/**
 * Wires SeekView touch gestures (double-tap rewind/forward, long-press hold,
 * single-tap to toggle controls).
 */
class SeekGestureHandler {

    /**
     * True from a long press until the next UP or CANCEL, so the speed is reset once per hold.
     */
    private var seekActive = false
    /**
     * Time and size of the last forward step, used to grow the step on quick repeats.
     */
    private var lastForwardTime = 0L
    private var forwardStep = 0L
    private var lastRewindTime = 0L
    private var rewindStep = 0L

    /**
     * Set from outside; while true, double taps and long presses are ignored but single taps still
     * toggle controls.
     */
    var seeking = false

    @SuppressLint("ClickableViewAccessibility")
    fun attachSeekGestures(context: Context, player: Player, rewind: SeekView, forward: SeekView, toggleControls: () -> Unit) {
        val rewindDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(event: MotionEvent): Boolean {
                Logger.log("rewindDetector onDoubleTap")
                if (!seeking) {
                    seekBackward(context, player, rewind)
                }
                return super.onDoubleTap(event)
            }

            override fun onLongPress(event: MotionEvent) {
                if (!seeking) holdPlayback(player)
                super.onLongPress(event)
            }

            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                toggleControls()
                return super.onSingleTapConfirmed(event)
            }
        })

        val forwardDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onDoubleTap(event: MotionEvent): Boolean {
                Logger.log("forwardDetector onDoubleTap")
                if (!seeking) {
                    seekForward(context, player, forward)
                }
                return super.onDoubleTap(event)
            }

            override fun onLongPress(event: MotionEvent) {
                if (!seeking) holdPlayback(player)
                super.onLongPress(event)
            }

            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                toggleControls()
                return super.onSingleTapConfirmed(event)
            }
        })

        rewind.setOnTouchListener { _, event ->
            handleRewindTouch(rewindDetector, player, rewind, event)
        }
        forward.setOnTouchListener { _, event ->
            handleForwardTouch(forwardDetector, player, forward, event)
        }
    }

    /**
     * Both listeners return true and do nothing, so touches are consumed without reaching any
     * detector.
     */
    fun bindSeekViews(rewind: SeekView, forward: SeekView) {
        rewind.setOnTouchListener { _, event -> consumeRewindTouch(rewind, event) }
        forward.setOnTouchListener { _, event -> consumeForwardTouch(forward, event) }
    }

    /**
     * A tap within 2000 ms of the previous rewind moves the step along 10, 15, 20, 30, 60 s and
     * then stays at 60 s; a longer gap restarts at 10 s. Example: at 25000 ms the first tap seeks
     * to 15000 and shows 10. A quick second tap uses 15000, which gives 0, not above 0, so the
     * else branch shows 15 and seeks to 0.
     */
    private fun seekBackward(context: Context, player: Player, view: SeekView) {
        rewindStep = if (System.currentTimeMillis() - lastRewindTime > 2000) 0 else rewindStep
        lastRewindTime = System.currentTimeMillis()
        rewindStep = when (rewindStep) {
            0L -> 10000L
            10000L -> 15000
            15000L -> 20000L
            20000L -> 30000L
            30000L -> 60000L
            60000L -> 60000L
            else -> 10000L
        }
        val seekTo = player.currentPosition - rewindStep
        // Near the start, jump to 0 and show the seconds actually skipped; within the first second
        // nothing happens.
        if (seekTo > 0) {
            player.seekTo(seekTo)
            view.show(String.format(context.getString(R.string.seconds), rewindStep / 1000))
        } else {
            if (player.currentPosition > 1000) {
                view.show(String.format(context.getString(R.string.seconds), player.currentPosition / 1000))
                player.seekTo(0)
            }
        }
    }

    /**
     * Same ladder and 2000 ms window as the rewind path, but limited by the duration. If the
     * duration is unknown (C.TIME_UNSET, negative), neither branch seeks.
     */
    private fun seekForward(context: Context, player: Player, view: SeekView) {
        forwardStep = if (System.currentTimeMillis() - lastForwardTime > 2000) 0 else forwardStep
        lastForwardTime = System.currentTimeMillis()
        forwardStep = when (forwardStep) {
            0L -> 10000L
            10000L -> 15000L
            15000L -> 20000L
            20000L -> 30000L
            30000L -> 60000L
            60000L -> 60000L
            else -> 10000L
        }
        val seekTo = player.currentPosition + forwardStep
        if (seekTo < player.duration) {
            player.seekTo(seekTo)
            view.show(String.format(context.getString(R.string.seconds), forwardStep / 1000))
        } else {
            // Near the end, jump to the duration and show the remaining seconds, but only if more
            // than one second is left.
            if (player.duration - player.currentPosition > 1000) {
                view.show(
                    String.format(
                        context.getString(R.string.seconds),
                        (player.duration - player.currentPosition) / 1000
                    )
                )
                player.seekTo(player.duration)
            }
        }
    }

    /**
     * Returning true for every event keeps the whole touch sequence coming to this view, which the
     * detector needs to recognise double taps and long presses. The detector runs before
     * releaseHold, so a lift is seen by both.
     */
    private fun handleRewindTouch(
        rewindDetector: GestureDetectorCompat,
        player: Player,
        view: View,
        event: MotionEvent
    ): Boolean {
        rewindDetector.onTouchEvent(event) // run rewind detector
        // release hold
        releaseHold(player, event)
        return true
    }

    private fun handleForwardTouch(
        forwardDetector: GestureDetectorCompat,
        player: Player,
        view: View,
        event: MotionEvent
    ): Boolean {
        forwardDetector.onTouchEvent(event) // run forward detector
        // release hold
        releaseHold(player, event)
        return true
    }

    private fun consumeRewindTouch(view: View, event: MotionEvent) = true

    private fun consumeForwardTouch(view: View, event: MotionEvent) = true

    /**
     * The flag is set here so that releaseHold knows to call resetPlaybackSpeed when the finger
     * lifts.
     */
    private fun holdPlayback(player: Player) {
        seekActive = true
        player.setDoubleSpeed()
    }

    private fun releaseHold(player: Player, event: MotionEvent) {
        // An UP from an ordinary tap leaves the speed alone because no hold is active.
        if (seekActive && (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)) {
            seekActive = false
            player.resetPlaybackSpeed()
        }
    }
}
