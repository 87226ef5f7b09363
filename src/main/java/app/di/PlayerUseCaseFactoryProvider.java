/*
 * Builds the UserSession from the Context, the application CoroutineScope, nine repositories, the
 * remote PromotionsProvider and the ConnectivityManager by handing all of them to
 * provideMainRepository.
 */
package app.di;

import android.content.Context;
import android.net.ConnectivityManager;
import app.remote.providers.PromotionsProvider;
import app.repo.ChannelRepo;
import app.repo.DownloadRepo;
import app.repo.ModulePageRepo;
import app.repo.PaymentRepo;
import app.repo.PopupsRepo;
import app.repo.ProgramsRepo;
import app.repo.SettingsRepo;
import app.repo.UserRepo;
import app.repo.UserSession;
import app.repo.VodApi2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for the UserSession binding: calls RepositoryModule.provideMainRepository().
 */
public final class PlayerUseCaseFactoryProvider {
  private PlayerUseCaseFactoryProvider() {
  }

  /**
   * The thirteen arguments after module are forwarded in exactly the order received, so any change
   * to the module method's parameter list must be mirrored here; nothing is cached, and each call
   * returns what the module returns.
   */
  public static UserSession provide(RepositoryModule module, Context context, CoroutineScope applicationScope, SettingsRepo startupRepo, UserRepo userRepo, ChannelRepo channelsRepo, VodApi2 vodRepo, ModulePageRepo vodModuleRepo, PopupsRepo popupsRepo, PaymentRepo plansRepo, ProgramsRepo programsRepo, DownloadRepo downloadRepo, PromotionsProvider remotePromotionProvider, ConnectivityManager connectivityManager) {
    return module.provideMainRepository(context, applicationScope, startupRepo, userRepo, channelsRepo, vodRepo, vodModuleRepo, popupsRepo, plansRepo, programsRepo, downloadRepo, remotePromotionProvider, connectivityManager);
  }
}
