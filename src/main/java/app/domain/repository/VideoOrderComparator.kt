/*
 * Orders videos by each id's mapped position; unmapped ids compare as null and sort first.
 */
package app.domain.repository

import ua.lormelor.common.models.vod.Video
import java.util.Comparator

class VideoOrderComparator(private val order: Map<Long, Int>) : Comparator<Video> {
    override fun compare(o1: Video, o2: Video): Int {
        return compareValues(order[o1.id], order[o2.id])
    }
}
