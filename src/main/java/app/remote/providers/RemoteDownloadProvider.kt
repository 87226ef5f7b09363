/*
 * Serves download data by forwarding each call to VodApi inside ProviderResult.make. The three
 * getters use mapResult to pass on only the response's data, while the start and stop calls return
 * the whole API response.
 */
package app.remote.providers

import android.content.Context
import app.result.ProviderResult
import logging.Logger
import ua.lormelor.common.models.download.DownloadPutResponse
import ua.lormelor.common.network.VodApi

internal class RemoteDownloadProviderImpl(
    private val context: Context,
    private val vodApi: VodApi
) : DownloadProvider {

    private enum class DownloadState {
        ACTIVE, PAUSED, CANCELED
    }

    private var state: DownloadState = DownloadState.ACTIVE

    override suspend fun getDownloadBitrates(id: Long) = ProviderResult.make {
        // The fixed string "bitrates" goes in as the second argument, and getDownloadLink passes
        // "link" in that same position.
        vodApi.getDownloadBitrates(id, "bitrates")
    }.mapResult { it.data }

    override suspend fun getDownloadLink(id: Long, bitrate: Int?, format: String?) =
        ProviderResult.make {
            vodApi.getDownloadLink(id, "link", bitrate, format)
        }.mapResult { it.data }

    override suspend fun getDownloadVideos(page: Int, perPage: Int) = ProviderResult.make {
        vodApi.getDownloads(page, perPage)
    }.mapResult {
        // Unwraps two levels, so only the list inside the response's data reaches the caller.
        it.data.list
    }

    override suspend fun putDownloadStart(id: Long) = ProviderResult.make {
        vodApi.putDownload(id)
    }

    override suspend fun putDownloadStop(id: Long): ProviderResult<DownloadPutResponse> {
        // Logged before the request is made, so this line appears even when the delete call fails.
        Logger.log("delVideo $id")
        return ProviderResult.make {
            vodApi.delDownload(id)
        }
    }
}
