/*
 * Draws a screen for choosing between the main profile and adding a profile, with a switch for the
 * subprofile setting. showDialog picks the layout from isPortrait, then composes the same three
 * parts, showProfileTitle, showSelector and showSwitch, plus the support view. No state is held
 * here: the caller owns `selected`, isPortrait and checkedState. A tap on a tile reports false for
 * the main tile or true for the add tile through onProfileClick, and the switch reports through
 * onCheckedChange.
 */
package dalronix

import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.window.layout.DisplayFeature
import app.state.AppSettings
import coil.compose.AsyncImage
import com.google.accompanist.adaptive.HorizontalTwoPaneStrategy
import com.google.accompanist.adaptive.TwoPane
import compose.widgets.RenderSupportView
import compose.widgets.RenderSwitchView
import ua.lormelor.common.models.User
import ua.lormelor.lormelor.R

/**
 * The fixed 250dp width matches the description text in showSwitch, so the title and the
 * description wrap at the same width.
 */
@Composable
fun showProfileTitle() {
    Text(
        text = stringResource(id = R.string.select_profile),
        modifier = Modifier.width(250.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subtitle1
    )
}

/**
 * Reading isPortrait.value inside this composable means a change to that state recomposes the
 * screen into the other layout. displayFeatures is only used by the two-pane branch.
 */
@Composable
fun showDialog(
    isPortrait: MutableState<Boolean>,
    displayFeatures: List<DisplayFeature>,
    user: User,
    selected: Boolean,
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit,
    onProfileClick: (Boolean) -> Unit
) {
    // In portrait, everything stacks in one column centred in a full-screen Box, and the support
    // view is pinned to the bottom.
    if (isPortrait.value) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                showProfileTitle()

                Spacer(modifier = Modifier.height(32.dp))

                showSelector(user, selected, onProfileClick)

                Spacer(modifier = Modifier.height(32.dp))

                showSwitch(checkedState, onCheckedChange)
            }

            // It is a second child of the Box, aligned to its bottom edge, so it sits 16dp above
            // the bottom whatever the column's height.
            RenderSupportView(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 16.dp)
            )
        }
    } else {
        // The split fraction 0.5 puts the divide at half the width, with a 16dp gap between the
        // panes. On a 1000dp-wide window, each pane gets roughly 492dp. The title and tiles go on
        // the left, and the switch and support view on the right.
        TwoPane(
            strategy = HorizontalTwoPaneStrategy(0.5f, 16.dp),
            displayFeatures = displayFeatures,
            first = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    showProfileTitle()

                    Spacer(modifier = Modifier.height(32.dp))

                    showSelector(user, selected, onProfileClick)
                }
            },
            second = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    showSwitch(checkedState, onCheckedChange)

                    Spacer(modifier = Modifier.height(32.dp))

                    RenderSupportView()
                }
            }
        )
    }
}

/**
 * Shows two 132dp tiles side by side: the main profile and the add-profile tile. Only the tile
 * borders depend on `selected`, and each tile reports its own fixed value when tapped.
 */
@Composable
fun showSelector(user: User, selected: Boolean, onProfileClick: (Boolean) -> Unit) {
    Row {
        // The highlight is inverted for this tile. When selected is false, the main tile gets the
        // 2dp primary-colour border. When selected is true, it gets the thinner grey one.
        val borderWidth = if (selected) 1.dp else 2.dp
        val borderColor = if (selected) {
            colorResource(id = R.color.colorGrey)
        } else {
            Color(AppSettings.primaryColor)
        }

        Box(
            modifier = Modifier
                .size(132.dp)
                .border(borderWidth, borderColor, RoundedCornerShape(24.dp))
                .clickable { onProfileClick(false) },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val avatar = user.avatar
                val name = user.name

                // There are three cases. With no avatar and no name, the guest icon is shown. With
                // a name but no avatar, the name's initials are shown. With an avatar, the image
                // is loaded from it.
                if (avatar.isNullOrEmpty() && name.isNullOrEmpty()) {
                    Icon(
                        painter = painterResource(id = R.drawable.guest_avatar),
                        contentDescription = stringResource(id = R.string.main_profile),
                        modifier = Modifier.size(64.dp)
                    )
                } else if (avatar.isNullOrEmpty()) {
                    // Initials: first letter of every space-separated part of the name
                    var avatarLabel = ""

                    // Empty parts from repeated spaces are filtered out because first() would
                    // throw on an empty string. For example, " ann  lee" splits to ["", "ann", "",
                    // "lee"], filters to ["ann", "lee"] and gives "AL". A name made only of spaces
                    // gives an empty label.
                    val split = name.split(" ").filter { it.isNotEmpty() }
                    split.forEach {
                        avatarLabel += it.first().toString().uppercase()
                    }

                    Text(
                        text = avatarLabel,
                        fontWeight = FontWeight.W900,
                        fontSize = 50.sp
                    )
                } else {
                    // Coil loads the avatar string as the image model. Padding comes before clip,
                    // so the 64dp box is inset by 6dp and the picture is clipped to a 52dp circle.
                    AsyncImage(
                        model = avatar,
                        contentDescription = stringResource(id = R.string.main_profile),
                        modifier = Modifier
                            .size(64.dp)
                            .padding(6.dp)
                            .clip(CircleShape)
                    )
                }

                Spacer(modifier = Modifier.height(8.dp))

                // The caption is always the main-profile string, not the user's name.
                Text(
                    text = stringResource(id = R.string.main_profile),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
            }
        }

        Spacer(modifier = Modifier.width(16.dp))

        // The border values mirror the first tile with the conditions swapped, so exactly one of
        // the two tiles has the thick primary-colour border at any time.
        Box(
            modifier = Modifier
                .size(132.dp)
                .border(
                    if (selected) 2.dp else 1.dp,
                    if (selected) Color(AppSettings.primaryColor) else colorResource(id = R.color.colorGrey),
                    RoundedCornerShape(24.dp)
                )
                .clickable { onProfileClick(true) },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tinted white whatever the theme, unlike the primary-colour border.
                Icon(
                    painter = painterResource(id = R.drawable.add_profile),
                    contentDescription = stringResource(id = R.string.main_profile),
                    modifier = Modifier.size(64.dp),
                    tint = Color.White
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = stringResource(id = R.string.device_profile_add),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Places a label next to the switch, with a grey explanation below at the same 250dp width as the
 * title. The caller's checkedState and onCheckedChange go straight into RenderSwitchView.
 */
@Composable
fun showSwitch(
    checkedState: MutableState<Boolean>,
    onCheckedChange: (Boolean) -> Unit
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.settings_profile_subprofile),
                style = MaterialTheme.typography.body1
            )

            Spacer(modifier = Modifier.width(4.dp))

            RenderSwitchView(
                state = checkedState,
                onChange = onCheckedChange
            )
        }

        // This 24dp gap separates the switch row from its explanation. In landscape, the support
        // view follows after a further 32dp added by showDialog.
        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.devicedlg_select_subprofile_desc),
            modifier = Modifier.width(250.dp),
            color = colorResource(id = R.color.colorGrey),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
    }
}
