/*
 * Exposes the PromotionsViewModelNameModule constant both through a static getter and through
 * Provider.get.
 */
package app.viewmodel.names;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PromotionsViewModelNameProvider implements Provider {

    public static String getPromotionsViewModelName() {
        // Dagger's check throws NullPointerException if the provides method returns null.
        return Preconditions.checkNotNullFromProvides(PromotionsViewModelNameModule.providePromotionsViewModelName());
    }

    @Override
    public String get() {
        return getPromotionsViewModelName();
    }

}
