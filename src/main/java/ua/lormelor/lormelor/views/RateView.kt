/*
 * Provides a five-star rating widget that, until a star is tapped, loops an attract animation: the
 * stars fill one at a time, pulse, fade out, clear and start again. A main-thread coroutine fills
 * the stars, and animation listeners chain the pulse to the fade and the fade back to
 * startRatingSequence. scopeJob gates each hop, so cancelling it stops the cycle. A tap cancels
 * the loop, shows that many filled stars and notifies the listener 300 ms later. The loop begins
 * only when startRatingSequence is called.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ua.lormelor.lormelor.R

class RateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface RatingListener {
        fun onRated(rating: Int)
    }

    private val star1: ImageView
    private val star2: ImageView
    private val star3: ImageView
    private val star4: ImageView
    private val star5: ImageView

    private var listener: RatingListener? = null
    /**
     * With no looper argument, the Handler binds to the looper of the constructing thread; it
     * carries the delayed listener calls.
     */
    private val handler = Handler()
    private val pulseAnimation: ScaleAnimation
    private val fadeAnimation: AlphaAnimation
    /**
     * Replaced on each startRatingSequence; the animation listeners check whether it is still
     * active before chaining to the next step.
     */
    private var scopeJob = SupervisorJob()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rate, this, true)

        star1 = findViewById(R.id.star_1)
        star2 = findViewById(R.id.star_2)
        star3 = findViewById(R.id.star_3)
        star4 = findViewById(R.id.star_4)
        star5 = findViewById(R.id.star_5)

        // Scales to 1.2×. The pivot arguments are absolute pixels, 50 from each star's top-left
        // corner.
        pulseAnimation = ScaleAnimation(1f, 1.2f, 1f, 1.2f, 50f, 50f).apply {
            repeatMode = Animation.REVERSE
            // A repeatCount of 3 in REVERSE mode runs four 300 ms passes (grow, shrink, grow,
            // shrink), about 1.2 s in total.
            repeatCount = 3
            duration = 300
        }
        pulseAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Continues the loop only if no tap or detach has cancelled the sequence.
                if (scopeJob.isActive) {
                    startFadeAnimation()
                }
            }
        })

        fadeAnimation = AlphaAnimation(1f, 0f).apply {
            repeatMode = Animation.REVERSE
            // One reverse repeat fades out for 300 ms and then back in. onAnimationRepeat fires in
            // between and clears the stars while they are invisible.
            repeatCount = 1
            duration = 300
        }
        fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {
                applyRating(0)
            }
            override fun onAnimationEnd(animation: Animation) {
                if (scopeJob.isActive) {
                    startRatingSequence()
                }
            }
        })

        star1.setOnClickListener { onRatingSelected(1) }
        star2.setOnClickListener { onRatingSelected(2) }
        star3.setOnClickListener { onRatingSelected(3) }
        star4.setOnClickListener { onRatingSelected(4) }
        star5.setOnClickListener { onRatingSelected(5) }
    }

    fun setListener(listener: RatingListener) {
        this.listener = listener
    }

    private fun onRatingSelected(rating: Int) {
        cancelAnimations()
        // Shows the chosen rating at once; the delayed listener call is dropped if the view
        // detaches first.
        applyRating(rating)
        handler.postDelayed({ listener?.onRated(rating) }, 300)
    }

    private fun cancelAnimations() {
        // The job is cancelled before the animations because cancelling a running animation fires
        // onAnimationEnd. The listeners then see an inactive job and do not restart the loop.
        scopeJob.cancel()
        pulseAnimation.cancel()
        fadeAnimation.cancel()
    }

    private fun applyRating(rating: Int) {
        // Rating 0 clears all stars; rating 3 fills the first three.
        star1.setImageResource(if (rating >= 1) R.drawable.ic_9_star_filled else R.drawable.ic_9_star_unfilled)
        star2.setImageResource(if (rating >= 2) R.drawable.ic_9_star_filled else R.drawable.ic_9_star_unfilled)
        star3.setImageResource(if (rating >= 3) R.drawable.ic_9_star_filled else R.drawable.ic_9_star_unfilled)
        star4.setImageResource(if (rating >= 4) R.drawable.ic_9_star_filled else R.drawable.ic_9_star_unfilled)
        star5.setImageResource(if (rating >= 5) R.drawable.ic_9_star_filled else R.drawable.ic_9_star_unfilled)
    }

    private fun startPulseAnimation() {
        star1.startAnimation(pulseAnimation)
        star2.startAnimation(pulseAnimation)
        star3.startAnimation(pulseAnimation)
        star4.startAnimation(pulseAnimation)
        star5.startAnimation(pulseAnimation)
    }

    private fun startFadeAnimation() {
        star1.startAnimation(fadeAnimation)
        star2.startAnimation(fadeAnimation)
        star3.startAnimation(fadeAnimation)
        star4.startAnimation(fadeAnimation)
        star5.startAnimation(fadeAnimation)
    }

    // Fills the stars one by one, then pulses them; the animations loop back here
    fun startRatingSequence() {
        // Cancelling first stops two fills from running at once. A fresh job is needed because a
        // cancelled Job cannot be reused.
        scopeJob.cancel()
        scopeJob = SupervisorJob()
        CoroutineScope(Dispatchers.Main + scopeJob).launch {
            // Timing: a 500 ms pause, then one star every 300 ms, so all five are filled 2 s after
            // the start, when the pulse begins.
            delay(500)
            for (i in 1..5) {
                delay(300)
                applyRating(i)
                if (i == 5) {
                    startPulseAnimation()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the loop, the pending listener call and the animations so that nothing fires after
        // detach.
        scopeJob.cancel()
        handler.removeCallbacksAndMessages(null)
        cancelAnimations()
        super.onDetachedFromWindow()
    }
}
