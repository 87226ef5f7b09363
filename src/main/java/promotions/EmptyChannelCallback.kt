package promotions

import ua.lormelor.common.models.Channel
import ua.lormelor.common.models.ChannelCategory

// Channel clicks are ignored here
internal fun EmptyOnChannelClick(channel: Channel, category: ChannelCategory) {
}
