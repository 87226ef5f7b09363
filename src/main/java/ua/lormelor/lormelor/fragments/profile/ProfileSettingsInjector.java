/*
 * Declares a single inject method that accepts a ProfileSettignsFragment.
 */
package ua.lormelor.lormelor.fragments.profile;

public interface ProfileSettingsInjector {
    void inject(ProfileSettignsFragment settignsFragment);
}
