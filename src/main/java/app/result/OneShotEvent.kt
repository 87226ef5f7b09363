/*
 * Hands its content to the first getContentIfNotHandled call only; later calls get null.
 */
package app.result

class OneShotEvent<T> (private val content: T) {

    private var handled = false

    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
