/*
 * A vertical block bound to its own layout. setData writes each value straight into a text view
 * with no parsing or hiding, so the rating line always reads "IMDb " followed by whatever rating
 * was given.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ua.lormelor.lormelor.databinding.WidgetVideoDescription2Binding

class WidgetVideoDescription2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding = WidgetVideoDescription2Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setData(title: String?, rating: String?, genre: String?, age: String?) {
        binding.descriptionText.text = title
        binding.durationText.text = "IMDb $rating"
        binding.subtitleText.text = genre
        binding.titleText.text = age
    }
}
