/*
 * Method through which a generated component injects dependencies into a ComposeActivity.
 */
package ua.lormelor.lormelor.compose;

public interface ComposeActivityInjector {
    void injectComposeActivity(ComposeActivity composeActivity);
}
