/*
 * Adapts a per-category mapper into an index-based function by looking up the category at that
 * index in the held list.
 */
package promotions

import ua.lormelor.common.models.ChannelCategory

private class ChannelListItemMapper(
    private val mapper: (ChannelCategory) -> Any?,
    private val list: List<ChannelCategory>
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        return mapper(
            (list.get(index = index))
        )
    }
}
