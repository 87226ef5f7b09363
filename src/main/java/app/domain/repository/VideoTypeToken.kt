/*
 * Gives Gson the Video type for decoding one stored video body.
 */
package app.domain.repository

import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.vod.Video

class VideoTypeToken : TypeToken<Video>()
