/*
 * Keeps the signed-in user's id, token, profile, colour scheme, EPG reminder set and a
 * filter-update deadline in one SharedPreferences instance, each under a fixed string key. Objects
 * are written as JSON through toJson2 and read back with Gson using the nested TypeToken
 * subclasses. Every write goes through edit() and apply(), which reports no result. The colour
 * scheme key depends on DeviceInfo.isKids(), so the kids mode and the other mode each keep their
 * own scheme.
 */
package app.domain.repository

import android.content.SharedPreferences
import app.network.DeviceInfo
import app.state.toJson2
import logging.Logger
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ua.lormelor.common.models.ColorScheme
import ua.lormelor.common.models.UserProfile
import java.util.concurrent.TimeUnit

class SharedPrefsUserPrefs(
    private val prefs: SharedPreferences
) : UserPrefs {

    /**
     * This is computed on every access, so if DeviceInfo.isKids() changes between a write and a
     * read, the two calls use different keys.
     */
    private val colorSchemeKey
        get() =
            if (DeviceInfo.isKids()) "lormelor.color_scheme.kids"
            else "lormelor.color_scheme"

    /**
     * This reads 0 when no id is stored, so after clearUserId it returns 0.
     */
    override val userId: Int
        get() = prefs.getInt("lormelor.user_id", 0)

    override val userProfile: UserProfile?
        get() {
            val json = prefs.getString("lormelor.user.profile", "")
            // The default is an empty string, so a missing key and a stored empty string both give
            // null.
            if (json.isNullOrEmpty()) return null
            val type = UserProfileType().type
            return Gson().fromJson<UserProfile>(json, type)
        }

    override val jwt: String?
        get() = prefs.getString("lormelor.user.jwt", null)

    override fun clearUserId() {
        prefs.edit().remove("lormelor.user_id").apply()
    }

    override fun setUserId(userId: Int) {
        prefs.edit().putInt("lormelor.user_id", userId).apply()
    }

    override fun setEpgReminders(reminders: Set<String>?) {
        // A null set stores an empty set and does not remove the key.
        prefs.edit().putStringSet("lormelor.epg_reminders", reminders ?: emptySet()).apply()
    }

    /**
     * Null removes only the key for the current mode, so the other mode's scheme stays.
     */
    override fun setColorScheme(colorScheme: ColorScheme?) {
        if (colorScheme != null) {
            val json = colorScheme.toJson2()
            prefs.edit().putString(colorSchemeKey, json).apply()
        } else {
            prefs.edit().remove(colorSchemeKey).apply()
        }
    }

    override fun clearUserProfile() {
        prefs.edit().remove("lormelor.user.profile").apply()
    }

    override fun setJwt(token: String) {
        prefs.edit().putString("lormelor.user.jwt", token).apply()
    }

    override val colorScheme: ColorScheme?
        get() {
            val json = prefs.getString(colorSchemeKey, null)
            json ?: return null
            val type = ColorSchemeType().type
            return Gson().fromJson<ColorScheme>(json, type)
        }

    override fun setUserProfile(userProfile: UserProfile) {
        // Any exception is printed and then swallowed, so the caller cannot tell whether the
        // profile was stored.
        try {
            val json = userProfile.toJson2()
            Logger.log("userProfile json: $json")
            prefs.edit()
                .putString("lormelor.user.profile", json)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override val epgReminders: Set<String>
        get() = prefs.getStringSet("lormelor.epg_reminders", hashSetOf()) ?: setOf()

    override fun clearJwt() {
        prefs.edit().remove("lormelor.user.jwt").apply()
    }

    // Returns true at most once a day; a positive answer schedules the next update a day ahead.
    override fun isFilterUpdateDue(): Boolean {
        val old = prefs.getLong("lormelor.filter_update_key", 0)
        // For example, on the first call the stored value is 0, so it returns true and stores now
        // plus 86,400,000 ms. A call one hour later sees that future value and returns false.
        return if (old < System.currentTimeMillis()) {
            val day = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1)
            prefs.edit().putLong("lormelor.filter_update_key", day).apply()
            true
        } else false
    }

    /**
     * Subclassing TypeToken keeps the generic type at runtime, so Gson's fromJson can use it.
     */
    class UserProfileType : TypeToken<UserProfile>()

    class ColorSchemeType : TypeToken<ColorScheme>()
}
