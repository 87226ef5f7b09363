package ua.lormelor.common.models

import gf.c_2

/**
 * Wraps the single QrCode that arrives under the "data" key.
 */
data class QrCodeResponse (
    @c_2("data") val data: QrCode
)
