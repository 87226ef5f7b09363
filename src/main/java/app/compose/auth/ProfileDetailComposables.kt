/*
 * Holds ready-made composable lambdas in one object: a text label, two back-arrow icons, an empty
 * slot, and two sample screens. Each is a `val`, created once with the object and shared by every
 * caller. The sample screens build a fixed `User` and pass it to `ProfileDetailPort` or
 * `ProfileDetailLand` with empty callbacks, so their buttons do nothing.
 */
package app.compose.auth

import androidx.compose.foundation.background
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import java.util.Date
import ua.lormelor.common.models.User
import ua.lormelor.lormelor.R

object ProfileDetailComposables {
    /**
     * Despite the name, this renders only a text string from resources, not an image.
     */
    val imageLambda: @Composable () -> Unit =
        {
            Text(stringResource(R.string.auth_profile_image))
        }

    /**
     * The icon's content description is the hard-coded "Back", not a string resource, so it is not
     * localized.
     */
    val backIconLambda: @Composable () -> Unit =
        {
            Icon(Icons.Filled.ArrowBack, "Back")
        }

    /**
     * Renders nothing, for a slot that needs a composable but should stay blank.
     */
    val emptyLambda: @Composable () -> Unit =
        {}

    /**
     * Draws the same icon as `backIconLambda`, but it is a separate lambda object, so the two are
     * not the same instance.
     */
    val backIconLambda2: @Composable () -> Unit =
        { Icon(Icons.Filled.ArrowBack, "Back") }

    // Preview of the detail screen with sample user data
    val userLambda: @Composable () -> Unit =
        {
            val user = User(
                0,
                "User name",
                "user@mail.example",
                "https://photos.example/avatar.jpg",
                "0500000000",
                Date(),
                null,
                null
            )
            Surface(
                modifier = Modifier.background(MaterialTheme.colors.onBackground)
            ) {
                // The `User` is rebuilt, with `Date()` read at that moment, each time this lambda
                // recomposes. The empty lambdas make the back, logout, delete and clear-data
                // actions inert.
                ProfileDetailPort(
                    user = user,
                    onBack = {},
                    onLogout = {},
                    onDelete = {},
                    onClearData = {}
                )
            }
        }

    val userLambda2: @Composable () -> Unit =
        {
            val user = User(
                0,
                "User name",
                "user@mail.example",
                "https://photos.example/avatar.jpg",
                "0500000000",
                Date(),
                null,
                null
            )
            Surface(
                modifier = Modifier.background(MaterialTheme.colors.onBackground)
            ) {
                // This uses the same sample data as `userLambda`, shown through
                // `ProfileDetailLand`, so the two layouts can be compared with the same user.
                ProfileDetailLand(
                    user = user,
                    onBack = {},
                    onLogout = {},
                    onDelete = {},
                    onClearData = {}
                )
            }
        }
}
