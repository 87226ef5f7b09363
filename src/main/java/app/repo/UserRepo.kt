/*
 * Declares the user session contract: cached user, profile and id, token get/set, fetching or
 * deleting the user, and logging out, signing out and clearing.
 */
package app.repo

import app.result.ProviderResult
import ua.lormelor.common.models.User
import ua.lormelor.common.models.UserProfile

interface UserRepo {
    val currentUser: User?
    val profile: UserProfile?
    val userId: Int
    fun logout()
    suspend fun getSessionToken(): ProviderResult<String>
    suspend fun getUser(): ProviderResult<User>
    suspend fun delUser(): ProviderResult<Unit>
    fun clear()

    suspend fun getToken(): String?
    suspend fun signOut(saveLast: Boolean)
    suspend fun setToken(token: String)
}
