/*
 * Room access to a token kept in the tokens table, read and cleared at id 0 by default.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.TokenEntity

@Dao
interface TokenStore {

    /**
     * The id defaults to 0, which is the same row clear removes; returns null if that row is
     * absent.
     */
    @Query("SELECT token FROM tokens WHERE id = :id")
    suspend fun getToken(id: Int = 0): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: TokenEntity)

    /**
     * Deletes only the id-0 row, so tokens stored under other ids stay.
     */
    @Query(value = "DELETE FROM tokens WHERE id = 0")
    suspend fun clear()

}
