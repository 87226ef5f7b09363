/*
 * Wraps a single QrCode under the JSON key "data" for Gson.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class QrCodeResponse (
    @SerializedName("data") val data: QrCode
)
