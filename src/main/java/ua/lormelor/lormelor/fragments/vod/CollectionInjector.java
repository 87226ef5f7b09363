/*
 * Injection contract that CollectionBaseFragment casts its component to, taking a
 * CollectionFragment.
 */
package ua.lormelor.lormelor.fragments.vod;

public interface CollectionInjector {
    void inject(CollectionFragment collectionFragment);
}
