/*
 * Dagger module whose only binding is a constant String naming the PopupsViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class PopupsViewModelNameModule {
    @Provides
    public static String providePopupsViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.PopupsViewModel";
    }

}
