package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Envelope around a single module; result and code are kept as sent.
 */
data class ModuleResponse(
    @c_2("result" ) val result : String,
    @c_2("code"   ) val code   : Int,
    @c_2("data"   ) val data   : Module
)
