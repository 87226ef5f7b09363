/*
 * Queries the device's media codecs and display for playback capabilities. The resolution checks
 * share supportsResolution, which scans every regular codec and MIME type. HDR support is read
 * from the default display.
 */
package app.state

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Build
import android.view.WindowManager

object DeviceCapabilities {

    private fun supportsResolution(width: Int, height: Int): Boolean {
        val codecInfos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos

        for (codecInfo in codecInfos) {
            for (type in codecInfo.supportedTypes) {
                val capabilities = codecInfo.getCapabilitiesForType(type)
                // Audio and other non-video types have no video capabilities and are skipped.
                val videoCapabilities = capabilities.videoCapabilities ?: continue

                // A single codec of any video type, encoder or decoder, that reports the size is
                // enough to return true.
                if (videoCapabilities.isSizeSupported(width, height)) {
                    return true
                }
            }
        }

        return false
    }

    @JvmStatic
    fun supports4k(): Boolean {
        return supportsResolution(4096, 2160) // 4K resolution
    }

    @JvmStatic
    fun supports8k(): Boolean {
        return supportsResolution(7680, 4320) // 8K resolution
    }

    @JvmStatic
    fun hasHdrSupport(context: Context): Boolean {
        var hasHdr = false

        // Below API 24 (N), this returns false without querying the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay
            val displayCapabilities = windowManager.defaultDisplay.hdrCapabilities
            displayCapabilities.supportedHdrTypes

            val supportedHdrTypes = displayCapabilities.supportedHdrTypes
            // The loop sets true for any element, so the result is simply whether the type array
            // is non-empty.
            for (hdrType in supportedHdrTypes) {
                // Any reported HDR type counts as HDR support
                hasHdr = true
            }
        }
        return hasHdr
    }

    @JvmStatic
    fun supportsUhd(): Boolean {
        return supportsResolution(3840, 2160) // 4K UHD resolution
    }

}
