/*
 * Dagger module whose only binding is a constant String naming the BuyTvodViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class BuyTvodViewModelNameModule {
    @Provides
    public static String provideBuyTvodViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.BuyTvodViewModel";
    }

}
