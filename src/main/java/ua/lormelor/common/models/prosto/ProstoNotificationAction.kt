package ua.lormelor.common.models.prosto

import gf.c_2

/**
 * Both link and title are required when an action is present.
 */
data class ProstoNotificationAction(
    @c_2("link") val link: String,
    @c_2("title") val title: String,
)
