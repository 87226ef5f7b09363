/*
 * Captures the generic List<Video> type so Gson can deserialize watched video lists.
 */
package app.domain.repository

import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Video

class WatchedListToken : TypeToken<List<Video>>()
