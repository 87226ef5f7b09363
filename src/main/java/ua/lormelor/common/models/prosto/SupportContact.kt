package ua.lormelor.common.models.prosto

import gf.c_2

/**
 * Each contact is a free-form type string paired with its value.
 */
data class SupportContact(
    @c_2("type") val type: String,
    @c_2("value") val value: String,
)
