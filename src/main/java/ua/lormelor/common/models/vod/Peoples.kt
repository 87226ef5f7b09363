package ua.lormelor.common.models.vod

import gf.c_2

/**
 * One page of people; total counts all matches, limit bounds the size of list.
 */
data class Peoples   (
    @c_2("limit" ) val limit : Int,
    @c_2("list"  ) val list  : List<People>,
    @c_2("total" ) val total : Int
)
