/*
 * Shows a season's episodes in a list and keeps each row's download controls in step with the
 * download repository. Two coroutines run while the view exists. The first rebuilds the
 * `EpisodeItem` list each time the set of downloads changes and hands it to an
 * `AsyncListDiffer`-backed adapter. The second pushes each progress value into the on-screen row
 * of the first episode marked LOADING, reading the `episodes` field that the first coroutine
 * writes. `videoId`, `season` and `interaction` must be set before `onViewCreated` runs.
 */
package ua.lormelor.lormelor.fragments.vod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.player.hide
import app.player.show
import app.repo.DownloadRepo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ua.lormelor.common.models.download.DownloadItemState
import ua.lormelor.common.models.vod.Episode
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.databinding.ItemSeasonBinding
import ua.lormelor.lormelor.views.ProgressIconView
import logging.Logger

class SeasonFragment : SeriesBaseFragment() {
	/**
	 * Compared with each download's `videoId` to pick out this series' downloads.
	 */
	var videoId = 0L
	var isAvailable = false
	var expanded = false
	var season: SeriesSeason? = null
	/**
	 * Must be set before the view is created: `onViewCreated` dereferences it with `!!` and throws
	 * if it is null.
	 */
	var interaction: EpisodeInteraction? = null

	private var binding: ItemSeasonBinding? = null
	private var adapter: SeasonAdapter? = null
	/**
	 * Last list built by the downloads collector. It stays empty until the first emission, so any
	 * progress that arrives earlier is dropped.
	 */
	private var episodes: List<EpisodeItem> = emptyList()

