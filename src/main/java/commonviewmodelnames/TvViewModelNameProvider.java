package commonviewmodelnames;

/**
 * Supplies the class name of ua.lormelor.common.viewmodels.TvViewModel, the key the component's
 * view-model map uses for it.
 */
public final class TvViewModelNameProvider {
    private TvViewModelNameProvider() {
    }

    /**
     * Must equal the view model's fully qualified name, the map key.
     */
    public static String getTvViewModelName() {
        return "ua.lormelor.common.viewmodels.TvViewModel";
    }

}
