/*
 * Named channel collection parsed with channel ids only; the matching Channel objects are attached
 * later through channls.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class PlaylistCollection(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("channels")
    val ids: List<Int>
) {
    /**
     * Declared outside the constructor, so equals does not compare it.
     */
    var channls: List<Channel> = emptyList()

    companion object {
        const val FREE_ID = 13
        const val WAR_ID = 1
        const val NEW_ID = 9
        const val PREMIER_LEADUE_ID = 42
    }
}
