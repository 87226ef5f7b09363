package ua.lormelor.common.models.vod

import gf.c_2

/**
 * Every size may be null, so a missing variant must be handled by the caller when picking a URL.
 */
data class Image(
    @c_2 ("big"        ) val big        : String?,
    @c_2 ("fullscreen" ) val fullscreen : String?,
    @c_2 ("original"   ) val original   : String?,
    @c_2 ("small"      ) val small      : String?,
    @c_2 ("wide"       ) val wide       : String?
)
