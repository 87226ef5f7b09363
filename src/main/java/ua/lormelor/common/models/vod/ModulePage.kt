/*
 * Bundles a module with watched videos, digest and banners; only watched is reassignable.
 */
package ua.lormelor.common.models.vod

import ua.lormelor.common.models.TopBanner

data class ModulePage(
    val module: Module,
    var watched: List<Video>,
    val digest: List<Video>?,
    val banner: List<TopBanner>?,
)
