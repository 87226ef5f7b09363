/*
 * Hosts a video child (index 0), a full description (index 1) and a small description (index 2),
 * and moves them between an expanded layout and a collapsed mini-player, either by drag or by
 * animation. When the size changes, onMeasure picks one of three screen types and builds the
 * target rectangles through applyParameters. updateLayoutForFraction then interpolates the video
 * and description rectangles from dragFraction and requests a layout, which layoutChildren carries
 * out with exact measure specs. Touches are claimed in onInterceptTouchEvent and turned into
 * dragFraction in onTouchEvent. On release, animateToState runs a ValueAnimator to an end state,
 * then flips expanded and notifies InteractionListener.
 */
package ua.lormelor.lormelor.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import kotlin.math.absoluteValue
import kotlin.math.min
import logging.Logger
import app.player.dpToPx
import app.player.fadeIn
import app.player.fadeOut
import app.player.pxToDp

class DragLayout @JvmOverloads constructor(
    context: Context,
    atts: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, atts, defStyle) {
    /**
     * onTap comes from notifyTap while visible; onExpanded or onCollapsed fires when an
     * animateToState animation ends, chosen by the new value of expanded.
     */
    interface InteractionListener {
        fun onTap()
        fun onExpanded()
        fun onCollapsed()
    }

    /**
     * Chosen by updateScreenType from the measured size; it selects the rectangles in
     * computeBaseRects, updateDescrRects and updateSmallDescrRect, and whether the video width
     * shrinks at once or only late in the collapse.
     */
    private enum class ScreenType {
        PORTRAIT, LANDSCAPE_MOB, LANDSCAPE_TAB
    }

    /**
     * Offset of the expanded video from the top, used only in the portrait fullRect; changed
     * through setMargin.
     */
    private var topMargin = 0

    /**
     * Last measured size; onMeasure compares new specs against these so it can skip recomputing
     * when nothing changed.
     */
    private var width = 0
    private var height = 0
    /**
     * Pixels of vertical finger travel that equal a dragFraction of 1, set in onMeasure.
     */
    private var dragRange = 0
    /**
     * Position of the last ACTION_DOWN seen by onInterceptTouchEvent; drag distance and slop
     * checks are measured from here.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Previous y in onTouchEvent, compared with the current y to set draggingDown.
     */
    private var lastY = 0
    /**
     * Drag offset from the resting state in units of dragRange: when expanded, 0 is full and 1 is
     * collapsed; when collapsed, 0 is collapsed and -1 is full. updateLayoutForFraction adds 1 in
     * the collapsed case, so both map onto one 0..1 scale.
     */
    private var dragFraction = 0f
    /**
     * Set on each ACTION_DOWN when the touch lands on the video, or on the small description while
     * collapsed, and no animation has started; it keeps that value until the next ACTION_DOWN.
     */
    private var dragging = false

    var interaction: InteractionListener? = null

    /**
     * Resting state; it starts false, so the layout begins collapsed, and it changes only in the
     * animation end listener.
     */
    private var expanded = false

    private val fullRect = Rect()     // full size
    private val collapsedRect = Rect() // video only
    private val portraitDescrRect = Rect()    // maximized description rect, portrait
    private val videoRect = Rect()    // animated current rect, videoview rect
    private val fullDescrRect = Rect()
    private val smallDescrRect = Rect() // small description rect
    /**
     * Rightmost 80dp band, rebuilt in applyParameters; in expanded landscape, touches there are
     * left to children.
     */
    private var sideZone = Rect()

    /**
     * Pixel sizes; the minimized heights are the heights of the collapsed video, whose width is
     * 1.77 times that.
     */
    private var mobileMinimizedHeight = 72.dpToPx()
    private var tabletMinimizedHeight = 156.dpToPx()
    private var tabletGap = 56.dpToPx()
    private var bottomMargin = 56.dpToPx()
    private var sideWidth = 256.dpToPx()
    /**
     * Direction of the most recent move; on release it chooses collapse (down) or expand (up).
     */
    private var draggingDown = true
    /**
     * Travel beyond which a move counts as a vertical drag, or, while expanded, as a horizontal
     * gesture that is not intercepted.
     */
    private val touchSlop = 16.dpToPx()

    private var screenType = ScreenType.PORTRAIT

    /**
     * Holds the current state animation so that a new one, or detaching, can cancel it; it starts
     * as an unstarted animator so it is never null.
     */
    private var animator = ValueAnimator()

    /**
     * Order matters: computeBaseRects sets videoRect, which updateDescrRects reads, and
     * collapsedRect, which updateSmallDescrRect reads.
     */
    private fun applyParameters() {
        Logger.log("applyParameters")
        computeBaseRects()
        updateDescrRects()
        updateSmallDescrRect()

        sideZone = Rect(width - 80.dpToPx(), 0, width, height)
    }

    /**
     * Called when an expand animation ends; the visibility check avoids repeating the change and
     * the log.
     */
    private fun hideSmallDescription() {
        if (getSmallDescrView()?.visibility == View.VISIBLE) {
            Logger.log("hideSmallDescription")
            getSmallDescrView()?.visibility = View.GONE
        }
    }

    /**
     * Children are found by position, so the layout expects the video first, then the full
     * description, then the small one; every caller skips a missing child.
     */
    private fun getFullDescView() = if (childCount > 1) getChildAt(1) else null
    private fun getSmallDescrView() = if (childCount > 2) getChildAt(2) else null
    private fun getVideoView() = if (childCount > 0) getChildAt(0) else null

    /**
     * Example: collapsed with dragFraction -0.3 gives fraction 0.7; alphaFull stays 0, so in
     * portrait the video keeps its full width while its left, top and bottom have already moved
     * 70% of the way.
     */
    private fun updateLayoutForFraction() {
        var fraction = if (expanded) dragFraction else dragFraction + 1f
        if (fraction < 0) fraction = 0f
        if (fraction > 1) fraction = 1f

        // Zero until 0.8, then rises linearly to 1, so fraction 0.9 gives 0.5; it drives the small
        // description fade and, in portrait, the video's right edge.
        val alphaFull = if (fraction < .8) 0f else ((fraction - .8f) / .2f)

        videoRect.left = fullRect.left + ((collapsedRect.left - fullRect.left) * fraction).toInt()
        videoRect.top = fullRect.top + ((collapsedRect.top - fullRect.top) * fraction).toInt()
        val alpha = if (screenType == ScreenType.PORTRAIT) alphaFull else fraction
        videoRect.right = fullRect.right - ((fullRect.right - collapsedRect.right) * alpha).toInt()
        videoRect.bottom =
            fullRect.bottom + ((collapsedRect.bottom - fullRect.bottom) * fraction).toInt()

        // description over other content
        fullDescrRect.left = 0
        // The full description follows the video's bottom edge and shrinks from the bottom by up
        // to bottomMargin as the fraction nears 1.
        fullDescrRect.top = videoRect.bottom
        fullDescrRect.right = fullDescrRect.right
        fullDescrRect.bottom = height - (bottomMargin * fraction).toInt()

        // The full description fades over the whole range, the small one only over the last fifth.
        getFullDescView()?.alpha = 1 - fraction
        getSmallDescrView()?.alpha = alphaFull

        // Made visible on every step; it is hidden again only when an expand animation ends.
        showSmallDescription()
        // Children are actually placed in onLayout through layoutChildren.
        requestLayout()
    }

    /**
     * finish true ends collapsed and false ends expanded, from either start state, because
     * updateLayoutForFraction clamps the target: collapsed plus 1 stays at 1, expanded plus -1
     * stays at 0.
     */
    private fun animateToState(finish: Boolean) {
        // Cancelling a started animator also runs its end listener, which updates expanded and
        // resets dragFraction before they are read below.
        animator.cancel()

        val fraction = dragFraction.absoluteValue
            .let { if (it < 0f) 0f else it }
            .let { if (it > 1f) 1f else it }

        // Duration shrinks with the distance already dragged: dragFraction 0.25 gives 300 ms, and
        // 0 gives the full 400 ms.
        val duration = (400f * (1 - fraction))

        val anim = ValueAnimator.ofFloat(dragFraction, if (finish) 1f else -1f)
        anim.addUpdateListener {
            dragFraction = it.animatedValue as Float
            updateLayoutForFraction()
        }
        anim.duration = duration.toLong()
        anim.interpolator = DecelerateInterpolator()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit

            // Once expanded is flipped, dragFraction 0 maps to the same layout as the last frame,
            // so the reset causes no jump.
            override fun onAnimationEnd(animation: Animator) {
                expanded = !finish
                dragFraction = 0f
                if (isCollapsed) interaction?.onCollapsed() else interaction?.onExpanded()
                if (isExpanded) hideSmallDescription()
            }
        })
        animator = anim
        anim.start()
    }

    /**
     * Each child is measured with EXACTLY specs from its rectangle and placed there; onMeasure
     * does not measure children, so their sizes are set here.
     */
    private fun layoutChildren() {
        getVideoView()?.measure(
            MeasureSpec.makeMeasureSpec(videoRect.width(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(videoRect.height(), MeasureSpec.EXACTLY)
        )
        getFullDescView()?.measure(
            MeasureSpec.makeMeasureSpec(fullDescrRect.width(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(fullDescrRect.height(), MeasureSpec.EXACTLY)
        )
        getVideoView()?.layout(videoRect.left, videoRect.top, videoRect.right, videoRect.bottom)
        getFullDescView()?.layout(
            fullDescrRect.left,
            fullDescrRect.top,
            fullDescrRect.right,
            fullDescrRect.bottom
        )
        getSmallDescrView()?.measure(
            MeasureSpec.makeMeasureSpec(smallDescrRect.width(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(smallDescrRect.height(), MeasureSpec.EXACTLY)
        )
        getSmallDescrView()?.layout(
            smallDescrRect.left,
            smallDescrRect.top,
            smallDescrRect.right,
            smallDescrRect.bottom
        )
    }

    /**
     * In landscape the expanded description rect is empty, so the expanded video has the screen to
     * itself; when collapsed, the full description gets a zero-height strip at the bottom edge.
     */
    private fun updateDescrRects() {
        when (screenType) {
            ScreenType.PORTRAIT -> {
                portraitDescrRect.left = 0
                portraitDescrRect.top = videoRect.bottom
                portraitDescrRect.right = width
                portraitDescrRect.bottom = height
            }

            ScreenType.LANDSCAPE_MOB -> {
                portraitDescrRect.left = 0
                portraitDescrRect.top = 0
                portraitDescrRect.right = 0
                portraitDescrRect.bottom = 0
            }

            ScreenType.LANDSCAPE_TAB -> {
                portraitDescrRect.left = 0
                portraitDescrRect.top = 0
                portraitDescrRect.right = 0
                portraitDescrRect.bottom = 0
            }
        }

        fullDescrRect.left = if (expanded) portraitDescrRect.left else 0
        fullDescrRect.top = if (expanded) portraitDescrRect.top else height
        fullDescrRect.right = if (expanded) portraitDescrRect.right else width
        fullDescrRect.bottom = if (expanded) portraitDescrRect.bottom else height
    }

    /**
     * A square size counts as landscape; a smaller side below 700 after pxToDp selects the mobile
     * layout, otherwise the tablet layout.
     */
    private fun updateScreenType() {
        screenType = when {
            height > width -> ScreenType.PORTRAIT
            min(width, height).pxToDp() < 700 -> ScreenType.LANDSCAPE_MOB
            else -> ScreenType.LANDSCAPE_TAB
        }
        Logger.log("setScreenType $screenType")
    }

    /**
     * Portrait puts it beside the collapsed video in the same band (collapsedRect.left is 0, so
     * its width equals its right edge). Mobile landscape uses the sideWidth strip right of the
     * collapsed video, and tablet uses the space under it down to bottomMargin. The view is laid
     * out at once and its alpha set by state.
     */
    private fun updateSmallDescrRect() {
        when (screenType) {
            ScreenType.PORTRAIT -> {
                smallDescrRect.left = collapsedRect.width()
                smallDescrRect.top = collapsedRect.top
                smallDescrRect.right = width
                smallDescrRect.bottom = collapsedRect.bottom
            }

            ScreenType.LANDSCAPE_MOB -> {
                smallDescrRect.left = width - sideWidth
                smallDescrRect.top = height - bottomMargin - mobileMinimizedHeight
                smallDescrRect.right = width
                smallDescrRect.bottom = height - bottomMargin
            }

            ScreenType.LANDSCAPE_TAB -> {
                smallDescrRect.left = collapsedRect.left
                smallDescrRect.top = collapsedRect.bottom
                smallDescrRect.right = width
                smallDescrRect.bottom = height - bottomMargin
            }
        }
        getSmallDescrView()?.layout(
            smallDescrRect.left,
            smallDescrRect.top,
            smallDescrRect.right,
            smallDescrRect.bottom
        )
        getSmallDescrView()?.alpha = if (expanded) 0f else 1f
    }

    /**
     * fullRect is the expanded video and collapsedRect the mini-player, anchored above
     * bottomMargin; videoRect is then reset to whichever matches expanded.
     */
    private fun computeBaseRects() {
        when (screenType) {
            ScreenType.PORTRAIT -> {
                with(fullRect) {
                    left = 0
                    top = topMargin
                    right = width
                    // 16:9 height from the width; for example, width 1080 gives 607.
                    bottom = top + (width * 9f / 16f).toInt()
                }
                with(collapsedRect) {
                    left = 0
                    top = height - mobileMinimizedHeight - bottomMargin
                    // 1.77 approximates 16:9, so the collapsed video keeps the expanded aspect
                    // ratio.
                    right = (mobileMinimizedHeight * 1.77).toInt()
                    bottom = height - bottomMargin
                }
            }

            ScreenType.LANDSCAPE_MOB -> {
                with(fullRect) {
                    left = 0
                    top = 0
                    right = width
                    bottom = height
                }
                with(collapsedRect) {
                    left =
                        width - (mobileMinimizedHeight * 1.77f).toInt() - sideWidth
                    top = height - bottomMargin - mobileMinimizedHeight
                    right = width - sideWidth
                    bottom = height - bottomMargin
                }
            }

            ScreenType.LANDSCAPE_TAB -> {
                with(fullRect) {
                    left = 0
                    top = 0
                    right = width
                    bottom = height
                }
                with(collapsedRect) {
                    left = width - (tabletMinimizedHeight * 1.77f).toInt()
                    // The tablet mini-player sits at the right edge, lifted by tabletGap;
                    // updateSmallDescrRect fills exactly that gap with the small description.
                    top = height - tabletMinimizedHeight - tabletGap - bottomMargin
                    right = width
                    bottom = height - tabletGap - bottomMargin
                }
            }
        }

        with(videoRect) {
            left = if (expanded) fullRect.left else collapsedRect.left
            top = if (expanded) fullRect.top else collapsedRect.top
            right = if (expanded) fullRect.right else collapsedRect.right
            bottom = if (expanded) fullRect.bottom else collapsedRect.bottom
        }
    }

    private fun showSmallDescription() {
        if (getSmallDescrView()?.visibility != View.VISIBLE) {
            Logger.log("showSmallDescription")
            getSmallDescrView()?.visibility = View.VISIBLE
        }
    }

    /**
     * Fullscreen means expanded in either landscape type, where the video fills the whole view.
     */
    val inFullscreen get() = screenType != ScreenType.PORTRAIT && expanded
    val isHidden get() = visibility != View.VISIBLE
    val isExpanded get() = expanded
    val isCollapsed get() = !expanded
    val isVisible get() = visibility == View.VISIBLE

    /**
     * When hidden, it fades in and starts from dragFraction 0.2 before animating to expanded; when
     * visible and collapsed, it animates from the collapsed rest; when visible and already
     * expanded, it does nothing.
     */
    fun maximize() {
        Logger.log("maximize")
        if (visibility != View.VISIBLE) {
            fadeIn(100)
            dragFraction = 0.2f
            animateToState(false)
        } else if (!expanded) {
            dragFraction = 0f
            animateToState(false)
        }
    }

    /**
     * Acts only when expanded and animates to the collapsed state.
     */
    fun minimize() {
        Logger.log("minimize")
        if (expanded) {
            animateToState(true)
        }
    }

    /**
     * Ignored unless visible; fades the view out and reports the tap.
     */
    fun notifyTap() {
        if (visibility == View.VISIBLE) {
            fadeOut()
            interaction?.onTap()
        }
    }

    /**
     * Cancelling runs the end listener, so state settles and a listener callback may fire during
     * detach.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Returning true sends the rest of the gesture to onTouchEvent and cancels it for children.
     * While expanded, touches on the full description, in the landscape side zone, or after
     * horizontal travel beyond touchSlop stay with children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return false
        val x = ev.x.toInt()
        val y = ev.y.toInt()

        if (expanded && fullDescrRect.contains(x, y)) return false
        if (expanded && screenType != ScreenType.PORTRAIT && sideZone.contains(x, y)) return false

        if (expanded && (downX - x).absoluteValue > touchSlop && ev.action != MotionEvent.ACTION_DOWN) return false

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = x
                downY = y
                // A drag may start from the video, or while collapsed from the small description,
                // but never once an animation has started.
                dragging = (videoRect.contains(x, y) || !expanded && smallDescrRect.contains(x, y)) && !animator.isStarted
                // The collapsed video is claimed on ACTION_DOWN so that even a tap reaches
                // onTouchEvent, where a release within 5 px expands.
                if (!expanded && videoRect.contains(x, y) && !animator.isStarted) {
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Other drags are claimed only after vertical travel beyond touchSlop.
                if ((y - downY).absoluteValue > touchSlop && dragging) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Ignores the given bounds; children go to the precomputed rectangles.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        layoutChildren()
    }

    /**
     * Rectangles are rebuilt only when the size changes; for example, height 2000 px with
     * mobileMinimizedHeight 200 px gives dragRange (1800 * 0.75) = 1350.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val newWidth = MeasureSpec.getSize(widthMeasureSpec)
        val newHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (newWidth != width || newHeight != height) {
            width = newWidth
            height = newHeight
            updateScreenType()
            dragRange = ((height - mobileMinimizedHeight) * .75).toInt()
            applyParameters()

            Logger.log("onMeasure $newWidth $newHeight")
        }
        // Sets this view's own measured size from the specs; children are measured later in
        // layoutChildren.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x
        val y = event?.y?.toInt() ?: 0

        when (event?.action) {
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    // Measured from downY, not from the previous move: 675 px down with dragRange
                    // 1350 gives 0.5.
                    dragFraction = (y - downY).toFloat() / dragRange
                    updateLayoutForFraction()
                }
                draggingDown = y > lastY
                lastY = y
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    // A release within 5 px of the down point counts as a tap and ends expanded;
                    // otherwise the last move's direction decides.
                    if ((y - downY).absoluteValue < 5) {
                        animateToState(false)
                    } else {
                        animateToState(draggingDown)
                    }
                }
            }
        }
        lastY = y
        return dragging
    }

    /**
     * Does nothing when both values are unchanged; otherwise it rebuilds the rectangles, places
     * children at once and requests a fresh layout pass.
     */
    fun setMargin(top: Int, bottom: Int) {
        if (bottomMargin != bottom || topMargin != top) {
            bottomMargin = bottom
            topMargin = top
            Logger.log("top $topMargin bottom $bottomMargin")
            applyParameters()
            layoutChildren()
            requestLayout()
        }
    }
}
