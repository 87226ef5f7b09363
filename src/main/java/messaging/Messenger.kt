package messaging

import android.content.Context
import android.widget.Toast

/**
 * Shows short messages to the user; get returns the one instance for the application.
 */
class Messenger private constructor() {

    /** An empty message shows nothing. */
    fun show(context: Context, message: String) {
        if (message.isEmpty()) return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private val instance = Messenger()

        /**
         * The context is not used; every call returns the same instance.
         */
        fun get(context: Context): Messenger = instance
    }
}
