/*
 * Builds a module page either from a cached copy or from four remote requests that run in
 * parallel: the module, the watched list, the digest and the banners. The cache is only consulted
 * when the watched argument is true; on a cache hit, only the watched list is fetched again, and
 * only for a signed-in user. A failed module request fails the whole page, while a failure in any
 * of the other three requests just leaves that part null or empty. A page is cached only when its
 * digest arrived, and refresh empties the cache so that later calls go remote.
 */
package app.repo

import app.domain.repository.ModuleProvider as LocalModuleProvider
import logging.Logger
import app.remote.providers.ModuleProvider as RemoteModuleProvider
import app.result.ProviderResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.ModulePage
import ua.lormelor.common.models.vod.Videos

class ModuleRepoImpl(
    private val remoteModuleProvider: RemoteModuleProvider,
    private val localModuleProvider: LocalModuleProvider,
    private val userRepo: UserRepo,
) : ModulePageRepo {
    /**
     * Runs on the IO dispatcher because clearModules touches local storage; after it, a
     * getModulePage call with watched true misses the cache and goes remote.
     */
    override suspend fun refresh() {
        withContext(Dispatchers.IO) {
            localModuleProvider.clearModules()
        }
    }

    /**
     * Wraps the body in coroutineScope, so the function suspends until every request below has
     * finished without blocking the calling thread.
     */
    override suspend fun getModulePage(id: Int, watched: Boolean): ProviderResult<ModulePage> =
        coroutineScope {
            Logger.log("getModule")
            // the cached page is only looked up when the caller asks for it
            val local: ModulePage? = if (watched) localModuleProvider.getModule(id) else null
            // Reached on a cache miss and whenever watched is false, since local is then forced to
            // null.
            if (local == null) {
                Logger.log("remote")
                // All four requests start before any await, so their waits overlap; inside
                // coroutineScope, an exception from one cancels the others.
                val moduleDef = async { remoteModuleProvider.getModule(id) }
                val watchedDef = async {
                    // A guest gets a made-up success holding an empty Videos, so no watched
                    // request is sent for them.
                    if (userRepo.currentUser == null) {
                        ProviderResult.success(DataResponse(Videos(0, emptyList(), 0)))
                    } else {
                        remoteModuleProvider.getWatched(id)
                    }
                }
                val digestDef = async { remoteModuleProvider.getDigest(id) }
                val bannersDef = async { remoteModuleProvider.getBannersForDigest(id) }

                val moduleRes = moduleDef.await()
                val watchedRes = watchedDef.await()
                val digestRes = digestDef.await()
                val bannersRes = bannersDef.await()

                // A Success sets module and leaves apiError null; an Error sets module to null and
                // takes its apiError, which may itself be null.
                val module: Module?
                val apiError: ApiError?
                when (moduleRes) {
                    is ProviderResult.Error -> {
                        module = null
                        apiError = moduleRes.apiError
                    }

                    is ProviderResult.Success -> {
                        module = moduleRes.value.data
                        apiError = null
                    }
                }

                val watched = when (watchedRes) {
                    is ProviderResult.Error -> {
                        null
                    }

                    is ProviderResult.Success -> {
                        watchedRes.value.data.list
                    }
                }

                val digest = when (digestRes) {
                    is ProviderResult.Error -> {
                        null
                    }

                    is ProviderResult.Success -> {
                        digestRes.value.data.video.list
                    }
                }

                val banners: List<TopBanner>?
                when (bannersRes) {
                    is ProviderResult.Error -> {
                        banners = null
                    }

                    is ProviderResult.Success -> {
                        banners = bannersRes.value.data
                    }
                }

                // Only the module response decides between success and error; the other three
                // results are ignored when it failed.
                if (module == null) {
                    if (apiError != null) {
                        Logger.log("error $apiError")
                        ProviderResult.error(apiError)
                    } else {
                        Logger.log("error")
                        ProviderResult.emptyError()
                    }
                } else {
                    Logger.log("module != null ${module.title}")
                    val modulePage = ModulePage(module, watched.orEmpty(), digest, banners)
                    // A page without a digest is not stored, so the next call with this id tries
                    // the remote path again.
                    if (digest != null) {
                        localModuleProvider.saveModule(modulePage)
                    }
                    ProviderResult.success(modulePage)
                }
            } else {
                Logger.log("local")
                if (userRepo.currentUser == null) {
                    // This changes the cached object in place, so any other holder of the same
                    // instance sees the cleared list.
                    local.watched = emptyList()
                    ProviderResult.success(local)
                } else {
                    // A failed watched request is not reported: the cached page comes back with
                    // whatever watched list it already held.
                    when (val watchedRes = remoteModuleProvider.getWatched(id)) {
                        is ProviderResult.Error -> {
                            ProviderResult.success(local)
                        }

                        is ProviderResult.Success -> {
                            local.watched = watchedRes.value.data.list
                            ProviderResult.success(local)
                        }
                    }
                }
            }
        }
}
