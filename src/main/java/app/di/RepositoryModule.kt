/*
 * Assembles the repositories from the providers in DataSourceModule. A typical repository pairs a
 * remote provider with a local provider, UserPrefs or both. Some repositories depend on other
 * repositories: UserRepo feeds the download, module, promotion and main ones, and the promotion
 * repository also takes the plans, channels and VOD repositories. Every binding here is a
 * singleton, so the repository instances inside AppRepoImpl and PromotionsRepoImpl are the same
 * ones injected elsewhere. Dagger orders their construction from these parameter lists and reports
 * a dependency cycle at compile time.
 */
package app.di

import android.content.Context
import android.net.ConnectivityManager
import app.domain.repository.CollectionProvider
import app.domain.repository.DownloadProvider
import app.domain.repository.ModuleProvider
import app.domain.repository.ProgramProvider
import app.domain.repository.UserPrefs
import app.domain.repository.UserProvider
import app.domain.repository.VodSearchCache
import app.remote.providers.ChannelProvider
import app.remote.providers.PromotionsProvider
import app.remote.providers.DownloadProvider as RemoteDownloadProvider
import app.remote.providers.ModuleProvider as RemoteModuleProvider
import app.remote.providers.UserProvider as RemoteUserProvider
import app.remote.providers.ResponseProvider
import app.remote.providers.TopBannerProvider
import app.remote.providers.TvodProvider
import app.remote.providers.VideoCollectionProvider
import app.remote.providers.VodProvider
import app.remote.providers.VodProvider2
import app.remote.providers.AuthProvider
import app.remote.providers.DevicesProvider
import app.remote.providers.PlansProvider
import app.remote.providers.ProgramsProvider
import app.remote.providers.PopupsProvider
import app.remote.providers.SettingsProvider
import app.repo.AppRepoImpl
import app.repo.AuthApi
import app.repo.AuthRepoImpl
import app.repo.ChannelRepo
import app.repo.ChannelsRepoImpl
import app.repo.DevicesRepo
import app.repo.DevicesRepoImpl
import app.repo.DownloadRepo
import app.repo.DownloadRepoImpl
import app.repo.HistoryRepo
import app.repo.HistoryRepoImpl
import app.repo.ModulePageRepo
import app.repo.ModuleRepoImpl
import app.repo.PaymentRepo
import app.repo.PlansRepoImpl
import app.repo.PopupsRepo
import app.repo.PopupsRepoImpl
import app.repo.ProgramsRepo
import app.repo.ProgramsRepoImpl
import app.repo.PromoRepo
import app.repo.PromotionsRepoImpl
import app.repo.SettingsRepo
import app.repo.StartupRepoImpl
import app.repo.UserRepo
import app.repo.UserRepoImpl
import app.repo.UserSession
import app.repo.VideoRepo
import app.repo.VideoRepoImpl
import app.repo.VodApi2
import app.repo.VodRepoImpl
import app.repo.VodSearchRepo
import app.repo.VodSearchRepoImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Module
class RepositoryModule {

    /**
     * UserSession is backed by AppRepoImpl, which aggregates nine repositories plus the app scope,
     * connectivity and promotions. The promotions provider is unscoped, so this instance is
     * separate from the one inside PromotionsRepoImpl.
     */
    @Provides
    @Singleton
    fun provideMainRepository(
        context: Context,
        applicationScope: CoroutineScope,
        startupRepo: SettingsRepo,
        userRepo: UserRepo,
        channelsRepo: ChannelRepo,
        vodRepo: VodApi2,
        vodModuleRepo: ModulePageRepo,
        popupsRepo: PopupsRepo,
        plansRepo: PaymentRepo,
        programsRepo: ProgramsRepo,
        downloadRepo: DownloadRepo,
        remotePromotionProvider: PromotionsProvider,
        connectivityManager: ConnectivityManager
    ): UserSession {
        return AppRepoImpl(
            context,
            applicationScope,
            startupRepo,
            userRepo,
            channelsRepo,
            vodRepo,
            vodModuleRepo,
            popupsRepo,
            plansRepo,
            programsRepo,
            downloadRepo,
            remotePromotionProvider,
            connectivityManager
        )
    }

    /**
     * Built only from remote sources: channel list, top banners and responses. No local store is
     * involved.
     */
    @Provides
    @Singleton
    fun provideChannelsRepository(
        remoteChannelsProvider: ChannelProvider,
        remoteBannersProvider: TopBannerProvider,
        remoteResponseProvider: ResponseProvider,
    ): ChannelRepo {
        return ChannelsRepoImpl(
            remoteChannelsProvider,
            remoteBannersProvider,
            remoteResponseProvider
        )
    }

    /**
     * Downloads combine local and remote download providers with UserPrefs and UserRepo. The
     * shared application scope lets work outlive the caller.
     */
    @Provides
    @Singleton
    fun provideDownloadRepository(
        context: Context,
        applicationScope: CoroutineScope,
        localDownloadProvider: DownloadProvider,
        remoteDownloadProvider: RemoteDownloadProvider,
        prefsProvider: UserPrefs,
        userRepo: UserRepo,
    ): DownloadRepo {
        return DownloadRepoImpl(
            context,
            applicationScope,
            localDownloadProvider,
            remoteDownloadProvider,
            prefsProvider,
            userRepo
        )
    }

