/*
 * Dagger module whose only binding is a constant String naming the DownloadViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class DownloadViewModelNameModule {
    @Provides
    public static String provideDownloadViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.DownloadViewModel";
    }

}
