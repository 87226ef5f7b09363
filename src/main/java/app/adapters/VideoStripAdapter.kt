package app.adapters

import ua.lormelor.common.models.vod.Video

/**
 * A fixed strip of video cards (recommendations, filmography, purchases): VideoListAdapter2 under
 * the names its callers use.
 */
class VideoStripAdapter(
    items: List<Video>,
    isShowAds: Boolean,
    isShowTitle: Boolean,
    onNavigate: (Video) -> Unit,
    onNavigateItem: (Video) -> Unit,
) : VideoListAdapter2(items, isShowAds, isShowTitle, onNavigate, onNavigateItem)