    /**
     * HistoryRepo reads from the same remote and local collection sources as VodRepoImpl, but
     * without TVOD.
     */
    @Provides
    @Singleton
    fun provideVodDataRepository(
        remoteVodProvider: VideoCollectionProvider,
        localVodProvider: CollectionProvider,
    ): HistoryRepo {
        return HistoryRepoImpl(
            remoteVodProvider,
            localVodProvider
        )
    }

    /**
     * Module pages merge remote and local module data, and also depend on UserRepo.
     */
    @Provides
    @Singleton
    fun provideVodModuleRepository(
        remoteModuleProvider: RemoteModuleProvider,
        localModuleProvider: ModuleProvider,
        userRepo: UserRepo
    ): ModulePageRepo {
        return ModuleRepoImpl(
            remoteModuleProvider,
            localModuleProvider,
            userRepo
        )
    }

    /**
     * Popups combine the remote popups provider with UserPrefs.
     */
    @Provides
    @Singleton
    fun providePopupsRepository(
        remotePopupsProvider: PopupsProvider,
        prefsProvider: UserPrefs
    ): PopupsRepo {
        return PopupsRepoImpl(
            remotePopupsProvider,
            prefsProvider
        )
    }

    /**
     * Programs use a remote source, a local ProgramProvider backed by ProgramDao, and UserPrefs.
     */
    @Provides
    @Singleton
    fun provideProgramsRepository(
        remoteProgramsProvider: ProgramsProvider,
        localPogramsProvider: ProgramProvider,
        prefsProvider: UserPrefs
    ): ProgramsRepo {
        return ProgramsRepoImpl(
            remoteProgramsProvider,
            localPogramsProvider,
            prefsProvider
        )
    }

    /**
     * SettingsRepo is implemented by StartupRepoImpl, which combines the startup SettingsProvider
     * with UserPrefs.
     */
    @Provides
    @Singleton
    fun provideStartupRepository(
        remoteStartupProvider: SettingsProvider,
        prefsProvider: UserPrefs
    ): SettingsRepo {
        return StartupRepoImpl(
            remoteStartupProvider,
            prefsProvider
        )
    }

    /**
     * UserRepo joins the aliased remote user provider with the local TokenStore-backed one.
     * Several other repositories here depend on it.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        remoteUserProvider: RemoteUserProvider,
        localUserProvider: UserProvider,
        prefsProvider: UserPrefs
    ): UserRepo {
        return UserRepoImpl(
            remoteUserProvider,
            localUserProvider,
            prefsProvider
        )
    }

    /**
     * VideoRepo uses the remote VodProvider and the shared local CollectionProvider.
     */
    @Provides
    @Singleton
    fun provideVideoRepository(
        remoteVideoProvider: VodProvider,
        localVodProvider: CollectionProvider
    ): VideoRepo {
        return VideoRepoImpl(
            remoteVideoProvider,
            localVodProvider
        )
    }

    /**
     * VodApi2 is implemented by VodRepoImpl. It is the only repository here that holds the
     * TvodProvider, which is created once through this singleton.
     */
    @Provides
    @Singleton
    fun provideVodRepository(
        remoteVodProvider: VideoCollectionProvider,
        localVodProvider: CollectionProvider,
        remoteTvodProvider: TvodProvider
    ): VodApi2 {
        return VodRepoImpl(
            remoteVodProvider,
            localVodProvider,
            remoteTvodProvider
        )
    }

    /**
     * Search takes the remote VodProvider2, the two-DAO VodSearchCache and UserPrefs.
     */
    @Provides
    @Singleton
    fun provideVodSearchRepository(
        remoteVodSearchProvider: VodProvider2,
        localVodSearchProvider: VodSearchCache,
        prefsProvider: UserPrefs
    ): VodSearchRepo {
        return VodSearchRepoImpl(
            remoteVodSearchProvider,
            localVodSearchProvider,
            prefsProvider
        )
    }

    /**
     * Auth, devices and plans wrap a single remote provider each, with no local state.
     */
    @Provides
    @Singleton
    fun provideAuthSmsRepository(
        remoteAuthSmsProfider: AuthProvider
    ): AuthApi {
        return AuthRepoImpl(remoteAuthSmsProfider)
    }

    @Provides
    @Singleton
    fun provideDevicesRepository(
        remoteDevicesProvider: DevicesProvider
    ): DevicesRepo {
        return DevicesRepoImpl(remoteDevicesProvider)
    }

    @Provides
    @Singleton
    fun providePlansRepository(
        remotePlansProvider: PlansProvider
    ): PaymentRepo {
        return PlansRepoImpl(remotePlansProvider)
    }

    /**
     * Promotions combine the remote provider with the plans, user, channels and VOD repositories.
     * These are the same singletons that AppRepoImpl receives.
     */
    @Provides
    @Singleton
    fun providePromotionRepository(
        remotePromotionProvider: PromotionsProvider,
        plansRepo: PaymentRepo,
        userRepo: UserRepo,
        channelsRepo: ChannelRepo,
        vodRepo: VodApi2
    ): PromoRepo {
        return PromotionsRepoImpl(
            remotePromotionProvider,
            plansRepo,
            userRepo,
            channelsRepo,
            vodRepo
        )
    }
}
