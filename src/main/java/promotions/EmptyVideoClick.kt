package promotions

import ua.lormelor.common.models.vod.Video

// Video clicks are ignored here
internal fun EmptyOnVideoClick(video: Video) {
}
