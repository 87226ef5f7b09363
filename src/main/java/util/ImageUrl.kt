package util

import android.webkit.URLUtil

/** The address of an image as the backend gives it, or null when it is no http(s) address. */
fun String?.toImageUrl(): String? = if (URLUtil.isNetworkUrl(this)) this else null
