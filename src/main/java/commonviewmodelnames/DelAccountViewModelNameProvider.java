package commonviewmodelnames;

/**
 * Supplies the class name of ua.lormelor.common.viewmodels.DelAccountViewModel, the key the component's
 * view-model map uses for it.
 */
public final class DelAccountViewModelNameProvider {
    private DelAccountViewModelNameProvider() {
    }

    /**
     * Must equal the view model's fully qualified name, which is the map key.
     */
    public static String getDelAccountViewModelName() {
        return "ua.lormelor.common.viewmodels.DelAccountViewModel";
    }

}
