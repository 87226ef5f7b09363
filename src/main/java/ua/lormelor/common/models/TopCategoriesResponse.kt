package ua.lormelor.common.models

import gf.c_2

/**
 * data is nullable, so callers must handle a response where the list is absent.
 */
data class TopCategoriesResponse (
    @c_2("data") val data: List<TopCategory>?
)
