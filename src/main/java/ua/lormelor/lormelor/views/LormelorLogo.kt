package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.state.AppSettings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * attrs is passed to FrameLayout, so the XML id (which bindings look up) and padding apply.
 */
class LormelorLogo(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        loadLogo(AppSettings.logoUrl)
    }

    private fun loadLogo(url: String) {
        val image = ImageView(context)
        // Full width with wrapped height, centred, so the logo keeps its aspect ratio.
        addView(image, LayoutParams(-1, -2).apply { gravity = Gravity.CENTER })
        // Glide ties the request to this view's lifecycle and keeps source and resized images on
        // disk.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(image)
    }
}
