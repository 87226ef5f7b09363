/*
 * Adapts the list given at construction to PeopleHolder items. The list field is private and never
 * reassigned, so a different set of people needs a new adapter.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ua.lormelor.common.models.vod.People
import ua.lormelor.lormelor.R

/**
 * Shows a fixed list of people (actors, directors): a row item, or the larger grid item with
 * useLargeLayout. A tap passes the person to personClickListener.
 */
class PeopleAdapter(
    private val people: List<People>,
    private val useLargeLayout: Boolean = false,
    private val personClickListener: (People) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts go through the same holder, which looks up its views by id, so each layout
        // needs a view with the name id.
        val view = LayoutInflater.from(parent.context).inflate(
            if (useLargeLayout) R.layout.item_people_grid else R.layout.item_people,
            parent, false
        )
        return PeopleHolder(view, personClickListener)
    }

    override fun getItemCount(): Int = people.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PeopleHolder).bind(people[position])
    }

    class PeopleHolder(
        itemView: View,
        private val personClickListener: (People) -> Unit,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up on every bind. The small photo is used when present, otherwise the
         * big one, and Glide keeps both source and transformed images in its disk cache.
         */
        fun bind(person: People) {
            // The listener is set again on every bind, so a recycled holder passes the tap on for
            // the person it now shows.
            itemView.setOnClickListener { personClickListener(person) }
            itemView.findViewById<TextView>(R.id.name).text = person.name
            // The photo is shown where the item layout has an image view
            itemView.findViewById<ImageView?>(R.id.image)?.let { image ->
                Glide.with(image.context).load(person.photo.small ?: person.photo.big)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.main_placeholder_x)
                    .error(R.drawable.main_placeholder_x)
                    .into(image)
            }
        }
    }
}
