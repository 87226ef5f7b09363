/*
 * Ignores its argument and returns null for every item passed in.
 */
package promotions

private fun NullResult(item: Any?): Nothing? {
    return null
}
