package app.domain.repository

import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Video

/**
 * Captures the Video type so Gson can deserialize a single downloaded video.
 */
class DownloadVideoToken : TypeToken<Video>()
