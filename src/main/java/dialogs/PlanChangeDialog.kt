/*
 * Lets the user pick which of their subscriptions to change to the given plan, building one radio
 * button per subscription at runtime. A local selectedSub is captured by both the group listener
 * and the Continue handler, so the listener keeps it matched to the checked button. Continue
 * passes that subscription to onContinue before dismissing; Cancel only dismisses.
 */
package dialogs

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.text.toSpannable
import app.player.dpToPx
import ua.lormelor.common.models.plans.Plan
import ua.lormelor.common.models.plans.Subscription
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.views.LormelorButton
import java.text.SimpleDateFormat
import java.util.Date

class PlanChangeDialog(
    context: Context,
    plan: Plan,
    subscriptions: List<Subscription>,
    onContinue: (Subscription) -> Unit
) : AppCompatDialog(context, R.style.Theme_ButterKnife_Dialog) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_select_to_change, null, false)
        setContentView(view)

        view.findViewById<TextView>(R.id.title).text =
            context.getString(R.string.profile_subscriptions_changing_select_title, plan.name)

        // Starts as the first entry to match the button checked at index 0; an empty list throws
        // here.
        var selectedSub = subscriptions[0]
        view.findViewById<LormelorButton>(R.id.btn_dialog_continue).setOnClickListener {
            onContinue(selectedSub)
            dismiss()
        }
        view.findViewById<LormelorButton>(R.id.btn_cancel).apply {
            applyInvertedStyle()
            setOnClickListener { dismiss() }
        }

        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        // Radio button ids are the subscription indices
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedSub = subscriptions[checkedId]
        }

        subscriptions.forEachIndexed { index, sub ->
            val expired = sub.expiresAt.after(Date())
            // Formats the expiry as a two-digit day, a two-digit month and a four-digit year,
            // joined by hyphens.
            val expiresAt = SimpleDateFormat("dd-MM-yyyy").format(sub.expiresAt)
            // A subscription whose expiry is still after now gets the "to" text with its date; one
            // expiring at or before now gets the disabled text.
            val suffix =
                if (expired) context.getString(R.string.profile_subscriptions_changing_select_suffix_to, expiresAt) else context.getString(
                    R.string.profile_subscriptions_changing_select_suffix_disabled
                )
            val subNameRaw = sub.name + suffix
            // The status suffix is drawn in its own colour
            val subName = subNameRaw.toSpannable().apply {
                // The span runs from the first place the suffix text occurs in the combined string
                // to the end of that string.
                setSpan(
                    ForegroundColorSpan(context.resources.getColor(R.color.text_secondary)),
                    subNameRaw.indexOf(suffix),
                    subNameRaw.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val rb = RadioButton(context).apply {
                id = index
                text = subName
                setTextColor(Color.WHITE)
                setPadding(12.dpToPx(), 0, 0, 0)
                isChecked = index == 0
            }
            // Rows are added in list order, each full width and 48 passed through dpToPx tall, so
            // each view's position matches its id.
            radioGroup.addView(
                rb,
                RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 48.dpToPx())
            )
        }
    }
}
