/*
 * Injection contract that VodEpisodeBaseFragment casts its component to, taking a VodListFragment.
 */
package ua.lormelor.lormelor.fragments.vod;

public interface VodEpisodeInjector {
    void inject(VodListFragment vodListFragment);
}
