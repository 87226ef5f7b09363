package ua.lormelor.common.models.vod

import gf.c_2
import java.util.Date

/**
 * Purchase state with expiry; expires is non-nullable, so it must be present even when status is
 * false.
 */
data class Paid(
    @c_2 ("status"  ) val status  : Boolean,
    @c_2 ("expires" ) val expires : Date
)
