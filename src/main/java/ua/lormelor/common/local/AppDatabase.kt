/*
 * Room database for the app's local caches, created once per process through getInstance. The DAO
 * accessors return Room's implementations for this database.
 */
package ua.lormelor.common.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ChannelDao
import app.dao.DownloadedDao
import app.dao.ModuleDao
import app.dao.ProgramDao
import app.dao.ProgramDao2
import app.dao.TokenStore

/** The app's Room database: one DAO per cache (collections, downloads, modules, programmes, search, token). */
abstract class AppDatabase : RoomDatabase() {

    abstract fun collectionDao(): ChannelDao

    abstract fun downloadDao(): DownloadedDao

    abstract fun moduleDao(): ModuleDao

    abstract fun programsDao(): ProgramDao

    abstract fun searchDao(): ProgramDao2

    abstract fun userDao(): TokenStore

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads from each building a
                // database. The application context keeps the instance from holding an activity. A
                // schema change with no migration drops and recreates the tables, losing their
                // cached data.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "lormelor.db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}
