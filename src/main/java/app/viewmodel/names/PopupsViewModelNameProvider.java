/*
 * Exposes the PopupsViewModelNameModule constant both through a static getter and through
 * Provider.get.
 */
package app.viewmodel.names;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PopupsViewModelNameProvider implements Provider {

    public static String getPopupsViewModelName() {
        // Dagger's check throws NullPointerException if the provides method returns null.
        return Preconditions.checkNotNullFromProvides(PopupsViewModelNameModule.providePopupsViewModelName());
    }

    @Override
    public String get() {
        return getPopupsViewModelName();
    }

}
