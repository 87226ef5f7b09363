package ua.lormelor.common.models.prosto

import gf.c_2

/**
 * Every channel is optional; contacts may be null rather than empty.
 */
data class Support(
    @c_2("site") val site: String?,
    @c_2("facebook") val facebook: String?,
    @c_2("contacts") val contacts: List<SupportContact>?,
)
