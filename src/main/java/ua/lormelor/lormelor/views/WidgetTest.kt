/*
 * A FrameLayout that builds five menu rows from a fixed list. Each row is inflated from item_menu,
 * given its icon and title, tagged with its id, and logs that id when clicked. Rows are added in
 * list order and placed only by FrameLayout's own layout, since onLayout just calls super.
 * onMeasure stores the sizes the parent offers before measuring.
 */
package ua.lormelor.lormelor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import logging.Logger
import app.player.getPrimaryColor
import ua.lormelor.lormelor.R

class WidgetTest @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Ids run from 0 to 4 and match list positions, so a row's tag also gives its index in items.
     */
    private val items = listOf(
        Item(0, R.drawable.ic_account, R.string.account),
        Item(1, R.drawable.ic_language, R.string.lang_menu),
        Item(2, R.drawable.ic_adb, R.string.about),
        Item(3, R.drawable.ic_headset, R.string.contact_support),
        Item(4, R.drawable.ic_logout, R.string.logout)
    )

    private val deviceType = context.getPrimaryColor()
    private val accentColor = context.resources.getColor(R.color.menu_focused);

    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0

    init {
        createItemViews()
    }

    private fun createItemViews() {
        items.forEach { item ->
            val view = LayoutInflater.from(getContext()).inflate(R.layout.item_menu, this, false)
            view.tag = item.id
            // Both ids come from butterknife's R class, so item_menu must use them, or
            // findViewById returns null and this call throws.
            view.findViewById<ImageView>(butterknife.R.id.icon).setImageResource(item.icon)
            view.findViewById<TextView>(butterknife.R.id.title).setText(item.title)

            view.setOnClickListener { logChildClick(item.id) }
            addView(view)
        }
    }

    private data class Item(val id: Int, val icon: Int, val title: Int)

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stores the size part of each spec, not the size this view ends up with.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun logChildClick(id: Int) {
        Logger.log("onChildClick $id")
    }

    companion object
}
