/*
 * Builds the data sources that the repositories are assembled from. Local providers wrap the DAOs
 * from DaoModule, and remote providers wrap the Api and VodApi Retrofit services from
 * NetworkModule. DownloadProvider, ModuleProvider and UserProvider exist both in the local
 * repository package and in the remote providers package. The remote ones are imported under
 * Remote* aliases, so an unaliased name always means the local type. Most bindings are singletons,
 * so each consumer shares one instance. The promotions and TVOD providers are unscoped, so Dagger
 * builds a new one at every injection point.
 */
package app.di

import android.content.Context
import app.dao.ChannelDao
import app.dao.DownloadedDao
import app.dao.ModuleDao
import app.dao.ProgramDao
import app.dao.ProgramDao2
import app.dao.TokenStore
import app.domain.repository.CollectionProvider
import app.domain.repository.DownloadProvider
import app.domain.repository.DownloadProviderImpl
import app.domain.repository.LocalVodProviderImpl
import app.domain.repository.ModuleProvider
import app.domain.repository.ModuleProviderImpl
import app.domain.repository.ProgramProvider
import app.domain.repository.ProgramProviderImpl
import app.domain.repository.SharedPrefsUserPrefs
import app.domain.repository.UserPrefs
import app.domain.repository.UserProvider
import app.domain.repository.UserProviderImpl
import app.domain.repository.VodSearchCache
import app.domain.repository.VodSearchStore
import app.remote.providers.AuthProvider
import app.remote.providers.ChannelProvider
import app.remote.providers.DevicesProvider
import app.remote.providers.PlansProvider
import app.remote.providers.PopupsProvider
import app.remote.providers.ProgramsProvider
import app.remote.providers.PromotionsProvider
import app.remote.providers.RemoteAuthProviderImpl
import app.remote.providers.RemoteBannerProviderImpl
import app.remote.providers.RemoteChannelsProviderImpl
import app.remote.providers.RemoteDevicesProviderImpl
import app.remote.providers.DownloadProvider as RemoteDownloadProvider
import app.remote.providers.RemoteDownloadProviderImpl
import app.remote.providers.ModuleProvider as RemoteModuleProvider
import app.remote.providers.RemoteModuleProviderImpl
import app.remote.providers.RemotePlansProvider
import app.remote.providers.RemotePopupsProvider
import app.remote.providers.RemoteProgramsProvider
import app.remote.providers.RemotePromotionProvider
import app.remote.providers.RemoteResponseProvider
import app.remote.providers.RemoteStartupProviderImpl
import app.remote.providers.RemoteTvodProviderImpl
import app.remote.providers.UserProvider as RemoteUserProvider
import app.remote.providers.RemoteUserProviderImpl
import app.remote.providers.RemoteVideoProviderImpl
import app.remote.providers.RemoteVodProviderImpl
import app.remote.providers.RemoteVodSearchProviderImpl
import app.remote.providers.ResponseProvider
import app.remote.providers.SettingsProvider
import app.remote.providers.TopBannerProvider
import app.remote.providers.TvodProvider
import app.remote.providers.VideoCollectionProvider
import app.remote.providers.VodProvider
import app.remote.providers.VodProvider2
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ua.lormelor.common.network.VodApi
import ua.lormelor.common.remote.Api

@Module
class DataSourceModule {

    /**
     * Local download store over DownloadedDao. provideDownloadRepository pairs it with the aliased
     * RemoteDownloadProvider.
     */
    @Provides
    @Singleton
    fun provideLocalDownloadProvider(
        downloadDao: DownloadedDao
    ): DownloadProvider {
        return DownloadProviderImpl(downloadDao)
    }

    /**
     * The local UserProvider reads through TokenStore, which is backed by userDao(). Its remote
     * counterpart is the one injected as RemoteUserProvider.
     */
    @Provides
    @Singleton
    fun provideLocalUserProvider(
        userDao: TokenStore
    ): UserProvider {
        return UserProviderImpl(userDao)
    }


    @Provides
    @Singleton
    fun provideLocalModuleProvider(
        moduleDao: ModuleDao
    ): ModuleProvider {
        return ModuleProviderImpl(moduleDao)
    }

    @Provides
    @Singleton
    fun provideLocalProgramsProvider(
        programsDao: ProgramDao
    ): ProgramProvider {
        return ProgramProviderImpl(programsDao)
    }

    /**
     * This single CollectionProvider is shared by HistoryRepoImpl, VideoRepoImpl and VodRepoImpl,
     * so all three see the same local collection data.
     */
    @Provides
    @Singleton
    fun provideLocalVodProvider(
        collectionDao: ChannelDao
    ): CollectionProvider {
        return LocalVodProviderImpl(collectionDao)
    }

