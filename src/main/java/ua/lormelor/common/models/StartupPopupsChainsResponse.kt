package ua.lormelor.common.models

import gf.c_2

/**
 * Wraps the list of popup chains found under the "data" key.
 */
data class StartupPopupsChainsResponse(
    @c_2("data") val data: List<StartupPopupChain>
)
