package commonviewmodelnames;

/**
 * Supplies the class name of ua.lormelor.common.viewmodels.ModuleViewModel, the key the component's
 * view-model map uses for it.
 */
public final class ModuleViewModelNameProvider {
    private ModuleViewModelNameProvider() {
    }

    /**
     * Must equal the view model's fully qualified name, which is the map key.
     */
    public static String getModuleViewModelName() {
        return "ua.lormelor.common.viewmodels.ModuleViewModel";
    }

}
