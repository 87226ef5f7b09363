/*
 * Applies the app's primary color to the box stroke and hint of a Material text field at
 * construction, with gray for the other states.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.state.AppSettings
import com.google.android.material.textfield.TextInputLayout
import ua.lormelor.lormelor.R

class MyTextInputLayout @JvmOverloads constructor(
    context: Context,
    atts: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputLayout(context, atts, defStyle) {
    init {
        // ColorStateList uses the first matching state set, so focus wins over hover and enabled,
        // and the empty set catches everything else.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_hovered),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf()
        )
        val col = AppSettings.primaryColor
        val gray = context.resources.getColor(R.color.gray)
        val colors = intArrayOf(col, gray, gray, gray)

        val myBoxStateList = ColorStateList(states, colors)

        setBoxStrokeColorStateList(myBoxStateList)
        val csl = myBoxStateList
        defaultHintTextColor = csl
    }
}
