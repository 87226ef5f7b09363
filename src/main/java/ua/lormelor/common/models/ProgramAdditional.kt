/*
 * Optional program details parsed from JSON; every field is nullable, so missing keys come through
 * as null.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class ProgramAdditional(
    @SerializedName("year")
    val year: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("poster")
    val poster: String?,
    @SerializedName("backdrop")
    val backdrop: String?,
    @SerializedName("vote_average")
    val voteAverage: Float?,
    @SerializedName("vote_count")
    val voteCount: Int?
) {
    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a new instance with fixed
         * values and callers never share one object.
         */
        val placeholder: ProgramAdditional
            get() = ProgramAdditional(
                "2019",
                "Germany, USA",
                "https://static.media.example/images/programs/7cc746c65f30d3d5106fbe246ca2aa01.jpg",
                "https://static.media.example/images/programs/aaf127e019bde112cb07b7b968d79057.jpg",
                6.2f,
                1932
            )
    }
}
