/*
 * Persists a ModulePage by splitting it into four JSON strings, one each for the module, watched
 * list, digest list and banners, stored together in one ModuleEntity keyed by the module id.
 * Loading reverses this, parsing each string with a type token matching its field. The JSON layout
 * depends on toJson on save and Gson on load agreeing per field.
 */
package app.domain.repository

import app.dao.ModuleDao
import app.entity.ModuleEntity
import app.state.toJson
import com.google.gson.Gson
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.ModulePage
import ua.lormelor.common.models.vod.Video

internal class ModuleProviderImpl(private val moduleDao: ModuleDao): ModuleProvider {

    override suspend fun clearModules() {
        moduleDao.clear()
    }

    override suspend fun saveModule(modulePage: ModulePage) {
        // Field order must match ModuleEntity's constructor: id, then module, watched, digest and
        // banner JSON.
        val me = ModuleEntity(
            modulePage.module.id,
            modulePage.module.toJson(),
            modulePage.watched.toJson(),
            modulePage.digest.toJson(),
            modulePage.banner.toJson()
        )
        moduleDao.save(me)
    }

    override suspend fun getModule(moduleId: Int): ModulePage? {
        // Null when nothing is stored for moduleId; otherwise each column is parsed with its own
        // token and the page is rebuilt in the saved field order.
        return moduleDao.load(moduleId)?.let {
            val module = Gson().fromJson<Module>(it.moduleData, ModuleTypeToken().type)
            val watched = Gson().fromJson<List<Video>>(it.watchedData, WatchedListToken().type)
            val digest = Gson().fromJson<List<Video>>(it.digestData, DigestListToken().type)
            val banner = Gson().fromJson<List<TopBanner>>(it.bannersData, BannerListToken().type)
            ModulePage(module, watched, digest, banner)
        }
    }


}
