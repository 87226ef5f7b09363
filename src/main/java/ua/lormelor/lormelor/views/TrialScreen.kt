/*
 * Full-screen overlay that inflates a portrait or landscape layout for the current orientation and
 * forwards that layout's four buttons to a registered callback. Rebuilding at construction and on
 * configuration change keeps the layout attached as a child matched to the current orientation.
 * Callers register the callback, may apply a tiled background pattern through setUi, and switch
 * visibility with showFully or a timed fade in hideWithFade.
 */
package ua.lormelor.lormelor.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import ua.lormelor.common.models.UserInterface
import ua.lormelor.lormelor.R

class TrialScreen(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private var portraitView: View? = null
    private var landscapeView: View? = null
    private var callback: TrialScreenCallback? = null

    /**
     * Any orientation other than portrait, including undefined, uses the landscape layout.
     */
    private val isPortrait: Boolean
        get() = context.resources.configuration.orientation ==
                Configuration.ORIENTATION_PORTRAIT

    /**
     * Removing all children first stops layouts stacking on each rebuild. The listeners read
     * callback at click time, so a callback set later still applies, and clicks before one is set
     * do nothing.
     */
    private fun rebuildViews() {
        removeAllViews()

        if (isPortrait) {
            portraitView = LayoutInflater.from(context).inflate(
                    R.layout.content_trial, this, false
            )

            portraitView!!.findViewById<TextView>(R.id.close).setOnClickListener {
                callback?.onDismiss()
            }
            portraitView!!.findViewById<TextView>(R.id.tariffs).setOnClickListener {
                callback?.onSecondaryAction()
            }
            portraitView!!.findViewById<TextView>(R.id.login).setOnClickListener {
                callback?.onPrimaryAction()
            }
            portraitView!!.findViewById<TextView>(R.id.logout).setOnClickListener {
                callback?.onTertiaryAction()
            }

            this.addView(portraitView)
            // Clearing the other field leaves only the attached layout referenced.
            landscapeView = null
        } else {
            landscapeView = LayoutInflater.from(context).inflate(
                    R.layout.content_trial_orientation, this, false
            )

            landscapeView!!.findViewById<TextView>(R.id.close).setOnClickListener {
                callback?.onDismiss()
            }
            landscapeView!!.findViewById<TextView>(R.id.tariffs).setOnClickListener {
                callback?.onSecondaryAction()
            }
            landscapeView!!.findViewById<TextView>(R.id.login).setOnClickListener {
                callback?.onPrimaryAction()
            }
            landscapeView!!.findViewById<TextView>(R.id.logout).setOnClickListener {
                callback?.onTertiaryAction()
            }

            this.addView(landscapeView)
            portraitView = null
        }
    }

    fun showContent() {
        portraitView?.findViewById<FrameLayout>(R.id.darkBackground).let {
            visibility = View.VISIBLE
            setOnClickListener { }
        }

        landscapeView?.findViewById<FrameLayout>(R.id.darkBackground).let {
            visibility = View.VISIBLE
            setOnClickListener { }
        }
    }

    /**
     * Restoring alpha is needed because hideWithFade leaves it at 0, where visibility alone would
     * keep the view unseen.
     */
    fun showFully() {
        alpha = 1f
        visibility = View.VISIBLE
    }

    fun hideWithFade() {
        // Fades over 300 ms, then sets GONE so the view stops taking space and touches.
        animate().alpha(0f).setDuration(300).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = View.GONE
                    }
                }
        ).start()
    }

    /**
     * Kotlin runs initializers and init blocks in declaration order, so this runs after the null
     * initializers above; placed earlier, they would wipe what rebuildViews assigns.
     */
    init {
        rebuildViews()

        // Block clicks through the screen.
        setOnClickListener { }
    }

    /**
     * Runs only when the host is not recreated for the change; rebuilding picks up the layout for
     * the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        rebuildViews()
    }

    fun setCallback(callback: TrialScreenCallback) {
        this.callback = callback
    }

    /**
     * A null ui leaves the views untouched. The lookup searches the currently attached layout.
     */
    fun setUi(ui: UserInterface?) {
        if (ui == null) return

        val splashPattern = findViewById<View>(R.id.background)
        if (ui.splashPattern != null) {
            // The view keeps its prior visibility until Glide delivers the bitmap, which is then
            // wrapped in a drawable repeating on both axes to tile the area.
            Glide.with(this).asBitmap().load(ui.splashPattern).into(
                    object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                        ) {
                            val bitmapDrawable = BitmapDrawable(resources, resource)
                            bitmapDrawable.tileModeX = Shader.TileMode.REPEAT
                            bitmapDrawable.tileModeY = Shader.TileMode.REPEAT
                            splashPattern.background = bitmapDrawable
                            splashPattern.visibility = View.VISIBLE
                        }
                    })
        } else {
            splashPattern.visibility = GONE
        }
    }

    /**
     * Both layouts map close to onDismiss, tariffs to onSecondaryAction, login to onPrimaryAction
     * and logout to onTertiaryAction.
     */
    interface TrialScreenCallback {
        fun onPrimaryAction()
        fun onSecondaryAction()
        fun onTertiaryAction()
        fun onDismiss()
    }
}
