/*
 * Shows a user's profile screen in one of two layouts, picked from a shared orientation flag.
 * ProfileDetail reads that flag and hands every callback unchanged to the portrait or the
 * landscape variant. Both variants build the same parts: a back arrow in a transparent top bar,
 * the ProfileInfo card with the user's fields, the ProfileButtons column for logout and clear
 * data, and a clickable remove-account text. None of these functions keeps state of its own, so
 * the caller's callbacks carry out every action.
 */
package app.compose.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state.AppSettings
import ua.lormelor.common.models.User
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.compose.ComposeDimens
import compose.widgets.ButtonStyle
import compose.widgets.showButton

@Composable
fun ProfileDetail(
    user: User,
    isPortrait: MutableState<Boolean>,
    onBack: () -> Unit,
    onLogout: () -> Unit,
    onClearData: () -> Unit,
    onDelete: () -> Unit
) {
    // Reading isPortrait.value during composition subscribes to it, so flipping the flag
    // recomposes the screen and swaps the whole layout.
    if (isPortrait.value) {
        ProfileDetailPort(user, onBack, onLogout, onClearData, onDelete)
    } else {
        ProfileDetailLand(user, onBack, onLogout, onClearData, onDelete)
    }
}

@Composable
fun ProfileDetailLand(
    user: User,
    onBack: () -> Unit,
    onLogout: () -> Unit,
    onClearData: () -> Unit,
    onDelete: () -> Unit
) {
    // The Row below is not a child of this Box. Both are emitted into whatever layout calls
    // ProfileDetailLand, so that parent decides how the top bar and the content are placed
    // relative to each other.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp)
    }

    // Info card on one side, actions on the other
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order matters here: the width is fixed first, then the rounded gray background
        // covers the full 300dp, and the inner 16dp padding insets the text inside that background
        // rather than outside it.
        ProfileInfo(user, Modifier
            .width(300.dp)
            .background(
                colorResource(R.color.background_gray_2),
                RoundedCornerShape(ComposeDimens.paddingMedium)
            )
            .padding(horizontal = 16.dp)
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ProfileButtons ends with its own 24dp spacer, which is what separates the buttons
            // from the remove-account text under them.
            ProfileButtons(Modifier.width(250.dp), onLogout, onClearData)
            // Removal is plain clickable text rather than a styled button, and a tap calls
            // onDelete directly.
            Text(
                text = stringResource(R.string.profile_remove_account),
                modifier = Modifier.clickable { onDelete() },
                color = colorResource(R.color.text),
                style = MaterialTheme.typography.body2
            )
        }
    }
}

@Composable
fun ProfileDetailPort(
    user: User,
    onBack: () -> Unit,
    onLogout: () -> Unit,
    onClearData: () -> Unit,
    onDelete: () -> Unit
) {
    // Unlike the landscape variant, the top bar, the content column and the buttons are all
    // children of this Box, so they stack on top of each other. This is why the card needs the
    // 64dp top padding below.
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        TopAppBar(
            title = { },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp)

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The first paddings sit outside the background and the last one sits inside it. For
            // example, on a 360dp-wide screen the gray card is 312dp wide and its text gets 280dp.
            ProfileInfo(user, Modifier
                .padding(top = 64.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth()
                .background(
                    colorResource(R.color.background_gray_2),
                    RoundedCornerShape(ComposeDimens.paddingMedium)
                )
                .padding(horizontal = 16.dp)
            )

            // Padding comes before clickable, so the 24dp gap above the text is not part of the
            // tap target.
            Text(
                text = stringResource(R.string.profile_remove_account),
                modifier = Modifier.padding(top = 24.dp).clickable { onDelete() },
                color = colorResource(R.color.text),
                style = MaterialTheme.typography.body2
                )
        }

        // Action buttons pinned to the bottom of the screen
        ProfileButtons(Modifier.align(Alignment.BottomCenter).width(250.dp), onLogout, onClearData)
    }
}

@Composable
fun ProfileInfo(
    user: User,
    modifier: Modifier
) {
    Column(
        modifier = modifier
    ) {
        // The title color comes from AppSettings.primaryColor and is read again on each
        // composition, not fixed in resources like the other colors.
        Text(
            text = stringResource(R.string.profile_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            color = Color(AppSettings.primaryColor),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
            )

        Spacer(modifier = Modifier.height(16.dp))


        Text(
            text = stringResource(R.string.profile_id),
            fontWeight = FontWeight.Bold
        )
        // The ID is the only field that is always shown. toString renders it whatever its type.
        Text(
            text = user.id.toString(),
            color = colorResource(R.color.text)
        )
        // Name, email and phone each appear only when they are neither null nor empty. The 8dp
        // spacer sits inside each block, so gaps appear only between rows that are shown. For
        // example, a user with only an email shows the ID and then the email, with one 8dp gap.
        if (!user.name.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.profile_name),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = user.name,
                color = colorResource(R.color.text)
            )
        }
        if (!user.email.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.profile_email),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = user.email,
                color = colorResource(R.color.text)
            )
        }
        if (!user.phone.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.profile_phone),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = user.phone,
                color = colorResource(R.color.text)
            )
        }

        // This bottom spacer matches the 16dp top padding of the title, so the card's content is
        // evenly inset.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun ProfileButtons(
    modifier: Modifier,
    onLogout: () -> Unit,
    onClearData: () -> Unit
) {
    // The buttons fill whatever width the caller's modifier sets, which is 250dp in both layouts.
    Column(
        modifier = modifier
    ) {
        // The trailing lambda is the click handler, and it only forwards to the caller's callback.
        showButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.action_profile_logout),
            style = ButtonStyle.FILL
        ) {
            onLogout()
        }

        Spacer(modifier = Modifier.height(24.dp))

        showButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.action_profile_clear_data),
            style = ButtonStyle.OUTLINE_GRAY
        ) {
            onClearData()
        }

        // This trailing spacer is part of the column's height, so it adds space below the
        // clear-data button in both layouts.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
