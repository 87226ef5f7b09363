/*
 * Builds the shown phone text from the raw digits together with an offset map, so the cursor moves
 * correctly between raw and masked positions.
 */
package mask

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText

/**
 * Shows the raw digits of a phone number (up to 12, e.g. 380671234567) as "+380 67 123 45 67".
 */
object PhoneMask {
    // Digits before which the mask puts a space: +380 67 123 45 67
    private val spaceBefore = setOf(3, 5, 8, 10)

    fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        val out = StringBuilder()
        // The '+' appears only once there is a digit; after the eleventh character no more spaces
        // are added.
        if (digits.isNotEmpty()) out.append('+')
        digits.forEachIndexed { i, c ->
            if (i in spaceBefore) out.append(' ')
            out.append(c)
        }

        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                if (offset == 0) return 0
                // One for the '+' plus the spaces before offset: raw offset 5 gives 5 + 1 + 1 = 7,
                // just after "+380 67".
                return offset + 1 + spaceBefore.count { it < offset }
            }

            override fun transformedToOriginal(offset: Int): Int {
                // Walks the digits counting shown characters and returns the first digit at or
                // after the offset: shown offset 5, just past the first space, gives digit 3.
                var shown = if (digits.isNotEmpty()) 1 else 0
                for (i in digits.indices) {
                    if (i in spaceBefore) shown++
                    if (shown >= offset) return i
                    shown++
                }
                return digits.length
            }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
