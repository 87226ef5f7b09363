/*
 * Declares a single inject method that accepts a ProfileParentFragment.
 */
package ua.lormelor.lormelor.fragments.profile;

public interface ProfileParentInjector {
    void inject(ProfileParentFragment parentFragment);
}
