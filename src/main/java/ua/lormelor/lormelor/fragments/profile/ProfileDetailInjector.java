/*
 * Declares a single inject method that accepts a ProfileDetailFragment.
 */
package ua.lormelor.lormelor.fragments.profile;

public interface ProfileDetailInjector {
    void inject(ProfileDetailFragment detailFragment);
}
