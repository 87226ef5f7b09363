package app.vod.provider

import android.content.Context
import ua.lormelor.common.models.ChannelCategory
import ua.lormelor.lormelor.R

/**
 * Builds the fixed channel categories shown outside the channel list itself.
 */
object ChannelCategoryProvider {
    /**
     * The "all channels" category, with the same id (90001) and title the channel repository
     * gives it; it carries no channels of its own.
     */
    fun getAllChannelsCategory(context: Context): ChannelCategory =
        ChannelCategory(90001L, 0, context.getString(R.string.all_channels_category_title))
}
