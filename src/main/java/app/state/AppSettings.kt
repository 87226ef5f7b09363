package app.state

import android.graphics.Color
import ua.lormelor.common.models.UserInterface

object AppSettings {

    /**
     * Members marked JvmStatic can be called from Java as static fields' accessors; the rest need
     * INSTANCE.
     */
    @JvmStatic
    var darkTheme = false
    var userInterface: UserInterface? = null
    @JvmStatic
    var primaryColor = Color.parseColor("#F14330")
    @JvmStatic
    var onPrimaryColor = Color.parseColor("#FFFFFF")
    var showBanner = true
    /** Whether marker icons keep their drawable's own colours instead of being tinted white. */
    var useOriginalIconColors = false
    @JvmStatic
    var showAds = true
    @JvmStatic
    var logoUrl = "https://static.tvservice.example/images/logo.png"
}
