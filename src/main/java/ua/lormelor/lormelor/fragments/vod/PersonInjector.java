/*
 * Injection contract that PersonBaseFragment casts its component to, taking a PersonFragment.
 */
package ua.lormelor.lormelor.fragments.vod;

public interface PersonInjector {
    void inject(PersonFragment personFragment);
}
