package app.state

import androidx.core.graphics.ColorUtils as AndroidColorUtils

/** Colour helpers for branding, plus the splitting of deep-link actions ("play/slug/time") into tokens. */
object ColorUtils {

    /** "vod/collection/top" gives [vod, collection, top]; empty segments are dropped. */
    @JvmStatic
    fun parseAction(action: String): List<String> =
        action.split("/").filter { it.isNotEmpty() }

    /** The ARGB colour at fraction (0..1) of the way from start to end. */
    @JvmStatic
    fun interpolateColor(start: Int, end: Int, fraction: Float): Int =
        AndroidColorUtils.blendARGB(start, end, fraction)

    /** True for colours light enough to need dark content on top (relative luminance above 0.5). */
    @JvmStatic
    fun isLightColor(color: Int): Boolean =
        AndroidColorUtils.calculateLuminance(color) > 0.5
}
