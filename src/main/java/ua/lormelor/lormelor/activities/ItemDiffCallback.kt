/*
 * Tells DiffUtil how to compare watch-episode rows: the episode id decides identity, and a changed
 * watched flag marks the row's content as changed.
 */
package ua.lormelor.lormelor.activities

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback : DiffUtil.ItemCallback<VideoPlayerActivity.WatchEpisode>() {
    override fun areItemsTheSame(oldItem: VideoPlayerActivity.WatchEpisode, newItem: VideoPlayerActivity.WatchEpisode): Boolean {
        return oldItem.episode.id == newItem.episode.id
    }
    override fun areContentsTheSame(oldItem: VideoPlayerActivity.WatchEpisode, newItem: VideoPlayerActivity.WatchEpisode): Boolean {
        // Repeating the id check keeps items with different ids unequal in content as well.
        return oldItem.episode.id == newItem.episode.id && oldItem.youWatch == newItem.youWatch
    }
}
