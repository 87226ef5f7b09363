/*
 * A vertical block that shows a title, an IMDb badge tinted with the primary colors, and a genre
 * and age line. setData hides the badge unless the rating parses to a nonzero number.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import logging.Logger
import app.player.BadgeBackgrounds
import app.player.hide
import app.player.show
import app.state.AppSettings
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.WidgetVideoDescriptionBinding

class WidgetVideoDescription @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetVideoDescriptionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Works because property initializers run in order, so binding has already inflated the
     * layout.
     */
    private val vdImdb: TextView = findViewById(R.id.vd_imdb)

    init {
        orientation = VERTICAL
        vdImdb.backgroundTintList = BadgeBackgrounds.colorStateListOf(AppSettings.primaryColor)
        vdImdb.setTextColor(AppSettings.onPrimaryColor)
    }

    fun setData(title: String?, rating: String?, genre: String?, age: String?) {
        binding.descriptionText.text = title
        Logger.log("setData title: $title, imdb $rating, genre $genre, age $age")

        // For example, "7.5" shows "IMDb 7.5" and " • Drama • 16+". "0", "n/a" or null hide the
        // badge and give "Drama • 16+".
        val ratingValue = rating?.toFloatOrNull() ?: 0f
        if (!rating.isNullOrEmpty() && ratingValue != 0f) {
            vdImdb.show()
            vdImdb.text = "IMDb $rating"
        } else {
            vdImdb.hide()
        }

        // the leading separator is only shown when a rating is present
        binding.titleText.text =
            "${if (ratingValue == 0f) "" else " • "}${genre} • $age"
    }
}
