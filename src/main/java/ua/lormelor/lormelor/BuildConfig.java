package ua.lormelor.lormelor;

/**
 * Stands in for the class an Android build generates from its version settings; VERSION_NAME is the
 * project version in pom.xml, VERSION_CODE the code of that first version (the manifest gives
 * none). The build should generate it instead once it can.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;

    private BuildConfig() {
    }
}
