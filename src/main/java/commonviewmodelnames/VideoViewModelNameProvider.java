package commonviewmodelnames;

/**
 * Supplies the class name of ua.lormelor.common.viewmodels.VideoViewModel, the key the component's
 * view-model map uses for it.
 */
public final class VideoViewModelNameProvider {
    private VideoViewModelNameProvider() {
    }

    /**
     * Must equal the view model's fully qualified name, which is the map key.
     */
    public static String getVideoViewModelName() {
        return "ua.lormelor.common.viewmodels.VideoViewModel";
    }

}
