/*
 * A single shared (Int) -> Unit handler that ignores its argument.
 */
package ua.lormelor.lormelor.activities

internal object IntNoOpFunction : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
