/*
 * Declares a single inject method that accepts a ProfileAddDeviceFragment.
 */
package ua.lormelor.lormelor.fragments.profile;

public interface ProfileAddDeviceInjector {
    void inject(ProfileAddDeviceFragment addDeviceFragment);
}
