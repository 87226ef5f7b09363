package ua.lormelor.common.models.vod

import gf.c_2

/**
 * One payment option; prices lists the Price entries offered under this title.
 */
data class Payment(
    @c_2 ("title"  ) val title  : String,
    @c_2 ("prices" ) val prices : List<Price>
)
