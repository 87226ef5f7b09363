/*
 * Wires the app's object graph for Hilt and Dagger. A builder takes the application context
 * module, fills in four module objects and creates one application-wide component, which hands out
 * builders for activity-retained, activity, fragment, view-model and service components. The
 * application component keeps one provider per binding: a SwitchingProvider that picks a factory
 * call by integer id and is wrapped in DoubleCheck, so most bindings are built once on first
 * request and then shared. Child components hold references to their parents and reach shared
 * objects only through those providers. Activities, dialogs, fragments and the download service
 * get fields through inject methods, while view models come from a name-keyed provider map.
 */
package ua.lormelor.lormelor;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import commonviewmodelnames.DelAccountViewModelNameProvider;
import commonviewmodelnames.DeviceLimitViewModelNameProvider;
import commonviewmodelnames.LoginViewModelNameProvider;
import commonviewmodelnames.ModuleViewModelNameProvider;
import commonviewmodelnames.TvViewModelNameProvider;
import commonviewmodelnames.VideoViewModelNameProvider;

import kotlinx.coroutines.CoroutineScope;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.dao.ChannelDao;
import app.dao.DownloadedDao;
import app.dao.ModuleDao;
import app.dao.ProgramDao;
import app.dao.TokenStore;
import app.dao.ProgramDao2;

import app.di.AccountUseCaseProvider;
import app.di.ApiProvider;
import app.di.ApiRetrofitProvider;
import app.di.AppDatabaseProvider;
import app.di.CatalogUseCaseProvider;
import app.di.ConnectivityManagerProvider;
import app.di.ContextRepositoryProvider;
import app.di.ContinueWatchingUseCaseProvider;
import app.di.DaoModule;
import app.di.DataSourceModule;
import app.di.DownloadUseCaseProvider;
import app.di.EpgDaoProvider;
import app.di.EpgUseCaseProvider;
import app.di.FavoriteDaoProvider;
import app.di.LocalChannelRepositoryProvider;
import app.di.LocalEpgRepositoryProvider;
import app.di.LocalFavoriteRepositoryProvider;
import app.di.LocalProgramRepositoryProvider;
import app.di.LocalVodRepositoryProvider;
import app.di.LocalWatchRepositoryProvider;
import app.di.LoginUseCaseProvider;
import di.ModuleDaoProvider;
import app.di.NetworkModule;
import app.di.NotificationUseCaseProvider;
import app.di.OkHttpClientProvider;
import app.di.ParentalUseCaseProvider;
import app.di.PlaybackUseCaseProvider;
import app.di.PlayerUseCaseFactoryProvider;
import app.di.PlayerUseCaseProvider;
import app.di.ProfileUseCaseProvider;
import app.di.ProgramDaoProvider;
import app.di.RecommendationUseCaseProvider;
import app.di.RemoteAccountProvider;
import app.di.RemoteAuthProvider;
import app.di.RemoteChannelsProvider;
import app.di.RemoteDeviceProvider;
import app.di.RemoteEpgProvider;
import app.di.RemoteGenreProvider;
import app.di.RemoteMediaRepositoryProvider;
import di.RemotePlansProvider;
import di.RemotePopupsProvider;
import app.di.RemoteProfilesProvider;
import di.RemotePromotionsProvider;
import app.di.RemoteSearchProvider;
import app.di.RemoteSeriesProvider;
import app.di.RemoteUserProvider;
import di.RemoteVodProvider;
import di.RemoteVodSearchProvider;
import app.di.RepositoryModule;
import app.di.SearchUseCaseProvider;
import app.di.SessionProvider;
import app.di.SubscriptionUseCaseProvider;
import app.di.TrackUseCaseProvider;
import app.di.UserDaoProvider;
import app.di.VodApiProvider;
import app.di.VodRepositoryProvider;
import app.di.VodRetrofitProvider;
import app.di.WatchHistoryDaoProvider;

import dialogs.DeleteProfileDialog;
import dialogs.DeleteProfileDialogMembersInjector;
import dialogs.DownloadDialog;
import dialogs.PassResetConfirmationDialog;
import dialogs.ProgramDetailDialog;
import dialogs.ProgramDetailDialogMembersInjector;
import dialogs.SessionDialog;
import dialogs.SessionDialogMembersInjector;
import dialogs.StorageFullDialog;
import dialogs.StorageFullDialogMembersInjector;

import downloads.DownloadServiceMembersInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import factories.InternalFactoryFactoryProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;

import app.domain.repository.CollectionProvider;
import app.domain.repository.ProgramProvider;
import app.domain.repository.UserPrefs;
import app.domain.repository.VodSearchCache;

import app.myvideo.MyVideoPurchasedFragment;

import app.remote.providers.AuthProvider;
import app.remote.providers.ChannelProvider;
import app.remote.providers.DevicesProvider;
import app.remote.providers.DownloadProvider;
import app.remote.providers.ModuleProvider;
import app.remote.providers.PlansProvider;
import app.remote.providers.PopupsProvider;
import app.remote.providers.ProgramsProvider;
import app.remote.providers.PromotionsProvider;
import app.remote.providers.ResponseProvider;
import app.remote.providers.SettingsProvider;
import app.remote.providers.TopBannerProvider;
import app.remote.providers.TvodProvider;
import app.remote.providers.UserProvider;
import app.remote.providers.VideoCollectionProvider;
import app.remote.providers.VodProvider;
import app.remote.providers.VodProvider2;

import app.repo.AuthApi;
import app.repo.ChannelRepo;
import app.repo.DevicesRepo;
import app.repo.DownloadRepo;
import app.repo.HistoryRepo;
import app.repo.ModulePageRepo;
import app.repo.PaymentRepo;
import app.repo.PopupsRepo;
import app.repo.ProgramsRepo;
import app.repo.PromoRepo;
import app.repo.SettingsRepo;
import app.repo.UserRepo;
import app.repo.UserSession;
import app.repo.VideoRepo;
import app.repo.VodApi2;
import app.repo.VodSearchRepo;

import retrofit2.Retrofit;

import search.FiltersFragment;
import search.SearchFragment;

