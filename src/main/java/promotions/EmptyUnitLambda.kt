/*
 * A no-argument function that does nothing, usable as an empty callback.
 */
package promotions

private fun EmptyUnit() {}
