/*
 * Injection contract that SeriesBaseFragment casts its component to, taking a SeasonFragment.
 */
package ua.lormelor.lormelor.fragments.vod;

public interface SeriesInjector {
    void inject(SeasonFragment seasonFragment);
}
