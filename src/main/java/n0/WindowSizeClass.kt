package n0

import androidx.compose.ui.unit.DpSize

/**
 * The constructor is private, so instances come only from a(), which picks each class from a
 * breakpoint set.
 */
class WindowSizeClass private constructor(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass
) {

    /**
     * Only the two classes are compared; windows with different dp sizes in the same classes are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WindowSizeClass

        if (widthSizeClass != other.widthSizeClass) return false
        if (heightSizeClass != other.heightSizeClass) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal instances hash alike.
        return widthSizeClass.hashCode() * 31 + heightSizeClass.hashCode()
    }

    override fun toString(): String {
        return "WindowSizeClass($widthSizeClass, $heightSizeClass)"
    }

    companion object {

        /**
         * Constructs a [WindowSizeClass] from the given window size in dp,
         * choosing among the passed width and height size classes.
         *
         * @param size The size of the window in dp
         * @param widthBreakpoints The width size classes to choose from
         * @param heightBreakpoints The height size classes to choose from
         */
        fun a(
            size: DpSize,
            widthBreakpoints: Set<WindowWidthSizeClass> = WindowWidthSizeClass.e(),
            heightBreakpoints: Set<WindowHeightSizeClass> = WindowHeightSizeClass.e()
        ): WindowSizeClass {
            val widthDp = size.width
            val heightDp = size.height

            val widthSizeClass =
                WindowWidthSizeClass.fromWidth(widthDp, widthBreakpoints)

            val heightSizeClass =
                WindowHeightSizeClass.fromHeight(heightDp, heightBreakpoints)

            return WindowSizeClass(widthSizeClass, heightSizeClass)
        }
    }
}
