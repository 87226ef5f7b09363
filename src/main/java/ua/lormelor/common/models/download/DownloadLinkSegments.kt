/*
 * Holds the nested segments object of a download link, exposing its stream string.
 */
package ua.lormelor.common.models.download

import com.google.gson.annotations.SerializedName

data class DownloadLinkSegments(
    @SerializedName("stream") val stream: String,
)