import ua.lormelor.common.local.AppDatabase;
import ua.lormelor.common.network.VodApi;
import ua.lormelor.common.remote.Api;
import ua.lormelor.common.viewmodels.DelAccountViewModel;
import ua.lormelor.common.viewmodels.DeviceLimitViewModel;
import ua.lormelor.common.viewmodels.LoginViewModel;
import ua.lormelor.common.viewmodels.ModuleViewModel;
import ua.lormelor.common.viewmodels.TvViewModel;
import ua.lormelor.common.viewmodels.VideoViewModel;
import ua.lormelor.lormelor.activities.AuthActivity;
import ua.lormelor.lormelor.activities.BaseActivityMembersInjector;
import ua.lormelor.lormelor.activities.BaseVideoActivity;
import ua.lormelor.lormelor.activities.BuyTvodActivity;
import ua.lormelor.lormelor.activities.DetailActivity;
import ua.lormelor.lormelor.activities.DownloadsActivity;
import ua.lormelor.lormelor.activities.DownloadsActivityMembersInjector;
import ua.lormelor.lormelor.activities.ForgotLormelorActivity;
import ua.lormelor.lormelor.activities.LoginActivity;
import ua.lormelor.lormelor.activities.LoginLormelorActivity;
import ua.lormelor.lormelor.activities.MainActivity;
import ua.lormelor.lormelor.activities.MainActivityMembersInjector;
import ua.lormelor.lormelor.activities.NewPasswordLormelorActivity;
import ua.lormelor.lormelor.activities.PopupsActivity;
import ua.lormelor.lormelor.activities.PromotionsActivity;
import ua.lormelor.lormelor.activities.RegisterLormelorActivity;
import ua.lormelor.lormelor.activities.SelectUserProfileActivity;
import ua.lormelor.lormelor.activities.SubscriptionsActivity;
import ua.lormelor.lormelor.activities.UsePromoCodeActivity;
import ua.lormelor.lormelor.activities.UserProfileActivity;
import ua.lormelor.lormelor.activities.UserProfileActivityMembersInjector;
import ua.lormelor.lormelor.activities.VideoPlayerActivity;
import ua.lormelor.lormelor.compose.ComposeActivity;
import ua.lormelor.lormelor.download.MyDownloadService;
import ua.lormelor.lormelor.fragments.ChannelsCategoryFragment;
import ua.lormelor.lormelor.fragments.MainFragment;
import ua.lormelor.lormelor.fragments.pages.PageMyLormelorFragment;
import ua.lormelor.lormelor.fragments.pages.PageProfileFragment;
import ua.lormelor.lormelor.fragments.profile.ProfileAddDeviceFragment;
import ua.lormelor.lormelor.fragments.profile.ProfileDetailFragment;
import ua.lormelor.lormelor.fragments.profile.ProfileDevicesFragment;
import ua.lormelor.lormelor.fragments.profile.ProfileParentFragment;
import ua.lormelor.lormelor.fragments.profile.ProfileSettignsFragment;
import ua.lormelor.lormelor.fragments.profile.ProfileSupportFragment;
import ua.lormelor.lormelor.fragments.vod.CollectionFragment;
import ua.lormelor.lormelor.fragments.vod.CollectionFragment2;
import ua.lormelor.lormelor.fragments.vod.PersonFragment;
import ua.lormelor.lormelor.fragments.vod.SeasonFragment;
import ua.lormelor.lormelor.fragments.vod.SeriesMembersInjector;
import ua.lormelor.lormelor.fragments.vod.VideoDetailFragment;
import ua.lormelor.lormelor.fragments.vod.VodListFragment;
import ua.lormelor.lormelor.viewmodels.AuthViewModel;
import ua.lormelor.lormelor.viewmodels.BuyTvodViewModel;
import ua.lormelor.lormelor.viewmodels.DevicesViewModel;
import ua.lormelor.lormelor.viewmodels.DownloadViewModel;
import ua.lormelor.lormelor.viewmodels.FilterViewModel;
import ua.lormelor.lormelor.viewmodels.HistoryViewModel;
import ua.lormelor.lormelor.viewmodels.MainViewModel;
import ua.lormelor.lormelor.viewmodels.PopupsViewModel;
import ua.lormelor.lormelor.viewmodels.PromotionsViewModel;
import ua.lormelor.lormelor.viewmodels.ResetPassViewModel;
import ua.lormelor.lormelor.viewmodels.SearchViewModel;
import ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel;

import app.ui.DownloadsFragment;

import app.viewmodel.names.AuthViewModelNameProvider;
import app.viewmodel.names.BuyTvodViewModelNameProvider;
import app.viewmodel.names.DevicesViewModelNameProvider;
import app.viewmodel.names.DownloadViewModelNameProvider;
import app.viewmodel.names.FilterViewModelNameProvider;
import app.viewmodel.names.HistoryViewModelNameProvider;
import app.viewmodel.names.MainViewModelNameProvider;
import app.viewmodel.names.PopupsViewModelNameProvider;
import app.viewmodel.names.PromotionsViewModelNameProvider;
import app.viewmodel.names.ResetPassViewModelNameProvider;
import app.viewmodel.names.SearchViewModelNameProvider;
import app.viewmodel.names.SubscriptionsViewModelNameProvider;

/**
 * The Dagger implementation.
 */
public final class DaggerAppComponent {
  /**
   * Entry point for the graph. It returns a fresh Builder; applicationContext must be called on it
   * before build2, or build2 throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates instances of the {@link AppComponent}.
   */
  public static final class Builder {
    /**
     * NetworkModule instance, handed on as appModuleRef. The Retrofit, Api, VodApi, database,
     * coroutine scope and ConnectivityManager cases read it.
     */
    private NetworkModule appModule;

    /**
     * The only input the caller must supply; build2 refuses to proceed while this is null.
     */
    private ApplicationContextModule applicationContextHolder;

    /**
     * DaoModule instance, handed on as networkModuleRef, which only the DAO cases (5, 23, 27, 33,
     * 36, 47) read.
     */
    private DaoModule networkModule;

    /**
     * DataSourceModule instance, handed on as cacheModuleHolder. It feeds every remote and local
     * source case and the two unscoped source methods.
     */
    private DataSourceModule cacheModule;

    /**
     * RepositoryModule instance, handed on as appModuleHolder. It feeds the repository cases such
     * as 0, 8, 10, 12, 16 and 49.
     */
    private RepositoryModule repositoryModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Sets the instance used within the {@link AppComponent}.
     */
    public Builder applicationContext(ApplicationContextModule applicationContext) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing context
      // module fails here instead of later inside a provider.
      applicationContextHolder = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    /**
     * Creates a new instance of the {@link AppComponent} type, using the
     * configuration of this builder.
     */
    public AppComponent build2() {
      // No setter fills the four module fields, so on the first build2 call each is created with
      // its no-argument constructor. A second build2 on the same builder reuses these module
      // objects for the new component.
      if (appModule == null) {
        appModule = new NetworkModule();
      }
      // Throws IllegalStateException when applicationContext was never called. None of the module
      // defaults around it depend on the context.
      Preconditions.checkBuilderRequirement(applicationContextHolder, ApplicationContextModule.class);
      if (networkModule == null) {
        networkModule = new DaoModule();
      }
      if (cacheModule == null) {
        cacheModule = new DataSourceModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new RepositoryModule();
      }
      // The constructor takes the modules by type in this order: NetworkModule, context module,
      // DaoModule, DataSourceModule, RepositoryModule. Match by type, not by field name, when
      // editing the call.
      return new AppComponentImpl(appModule, applicationContextHolder, networkModule, cacheModule, repositoryModule);
    }
  }

  /**
   * Application component implementation holding the application-wide providers.
   */
  private static final class AppComponentImpl extends AppComponent {
    /**
     * Field initializers run before the constructor body, so this reference is already set when
     * initialize passes it to each SwitchingProvider.
     */
    private final AppComponentImpl thisComponent = this;

    /**
     * DaoModule used by the DAO cases; kept so SwitchingProvider.get can reach it after
     * construction.
     */
    private final DaoModule networkModuleRef;

    /**
     * DataSourceModule shared by all source cases and by provideSessionRepository and
     * provideSubscriptionRepository.
     */
    private final DataSourceModule cacheModuleHolder;

    private final RepositoryModule appModuleHolder;

    private final NetworkModule appModuleRef;

    /**
     * Each case that needs a Context extracts it from this holder through
     * ApplicationContextModule_ProvideContextFactory at call time.
     */
    private final ApplicationContextModule contextHolder;

