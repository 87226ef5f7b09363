package app.fragmentfix;

import android.content.Context;

/**
 * The flag the Hilt fragment bases read on attach: true keeps a fragment answering getContext()
 * with its component context after it has detached (Hilt's fragment getContext fix turned off).
 * The app keeps the fix, so a detached fragment's getContext() is null.
 */
public final class FragmentContextFixFlag {
    private FragmentContextFixFlag() {
    }

    /**
     * The context is not read: the answer is false for every caller.
     */
    public static boolean isContextFixDisabled(Context context) {
        return false;
    }
}
