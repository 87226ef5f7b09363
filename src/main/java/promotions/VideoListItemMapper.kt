/*
 * Turns a per-video mapper into an index-based function by looking up that index in the video
 * list; an out-of-range index throws.
 */
package promotions

import ua.lormelor.common.models.vod.Video

private class VideoListItemMapper(
    private val mapper: (Video) -> Any?,
    private val list: List<Video>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return mapper(
            (list.get(index = index))
        )
    }
}
