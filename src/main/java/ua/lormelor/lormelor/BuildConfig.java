package ua.lormelor.lormelor;

/**
 * Stands in for the class an Android build generates from its version settings; VERSION_NAME is the
 * project version in pom.xml. The build should generate it instead once it can.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";

    private BuildConfig() {
    }
}
