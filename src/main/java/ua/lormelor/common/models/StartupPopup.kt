package ua.lormelor.common.models

import gf.c_2

data class StartupPopup(
    @c_2("id") val id: Int,
    @c_2("title") val title: String,
    @c_2("image") val image: String,
    @c_2("section") val section: String,
    @c_2("action") val action: String?,
    @c_2("action_type") val actionType: Int?,
    @c_2("action_title") val actionTitle: String?,
    @c_2("second_action") val secondAction: String?,
    @c_2("second_action_type") val secondActionType: Int?,
    @c_2("second_action_title") val secondActionTitle: String?
) {
    /**
     * A button exists only when its title is non-empty; a missing action becomes "" and a missing
     * type becomes 0.
     */
    fun getFirstAction(): PopupAction? {
        if (actionTitle != null && actionTitle.isNotEmpty()) {
            return PopupAction(
                action ?: "",
                actionType ?: 0,
                actionTitle
            )
        }

        return null
    }

    /**
     * This checks the action strings, not the titles, so it can disagree with getFirstAction and
     * getSecondActionPopup.
     */
    fun hasActions(): Boolean {
        return action != null || secondAction != null
    }

    /**
     * Follows the same rules as getFirstAction but reads the second_* fields.
     */
    fun getSecondActionPopup(): PopupAction? {
        if (secondActionTitle != null && secondActionTitle.isNotEmpty()) {
            return PopupAction(
                secondAction ?: "",
                secondActionType ?: 0,
                secondActionTitle
            )
        }

        return null
    }
}