	@Inject
	lateinit var downloadRepo: DownloadRepo

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		binding = ItemSeasonBinding.inflate(inflater)
		return binding!!.root
	}

	/**
	 * Binding must still be non-null here, because the adapter is detached from the list before
	 * the binding is released.
	 */
	override fun onDestroyView() {
		adapter = null
		binding!!.list.adapter = null
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		adapter = SeasonAdapter(interaction!!)
		binding!!.list.adapter = adapter

		// Scoped to the view lifecycle, so collection stops in `onDestroyView`. `collectLatest`
		// abandons an unfinished rebuild when a newer download set arrives.
		viewLifecycleOwner.lifecycleScope.launch {
			downloadRepo.observeDownloads().collectLatest { downloads ->
				val items = downloads.filter {
					// Keeps only downloads whose `videoId` matches and whose `episodeId` is one of
					// this season's video ids. A null season or video list leaves nothing.
					it.videoId == videoId && (season?.videos?.list?.map { item -> item.id } ?: listOf()).contains(
						it.episodeId
					)
				}
				// For example, an episode with a matching download in state LOADED and `sizeMB`
				// 120 becomes `state` LOADED, `size` 120. An episode without a download becomes
				// `state` null, `size` 0.
				episodes = (season?.videos?.list?.map {
					// If several downloads match one episode, `find` uses the first.
					val item = items.find { download -> download.videoId == videoId && download.episodeId == it.id }
					EpisodeItem(
						episode = it,
						canDownload = it.canDownload(),
						state = item?.state,
						size = item?.sizeMB ?: 0L
					)
				} ?: emptyList())
				Logger.log("items: ${episodes.map { "episodeID ${it.episode.id} state ${it.state}" }}")
				adapter?.submitList(episodes)
			}
		}

		// Pushes download progress to the row of the episode that is currently loading
		viewLifecycleOwner.lifecycleScope.launch {
			downloadRepo.observeProgress().collectLatest { progress ->
				val loading = episodes.find { it.state == DownloadItemState.LOADING }
				Logger.log("loading episode ${loading?.episode?.id}")
				loading?.let {
					val position = episodes.indexOf(it)
					Logger.log("loading position")
					// Returns null for rows that are off-screen, so progress only reaches a
					// visible row.
					val holder = binding!!.list.findViewHolderForAdapterPosition(position)
					val itemView = holder?.itemView
					Logger.log("loadin itemView != null ${itemView != null}")
					itemView?.findViewById<ProgressIconView>(R.id.progress)?.setProgress(progress)
				}
			}
		}
	}

	private class EpisodeDiffCallback : DiffUtil.ItemCallback<EpisodeItem>() {
		override fun areItemsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean {
			return oldItem.episode.id == newItem.episode.id
		}

		override fun areContentsTheSame(oldItem: EpisodeItem, newItem: EpisodeItem): Boolean {
			// Only id and state are compared, so a change in `size` alone with an unchanged state
			// does not rebind the row.
			return oldItem.episode.id == newItem.episode.id && oldItem.state == newItem.state
		}
	}

	private class EpisodeViewHolder(itemView: View, private val interaction: EpisodeInteraction) : RecyclerView.ViewHolder(itemView) {

		fun bind(item: EpisodeItem) {
			// Listeners are set again on every bind because recycled views keep those of their
			// previous episode.
			itemView.setOnClickListener { interaction.onEpisodeClick(item.episode) }

			val image = item.episode.image.small
			Glide.with(itemView.context)
				.load(image ?: "")
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.placeholder(R.drawable.ic_movie)
				.error(R.drawable.ic_movie)
				.fallback(R.drawable.ic_movie)
				.into(itemView.findViewById(R.id.image))
			itemView.findViewById<TextView>(R.id.title).text = item.episode.title

			val actionButton = itemView.findViewById<ImageView>(R.id.episodeDownload)
			val loadingButton = itemView.findViewById<ProgressIconView>(R.id.progress)
			if (item.canDownload) {
				// Any state not listed here leaves both buttons as the recycled view last left
				// them.
				when (item.state) {
					DownloadItemState.LOADING -> {
						actionButton.hide()
						loadingButton.show()
						// Each bind resets the bar to 0; later values come from the progress
						// collector.
						loadingButton.setProgress(0f)
						loadingButton.setOnClickListener { interaction.onCancelDownload(loadingButton, item.episode) }
						actionButton.setOnClickListener { interaction.onCancelDownload(actionButton, item.episode) }
					}
					DownloadItemState.LOADED -> {
						actionButton.show()
						actionButton.setImageResource(R.drawable.ic_episode_downloaded)
						loadingButton.hide()
						actionButton.setOnClickListener { interaction.onDeleteDownload(actionButton, item.episode) }
					}
					DownloadItemState.QUEUED -> {
						actionButton.show()
						actionButton.setImageResource(R.drawable.ic_episode_downloading)
						loadingButton.hide()
						actionButton.setOnClickListener { interaction.onCancelDownload(actionButton, item.episode) }
					}
					null -> {
						actionButton.show()
						actionButton.setImageResource(R.drawable.ic_download)
						loadingButton.hide()
						actionButton.setOnClickListener { interaction.onDownload(item.episode) }
					}
					else -> {}
				}
			} else {
				actionButton.hide()
				loadingButton.hide()
			}

			val duration = item.episode.duration
			// `duration` 3725 gives 3725 / 3600 = 1 hour and (3725 % 3600) / 60 = 125 / 60 = 2
			// minutes. A null duration shows 0 and 0.
			val hours = (duration ?: 0) / 3600
			val minutes = ((duration ?: 0) % 3600) / 60
			var texts = itemView.context.getString(R.string.vod_duration_short).format(hours, minutes)
			// Size is appended only for LOADED episodes whose size is above 0.
			if (item.state == DownloadItemState.LOADED && item.size > 0) {
				texts += " " + itemView.context.getString(R.string.vod_size_mb).format(item.size)
			}
			itemView.findViewById<TextView>(R.id.duration).text = texts
		}
	}

	private class SeasonAdapter(
		private val interaction: EpisodeInteraction
	) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
		private val diffCallback = EpisodeDiffCallback()
		/**
		 * Diffs each submitted list off the main thread and dispatches the row changes to this
		 * adapter. `currentList` is the list currently shown.
		 */
		private val differ = AsyncListDiffer(this, diffCallback)

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_episode, parent, false)
			return EpisodeViewHolder(view, interaction)
		}

		override fun getItemCount(): Int {
			return differ.currentList.size
		}

		/**
		 * The cast holds because `onCreateViewHolder` only creates `EpisodeViewHolder`.
		 */
		override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
			(holder as EpisodeViewHolder).bind(differ.currentList[position])
		}

		fun submitList(list: List<EpisodeItem>) {
			differ.submitList(list)
		}
	}

	data class EpisodeItem(
		val episode: Episode,
		val canDownload: Boolean,
		val state: DownloadItemState?,
		val size: Long
	)

	interface EpisodeInteraction {
		fun onDownload(episode: Episode)
		/**
		 * `command` is the button that was tapped, passed on together with its episode.
		 */
		fun onCancelDownload(command: View, episode: Episode)
		fun onDeleteDownload(command: View, episode: Episode)
		fun onEpisodeClick(episode: Episode)
	}
}
