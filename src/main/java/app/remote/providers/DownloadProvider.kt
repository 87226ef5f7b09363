/*
 * Declares the download operations a remote source must supply. Every call suspends and is keyed
 * by video id, except the offset-and-limit video list. Each returns a ProviderResult whose payload
 * may be null.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.models.download.DownloadBitrates
import ua.lormelor.common.models.download.DownloadLink
import ua.lormelor.common.models.download.DownloadPutResponse
import ua.lormelor.common.models.vod.Video

interface DownloadProvider {
    suspend fun getDownloadBitrates(videoId: Long): ProviderResult<DownloadBitrates?>
    suspend fun getDownloadLink(videoId: Long, bitrate: Int?, quality: String?): ProviderResult<DownloadLink?>
    suspend fun getDownloadVideos(offset: Int, limit: Int): ProviderResult<List<Video>?>
    suspend fun putDownloadStart(videoId: Long): ProviderResult<DownloadPutResponse?>
    suspend fun putDownloadStop(videoId: Long): ProviderResult<DownloadPutResponse?>
}
