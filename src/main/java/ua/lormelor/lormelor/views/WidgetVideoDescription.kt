package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import logging.Logger
import app.player.BadgeBackgrounds
import app.player.hide
import app.player.show
import app.state.AppSettings
import ua.lormelor.lormelor.databinding.WidgetVideoDescriptionBinding

class WidgetVideoDescription @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetVideoDescriptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        // Badge tint and text colour follow the app's primary colours, fixed once at construction.
        binding.vdImdb.backgroundTintList = BadgeBackgrounds.colorStateListOf(AppSettings.primaryColor)
        binding.vdImdb.setTextColor(AppSettings.onPrimaryColor)
    }

    fun setData(title: String?, rating: String?, genre: String?, age: String?) {
        binding.descriptionText.text = title
        Logger.log("setData title: $title, imdb $rating, genre $genre, age $age")

        // A missing or non-numeric rating counts as 0, so "abc" and "0.0" both hide the badge.
        val ratingValue = rating?.toFloatOrNull() ?: 0f
        if (!rating.isNullOrEmpty() && ratingValue != 0f) {
            binding.vdImdb.show()
            binding.vdImdb.text = "IMDb $rating"
        } else {
            binding.vdImdb.hide()
        }

        // the leading separator is only shown when a rating is present
        binding.titleText.text =
            "${if (ratingValue == 0f) "" else " • "}${genre} • $age"
    }
}
