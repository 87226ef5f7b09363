/*
 * Injection contract that MovieBaseFragment casts its component to, taking a CollectionFragment2.
 */
package ua.lormelor.lormelor.fragments.vod;

public interface MovieInjector {
    void inject(CollectionFragment2 collectionFragment2);
}