    /**
     * The search cache needs two DAOs. The ChannelDao it receives is the same singleton that backs
     * LocalVodProviderImpl.
     */
    @Provides
    @Singleton
    fun provideLocalVodSearchProvider(
        searchDao: ProgramDao2,
        collectionDao: ChannelDao
    ): VodSearchCache {
        return VodSearchStore(searchDao, collectionDao)
    }

    /**
     * All UserPrefs users share one private preferences file. Renaming "lormelor.preferences" would
     * start from an empty file, and values already stored under the old name would no longer be
     * read.
     */
    @Provides
    @Singleton
    fun provideSharedPreferencesProvider(
        context: Context,
    ): UserPrefs {
        val preferences = context.getSharedPreferences("lormelor.preferences", Context.MODE_PRIVATE)
        // As a singleton, this one wrapper is used by every repository that takes UserPrefs, so a
        // value written by one repository is visible to the others.
        return SharedPrefsUserPrefs(preferences)
    }

    /**
     * Most remote providers below take only Api. The download, startup, module, TVOD and VOD ones
     * also use VodApi or Context, or use them instead.
     */
    @Provides
    @Singleton
    fun provideRemoteAuthSmsProvider(api: Api): AuthProvider {
        return RemoteAuthProviderImpl(api)
    }

    @Provides
    @Singleton
    fun provideRemoteBannersProvider(api: Api): TopBannerProvider {
        return RemoteBannerProviderImpl(api)
    }

    @Provides
    @Singleton
    fun provideRemoteChannelsProvider(api: Api): ChannelProvider {
        return RemoteChannelsProviderImpl(api)
    }

    @Provides
    @Singleton
    fun provideRemoteDevicesProvider(api: Api): DevicesProvider {
        return RemoteDevicesProviderImpl(api)
    }

    /**
     * This is the only remote provider that needs a Context besides VodApi.
     */
    @Provides
    @Singleton
    fun provideRemoteDownloadProvider(
        context: Context,
        vodApi: VodApi
    ): RemoteDownloadProvider {
        return RemoteDownloadProviderImpl(context, vodApi)
    }

    @Provides
    @Singleton
    fun provideRemotePlansProvider(api: Api): PlansProvider {
        return RemotePlansProvider(api)
    }

    @Provides
    @Singleton
    fun provideRemoteProgramsProvider(api: Api): ProgramsProvider {
        return RemoteProgramsProvider(api)
    }

    @Provides
    fun provideRemotePromotionProvider(api: Api): PromotionsProvider {
        return RemotePromotionProvider(api)
    }

    /**
     * The startup provider talks to both backends, Api and VodApi.
     */
    @Provides
    @Singleton
    fun provideRemoteStartupProvider(api: Api, vodApi: VodApi): SettingsProvider {
        return RemoteStartupProviderImpl(api, vodApi)
    }

    @Provides
    @Singleton
    fun provideRemoteResponseProvider(api: Api): ResponseProvider {
        return RemoteResponseProvider(api)
    }

    /**
     * Dagger matches parameters by type, so the vodApi-then-api order only has to agree with the
     * RemoteModuleProviderImpl constructor.
     */
    @Provides
    @Singleton
    fun provideRemoteModuleProvider(vodApi: VodApi, api: Api): RemoteModuleProvider {
        return RemoteModuleProviderImpl(vodApi, api)
    }

    @Provides
    @Singleton
    fun provideRemotePopupsProvider(api: Api): PopupsProvider {
        return RemotePopupsProvider(api)
    }

    /**
     * Unscoped, so each place that injects TvodProvider gets a new RemoteTvodProviderImpl. Among
     * the providers here, only provideVodRepository requests it.
     */
    @Provides
    fun provideRemoteTvodProvider(api: Api, vodApi: VodApi): TvodProvider {
        return RemoteTvodProviderImpl(api, vodApi)
    }

    @Provides
    @Singleton
    fun provideRemoteUserProvider(api: Api): RemoteUserProvider {
        return RemoteUserProviderImpl(api)
    }

    /**
     * The same VideoCollectionProvider instance is injected into both HistoryRepoImpl and
     * VodRepoImpl.
     */
    @Provides
    @Singleton
    fun provideRemoteVodProvider(vodApi: VodApi): VideoCollectionProvider {
        return RemoteVodProviderImpl(vodApi)
    }

    /**
     * VodProvider2 is the search-side remote source, and VodSearchRepoImpl combines it with
     * VodSearchCache.
     */
    @Provides
    @Singleton
    fun provideRemoteVodSearchProvider(vodApi: VodApi): VodProvider2 {
        return RemoteVodSearchProviderImpl(vodApi)
    }

    @Provides
    @Singleton
    fun provideRemoteVideoProvider(vodApi: VodApi): VodProvider {
        return RemoteVideoProviderImpl(vodApi)
    }
}
