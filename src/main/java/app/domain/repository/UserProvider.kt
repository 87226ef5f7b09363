/*
 * Declares suspending storage for a single token string: clear, read, set.
 */
package app.domain.repository

interface UserProvider {
    suspend fun clearToken()
    suspend fun getToken(): String?
    suspend fun setToken(jwt: String)
}
