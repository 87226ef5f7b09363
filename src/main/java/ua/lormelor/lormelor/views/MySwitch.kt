/*
 * Tints the switch track and thumb from AppSettings.primaryColor at construction; calling
 * applyTints again picks up a changed color.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import app.player.BadgeBackgrounds
import app.state.AppSettings
import com.google.android.material.switchmaterial.SwitchMaterial

class MySwitch(context: Context, attrs: AttributeSet) : SwitchMaterial(context, attrs) {
    init {
        applyTints()
    }

    fun applyTints() {
        // The second argument is a fixed gray for the track and white for the thumb.
        trackTintList = BadgeBackgrounds.tintList(AppSettings.primaryColor, 0xff888888.toInt())
        thumbTintList = BadgeBackgrounds.tintList(AppSettings.primaryColor, 0xffffffff.toInt())
    }
}
