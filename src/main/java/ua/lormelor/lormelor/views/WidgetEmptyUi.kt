/*
 * A vertically centred empty-state block whose card and title take the app's primary colours when
 * the view is built. Callers then fill in the message, an optional subtitle and a clickable card
 * with its label. Both setButton overloads attach the listener to the card, not to this root view.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.player.show
import android.content.res.ColorStateList
import ua.lormelor.lormelor.databinding.WidgetEmptyUiBinding
import app.state.AppSettings

class WidgetEmptyUi @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding = WidgetEmptyUiBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        setOnClickListener(::onRootClick)

        // The colours are read once, at construction.
        binding.card.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
        binding.titleText.setTextColor(AppSettings.onPrimaryColor)
    }

    // consumes clicks so they don't reach the views underneath
    private fun onRootClick(view: View) {
    }

    fun setMessage(@StringRes res: Int) {
        binding.actionText.setText(res)
    }

    /**
     * The subtitle is made visible only by this call, and no method here hides it again.
     */
    fun setSecondButtonText(@StringRes res: Int) {
        binding.subtitleText.setText(res)
        binding.subtitleText.show()
    }

    /**
     * The card acts as the button and titleText is its label; a later call replaces both the label
     * and the listener.
     */
    fun setButton(@StringRes res: Int, onClick: OnClickListener) {
        binding.titleText.setText(res)
        binding.card.setOnClickListener(onClick)
    }

    fun setButton(buttonText: String, onClick: OnClickListener) {
        binding.titleText.text = buttonText
        binding.card.setOnClickListener(onClick)
    }
}
