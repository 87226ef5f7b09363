/*
 * Wraps TokenStore so at most one token is kept: setting clears the store before inserting.
 */
package app.domain.repository

import app.dao.TokenStore
import app.entity.TokenEntity

class UserProviderImpl(private val userDao: TokenStore) : UserProvider {

    override suspend fun clearToken() {
        userDao.clear()
    }

    override suspend fun getToken(): String? {
        return userDao.getToken()
    }

    override suspend fun setToken(jwt: String) {
        // Clearing first keeps older tokens from remaining next to the new one.
        userDao.clear()
        userDao.insert(TokenEntity(jwt = jwt))
    }

}
