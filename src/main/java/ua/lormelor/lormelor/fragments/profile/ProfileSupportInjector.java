/*
 * Injection contract that ProfileHiltBaseFragment casts its component to, taking a
 * ProfileSupportFragment.
 */
package ua.lormelor.lormelor.fragments.profile;

public interface ProfileSupportInjector {
    void inject(ProfileSupportFragment supportFragment);
}
