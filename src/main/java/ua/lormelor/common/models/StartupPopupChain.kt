package ua.lormelor.common.models

import gf.c_2

/**
 * Groups the popups that belong to one section string.
 */
data class StartupPopupChain(
    @c_2("section") val section: String,
    @c_2("popups") val popups: List<StartupPopup>
)
