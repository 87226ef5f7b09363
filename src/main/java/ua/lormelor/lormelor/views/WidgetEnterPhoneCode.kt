/*
 * A full-screen overlay on a translucent dark background that holds a code field and apply, resend
 * and cancel controls. Apply checks the length of the entered text. Resend starts a countdown that
 * a main-thread Handler ticks once a second, rewriting the resend label on each tick. The
 * countdown value also acts as a guard, so taps during a running count are ignored. Detaching from
 * the window drops any pending tick.
 */
package ua.lormelor.lormelor.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.content.res.ColorStateList
import logging.Logger
import ua.lormelor.lormelor.R
import app.state.AppSettings

@SuppressLint("SetTextI18n")
class WidgetEnterPhoneCode(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private val resendView: TextView
    /**
     * The base label, kept so that each tick can append the remaining seconds to it.
     */
    private val resendText: String
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Zero means no countdown is running; onResendClick only starts one in that state.
     */
    private var resendCountdown = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_enter_phone_code, this, true)
        setBackgroundColor(Color.parseColor("#CC000000"))

        val editText = findViewById<EditText>(R.id.editText)
        resendView = findViewById(R.id.button_resend)
        val applyButton = findViewById<Button>(R.id.applyButton)
        val cancelButton = findViewById<Button>(R.id.cancelButton)
        resendText = context.getString(R.string.register_verify_phone_resend)

        applyButton.setOnClickListener { verifyCode(editText, context, it) }
        resendView.setOnClickListener(::onResendClick)
        cancelButton.setOnClickListener(::onCancelClick)
        setOnClickListener(::onOverlayClick)

        applyButton.backgroundTintList = ColorStateList.valueOf(AppSettings.primaryColor)
    }

    private fun verifyCode(editText: EditText, context: Context, view: View) {
        val code: String = editText.text.toString()
        // Only the character count is tested; for example, a three-character entry puts the error
        // message on the field.
        if (code.length != 4) {
            editText.error = context.getString(R.string.enter_four_digit_code)
        }
    }

    private fun onResendClick(view: View) {
        if (resendCountdown == 0) {
            startResendTimer(60)
        }
    }

    private fun onCancelClick(view: View) {
    }

    // consumes clicks so they don't reach the views underneath
    private fun onOverlayClick(view: View) {
    }

    /**
     * Tracing countDown = 60: after one second the counter is 59 and the label reads "text (59)".
     * It keeps reposting every 1000 ms until the counter reaches 0, then restores the plain label
     * and posts nothing more.
     */
    fun startResendTimer(countDown: Int) {
        Logger.log("startResendTimer left $countDown")
        this.resendCountdown = countDown

        handler.postDelayed(object : Runnable {
            override fun run() {
                // The counter drops before the check, so the first number shown is countDown - 1.
                resendCountdown--

                if (resendCountdown <= 0) {
                    resendView.text = resendText
                } else {
                    resendView.text = "$resendText ($resendCountdown)"
                    handler.postDelayed(this, 1000)
                }
            }
        }, 1000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The null token removes every pending post, which stops the countdown from touching the
        // view after detach.
        handler.removeCallbacksAndMessages(null)
    }

    fun setListener(listener: PhoneCodeListener) {
    }

    interface PhoneCodeListener
}
