/*
 * Wraps PhoneMask.filter as a Compose VisualTransformation, so a phone field shows masked text
 * while its stored value stays unchanged.
 */
package auth

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import mask.PhoneMask

internal object PhoneNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return PhoneMask.filter(text)
    }
}
