/*
 * Callbacks through which the detail screen reports a chosen video, collection or top banner to
 * whoever implements them.
 */
package ua.lormelor.lormelor.fragments.vod

import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Collection
import ua.lormelor.common.models.vod.Video

public interface VideoDetailCallbacks {
    public fun onVideoSelected(video: Video)
    public fun onCollectionSelected(collection: Collection)
    public fun onBannerSelected(banner: TopBanner)
}
