package ua.lormelor.common.models.prosto

import gf.c_2

/**
 * Header and body are required; image and action may be absent.
 */
data class ProstoNotification(
    @c_2("header") val header: String,
    @c_2("body") val body: String,
    @c_2("image") val image: String?,
    @c_2("action") val action: ProstoNotificationAction?,
)
