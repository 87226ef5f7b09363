package ua.lormelor.common.models.prosto

import gf.c_2

/**
 * Holds only the unread count, with no notification body attached.
 */
data class Notifications(
    @c_2("unread") val unread: Int,
)
