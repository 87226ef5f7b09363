/*
 * Gives Dagger each data-access object of the single AppDatabase as a singleton. Each object comes
 * from that database's accessor, so all of them share one database instance.
 */
package app.di

import app.dao.ChannelDao
import app.dao.DownloadedDao
import app.dao.ModuleDao
import app.dao.ProgramDao
import app.dao.ProgramDao2
import app.dao.TokenStore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.lormelor.common.local.AppDatabase

@Module
class DaoModule {

    @Provides
    @Singleton
    fun provideCollectionDao(appDatabase: AppDatabase): ChannelDao =
        appDatabase.collectionDao()

    @Provides
    @Singleton
    fun provideDownloadDao(appDatabase: AppDatabase): DownloadedDao =
        appDatabase.downloadDao()

    @Provides
    @Singleton
    fun provideModuleDao(appDatabase: AppDatabase): ModuleDao =
        appDatabase.moduleDao()

    @Provides
    @Singleton
    fun provideProgramsDao(appDatabase: AppDatabase): ProgramDao =
        appDatabase.programsDao()

    /**
     * ProgramDao2 is bound to searchDao(), not programsDao(). Code that injects ProgramDao2, such
     * as VodSearchStore, gets the search accessor.
     */
    @Provides
    @Singleton
    fun provideSearchDao(appDatabase: AppDatabase): ProgramDao2 =
        appDatabase.searchDao()

    @Provides
    @Singleton
    fun provideUserDao(appDatabase: AppDatabase): TokenStore =
        appDatabase.userDao()
}
