/*
 * Dagger module whose only binding is a constant String naming the MainViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainViewModelNameModule {
    @Provides
    public static String provideMainViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.MainViewModel";
    }

}
