package commonviewmodelnames;

/**
 * Supplies the class name of ua.lormelor.common.viewmodels.DeviceLimitViewModel, the key the component's
 * view-model map uses for it.
 */
public final class DeviceLimitViewModelNameProvider {
    private DeviceLimitViewModelNameProvider() {
    }

    /**
     * Must equal the view model's fully qualified name, which is the map key.
     */
    public static String getDeviceLimitViewModelName() {
        return "ua.lormelor.common.viewmodels.DeviceLimitViewModel";
    }

}
