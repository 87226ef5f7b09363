/*
 * Holds a text, a data string and a callback that takes a String.
 */
package compose.widgets

data class Highlight(val text: String, val data: String, val onClick: (String) -> Unit)
