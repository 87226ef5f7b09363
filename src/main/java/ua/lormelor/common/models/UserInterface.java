/*
 * Carries branding settings for the interface: logo, splash pattern, two colours, a powered-by
 * flag, a poster object and a colour-scheme object. All values are set in the constructor and read
 * through getters. The colour scheme is the only one that can be replaced afterwards.
 */
package ua.lormelor.common.models;

public class UserInterface {

    public static final String DEFAULT_LOGO = "DEFAULT_LOGO";
    private String logo;
    private String splashPattern;
    private String primaryColor;
    private String secondaryColor;
    private boolean showPoweredBy;
    private Posters posters;
    private ColorScheme colorScheme;


    public UserInterface(String logo, String splashPattern, String primaryColor, String secondaryColor, boolean showPoweredBy, Posters posters, ColorScheme colorScheme) {
        this.logo = logo;
        this.splashPattern = splashPattern;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.showPoweredBy = showPoweredBy;
        this.posters = posters;
        this.colorScheme = colorScheme;
    }

    public ColorScheme getColorScheme() {
        return colorScheme;
    }

    public String getLogo() {
        return logo;
    }

    public Posters getPosters() {
        return posters;
    }

    public String getPrimaryColor() {
        return primaryColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getSplashPattern() {
        return splashPattern;
    }

    public boolean isShowPoweredBy() {
        return showPoweredBy;
    }

    /**
     * Replaces the scheme on this instance, so every holder of this object sees the new one.
     */
    public void setColorScheme(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public String toString() {
        // Lists only the logo, the primary colour and the powered-by flag; the other fields are
        // left out of the text.
        return "logo: " + logo + "\n" +
                " primaryColor: " + primaryColor + "\n" +
                " showPowereBy: " + showPoweredBy;
    }
}
