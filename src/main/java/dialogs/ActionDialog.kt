/*
 * Builds a configurable alert dialog: the chainable setters only record icon, title, message,
 * button texts, listeners and flags in fields, and show() copies that state onto the views through
 * bindContent. The view binding is inflated at construction, dropped when the dialog leaves its
 * window, and inflated again by the next show(). Stored state therefore survives reuse, while
 * changes made straight to views do not. Button clicks dismiss the dialog before running their
 * listener, and dismissals reach the optional dismiss callback through the listener registered in
 * init.
 */
package dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import app.player.dpToPx
import app.player.hide
import app.player.show
import app.state.AppSettings
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.DialogLormelorBinding

class ActionDialog(context: Context) : BaseDialog(context) {

    override fun show() {
        // Null only after onDetachedFromWindow; a fresh binding needs its content view and the
        // primary-color styling of the top button set again, as init does for the first one.
        if (_binding == null) {
            _binding = DialogLormelorBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
            binding.buttonTop.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
            binding.buttonTop.setTextColor(AppSettings.onPrimaryColor)
        }
        // Runs on every show, so values changed through setters between shows take effect.
        bindContent()
        super.show()
    }

    fun setIcon(res: Int, tint: Int): ActionDialog {
        iconRes = res
        iconTint = tint
        return this
    }

    fun setMessageText(s: String?): ActionDialog {
        // Null becomes empty, which makes bindContent hide the message view.
        messageText = s ?: ""
        return this
    }

    fun setMessageGravity(gravity: Int): ActionDialog {
        // Applied straight to the current view instead of a field, so it needs a live binding and
        // is not reapplied after show() inflates a new one.
        binding.message.gravity = gravity
        return this
    }

    fun setMessageRes(res: Int): ActionDialog {
        messageText = context.getString(res)
        return this
    }

    fun setPositiveButton(res: Int, listener: View.OnClickListener? = null): ActionDialog {
        positiveText = context.getString(res)
        positiveListener = listener
        return this
    }

    fun setNegativeButton(res: Int, listener: View.OnClickListener? = null): ActionDialog {
        negativeText = context.getString(res)
        negativeListener = listener
        return this
    }

    fun showSupport(): ActionDialog {
        supportVisible = true
        return this
    }

    fun showDialog(): ActionDialog {
        show()
        return this
    }

    /**
     * The binding is dropped here, so any setter that touches binding will throw afterwards until
     * show() inflates it again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }

    fun setDismissCallback(onDissmiss: () -> Unit) : ActionDialog {
        dismissCallback = onDissmiss
        return this
    }

    fun setTitleRes(res: Int) : ActionDialog {
        titleText = context.getString(res)
        return this
    }

    fun setTitleText(title: String) : ActionDialog {
        titleText = title
        return this
    }

    private fun bindContent() = with(binding) {
        // A resource id of 0, the default, means no icon.
        if (iconRes > 0) {
            image.setImageResource(iconRes)
            image.setColorFilter(iconTint)
            image.show()
        } else {
            image.hide()
        }

        if (titleText.isNotEmpty()) {
            title.text = titleText
            title.show()
        } else {
            title.hide()
        }

        if (messageText.isNotEmpty()) {
            message.text = messageText
            message.show()
        } else {
            message.hide()
        }

        // A negative text switches to a two-button layout: buttonTop carries the positive action,
        // falling back to R.string.yes when no positive text was set, and label carries the
        // negative one. With no negative text, buttonTop is hidden and label is restyled as the
        // primary-tinted positive button.
        if (negativeText.isNotEmpty()) {
            buttonTop.setBackgroundResource(R.drawable.action_no_bg)
            buttonTop.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
            buttonTop.text = positiveText
            if (positiveText.isEmpty()) {
                buttonTop.setText(R.string.yes)
            }
            buttonTop.setOnClickListener {
                // The dialog is dismissed even when no listener was given.
                dismiss()
                positiveListener?.onClick(buttonTop)
            }

            label.setBackgroundResource(R.drawable.action_yes_bg)
            label.text = negativeText
            label.setOnClickListener {
                dismiss()
                negativeListener?.onClick(label)
            }

            // Makes marginView 64 dp tall in the two-button layout; the support branch below may
            // shrink it to 16 dp.
            binding.marginView.layoutParams = binding.marginView.layoutParams.also {
                it.height = 64.dpToPx()
            }
        } else {
            buttonTop.hide()
            label.setBackgroundResource(R.drawable.action_no_bg)
            label.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
            label.text = positiveText
            label.setOnClickListener {
                dismiss()
                positiveListener?.onClick(label)
            }
        }

        // No branch hides support, so when the flag is false it keeps the visibility the layout
        // gives it.
        if (supportVisible) {
            support.show()
            if (negativeText.isNotEmpty()) {
                binding.marginView.layoutParams = binding.marginView.layoutParams.also {
                    it.height = 16.dpToPx()
                }
            }
        }
    }

    // Cleared when the dialog is detached from its window
    private var _binding: DialogLormelorBinding? = DialogLormelorBinding.inflate(LayoutInflater.from(context))
    private val binding get() = _binding!!

    private var iconRes = 0
    private var iconTint = Color.WHITE
    private var messageText = ""
    private var titleText = ""
    private var positiveText = ""
    private var negativeText = ""

    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null
    private var supportVisible = false

    private var dismissCallback: (() -> Unit)? = null

    /**
     * Runs after the _binding initializer above, since Kotlin executes initializers and init
     * blocks in declaration order, so binding is already non-null here.
     */
    init {
        setContentView(binding.root)
        // Every dismissal, from a button or otherwise, reaches dismissCallback through this
        // listener.
        setOnDismissListener {
            dismissCallback?.invoke()
        }
        binding.buttonTop.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
        binding.buttonTop.setTextColor(AppSettings.onPrimaryColor)
    }
}