    /**
     * Each field below holds one cached provider. The SwitchingProvider id given to it in
     * initialize decides what it builds, so the type parameter, not the field name, tells which
     * binding it carries.
     */
    private Provider<Retrofit> provideApiRetrofitProvider;

    private Provider<Api> provideApiProvider;

    private Provider<UserProvider> provideAccountManagerProvider;

    /**
     * The single AppDatabase, built by case 6 and read by every DAO case.
     */
    private Provider<AppDatabase> provideDatabaseProvider;

    /**
     * TokenStore from case 5, taken from the shared AppDatabase and wrapped by case 4.
     */
    private Provider<TokenStore> provideUserDaoProvider;

    private Provider<app.domain.repository.UserProvider> provideLocalVodRepositoryProvider;

    private Provider<UserPrefs> provideContextRepositoryProvider;

    /**
     * UserRepo from case 0; activities, dialogs, the UserSession and most view models read this
     * instance.
     */
    private Provider<UserRepo> provideLoginUseCaseProvider;

    private Provider<PlansProvider> provideRemoteAccountProvider;

    private Provider<PaymentRepo> provideParentalUseCaseProvider;

    /**
     * CoroutineScope from case 11, passed to both the UserSession factory (case 10) and the
     * DownloadRepo factory (case 34).
     */
    private Provider<CoroutineScope> providesessionProvider;

    private Provider<Retrofit> provideVodRetrofitProvider;

    private Provider<VodApi> provideVodApiProvider;

    private Provider<SettingsProvider> provideRemoteMediaRepositoryProvider;

    private Provider<SettingsRepo> provideAccountUseCaseProvider;

    private Provider<ChannelProvider> provideTrackUseCaseProvider;

    private Provider<TopBannerProvider> provideRemoteSearchProvider;

    private Provider<ResponseProvider> provideRemoteProfilesProvider;

    private Provider<ChannelRepo> provideRemoteEpisodeProvider;

    private Provider<VideoCollectionProvider> provideRemoteGenreProvider;

    private Provider<ChannelDao> provideProgramDaoProvider;

    private Provider<CollectionProvider> provideLocalProgramRepositoryProvider;

    private Provider<VodApi2> provideRemoteEpgProvider;

    private Provider<ModuleProvider> provideRemoteUserProvider;

    private Provider<ModuleDao> provideProgramDao2Provider;

    private Provider<app.domain.repository.ModuleProvider> provideRemoteVodCatalogProvider;

    private Provider<ModulePageRepo> provideRecommendationUseCaseProvider;

    private Provider<PopupsProvider> provideRemoteAuthProvider;

    private Provider<PopupsRepo> provideNotificationUseCaseProvider;

    private Provider<ProgramsProvider> provideRemoteSeriesProvider;

    private Provider<ProgramDao> provideRemoteDeviceProvider;

    private Provider<ProgramProvider> provideLocalEpgRepositoryProvider;

    private Provider<ProgramsRepo> provideDownloadUseCaseProvider;

    private Provider<DownloadedDao> provideDownloadDaoProvider;

    private Provider<app.domain.repository.DownloadProvider> provideRemoteSubscriptionRepositoryProvider;

    private Provider<DownloadProvider> provideLocalChannelRepositoryProvider;

    private Provider<DownloadRepo> provideEpgUseCaseProvider;

    /**
     * Holds the UserSession built by case 10, which takes twelve dependencies besides the Context.
     * Its first get() therefore builds a large part of the graph.
     */
    private Provider<UserSession> provideFavoriteDaoProvider;

    private Provider<AuthProvider> provideVodRepositoryProvider;

    private Provider<AuthApi> provideSubscriptionUseCaseProvider;

    private Provider<DevicesProvider> provideRemoteFavoritesProvider;

    private Provider<DevicesRepo> provideProfileUseCaseProvider;

    private Provider<VodProvider> provideRemoteChannelsProvider;

    private Provider<VideoRepo> provideCatalogUseCaseProvider;

    private Provider<VodProvider2> provideRemoteSessionRepositoryProvider;

    private Provider<ProgramDao2> provideWatchHistoryDaoProvider;

    private Provider<VodSearchCache> provideLocalWatchRepositoryProvider;

    private Provider<VodSearchRepo> provideSearchUseCaseProvider;

    private Provider<HistoryRepo> provideContinueWatchingUseCaseProvider;

    private Provider<PromoRepo> providePlaybackUseCaseProvider;

    /**
     * The modules are stored before initialize so that SwitchingProvider.get can later read them
     * through this component.
     */
    private AppComponentImpl(NetworkModule appModuleParam, ApplicationContextModule contextParamHolder,
        DaoModule networkModuleParam, DataSourceModule cacheModuleParamHolder,
        RepositoryModule appModuleParamHolder) {
      this.networkModuleRef = networkModuleParam;
      this.cacheModuleHolder = cacheModuleParamHolder;
      this.appModuleHolder = appModuleParamHolder;
      this.appModuleRef = appModuleParam;
      this.contextHolder = contextParamHolder;

      // Providers are only created here, not invoked, so constructing the component builds no
      // service objects. The first real object appears when some get() is called.
      initialize(appModuleParam, contextParamHolder, networkModuleParam, cacheModuleParamHolder, appModuleParamHolder);

    }

    /**
     * Not cached: each call asks ConnectivityManagerProvider again with the application Context.
     * Case 10 and MainViewModel are its callers.
     */
    private ConnectivityManager getConnectivityManager() {
      return ConnectivityManagerProvider.provide(appModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(contextHolder));
    }

