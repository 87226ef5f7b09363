/*
 * Pairs a jwt string with a User; either may be null.
 */
package ua.lormelor.common.models

data class UserProfile(val jwt: String?, val user: User?)
