package ua.lormelor.common.models

import gf.c_2

/**
 * Wraps the list of popups found under the "data" key.
 */
data class StartupPopupResponse (
    @c_2("data") val data: List<StartupPopup>
)
