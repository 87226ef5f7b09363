package app.dao

import androidx.room.Dao

/** Room DAO for the programme guide tables; ProgramProviderImpl keeps its programmes in memory and queries nothing yet. */
@Dao
interface ProgramDao
