package commonviewmodelnames;

/**
 * Supplies the class name of ua.lormelor.common.viewmodels.LoginViewModel, the key the component's
 * view-model map uses for it.
 */
public final class LoginViewModelNameProvider {
    private LoginViewModelNameProvider() {
    }

    /**
     * Must equal the view model's fully qualified name, which is the map key.
     */
    public static String getLoginViewModelName() {
        return "ua.lormelor.common.viewmodels.LoginViewModel";
    }

}
