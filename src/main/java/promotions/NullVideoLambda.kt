/*
 * Accepts any item, ignores it and returns null every time.
 */
package promotions

private fun NullVideo(item: Any?): Nothing? {
    return null
}
