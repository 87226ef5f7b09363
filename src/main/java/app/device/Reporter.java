/*
 * Gives checks the app context and a store keyed by Integer.
 */
package app.device;

public interface Reporter {
    void store(Integer key, String value);
    ConfigStore.AppInfo getAppContext();
}
