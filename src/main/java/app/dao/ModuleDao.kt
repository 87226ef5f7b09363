/*
 * Blocking, non-suspend Room access to module rows keyed by an integer id.
 */
package app.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.entity.ModuleEntity

@Dao
interface ModuleDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM modules WHERE id = :module")
    fun load(module: Int): ModuleEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(module: ModuleEntity)

    /**
     * Removes every module row, not just one id.
     */
    @Query("DELETE FROM modules")
    fun clear()

}
