package ua.lormelor.common.models

import gf.c_2

/**
 * isp may be null, but ui is declared non-null.
 */
data class UserSettings(
    @c_2("isp") val isp: InternetServiceProvider?,
    @c_2("ui") val ui: UserInterface
)
