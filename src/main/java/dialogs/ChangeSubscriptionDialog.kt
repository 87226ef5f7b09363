/*
 * Builds a bottom sheet that confirms a switch from the current subscription to a new plan and
 * price. The text depends on amount: zero gives a message with a highlighted phrase and hides the
 * charge line, while any other value gives a second message plus the amount, shown large with its
 * currency. Both cases show the current expiry date and the new price with its number enlarged.
 * The view binding lives from init until the window detaches.
 */
package dialogs

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import app.player.hide
import app.state.AppSettings
import java.text.SimpleDateFormat
import java.util.Calendar
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Price
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.DialogChangeSubscriptionBinding

class ChangeSubscriptionDialog(context: Context,
                               private val subscription: Subscription,
                               private val plan: Plan,
                               private val price: Price,
                               private val amount: Float,
                               private val onChangeClick: () -> Unit) : AppCompatDialog(context, R.style.SheetDialog) {

    /**
     * Nulled in onDetachedFromWindow; reading binding after that throws a NullPointerException
     * from the !! operator.
     */
    private var _binding: DialogChangeSubscriptionBinding? = null
    private val binding: DialogChangeSubscriptionBinding
        get() = _binding!!

    init {
        _binding = DialogChangeSubscriptionBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        // Starts as today, and adding price.periodInDays gives the new end date, for example 30
        // days from today for a 30-day period.
        val endDate = Calendar.getInstance()


        // title
        binding.titleText.text = String.format(context.getString(R.string.changePlan, subscription.plan?.name ?: subscription.name, plan.name))


        // message
        endDate.add(Calendar.DAY_OF_YEAR, price.periodInDays)
        val newCanceledAt = dateFormat.format(endDate.time)
        if (amount == 0F) {
            val message = String.format(context.getString(R.string.changePlanMessage),
                    subscription.plan?.name ?: subscription.name,
                    dateFormat.format(subscription.expiresAt), plan.name, newCanceledAt)
            val span: Spannable = SpannableString.valueOf(message)
            val startPad = context.getString(R.string.changePlanMessageBoldText)
            // The span covers the first occurrence of changePlanMessageBoldText inside the
            // formatted message and colours it with the primary colour.
            val start = message.indexOf(startPad)
            val end = start + startPad.length
            span.setSpan(ForegroundColorSpan(AppSettings.primaryColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.messageText.text = span

            binding.changePrice.hide()

        } else {
            binding.messageText.text = String.format(context.getString(R.string.changePlanMessage2),
                    subscription.name,
                    dateFormat.format(subscription.expiresAt), plan.name, newCanceledAt)

            val changePlanPriceMessage: Spannable = SpannableString.valueOf("$amount ${price.currencyDisplay}")
            // "$amount" and amount.toString() produce the same text, so the doubled size covers
            // just the number: 12.5 yields "12.5" and a span from 0 to 4.
            val priceLength: Int = amount.toString().length
            changePlanPriceMessage.setSpan(RelativeSizeSpan(2f), 0, priceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.changePrice.text = changePlanPriceMessage
        }


        // bind price info
        val newCanceledAtText: String = dateFormat.format(subscription.expiresAt)
        // Formats the current expiry date, not the newly computed end date, into the price note.
        binding.textView1.text = String.format(context.getString(R.string.changePlanPriceMessage), newCanceledAtText)

        val planPriceMessage: Spannable = SpannableString.valueOf("${price.value} ${price.currencyDisplay}/${price.periodDisplayShort}")
        // Only price.value is enlarged; the currency and short period after it keep normal size.
        val valueStringLen: Int = price.value.length
        planPriceMessage.setSpan(RelativeSizeSpan(2f), 0, valueStringLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.textView2.text = planPriceMessage


        binding.button2.applyDefaultStyle()
        binding.button1.applyInvertedStyle()

        // onChangeClick runs before dismiss, while the sheet is still showing; button1 only closes
        // it.
        binding.button2.setOnClickListener {
            onChangeClick()
            dismiss()
        }
        binding.button1.setOnClickListener {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        _binding = null
    }

}
