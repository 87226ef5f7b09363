/*
 * Models one video-on-demand item parsed by Gson, plus display helpers derived from its fields.
 * Image helpers pick among the nested Image URLs in fixed orders, skip generic placeholder file
 * names found with URLUtil.guessFileName, and pass the chosen path through toImageUrl. Vote, like
 * and dislike counters are exposed as non-null wrappers over nullable serialized fields. The
 * companion builds mock and placeholder instances for lists that need items before real data is
 * available.
 */
package ua.lormelor.common.models.vod

import android.webkit.URLUtil
import app.network.Hosts
import com.google.gson.annotations.SerializedName
import util.toImageUrl
import java.util.Date

/**
 * Every constructor parameter except the last three maps to a JSON key; continueSeasonIdx,
 * continueEpisodeIdx and continueEpisode have no key and default to -1, -1 and null, so -1 marks
 * "no continue position".
 */
data class Video(
        @SerializedName("id")                    val id: Long,
        @SerializedName("channel")               val channel: Int?,
        @SerializedName("utc")                   val utc: Long?,
        @SerializedName("title")                 val title: String,
        @SerializedName("original")              val original: String? = null,
        @SerializedName("image")                 val image: Image?,
        @SerializedName("poster")                val poster: String?,
        @SerializedName("slug")                  val slug: String,
        @SerializedName("category")              val category: String? = null,
        @SerializedName("genre")                 val genre: String? = null,
        @SerializedName("country")               val country: String? = null,
        @SerializedName("year")                  val year: String,
        @SerializedName("age")                   val age: String,
        @SerializedName("adult")                 val adult: Boolean,
        @SerializedName("serial")                val serial: Boolean,
        @SerializedName("delivery")              val delivery: String,
        @SerializedName("is_buy")                val isBuy: Boolean? = null,
        @SerializedName("show_badge")            val showBadge: Boolean? = null,
        @SerializedName("duration")              val duration: Int? = null,
        @SerializedName("audio")                 val audio: String? = null,
        @SerializedName("audios")                val audios: List<String>? = null,
        @SerializedName("vote")                  var vote: Int? = null,
        @SerializedName("like")                  var like: Long? = 0,
        @SerializedName("dislike")               var dislike: Long? = null,
        @SerializedName("imdb_rating")           val imdbRating: String,
        @SerializedName("kinopoisk_rating")      val kinopoiskRating: String,
        @SerializedName("megogo_id")             val megogoId: Long? = null,
        @SerializedName("people")                val people: List<People>? = null,
        @SerializedName("quality")               val quality: String? = null,
        @SerializedName("story")                 val story: String? = null,
        @SerializedName("subtitle")              val subtitle: String? = null,
        @SerializedName("vod")                   val vod: String? = null,
        @SerializedName("available")             val available: Boolean? = null,
        @SerializedName("recommended")           val recommended: List<Video>? = null,
        @SerializedName("purchase") 		 val purcahse: VodPurchase? = null,
        @SerializedName("episodes")              var seasons: List<SeriesSeason>? = null,
        @SerializedName("favorite")              var isFavorite: Boolean? = null,
        @SerializedName("trailer")               var trailer: Boolean? = null,
        @SerializedName("source")                var source: String,
        @SerializedName("screenshots")           var screenshots: List<String>?,
        @SerializedName("badges")                val badges: VideoBadges?,
        @SerializedName("watched")               var watched: Int?,
        @SerializedName("continue")              var shouldContinue: Boolean?,
        @SerializedName("show_icon")             val showIcon: Boolean?,
        @SerializedName("download")              val download: Download?,
        var continueSeasonIdx: Int = -1,
        var continueEpisodeIdx: Int = -1,
        var continueEpisode: Episode? = null,
) {

        // SOURCE_* values are compared against source, while the *_TYPE values are for mType.
        companion object {
                const val SOURCE_MEGOGO = "megogo"
                const val SOURCE_VIASAT = "viasat"
                const val SOURCE_ARCHIVE = "archive"
                const val SOURCE_CATCHUP = "catchup"
                const val SOURCE_DISNEY = "disney"
                const val VOD_TYPE = "vod"
                const val TVOD = "tvod"
                const val CATCHUP_TYPE = "catchup"
                const val TV_TYPE = "tv"

                /**
                 * Declared as a getter, so every read constructs a new Video rather than sharing
                 * one instance.
                 */
                val mock get() = Video(1, 0, 0, "Video title", "Video original", Image(
                        "https://vod.media.example/static/old/film/542964/b_uk_91a09b191ab2.jpg",
                        "https://vod.media.example/static/old/film/542964/f_uk_5c88507a5c55.jpg",
                        "https://vod.media.example/static/old/film/542964/o_uk_8683ccc33c5c.jpg",
                        "https://vod.media.example/static/old/film/542964/s_uk_11bb749c7194.jpg",
                        "https://vod.media.example/images/wide.png"),
                        "", "", "", "Video genre", "", "", "", false, false, "", false, false, 0, "", emptyList(), 0, 0, 0, "", "", 0, emptyList(), "", "", "", "", false, emptyList(), null, null, false, false, "", emptyList(), null, null, false, false, Download(false, false, Date()), -1,-1, null)

                /**
                 * Id -1 and a null image make this item distinguishable from real content; like
                 * mock, each read returns a new object.
                 */
                val placeholder get() = Video(-1, 0, 0, "", "", null, "", "", "", "", "", "", "", false, false, "", false, false, 0, "", emptyList(), 0, 0, 0, "", "", 0, emptyList(), "", "", "", "", false, emptyList(), null, null, false, false, "", emptyList(), null, null, false, false, Download(false, false, Date()), -1, -1, null)

                /**
                 * Reads placeholder once per iteration, so the list holds count distinct objects;
                 * a count of 0 or less yields an empty list.
                 */
                fun getPlaceholders(count: Int): List<Video> {
                        return buildList {
                                for (i in 0 until count) {
                                        add(placeholder)
                                }
                        }
                }
        }

        // Declared in the class body, so it is not part of the data class equals, hashCode, copy
        // or toString.
        var mType: String = VOD_TYPE

        // Reads treat a missing vote as 0, and writes go straight into the serialized nullable
        // field.
        var mVote: Int
                get() = vote ?: 0
                set(value) { vote = value }

        // Same pattern as mVote; note that like defaults to 0 while dislike defaults to null.
        var mLike: Long
                get() = like ?: 0
                set(value) { like = value }

        var mDislike: Long
                get() = dislike ?: 0
                set(value) { dislike = value }

        // Returns the raw string without toImageUrl, and only null is skipped: an empty fullscreen
        // value is returned as it is instead of falling through to wide.
        val fullscreen: String get() {
                image?.fullscreen?.let { return it }
                image?.wide?.let { return it }
                image?.original?.let { return it }
                return ""
        }

        // Tries original, then big, skipping empty or placeholder names; once a candidate
        // qualifies, a null from toImageUrl returns "" without trying the next one.
        val originalOrBig: String get() {
                image?.original?.let {
                        if (it.isNotEmpty() && isNotPlaceholder(it)) {
                                return it.toImageUrl() ?: ""
                        }
                }
                image?.big?.let {
                        if (it.isNotEmpty() && isNotPlaceholder(it)) {
                                return it.toImageUrl() ?: ""
                        }
                }
                return ""
        }

        // Same rules as originalOrBig, with small taking the place of original.
        val smallOrBigImage: String get() {
                // Get small image or big, but not placeholders
                image?.small?.let {
                        if (it.isNotEmpty() && isNotPlaceholder(it)) {
                                return it.toImageUrl() ?: ""
                        }
                }
                image?.big?.let {
                        if (it.isNotEmpty() && isNotPlaceholder(it)) {
                                return it.toImageUrl() ?: ""
                        }
                }
                return ""
        }

        /**
         * Placeholders are images named big.png, small.png or original.png
         */
        private fun isNotPlaceholder(imageUrl: String?) = URLUtil.guessFileName(imageUrl ?: "", null, null) != "big.png" &&
                URLUtil.guessFileName(imageUrl ?: "", null, null) != "small.png" &&
                URLUtil.guessFileName(imageUrl ?: "", null, null) != "original.png"

        /**
         * Returns true if video can be downloaded
         */
        fun canDownload(): Boolean = download != null && download.can

        // Only digits count: "18+" becomes 18 and returns true, "16+" returns false, and an age
        // with no digits or an empty age returns false.
        fun isAdult(): Boolean {
                if (age.isEmpty()) return false
                val ageCleaned: String = age.filter { it.isDigit() }
                if (ageCleaned.isEmpty()) return false
                return ageCleaned.toInt() >= 18
        }

        // Null channel, utc or duration are interpolated as the text "null"; for example channel
        // 5, utc 1000 and duration 60 produce ".../channels/5/play/1000/60/vod" after the host.
        val programUrl get() = "${Hosts.hostOr("https://api.media.example/")}channels/${channel}/play/${utc}/${duration}/$VOD_TYPE"


        // Unlike isNotPlaceholder, each slot is checked only against its own placeholder name, so
        // big.png in the small slot is not filtered here.
        fun getImage(preferSmall: Boolean = true): String {
                val small = image?.small
                val big = image?.big
                val original = image?.original
                // Three tiers are tried in order: a non-placeholder small (only when preferSmall),
                // big or original; then any non-empty small, big or original, placeholders
                // included; finally small even when empty. For example, with preferSmall false,
                // small "a/small.png" and big "b/big.png", the first tier fails and the second
                // returns small.
                return if (preferSmall && (small?.isNotEmpty() == true) && URLUtil.guessFileName(small, null, null) != "small.png") small.toImageUrl() ?: ""
                else if (big?.isNotEmpty() == true && URLUtil.guessFileName(big, null, null) != "big.png") big.toImageUrl() ?: ""
                else if (original?.isNotEmpty() == true && URLUtil.guessFileName(original, null, null) != "original.png") original.toImageUrl() ?: ""
                else if (small?.isNotEmpty() == true) small.toImageUrl() ?: ""
                else if (big?.isNotEmpty() == true) big.toImageUrl() ?: ""
                else if (original?.isNotEmpty() == true) original.toImageUrl() ?: ""
                else if (small != null) small.toImageUrl() ?: ""
                else ""
        }
}
