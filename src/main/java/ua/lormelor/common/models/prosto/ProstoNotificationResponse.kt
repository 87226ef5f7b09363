package ua.lormelor.common.models.prosto

import gf.c_2

/**
 * Pairs a single notification with the current unread count.
 */
data class ProstoNotificationResponse(
    @c_2("unread") val unread: Int,
    @c_2("data") val data: ProstoNotification,
)
