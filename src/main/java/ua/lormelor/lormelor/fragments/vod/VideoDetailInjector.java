/*
 * Injection contract that VideoDetailBaseFragment casts its component to, taking a
 * VideoDetailFragment.
 */
package ua.lormelor.lormelor.fragments.vod;

public interface VideoDetailInjector {
    void inject(VideoDetailFragment detailFragment);
}
