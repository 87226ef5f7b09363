/*
 * Implements VodProvider on top of VodApi: each read passes its arguments unchanged to the
 * matching API call inside ProviderResult.make, while the two history writes call the API
 * directly.
 */
package app.remote.providers

import app.result.ProviderResult
import ua.lormelor.common.network.VodApi

class RemoteVideoProviderImpl(
    private val api: VodApi,
) : VodProvider {
    /**
     * Not wrapped in make, so anything the API call throws reaches the caller; it forwards to
     * putDislike with the fixed "catalog" argument.
     */
    override suspend fun removeFromHistory(programId: Long) {
        api.putDislike(programId, "catalog")
    }

    /**
     * make wraps the API call so failures come back as a ProviderResult instead of being
     * thrown.
     */
    override suspend fun getPerson(id: Long) = ProviderResult.make {
        api.getPerson(id)
    }

    override suspend fun getProgram(id: Long) = ProviderResult.make {
        api.getProgram2(id)
    }

    override suspend fun getProgramTrailer(id: Long) = ProviderResult.make {
        api.getProgramTrailer2(id)
    }

    override suspend fun getSeriesSeason(id: Long) = ProviderResult.make {
        api.getSeriesSeason2(id)
    }

    /**
     * type may be null and is passed on as it is.
     */
    override suspend fun getStream(id: Long, preferAutoQuality: Boolean, type: String?) = ProviderResult.make {
        api.getStream2(id, preferAutoQuality, type)
    }

    override suspend fun getVideo(id: Long) = ProviderResult.make {
        api.getVideo2(id)
    }

    override suspend fun addToHistory(programId: Long) {
        api.putLike(programId, "catalog")
    }
}
