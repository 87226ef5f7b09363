/*
 * Stores the interface language and a kids-mode flag in the "lormelor_pref" shared preferences,
 * and pushes the effective value into DeviceInfo whenever it is read or written. A saved language
 * of "sys" means follow the system. It is resolved to the system locale's language before reaching
 * DeviceInfo, while the raw preference is what callers get back. The language key depends on
 * DeviceInfo.isKidsProfile(), so kids and regular profiles keep separate choices.
 * createLocalizedContext reads the preference and wraps a context in LocaleContextWrapper with
 * that locale.
 */
package app.state

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import app.network.DeviceInfo
import java.util.Locale

object LanguageManager {
    /**
     * Get the saved language preference ("sys" when the system language is followed)
     * and apply the effective language.
     */
    @JvmStatic
    fun getSavedLanguage(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("lormelor_pref", Context.MODE_PRIVATE)
        val savedLang = sharedPreferences.getString(
            languagePrefKey, "sys"
        ) ?: "sys"
        // For example, a saved "sys" on an English system sends "en" to DeviceInfo, but the method
        // still returns "sys" so the follow-system choice stays visible to callers.
        val effectiveLang: String =
            if ("sys" == savedLang) Resources.getSystem().configuration.locale.language ?: "uk" else savedLang
        DeviceInfo.setLanguage(effectiveLang)
        return savedLang
    }

    @JvmStatic
    val languagePrefKey: String
        get() {
            // This is evaluated on every access, so a change of kids profile in DeviceInfo
            // switches which stored language is read and written.
            return  if (DeviceInfo.isKidsProfile()) {
                "ua.lormelor.androidtv.settings.language.lormelor" + ".kids"
            } else {
                "ua.lormelor.androidtv.settings.language.lormelor"
            }
        }

    /**
     * Create a context with the effective language applied.
     */
    @JvmStatic
    fun createLocalizedContext(context: Context?): Context? {
        if (context == null) return null
        val sharedPreferences = context.getSharedPreferences("lormelor_pref", Context.MODE_PRIVATE)
        val savedLang = sharedPreferences.getString(languagePrefKey, "sys") ?: "sys"
        val effectiveLang: String = if ("sys" == savedLang
        ) Resources.getSystem().configuration.locale.language
                else savedLang

        DeviceInfo.setLanguage(effectiveLang)

        // Builds a language-only Locale with no country, e.g. "uk" becomes Locale("uk").
        val locale = Locale(effectiveLang)
        return LocaleContextWrapper.wrapContext(context, locale)
    }

    @JvmStatic
    fun isKidsMode(context: Context?): Boolean {
        if (context == null) return false
        val sharedPreferences =
            context.getSharedPreferences("lormelor_pref", Context.MODE_PRIVATE)
        val kidsProtection = sharedPreferences.getBoolean("", false)
        // Reading the flag also syncs DeviceInfo, so a call at startup primes the global kids
        // state.
        DeviceInfo.setKidsMode(kidsProtection)
        return kidsProtection
    }

    @JvmStatic
    fun setKidsMode(context: Context?, isKids: Boolean) {
        if (context == null) return
        // DeviceInfo is updated at once, while apply() writes the preference asynchronously.
        DeviceInfo.setKidsMode(isKids)
        context.getSharedPreferences("lormelor_pref", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("", isKids)
            .apply()
    }

    fun saveLanguage(context: Context, language: String) {
        context.getSharedPreferences("lormelor_pref", Context.MODE_PRIVATE)
            .edit()
            .putString(languagePrefKey, language)
            .apply()

        // Update global state
        val effectiveLang = if ("sys" == language) {
            Resources.getSystem().configuration.locale.language ?: "uk"
        } else {
            language
        }
        DeviceInfo.setLanguage(effectiveLang)
    }

    class LocaleContextWrapper(base: Context) :
        ContextWrapper(base) {
        companion object {
            fun wrapContext(context: Context, localeToSwitchTo: Locale): ContextWrapper {
                var context = context
                val resources = context.resources
                // This is the live configuration of the base resources and is changed in place
                // below.
                val configuration = resources.configuration
                val sdkInt = Build.VERSION.SDK_INT
                // On API 24 and above the locale goes into a LocaleList that also becomes the
                // default list; older versions set the single locale field.
                if (sdkInt >= Build.VERSION_CODES.N) {
                    val localeList = LocaleList(localeToSwitchTo)
                    LocaleList.setDefault(localeList)
                    configuration.setLocales(localeList)
                } else configuration.locale = localeToSwitchTo

                // From API 25 a separate configuration context is created and wrapped; below that
                // the base context's shared Resources are updated directly.
                if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                    context = context.createConfigurationContext(configuration)
                } else {
                    resources
                        .updateConfiguration(configuration, resources.displayMetrics)
                }
                return LocaleContextWrapper(context)
            }
        }
    }
}
