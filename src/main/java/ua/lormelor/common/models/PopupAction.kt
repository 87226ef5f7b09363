/*
 * Popup button data made of a link, an integer type and a title.
 */
package ua.lormelor.common.models

data class PopupAction(
    val link: String,
    val type: Int,
    val title: String)
