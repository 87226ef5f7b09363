/*
 * A shared empty click handler for callers that must pass an action.
 */
package compose.widgets

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
