/*
 * Sorts downloads so that non-AVAILABLE ones come first, because false orders before true.
 */
package ua.lormelor.lormelor.viewmodels

import ua.lormelor.common.models.download.DownloadedVideo

class VideoStateComparator : Comparator<DownloadedVideo> {
    override fun compare(f: DownloadedVideo, s: DownloadedVideo): Int {
        // For example, [AVAILABLE, other] sorts to [other, AVAILABLE].
        return compareValues(
            f.state == DownloadedVideo.VideoState.AVAILABLE,
            s.state == DownloadedVideo.VideoState.AVAILABLE
        )
    }
}