    /**
     * Assignment order here does not affect correctness. DoubleCheck.provider does not call get(),
     * and each SwitchingProvider resolves its dependencies through this component's fields only
     * when get() runs, after every field below is set. To add a binding, add a field, assign it
     * here with an unused id and add the matching switch case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule appModuleParam,
        final ApplicationContextModule contextParamHolder, final DaoModule networkModuleParam,
        final DataSourceModule cacheModuleParamHolder,
        final RepositoryModule appModuleParamHolder) {
      // DoubleCheck keeps the first result of get() and returns it on later calls, guarding
      // creation with a lock. Each binding below is therefore a single instance per
      // AppComponentImpl.
      this.provideApiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(thisComponent, 3));
      this.provideApiProvider = DoubleCheck.provider(new SwitchingProvider<Api>(thisComponent, 2));
      this.provideAccountManagerProvider = DoubleCheck.provider(new SwitchingProvider<UserProvider>(thisComponent, 1));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(thisComponent, 6));
      this.provideUserDaoProvider = DoubleCheck.provider(new SwitchingProvider<TokenStore>(thisComponent, 5));
      this.provideLocalVodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.repository.UserProvider>(thisComponent, 4));
      this.provideContextRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserPrefs>(thisComponent, 7));
      // Id 0 is UserRepo. Ids are switch keys, not positions, which is why they appear out of
      // numeric order.
      this.provideLoginUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<UserRepo>(thisComponent, 0));
      this.provideRemoteAccountProvider = DoubleCheck.provider(new SwitchingProvider<PlansProvider>(thisComponent, 9));
      this.provideParentalUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PaymentRepo>(thisComponent, 8));
      this.providesessionProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(thisComponent, 11));
      this.provideVodRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(thisComponent, 15));
      this.provideVodApiProvider = DoubleCheck.provider(new SwitchingProvider<VodApi>(thisComponent, 14));
      this.provideRemoteMediaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsProvider>(thisComponent, 13));
      this.provideAccountUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepo>(thisComponent, 12));
      this.provideTrackUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ChannelProvider>(thisComponent, 17));
      this.provideRemoteSearchProvider = DoubleCheck.provider(new SwitchingProvider<TopBannerProvider>(thisComponent, 18));
      this.provideRemoteProfilesProvider = DoubleCheck.provider(new SwitchingProvider<ResponseProvider>(thisComponent, 19));
      this.provideRemoteEpisodeProvider = DoubleCheck.provider(new SwitchingProvider<ChannelRepo>(thisComponent, 16));
      this.provideRemoteGenreProvider = DoubleCheck.provider(new SwitchingProvider<VideoCollectionProvider>(thisComponent, 21));
      this.provideProgramDaoProvider = DoubleCheck.provider(new SwitchingProvider<ChannelDao>(thisComponent, 23));
      this.provideLocalProgramRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CollectionProvider>(thisComponent, 22));
      this.provideRemoteEpgProvider = DoubleCheck.provider(new SwitchingProvider<VodApi2>(thisComponent, 20));
      this.provideRemoteUserProvider = DoubleCheck.provider(new SwitchingProvider<ModuleProvider>(thisComponent, 25));
      this.provideProgramDao2Provider = DoubleCheck.provider(new SwitchingProvider<ModuleDao>(thisComponent, 27));
      this.provideRemoteVodCatalogProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.repository.ModuleProvider>(thisComponent, 26));
      this.provideRecommendationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ModulePageRepo>(thisComponent, 24));
      this.provideRemoteAuthProvider = DoubleCheck.provider(new SwitchingProvider<PopupsProvider>(thisComponent, 29));
      this.provideNotificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PopupsRepo>(thisComponent, 28));
      this.provideRemoteSeriesProvider = DoubleCheck.provider(new SwitchingProvider<ProgramsProvider>(thisComponent, 31));
      this.provideRemoteDeviceProvider = DoubleCheck.provider(new SwitchingProvider<ProgramDao>(thisComponent, 33));
      this.provideLocalEpgRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProgramProvider>(thisComponent, 32));
      this.provideDownloadUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ProgramsRepo>(thisComponent, 30));
      this.provideDownloadDaoProvider = DoubleCheck.provider(new SwitchingProvider<DownloadedDao>(thisComponent, 36));
      this.provideRemoteSubscriptionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.domain.repository.DownloadProvider>(thisComponent, 35));
      this.provideLocalChannelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DownloadProvider>(thisComponent, 37));
      this.provideEpgUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DownloadRepo>(thisComponent, 34));
      // Id 10, the UserSession, is assigned late in the list; this is harmless because nothing is
      // built until get() runs.
      this.provideFavoriteDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserSession>(thisComponent, 10));
      this.provideVodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthProvider>(thisComponent, 39));
      this.provideSubscriptionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(thisComponent, 38));
      this.provideRemoteFavoritesProvider = DoubleCheck.provider(new SwitchingProvider<DevicesProvider>(thisComponent, 41));
      this.provideProfileUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<DevicesRepo>(thisComponent, 40));
      this.provideRemoteChannelsProvider = DoubleCheck.provider(new SwitchingProvider<VodProvider>(thisComponent, 43));
      this.provideCatalogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<VideoRepo>(thisComponent, 42));
      this.provideRemoteSessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VodProvider2>(thisComponent, 45));
      this.provideWatchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProgramDao2>(thisComponent, 47));
      this.provideLocalWatchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VodSearchCache>(thisComponent, 46));
      this.provideSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<VodSearchRepo>(thisComponent, 44));
      this.provideContinueWatchingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<HistoryRepo>(thisComponent, 48));
      // Ids 0 to 49 each appear exactly once across these fifty assignments, matching the fifty
      // switch cases.
      this.providePlaybackUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PromoRepo>(thisComponent, 49));

    }

    /**
     * Unscoped: every call builds a new PromotionsProvider from the cached Api. Case 10 and case
     * 49 each call it, so UserSession and PromoRepo hold different PromotionsProvider objects.
     */
    private PromotionsProvider provideSessionRepository() {
      return RemotePromotionsProvider.provide(cacheModuleHolder, provideApiProvider.get());
    }

    /**
     * Unscoped TvodProvider built from both the Api and the VodApi; case 20 calls it while
     * building VodApi2.
     */
    private TvodProvider provideSubscriptionRepository() {
      return RemoteDeviceProvider.provide(cacheModuleHolder, provideApiProvider.get(), provideVodApiProvider.get());
    }

    @Override
    public void injectApp(App app) {
    }

    @Override
    public Set<Boolean> values() {
      // No Boolean values are contributed, so callers always receive an empty immutable set.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder(
        ) {
      // Each call returns a new builder. Every retained component built from it has its own
      // lifecycle provider but shares this component's singletons.
      return new ActivityRetainedCBuilder(thisComponent);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder(
        ) {
      // A new builder on each call; service components built from it reach singletons through this
      // component.
      return new ServiceCBuilder(thisComponent);
    }

    /**
     * Creates the binding selected by {@code id}.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * All dependencies are read through appComponent when get() runs, so get() must not be
       * called before the component constructor has finished.
       */
      private final AppComponentImpl appComponent;

      /**
       * Chooses the switch case; fixed at construction, and each id is given to only one field.
       */
      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, int id) {
        this.appComponent = appComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies come from other cached providers, so a chain is built depth first. Example:
        // the first get() for id 0 calls id 1, which calls id 2, which calls id 3 to make the
        // Retrofit. Then id 4 triggers ids 5 and 6 for the database, and id 7 follows. Each result
        // is cached for later callers.
        switch (id) {
          case 0:
          return (T) LoginUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideAccountManagerProvider.get(), appComponent.provideLocalVodRepositoryProvider.get(), appComponent.provideContextRepositoryProvider.get());

          case 1:
          // UserProvider is built over the shared Api from case 2.
          return (T) RemoteAccountProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 2:
          // Api rests on the Retrofit from case 3. Case 14 builds VodApi on the separate Retrofit
          // from case 15.
          return (T) ApiProvider.provide(appComponent.appModuleRef, appComponent.provideApiRetrofitProvider.get());

          case 3:
          // OkHttpClientProvider.provide is called directly rather than through a cached provider,
          // so cases 3 and 15 each make their own call.
          return (T) ApiRetrofitProvider.provide(appComponent.appModuleRef, OkHttpClientProvider.provide(appComponent.appModuleRef));

          case 4:
          return (T) LocalVodRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideUserDaoProvider.get());

          case 5:
          // TokenStore is taken from the AppDatabase; the DAO cases 23, 27, 33, 36 and 47 follow
          // the same pattern.
          return (T) UserDaoProvider.provide(appComponent.networkModuleRef, appComponent.provideDatabaseProvider.get());

          case 6:
          // The one AppDatabase for this component. Every DAO case reads it through
          // provideDatabaseProvider, so all DAOs share it.
          return (T) AppDatabaseProvider.provide(appComponent.appModuleRef, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder));

