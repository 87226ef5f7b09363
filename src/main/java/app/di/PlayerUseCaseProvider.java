/*
 * Builds a PromoRepo from the remote PromotionsProvider and four repositories (PaymentRepo,
 * UserRepo, ChannelRepo, VodApi2), forwarded in that order to providePromotionRepository, and
 * returns the module's result without caching it.
 */
package app.di;

import app.remote.providers.PromotionsProvider;
import app.repo.ChannelRepo;
import app.repo.PaymentRepo;
import app.repo.PromoRepo;
import app.repo.UserRepo;
import app.repo.VodApi2;

/**
 * Factory for the PromoRepo binding: calls RepositoryModule.providePromotionRepository().
 */
public final class PlayerUseCaseProvider {
  private PlayerUseCaseProvider() {
  }

  public static PromoRepo provide(RepositoryModule module, PromotionsProvider remotePromotionProvider, PaymentRepo plansRepo, UserRepo userRepo, ChannelRepo channelsRepo, VodApi2 vodRepo) {
    return module.providePromotionRepository(remotePromotionProvider, plansRepo, userRepo, channelsRepo, vodRepo);
  }
}
