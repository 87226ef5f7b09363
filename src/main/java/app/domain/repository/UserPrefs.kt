/*
 * Declares the user-preference store that callers depend on. It exposes a readable user id, colour
 * scheme, profile, token and EPG reminders, each with set or clear operations, plus a
 * filter-update due check.
 */
package app.domain.repository

import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.UserProfile

interface UserPrefs {
    val userId: Int

    fun clearUserId()

    fun setUserId(userId: Int)

    fun setEpgReminders(reminders: Set<String>?)

    val colorScheme: ColorScheme?

    fun setColorScheme(colorScheme: ColorScheme?)

    val userProfile: UserProfile?

    fun clearUserProfile()

    fun setUserProfile(userProfile: UserProfile)

    val jwt: String?

    fun setJwt(token: String)

    fun clearJwt()

    fun isFilterUpdateDue(): Boolean

    val epgReminders: Set<String>
}
