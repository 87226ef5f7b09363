/*
 * Selects which of three backgrounds and borders ButtonView draws.
 */
package compose.widgets

enum class ButtonStyle {
    FILL, OUTLINE_PRIMARY, OUTLINE_GRAY;
}
