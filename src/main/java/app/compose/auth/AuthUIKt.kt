/*
 * Runs a three-step sign-in flow (phone, code, password) inside a navigation graph whose
 * controller belongs to the view model, so the view model decides which step shows. Each
 * destination hands view model state and the activity's listener to its step UI. All three steps
 * share the same four transition lambdas. A loading overlay fades in or out as the view model's
 * visible flag changes.
 */
package app.compose.auth

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import auth.AuthCodeUI
import auth.composePassInput
import auth.AuthPhoneUI
import compose.transitions.AuthTransitions
import ua.lormelor.lormelor.activities.AuthActivity
import ua.lormelor.lormelor.viewmodels.AuthViewModel

@Composable
fun AuthScreen(viewModel: AuthViewModel, interaction: AuthActivity.AuthActionsListener) {
    // The start destination is "phone", and any navigation to the other steps must use the exact
    // route strings "code" and "pass" declared below.
    NavHost(
        viewModel.navController,
        startDestination = "phone"
    ) {
        composable(
            "phone",
            enterTransition = { AuthTransitions.enter(this) },
            exitTransition = { AuthTransitions.exit(this) },
            popEnterTransition = { AuthTransitions.popEnter(this) },
            popExitTransition = { AuthTransitions.popExit(this) }
        ) {
            AuthPhoneUI(
                interaction,
                viewModel.phone,
                viewModel.phoneError
            )
        }

        composable(
            "code",
            enterTransition = { AuthTransitions.enter(this) },
            exitTransition = { AuthTransitions.exit(this) },
            popEnterTransition = { AuthTransitions.popEnter(this) },
            popExitTransition = { AuthTransitions.popExit(this) }
        ) {
            AuthCodeUI(
                interaction,
                viewModel.phone,
                viewModel.code,
                viewModel.codeError,
                viewModel.codeTimer,
                AuthViewModel.CODE_LENGTH
            )
        }

        composable(
            "pass",
            enterTransition = { AuthTransitions.enter(this) },
            exitTransition = { AuthTransitions.exit(this) },
            popEnterTransition = { AuthTransitions.popEnter(this) },
            popExitTransition = { AuthTransitions.popExit(this) }
        ) {
            // Password visibility starts hidden and is kept only in this destination's
            // composition, not in the view model.
            val showPassword = remember { mutableStateOf(false) }
            composePassInput(
                interaction,
                viewModel.password,
                viewModel.passwordError,
                showPassword
            )
        }
    }

    // Reading visible.value here ties the overlay to that state, and its content comes from
    // AuthUiComposables.
    AnimatedVisibility(
        visible = viewModel.visible.value,
        enter = fadeIn(),
        exit = fadeOut(),
        content = AuthUiComposables.animatedVisibilityContent
    )
}
