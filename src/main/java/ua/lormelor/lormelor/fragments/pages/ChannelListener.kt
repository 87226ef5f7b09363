package ua.lormelor.lormelor.fragments.pages

import ua.lormelor.common.models.Channel

/**
 * What a channel-category page reports to the screen hosting it: a channel tapped (with the
 * category id it was tapped in), the new order after a drag in the sortable category, and a tap on
 * a channel's favourite star.
 */
interface ChannelListener {
    fun onChannelSelected(channel: Channel, position: Long)
    fun onChannelsLoaded(channels: List<Channel>)
    fun onChannelChanged(channel: Channel)
}
