/*
 * Dagger module whose only binding is a constant String naming the FilterViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class FilterViewModelNameModule {
    @Provides
    public static String provideFilterViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.FilterViewModel";
    }

}
