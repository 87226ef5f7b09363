package state;

/**
 * Build switches read by the login screen. Every build here ships Google Play services, so the
 * Google login button stays; a build without them sets disableGoogleLogin.
 */
public final class AppConfig {

    /**
     * Read by the login screen, so it must be set before that screen is shown.
     */
    public static boolean disableGoogleLogin = false;

    private AppConfig() {
    }
}
