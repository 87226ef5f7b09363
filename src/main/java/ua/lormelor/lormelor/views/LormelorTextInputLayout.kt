/*
 * A text input layout built on the theme's textInputStyle attribute and restyled in code with gray
 * hint, helper and stroke colors on a black box.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import ua.lormelor.lormelor.R

class LormelorTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, R.attr.textInputStyle) {

    init {
        val color = context.resources.getColor(R.color.lead_gray)
        setHelperTextColor(ColorStateList.valueOf(context.resources.getColor(R.color.lead_gray)))
        setHintTextColor(ColorStateList.valueOf(color))
        setDefaultHintTextColor(ColorStateList.valueOf(color))
        boxBackgroundColor = Color.BLACK
        val radius = context.resources.getDimension(R.dimen.radius_default)
        // Rounds only the two top corners; the bottom ones stay square.
        setBoxCornerRadii(radius, radius, 0f, 0f)
        setBoxStrokeColorStateList(ColorStateList.valueOf(color))
    }
}
