/*
 * Declares a single inject method that accepts a ProfileDevicesFragment.
 */
package ua.lormelor.lormelor.fragments.profile;

public interface ProfileDevicesInjector {
    void inject(ProfileDevicesFragment devicesFragment);
}
