package compose.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Transitions between the destinations of a Compose NavHost: going forward the new screen slides
 * in from the end and the old one out to the start; going back the other way round.
 */
object AuthTransitions {
    /**
     * Start and End follow layout direction, so all four slides mirror in right-to-left locales.
     */
    fun enter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(SlideDirection.Start)

    fun exit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(SlideDirection.Start)

    /**
     * Back navigation reverses the forward pair, so a screen returns the way it left.
     */
    fun popEnter(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        scope.slideIntoContainer(SlideDirection.End)

    fun popExit(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        scope.slideOutOfContainer(SlideDirection.End)
}
