/*
 * Overlays a channel search that filters the list given to setList by a case-insensitive name
 * match as the user types. afterTextChanged pushes matches into the adapter and grows the
 * container to full height when results first appear. It collapses the container when the text
 * empties or nothing matches. clearSearch empties the text, drops focus, hides the keyboard and
 * fades the overlay out. The view starts hidden, and filtering does nothing until setList has
 * stored channels and an adapter.
 */
package ua.lormelor.lormelor.views

import adapters.ChannelSearchAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import app.player.fadeIn
import app.player.fadeOut
import app.player.hide
import app.player.isVisible
import app.player.show
import ua.lormelor.common.models.Channel
import ua.lormelor.lormelor.databinding.WidgetSearchViewBinding

/**
 * The touch listener on the list never calls performClick, which is what this suppresses.
 */
@SuppressLint("ClickableViewAccessibility")
class WidgetSearchView(context: Context, attrSet: AttributeSet) :
    FrameLayout(context, attrSet) {
    private val binding: WidgetSearchViewBinding =
        WidgetSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var channels: List<Channel>? = null
    private var adapter: ChannelSearchAdapter? = null

    init {
        setBackgroundColor(context.resources.getColor(2131100574))
        hide()
        binding.close.setOnClickListener { clearSearch() }
        binding.clear.setOnClickListener { binding.input.setText("") }
        // Touching the results hides the soft keyboard, so the user can scroll the list.
        binding.list.setOnTouchListener { v, event ->
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                binding.input.windowToken,
                0
            )
        }
        setupTextWatcher()
        // A click listener makes the overlay clickable, so taps on it do not reach the views
        // underneath.
        setOnClickListener { }
    }

    private fun setupTextWatcher() {
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null channels give a null result, and nothing changes. For example, the text sp
                // matches both Sport 1 and ESPN.
                val result =
                    channels?.filter { it.name.contains(s.toString(), ignoreCase = true) }
                // An empty result leaves the adapter's previous items in place; the list is hidden
                // below instead.
                if (result?.isNotEmpty() == true) {
                    adapter?.setItems(result as ArrayList<Channel>)
                }
                // The container grows to full height only when the list first appears for
                // non-empty text with matching channels.
                if (!binding.list.isVisible && s.toString().isNotEmpty() && result?.isNotEmpty() == true) {
                    val params = binding.container.layoutParams as FrameLayout.LayoutParams
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    binding.list.show()
                    binding.clear.fadeIn()
                    binding.container.layoutParams = params
                } else if (binding.list.isVisible && (s.toString().isEmpty() || result.isNullOrEmpty())) {
                    val params = binding.container.layoutParams as FrameLayout.LayoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.list.hide()
                    binding.clear.fadeOut()
                    binding.container.layoutParams = params
                }
            }
        })
    }

    fun clearSearch() {
        // Emptying the text triggers afterTextChanged, which collapses the list before the overlay
        // fades.
        binding.input.setText("")
        binding.input.clearFocus()
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
            binding.input.windowToken,
            0
        )
        binding.clear.hide()
        fadeOut()
    }

    /**
     * Each call replaces the adapter, and the new one receives items only on the next text change.
     */
    fun setList(channels: List<Channel>, iteraction: ChannelSearchAdapter.Interaction) {
        this.channels = channels
        adapter = ChannelSearchAdapter(iteraction)
        binding.list.setAdapter(adapter)
    }
}
