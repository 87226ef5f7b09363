package tvod

/**
 * A row of the TVOD price list: a group title with its subtitle, or one price of the group.
 */
sealed class PriceListItem {
    /**
     * Header row of a group; Price rows carry only their price, not the group title.
     */
    data class Title(val title: String, val subtitle: String) : PriceListItem()

    data class Price(val price: ua.lormelor.common.models.vod.Price) : PriceListItem()
}
