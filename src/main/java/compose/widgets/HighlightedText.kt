/*
 * Draws a string in which chosen substrings are styled and respond to taps. The text is first
 * split into an ordered list of plain and highlighted segments. That list then becomes an
 * annotated string in which each highlighted segment carries a string annotation under its own
 * tag. ClickableText renders it, and its tap handler finds the annotation at the tapped offset and
 * passes it to that segment's callback.
 */
package compose.widgets

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

private data class TextData(
    val text: String,
    val tag: String? = null,
    val data: String? = null,
    val onClick: ((AnnotatedString.Range<String>) -> Unit)? = null
)

@Composable
fun HighlightedText(
    text: String,
    textStyle: TextStyle,
    spanStyle: SpanStyle,
    highlights: List<Highlight>,
    modifier: Modifier = Modifier
) {
    val textData = mutableListOf<TextData>()
    if (highlights.isNotEmpty()) {
        var index = 0
        // Each search starts where the previous highlight ended, so highlights must be listed in
        // text order; for example "Read terms and privacy" with "terms" then "privacy" yields
        // "Read ", "terms", " and ", "privacy".
        highlights.forEachIndexed { i, highlight ->
            val start = text.indexOf(highlight.text, index)
            if (start == -1) {
                // A highlight not found after the previous one, including one listed out of order,
                // stops composition with this exception.
                throw Exception("Highlighted text mismatch")
            } else {
                val end = start + highlight.text.length
                // The plain text before the highlight, which is empty when two highlights touch.
                textData.add(TextData(text.substring(index, start)))
                textData.add(
                    TextData(
                        text = highlight.text,
                        tag = highlight.text + "_TAG_" + i,
                        data = highlight.data,
                        onClick = remember(highlight) { { highlight.onClick(it.item) } }
                    )
                )
                index = end
                // Trailing text is added only after the last highlight; in the example above index
                // reaches the length 22, so nothing follows "privacy".
                if (i == highlights.lastIndex && index < text.length) {
                    textData.add(TextData(text.substring(index, text.length)))
                }
            }
        }
    } else {
        textData.add(TextData(text))
    }

    val annotatedText = buildAnnotatedString {
        textData.forEach { data ->
            if (data.tag != null && data.data != null) {
                // A segment is styled and annotated only when both tag and data are set, so a
                // highlight with null data renders plain and cannot be tapped.
                pushStringAnnotation(data.tag!!, data.data!!)
                withStyle(spanStyle) {
                    append(data.text)
                }
                pop()
            } else {
                append(data.text)
            }
        }
    }

    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = textStyle,
        onClick = { offset ->
            textData.forEach { data ->
                if (data.tag != null && data.data != null) {
                    // Tag is derived from the highlight text and its position, so two highlights
                    // with the same text get distinct tags and a tap fires only the matching handler.
                    val annotation = annotatedText.getStringAnnotations(
                        tag = data.tag!!,
                        start = offset,
                        end = offset,
                    ).firstOrNull()
                    // Null means the tap fell outside this segment; every tagged segment is
                    // checked, so only the one covering the offset fires.
                    if (annotation != null) {
                        data.onClick?.invoke(annotation)
                    }
                }
            }
        }
    )
}
