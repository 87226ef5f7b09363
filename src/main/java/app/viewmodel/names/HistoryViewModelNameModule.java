/*
 * Dagger module whose only binding is a constant String naming the HistoryViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class HistoryViewModelNameModule {
    @Provides
    public static String provideHistoryViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.HistoryViewModel";
    }

}
