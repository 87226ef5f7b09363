package ua.lormelor.common.models.download

import gf.c_2

/**
 * data is a plain String, never a nested object.
 */
data class DownloadPutResponse(
    @c_2("result") val result: String,
    @c_2("code") val code: Int,
    @c_2("data") val data: String,
)
