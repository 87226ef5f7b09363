/*
 * A TextInputEditText subclass that adds no behavior and offers the three usual view constructors.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

class MyTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextInputEditText(context, attrs, defStyle) {

}
