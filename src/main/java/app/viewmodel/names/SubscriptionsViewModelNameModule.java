/*
 * Dagger module whose only binding is a constant String naming the SubscriptionsViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class SubscriptionsViewModelNameModule {
    @Provides
    public static String provideSubscriptionsViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.SubscriptionsViewModel";
    }

}