          case 7:
          // UserPrefs needs only the application Context; cases 0, 12, 28, 30, 34 and 44 all
          // receive this same instance.
          return (T) ContextRepositoryProvider.provide(appComponent.cacheModuleHolder, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder));

          case 8:
          // PaymentRepo wraps only the PlansProvider from case 9.
          return (T) ParentalUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteAccountProvider.get());

          case 9:
          return (T) RemotePlansProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 10:
          // Builds UserSession from the Context, the shared scope, nine cached repositories, a
          // fresh PromotionsProvider and a fresh ConnectivityManager. The first request therefore
          // constructs both Retrofit instances and the database as well.
          return (T) PlayerUseCaseFactoryProvider.provide(appComponent.appModuleHolder, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder), appComponent.providesessionProvider.get(), appComponent.provideAccountUseCaseProvider.get(), appComponent.provideLoginUseCaseProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideRemoteEpgProvider.get(), appComponent.provideRecommendationUseCaseProvider.get(), appComponent.provideNotificationUseCaseProvider.get(), appComponent.provideParentalUseCaseProvider.get(), appComponent.provideDownloadUseCaseProvider.get(), appComponent.provideEpgUseCaseProvider.get(), appComponent.provideSessionRepository(), appComponent.getConnectivityManager());

          case 11:
          // The CoroutineScope needs only NetworkModule, with no other dependency.
          return (T) SessionProvider.provide(appComponent.appModuleRef);

          case 12:
          // SettingsRepo combines the settings source from case 13 with UserPrefs.
          return (T) AccountUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteMediaRepositoryProvider.get(), appComponent.provideContextRepositoryProvider.get());

          case 13:
          // One of the sources that needs both APIs, so it pulls in the Retrofit from case 3 and
          // the one from case 15.
          return (T) RemoteMediaRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get(), appComponent.provideVodApiProvider.get());

          case 14:
          return (T) VodApiProvider.provide(appComponent.appModuleRef, appComponent.provideVodRetrofitProvider.get());

          case 15:
          return (T) VodRetrofitProvider.provide(appComponent.appModuleRef, OkHttpClientProvider.provide(appComponent.appModuleRef));

          case 16:
          // ChannelRepo combines three Api-based sources from cases 17, 18 and 19.
          return (T) TrackUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideTrackUseCaseProvider.get(), appComponent.provideRemoteSearchProvider.get(), appComponent.provideRemoteProfilesProvider.get());

          case 17:
          return (T) RemoteChannelsProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 18:
          return (T) RemoteSearchProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 19:
          return (T) RemoteProfilesProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 20:
          // VodApi2 draws on the VodApi-based source (21), the ChannelDao-backed collection source
          // (22) and a TvodProvider made fresh on each call.
          return (T) PlaybackUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteGenreProvider.get(), appComponent.provideLocalProgramRepositoryProvider.get(), appComponent.provideSubscriptionRepository());

          case 21:
          return (T) RemoteGenreProvider.provide(appComponent.cacheModuleHolder, appComponent.provideVodApiProvider.get());

          case 22:
          // CollectionProvider over the ChannelDao from case 23; cases 20, 42 and 48 all get this
          // one instance.
          return (T) LocalProgramRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideProgramDaoProvider.get());

          case 23:
          return (T) ProgramDaoProvider.provide(appComponent.networkModuleRef, appComponent.provideDatabaseProvider.get());

          case 24:
          // ModulePageRepo mixes the module source built on both APIs (25), the ModuleDao-backed
          // source (26) and UserRepo (0).
          return (T) RecommendationUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteUserProvider.get(), appComponent.provideRemoteVodCatalogProvider.get(), appComponent.provideLoginUseCaseProvider.get());

          case 25:
          return (T) RemoteUserProvider.provide(appComponent.cacheModuleHolder, appComponent.provideVodApiProvider.get(), appComponent.provideApiProvider.get());

          case 26:
          // app.domain.repository.ModuleProvider backed by the ModuleDao from case 27.
          return (T) LocalFavoriteRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideProgramDao2Provider.get());

          case 27:
          return (T) ModuleDaoProvider.provide(appComponent.networkModuleRef, appComponent.provideDatabaseProvider.get());

          case 28:
          // PopupsRepo combines the Api-based PopupsProvider (29) with UserPrefs.
          return (T) NotificationUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteAuthProvider.get(), appComponent.provideContextRepositoryProvider.get());

          case 29:
          return (T) RemotePopupsProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 30:
          // ProgramsRepo pairs the Api-based ProgramsProvider (31) with the ProgramDao-backed
          // ProgramProvider (32) and UserPrefs.
          return (T) DownloadUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteSeriesProvider.get(), appComponent.provideLocalEpgRepositoryProvider.get(), appComponent.provideContextRepositoryProvider.get());

          case 31:
          return (T) RemoteSeriesProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 32:
          return (T) LocalEpgRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideRemoteDeviceProvider.get());

          case 33:
          return (T) EpgDaoProvider.provide(appComponent.networkModuleRef, appComponent.provideDatabaseProvider.get());

          case 34:
          // DownloadRepo needs the Context, the shared scope, both download sources, UserPrefs and
          // UserRepo. Case 35 yields app.domain.repository.DownloadProvider over a DAO, while case
          // 37 yields the remote DownloadProvider.
          return (T) EpgUseCaseProvider.provide(appComponent.appModuleHolder, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder), appComponent.providesessionProvider.get(), appComponent.provideRemoteSubscriptionRepositoryProvider.get(), appComponent.provideLocalChannelRepositoryProvider.get(), appComponent.provideContextRepositoryProvider.get(), appComponent.provideLoginUseCaseProvider.get());

          case 35:
          return (T) LocalChannelRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideDownloadDaoProvider.get());

          case 36:
          return (T) FavoriteDaoProvider.provide(appComponent.networkModuleRef, appComponent.provideDatabaseProvider.get());

          case 37:
          // The remote DownloadProvider takes the Context and VodApi rather than the Api.
          return (T) VodRepositoryProvider.provide(appComponent.cacheModuleHolder, ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextHolder), appComponent.provideVodApiProvider.get());

          case 38:
          // AuthApi wraps only the Api-based AuthProvider from case 39.
          return (T) SubscriptionUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideVodRepositoryProvider.get());

          case 39:
          return (T) RemoteAuthProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 40:
          // DevicesRepo wraps the Api-based DevicesProvider from case 41.
          return (T) ProfileUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteFavoritesProvider.get());

          case 41:
          return (T) RemoteEpgProvider.provide(appComponent.cacheModuleHolder, appComponent.provideApiProvider.get());

          case 42:
          // VideoRepo reuses the CollectionProvider singleton from case 22 together with the
          // VodApi-based source from case 43.
          return (T) CatalogUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteChannelsProvider.get(), appComponent.provideLocalProgramRepositoryProvider.get());

          case 43:
          return (T) RemoteVodProvider.provide(appComponent.cacheModuleHolder, appComponent.provideVodApiProvider.get());

          case 44:
          // VodSearchRepo pairs the remote VOD search source (45) with the local cache from case
          // 46 and UserPrefs.
          return (T) SearchUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteSessionRepositoryProvider.get(), appComponent.provideLocalWatchRepositoryProvider.get(), appComponent.provideContextRepositoryProvider.get());

          case 45:
          return (T) RemoteVodSearchProvider.provide(appComponent.cacheModuleHolder, appComponent.provideVodApiProvider.get());

          case 46:
          // Takes two DAOs: ProgramDao2 from case 47 and ChannelDao from case 23, the latter
          // shared with case 22.
          return (T) LocalWatchRepositoryProvider.provide(appComponent.cacheModuleHolder, appComponent.provideWatchHistoryDaoProvider.get(), appComponent.provideProgramDaoProvider.get());

          case 47:
          return (T) WatchHistoryDaoProvider.provide(appComponent.networkModuleRef, appComponent.provideDatabaseProvider.get());

          case 48:
          // HistoryRepo takes the same two cached sources as case 20, minus the TvodProvider, so
          // both repositories see one VideoCollectionProvider and one CollectionProvider.
          return (T) ContinueWatchingUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideRemoteGenreProvider.get(), appComponent.provideLocalProgramRepositoryProvider.get());

          case 49:
          // PromoRepo gets its own PromotionsProvider from provideSessionRepository, not the one
          // UserSession received in case 10.
          return (T) PlayerUseCaseProvider.provide(appComponent.appModuleHolder, appComponent.provideSessionRepository(), appComponent.provideParentalUseCaseProvider.get(), appComponent.provideLoginUseCaseProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideRemoteEpgProvider.get());

          // Reached only for an id outside 0 to 49, which initialize never assigns.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Implementation of the component {@link ActivityRetainedComponent}.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    /**
     * Parent component, passed down to every activity and view-model component created from this
     * one.
     */
    private final AppComponentImpl appComponent;

    /**
     * Self reference set by a field initializer, so initialize can hand it to the
     * SwitchingProvider.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent = this;

    private Provider<ActivityRetainedLifecycle> getActivityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(
        AppComponentImpl appComponent) {
      this.appComponent = appComponent;

      // Runs after appComponent is stored, because the provider made there keeps that reference.
      initialize();

    }

    private void initialize() {
      // DoubleCheck gives one ActivityRetainedLifecycle per retained component: later calls to
      // getActivityRetainedLifecycle return the first object.
      this.getActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, activityRetainedComponent, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle(
        ) {
      return getActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder(
        ) {
      // New builder on each call. Every activity component built from it shares this retained
      // component and its lifecycle.
      return new ActivityCBuilder(appComponent, activityRetainedComponent);
    }

    /**
     * Same id-switch scheme as the application provider, with only id 0 defined.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ActivityRetainedLifecycle
          // Comes from Hilt's lifecycle module and takes no input from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Implementation of the component {@link ActivityComponent}.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl appComponent;

    private final ActivityCImpl activityCImpl = this;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private ActivityCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;


    }

    /**
     * Empty bodies like this one mean the activity receives no fields from this component.
     */
    @Override
    public void injectUsePromoCode(UsePromoCodeActivity usePromoCodeActivity) {
    }

    @Override
    public void inject(UserProfileActivity activity) {
      injectUserProfileActivity(activity);
    }

    /**
     * Base-class fields are set first through BaseActivityMembersInjector, then the subclass's own
     * field. Each value is an application-wide singleton, so all activities share one UserRepo and
     * one PaymentRepo.
     */
    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      // The UserSession from case 10; if nothing has asked for it yet, this call builds that whole
      // chain.
      UserProfileActivityMembersInjector.injectAppRepo(instance, appComponent.provideFavoriteDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(NewPasswordLormelorActivity newPasswordLormelorActivity) {
    }

    @Override
    public void inject(PromotionsActivity activity) {
    }

    @Override
    public void inject(RegisterLormelorActivity registerLormelorActivity) {
    }

    @Override
    public void injectPopups(PopupsActivity popupsActivity) {
    }

    @Override
    public void injectComposeActivity(ComposeActivity composeActivity) {
    }

    @Override
    public void injectSelectUserProfile(SelectUserProfileActivity selectUserProfileActivity) {
    }

    @Override
    public void injectLoginLormelor(LoginLormelorActivity loginLormelorActivity) {
    }

    @Override
    public void inject(BuyTvodActivity activity) {
    }

    @Override
    public void inject(DownloadsActivity activity) {
      injectDownloadsActivity(activity);
    }

    private DownloadsActivity injectDownloadsActivity(DownloadsActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      // DownloadsActivity receives the same UserSession instance as UserProfileActivity and
      // MainActivity.
      DownloadsActivityMembersInjector.injectAppRepo(instance, appComponent.provideFavoriteDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
    }

    @Override
    public void inject(VideoPlayerActivity activity) {
      injectVideoPlayerActivity(activity);
    }

    /**
     * Only the two base-class fields; no other VideoPlayerActivity member is set here.
     */
    private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ForgotLormelorActivity forgotLormelorActivity) {
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      // MainActivity's own field is the UserSession, set after the base fields like the other
      // activities.
      MainActivityMembersInjector.injectUserSession(instance, appComponent.provideFavoriteDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(DetailActivity detailActivity) {
      injectDetailActivity(detailActivity);
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      return instance;
    }

    @Override
    public void injectAuth(AuthActivity authActivity) {
    }

    @Override
    public void injectBaseActivity(BaseVideoActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    /**
     * Sets only the two base-class fields on the BaseVideoActivity passed in.
     */
    private BaseVideoActivity injectAuthActivity(BaseVideoActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      return instance;
    }

    @Override
    public void injectSubscriptions(SubscriptionsActivity activity) {
      injectSubscriptionsActivity(activity);
    }

    private SubscriptionsActivity injectSubscriptionsActivity(SubscriptionsActivity instance) {
      BaseActivityMembersInjector.injectUserRepo(instance, appComponent.provideLoginUseCaseProvider.get());
      BaseActivityMembersInjector.injectPaymentRepo(instance, appComponent.provideParentalUseCaseProvider.get());
      return instance;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder(
        ) {
      // Each fragment component made by this builder links back to this activity component and its
      // retained parent.
      return new FragmentCBuilder(appComponent, activityRetainedComponent, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the name set from getInjectedNames with a new ViewModelCBuilder bound to the
      // retained component. View-model components created through it hang off the retained
      // component rather than this activity.
      return InternalFactoryFactoryProvider.create(getInjectedNames(), new ViewModelCBuilder(appComponent, activityRetainedComponent));
    }

    /**
     * Eighteen view-model names, one per key in ViewModelCImpl.getHiltViewModelMap. A new view
     * model needs a name here, a map entry and a switch case. ImmutableSet.of keeps only the first
     * of any duplicate, so a repeated name would shrink the set.
     */
    public Set<String> getInjectedNames() {
      return ImmutableSet.of(
          AuthViewModelNameProvider.getAuthViewModelName(),
          BuyTvodViewModelNameProvider.getBuyTvodViewModelName(),
          DelAccountViewModelNameProvider.getDelAccountViewModelName(),
          DeviceLimitViewModelNameProvider.getDeviceLimitViewModelName(),
          DevicesViewModelNameProvider.getDevicesViewModelName(),
          DownloadViewModelNameProvider.getDownloadViewModelName(),
          FilterViewModelNameProvider.getFilterViewModelName(),
          HistoryViewModelNameProvider.getHistoryViewModelName(),
          LoginViewModelNameProvider.getLoginViewModelName(),
          MainViewModelNameProvider.getMainViewModelName(),
          ModuleViewModelNameProvider.getModuleViewModelName(),
          PopupsViewModelNameProvider.getPopupsViewModelName(),
          PromotionsViewModelNameProvider.getPromotionsViewModelName(),
          ResetPassViewModelNameProvider.getResetPassViewModelName(),
          SearchViewModelNameProvider.getSearchViewModelName(),
          SubscriptionsViewModelNameProvider.getSubscriptionsViewModelName(),
          TvViewModelNameProvider.getTvViewModelName(),
          VideoViewModelNameProvider.getVideoViewModelName());
    }
  }

  /**
   * Implementation of the component {@link FragmentComponent}.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    /**
     * Source of every fragment dependency set below.
     */
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates, so fragments use the same name set and builder setup as their host activity; a
      // new factory object is made on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(ProfileDetailFragment fragment) {
    }

    @Override
    public void inject(VideoDetailFragment mediaCollectionFragment) {
    }

    @Override
    public void inject(ProfileSupportFragment fragment) {
    }

    @Override
    public void inject(DeleteProfileDialog baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * Sets the dialog's dependency to the shared UserRepo from case 0.
     */
    private DeleteProfileDialog injectBaseFragment(DeleteProfileDialog instance) {
      DeleteProfileDialogMembersInjector.injectDependency(instance, appComponent.provideLoginUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(DownloadDialog downloadDialog) {
    }

    @Override
    public void inject(SearchFragment searchFragment) {
    }

    @Override
    public void inject(ProfileDevicesFragment baseFragment) {
    }

    @Override
    public void inject(FiltersFragment fragment) {
    }

    @Override
    public void inject(VodListFragment fragment) {
    }

    @Override
    public void attachProfilePage(PageProfileFragment page) {
    }

    @Override
    public void attachMyLormelorPage(PageMyLormelorFragment page) {
    }

    @Override
    public void inject(CollectionFragment vodFragment) {
    }

    @Override
    public void inject(CollectionFragment2 vodFragment) {
    }

    @Override
    public void inject(SeasonFragment vodFragment) {
      injectVodFragment(vodFragment);
    }

    private SeasonFragment injectVodFragment(SeasonFragment instance) {
      // SeasonFragment gets the DownloadRepo from case 34, the same instance MyDownloadService and
      // StorageFullDialog receive.
      SeriesMembersInjector.injectHandler(instance, appComponent.provideEpgUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ProgramDetailDialog channelFragment) {
      injectChannelFragment(channelFragment);
    }

    private ProgramDetailDialog injectChannelFragment(ProgramDetailDialog instance) {
      // ProgramDetailDialog receives the ProgramsRepo singleton from case 30.
      ProgramDetailDialogMembersInjector.injectDependency(instance, appComponent.provideDownloadUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileAddDeviceFragment fragment) {
    }

    @Override
    public void inject(DownloadsFragment fragment) {
    }

    @Override
    public void attachMainFragment(MainFragment fragment) {
    }

    @Override
    public void onChannelsCategorySelected(ChannelsCategoryFragment channelsCategoryFragment) {
    }

    @Override
    public void inject(PersonFragment personFragment) {
    }

    @Override
    public void inject(StorageFullDialog playerFragment) {
      injectPlayerFragment(playerFragment);
    }

    private StorageFullDialog injectPlayerFragment(StorageFullDialog instance) {
      // StorageFullDialog receives the DownloadRepo singleton from case 34.
      StorageFullDialogMembersInjector.injectDependency(instance, appComponent.provideEpgUseCaseProvider.get());
      return instance;
    }

    @Override
    public void inject(SessionDialog settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    private SessionDialog injectSettingsFragment(SessionDialog instance) {
      // SessionDialog receives the UserSession singleton from case 10.
      SessionDialogMembersInjector.injectDependency(instance, appComponent.provideFavoriteDaoProvider.get());
      return instance;
    }

    @Override
    public void inject(ProfileParentFragment fragment) {
    }

    /**
     * Takes app.ui.FragmentComponent, a type distinct from the FragmentComponent this class
     * extends; the empty body sets nothing.
     */
    @Override
    public void inject2(app.ui.FragmentComponent fragment) {
    }

    @Override
    public void inject(PassResetConfirmationDialog playerFragment) {
    }

    @Override
    public void inject(ProfileSettignsFragment fragment) {
    }

    @Override
    public void inject(MyVideoPurchasedFragment fragment) {
    }
  }

  /**
   * Implementation of the component {@link ViewModelComponent}.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    /**
     * Every view-model dependency comes from this application component's singletons.
     */
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are plain SwitchingProviders without DoubleCheck, so each get() runs a
     * constructor again and returns a new view model.
     */
    private Provider<AuthViewModel> authViewModelProvider;

    private Provider<BuyTvodViewModel> buyTvodViewModelProvider;

    private Provider<DelAccountViewModel> delAccountViewModelProvider;

    private Provider<DeviceLimitViewModel> deviceLimitViewModelProvider;

    private Provider<DevicesViewModel> devicesViewModelProvider;

    private Provider<DownloadViewModel> downloadViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<ModuleViewModel> moduleViewModelProvider;

    private Provider<PopupsViewModel> popupsViewModelProvider;

    private Provider<PromotionsViewModel> promotionsViewModelProvider;

    private Provider<ResetPassViewModel> resetPassViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;

    private Provider<TvViewModel> tvViewModelProvider;

    private Provider<VideoViewModel> videoViewModelProvider;

    private ViewModelCImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent,
        SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 17 follow the order of the map keys; the diamond takes each provider's view-model
      // type from its field.
      this.authViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 0);
      this.buyTvodViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 1);
      this.delAccountViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 2);
      this.deviceLimitViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 3);
      this.devicesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 4);
      this.downloadViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 5);
      this.filterViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 6);
      this.historyViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 7);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 8);
      this.mainViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 9);
      this.moduleViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 10);
      this.popupsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 11);
      this.promotionsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 12);
      this.resetPassViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 13);
      this.searchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 14);
      this.subscriptionsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 15);
      this.tvViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 16);
      this.videoViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, viewModelCImpl, 17);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Eighteen entries, matching the expected size. Keys are fully qualified class names and
      // must equal the names the factory looks up. Two packages are mixed:
      // ua.lormelor.lormelor.viewmodels and ua.lormelor.common.viewmodels. The raw Provider casts widen
      // each typed provider to Provider<ViewModel>.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(18)
          .put("ua.lormelor.lormelor.viewmodels.AuthViewModel", ((Provider) authViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.BuyTvodViewModel", ((Provider) buyTvodViewModelProvider))
          .put("ua.lormelor.common.viewmodels.DelAccountViewModel", ((Provider) delAccountViewModelProvider))
          .put("ua.lormelor.common.viewmodels.DeviceLimitViewModel", ((Provider) deviceLimitViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.DevicesViewModel", ((Provider) devicesViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.DownloadViewModel", ((Provider) downloadViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.FilterViewModel", ((Provider) filterViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.HistoryViewModel", ((Provider) historyViewModelProvider))
          .put("ua.lormelor.common.viewmodels.LoginViewModel", ((Provider) loginViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.MainViewModel", ((Provider) mainViewModelProvider))
          .put("ua.lormelor.common.viewmodels.ModuleViewModel", ((Provider) moduleViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.PopupsViewModel", ((Provider) popupsViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.PromotionsViewModel", ((Provider) promotionsViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.ResetPassViewModel", ((Provider) resetPassViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.SearchViewModel", ((Provider) searchViewModelProvider))
          .put("ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel", ((Provider) subscriptionsViewModelProvider))
          .put("ua.lormelor.common.viewmodels.TvViewModel", ((Provider) tvViewModelProvider))
          .put("ua.lormelor.common.viewmodels.VideoViewModel", ((Provider) videoViewModelProvider))
          .buildOrThrow();
    }

    /**
     * One instance per view-model type; the id picks which constructor runs.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl activityRetainedComponent;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent,
          ActivityRetainedComponentImpl activityRetainedComponent, ViewModelCImpl viewModelCImpl,
          int id) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case calls the constructor directly with cached singletons. Example: id 2 fetches
        // UserRepo from case 0 and passes it as DelAccountViewModel's only argument, building
        // UserRepo's chain if this is its first use.
        switch (id) {
          case 0: // ua.lormelor.lormelor.viewmodels.AuthViewModel 
          return (T) new AuthViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideSubscriptionUseCaseProvider.get(), appComponent.provideProfileUseCaseProvider.get());

          case 1: // ua.lormelor.lormelor.viewmodels.BuyTvodViewModel 
          return (T) new BuyTvodViewModel(appComponent.provideParentalUseCaseProvider.get(), appComponent.provideLoginUseCaseProvider.get(), appComponent.provideRemoteEpgProvider.get(), appComponent.provideCatalogUseCaseProvider.get());

          case 2: // ua.lormelor.common.viewmodels.DelAccountViewModel 
          return (T) new DelAccountViewModel(appComponent.provideLoginUseCaseProvider.get());

          case 3: // ua.lormelor.common.viewmodels.DeviceLimitViewModel 
          return (T) new DeviceLimitViewModel(appComponent.provideProfileUseCaseProvider.get());

          case 4: // ua.lormelor.lormelor.viewmodels.DevicesViewModel 
          return (T) new DevicesViewModel(appComponent.provideFavoriteDaoProvider.get());

          case 5: // ua.lormelor.lormelor.viewmodels.DownloadViewModel 
          return (T) new DownloadViewModel(appComponent.provideEpgUseCaseProvider.get(), appComponent.provideLoginUseCaseProvider.get(), appComponent.provideFavoriteDaoProvider.get());

          case 6: // ua.lormelor.lormelor.viewmodels.FilterViewModel 
          return (T) new FilterViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideSearchUseCaseProvider.get());

          case 7: // ua.lormelor.lormelor.viewmodels.HistoryViewModel 
          return (T) new HistoryViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideContinueWatchingUseCaseProvider.get(), appComponent.provideRemoteEpgProvider.get());

          case 8: // ua.lormelor.common.viewmodels.LoginViewModel 
          return (T) new LoginViewModel(appComponent.provideLoginUseCaseProvider.get(), appComponent.provideFavoriteDaoProvider.get(), appComponent.provideSubscriptionUseCaseProvider.get(), appComponent.provideProfileUseCaseProvider.get());

          case 9: // ua.lormelor.lormelor.viewmodels.MainViewModel 
          // MainViewModel is the only one here that also takes a ConnectivityManager, fetched
          // fresh through getConnectivityManager.
          return (T) new MainViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideRemoteEpgProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.getConnectivityManager(), appComponent.provideParentalUseCaseProvider.get(), appComponent.provideEpgUseCaseProvider.get());

          case 10: // ua.lormelor.common.viewmodels.ModuleViewModel 
          return (T) new ModuleViewModel(appComponent.provideRecommendationUseCaseProvider.get(), appComponent.provideCatalogUseCaseProvider.get());

          case 11: // ua.lormelor.lormelor.viewmodels.PopupsViewModel 
          return (T) new PopupsViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideNotificationUseCaseProvider.get());

          case 12: // ua.lormelor.lormelor.viewmodels.PromotionsViewModel 
          // PromotionsViewModel gets PromoRepo from case 49, whose PromotionsProvider differs from
          // the one inside UserSession.
          return (T) new PromotionsViewModel(appComponent.providePlaybackUseCaseProvider.get(), appComponent.provideFavoriteDaoProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideLoginUseCaseProvider.get(), appComponent.provideRemoteEpgProvider.get(), appComponent.provideParentalUseCaseProvider.get());

          case 13: // ua.lormelor.lormelor.viewmodels.ResetPassViewModel 
          return (T) new ResetPassViewModel(appComponent.provideLoginUseCaseProvider.get(), appComponent.provideSubscriptionUseCaseProvider.get());

          case 14: // ua.lormelor.lormelor.viewmodels.SearchViewModel 
          return (T) new SearchViewModel(appComponent.provideSearchUseCaseProvider.get(), appComponent.provideRemoteEpisodeProvider.get());

          case 15: // ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel 
          return (T) new SubscriptionsViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideLoginUseCaseProvider.get(), appComponent.provideParentalUseCaseProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideRemoteEpgProvider.get());

          case 16: // ua.lormelor.common.viewmodels.TvViewModel 
          return (T) new TvViewModel(appComponent.provideFavoriteDaoProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideDownloadUseCaseProvider.get(), appComponent.provideParentalUseCaseProvider.get(), appComponent.provideLoginUseCaseProvider.get());

          case 17: // ua.lormelor.common.viewmodels.VideoViewModel 
          return (T) new VideoViewModel(appComponent.provideCatalogUseCaseProvider.get(), appComponent.provideContinueWatchingUseCaseProvider.get(), appComponent.provideFavoriteDaoProvider.get(), appComponent.provideRemoteEpisodeProvider.get(), appComponent.provideEpgUseCaseProvider.get());

          // Reached only for ids outside 0 to 17.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Implementation of the component builder, used for creating {@link ActivityComponent} instances.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // checkNotNull rejects a null Activity at once with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if activity was not set before build.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponent, activityRetainedComponent, activity);
    }
  }

  /**
   * Implementation of the component builder, used for creating {@link ActivityRetainedComponent}
   * instances.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // No binding in this graph reads the saved state, so the holder is not kept.
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Needs nothing beyond the parent; each call yields a fresh retained component with its own
      // lifecycle provider.
      return new ActivityRetainedComponentImpl(appComponent);
    }
  }

  /**
   * Implementation of the component builder, used for creating {@link FragmentComponent} instances.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent, ActivityCImpl activityCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException if fragment was not set before build.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponent, activityRetainedComponent, activityCImpl, fragment);
    }
  }

  /**
   * Implementation of the component builder, used for creating {@link ViewModelComponent} instances.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Stays null until savedStateHandle is called; build checks it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedComponent) {
      this.appComponent = appComponent;
      this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails immediately with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both setters must be called before build; the first missing value throws
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Implementation of the component builder, used for creating {@link ServiceComponent} instances.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final AppComponentImpl appComponent;

    private Service service;

    private ServiceCBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails immediately with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if service was not set before build.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(appComponent, service);
    }
  }

  /**
   * Implementation of the component {@link ServiceComponent}.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final AppComponentImpl appComponent;

    private final ServiceComponentImpl serviceComponentImpl = this;

    private ServiceComponentImpl(
        AppComponentImpl appComponent,
        Service serviceParam) {
      this.appComponent = appComponent;


    }

    @Override
    public void injectMyDownloadService(MyDownloadService service) {
      injectDownloadService(service);
    }

    private MyDownloadService injectDownloadService(MyDownloadService instance) {
      // MyDownloadService receives the DownloadRepo singleton from case 34, the same object given
      // to DownloadViewModel, SeasonFragment and StorageFullDialog.
      DownloadServiceMembersInjector.injectDownloadRepo(instance, appComponent.provideEpgUseCaseProvider.get());
      return instance;
    }
  }
}
