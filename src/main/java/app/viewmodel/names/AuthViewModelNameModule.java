/*
 * Dagger module whose only binding is a constant String naming the AuthViewModel class.
 */
package app.viewmodel.names;

import dagger.Module;
import dagger.Provides;

@Module
public final class AuthViewModelNameModule {
    @Provides
    public static String provideAuthViewModelName() {
        return "ua.lormelor.lormelor.viewmodels.AuthViewModel";
    }

}
