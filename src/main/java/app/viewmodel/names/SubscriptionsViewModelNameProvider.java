/*
 * Exposes the SubscriptionsViewModelNameModule constant both through a static getter and through
 * Provider.get, so both routes yield one value.
 */
package app.viewmodel.names;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SubscriptionsViewModelNameProvider implements Provider {

    public static String getSubscriptionsViewModelName() {
        // Dagger's check throws NullPointerException if the provides method returns null.
        return Preconditions.checkNotNullFromProvides(SubscriptionsViewModelNameModule.provideSubscriptionsViewModelName());
    }

    @Override
    public String get() {
        return getSubscriptionsViewModelName();
    }

}
