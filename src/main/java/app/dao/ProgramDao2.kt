/*
 * Room access that stores search entities in the users table and category entities in the sessions
 * table. Inserts replace rows with the same primary key.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.CategoryEntity
import app.entity.SearchEntity

@Dao
interface ProgramDao2 {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearch(search: SearchEntity)

    /**
     * Clears every row of users, not only one user's searches.
     */
    @Query("DELETE FROM users")
    suspend fun deleteSearches()

    /**
     * Exact match on user_id.
     */
    @Query("SELECT * FROM users WHERE user_id = :id")
    suspend fun getSearch(id: String): SearchEntity?

    @Query("DELETE FROM sessions")
    suspend fun deleteCategories()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(category: CategoryEntity)

    /**
     * Suffix match on unique_key, so "7" also matches "17"; the first matching row is returned.
     */
    @Query("SELECT * FROM sessions WHERE unique_key LIKE ('%'||:key)")
    suspend fun getCategory(key: String): CategoryEntity?

}
