/*
 * Renders a referral-program screen: PromoRefProgramScreen loads the user's referral ids and
 * referrer code for one program, then picks a two-column or single-column layout from the window
 * width class. Both layouts are built from the same pieces: a referrer card, a referral card
 * showing the copyable code, a status block, share actions and a referral list. Share and terms
 * events are passed back up to the activity. Each piece chooses its texts from two tests: whether
 * the program's end time is still in the future, and whether the number of referrals has reached
 * friendsCount. Plan lengths in days are shown as whole months by integer division by 30.
 */
package promotions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.outlined.Group
import androidx.compose.material.icons.outlined.GroupAdd
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import compose.widgets.showButton
import compose.widgets.ButtonStyle
import compose.widgets.LoadingView
import app.player.promotionsActivity
import app.player.conicGradientBackground
import logging.Logger.log
import app.result.ViewState
import theme.accentColor
import ua.lormelor.common.models.promotions.PromoUserReferrerProgram
import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.activities.PromotionsActivity
import ua.lormelor.lormelor.compose.ComposeDimens
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Centred body text in the secondary colour, used for explanatory lines under titles on the cards,
 * the status block and the empty referral list.
 */
@Composable
fun PromoRefProgramDesc(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = colorResource(R.color.text_secondary),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Centred subtitle-style text; the cards use it for the plan line, which some branches set to an
 * empty string.
 */
@Composable
fun PromoRefProgramInfo(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.subtitle1
    )
}

/**
 * Two-column layout for expanded widths. The left column takes the remaining width and holds both
 * cards, the status block and the terms button. The right column has a fixed width and holds the
 * invite prompt, share actions and referral list.
 */
@Composable
fun PromoRefProgramLandUI(
    refProgram: PromoUserReferrerProgram,
    referrals: List<Long>,
    code: String,
    shareActions: SnapshotStateList<PromotionsActivity.ShareTarget>,
    onActin: (PromotionsActivity.ShareTarget) -> Unit,
    onTerms: () -> Unit
) {
    Row(modifier = Modifier
        .fillMaxSize()
        .padding(top = 24.dp)) {
        // Weight 1f gives this column all the width left over after the fixed 350dp right column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both cards have a fixed size of 350x250dp and sit side by side, so this row needs
            // 350 + 32 + 350 = 732dp of width.
            Row {
                PromoRefProgramReferrerCard(
                    modifier = Modifier
                        .width(350.dp)
                        .height(250.dp),
                    program = refProgram,
                    referrals = referrals
                )
                Spacer(modifier = Modifier.width(32.dp))
                // Tapping the code calls onActin with COPY, so copying goes through the same
                // handler as the share buttons.
                PromoRefProgramReferralCard(
                    modifier = Modifier
                        .width(350.dp)
                        .height(250.dp),
                    program = refProgram,
                    referrals = referrals,
                    promocode = code,
                    onCopy = { onActin(PromotionsActivity.ShareTarget.COPY) }
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            PromoRefProgramPerson(
                modifier = Modifier.width(400.dp),
                program = refProgram,
                referrals = referrals
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The label resource is a format pattern filled with the program name; the button only
            // forwards to onTerms.
            showButton(
                modifier = Modifier
                    .width(300.dp)
                    .height(ComposeDimens.toolbarHeight),
                text = String.format(stringResource(R.string.promo_ref_program_label), refProgram.name),
                style = ButtonStyle.FILL,
                onClick = onTerms
            )
        }
        // The right column scrolls on its own, so a long referral list does not move the cards in
        // the left column.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(350.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The invite prompt and share buttons appear only while there are no referrals; unlike
            // the portrait layout, this check ignores the end time.
            if (referrals.isEmpty()) {
                Text(
                    text = stringResource(R.string.promo_invite_and_get),
                    modifier = Modifier
                        .width(200.dp)
                        .align(Alignment.CenterHorizontally),
                    color = Color(accentColor),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(24.dp))
                PromoShareActions(Modifier.fillMaxWidth(), shareActions, onActin)
                Spacer(modifier = Modifier.height(24.dp))
            }
            PromoRefProgramReferrals(
                referrals = referrals,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Status block with three outcomes. While the program is active, it shows an image with the
 * condition text. When the goal is reached, it shows the unlocked plan. When the program has ended
 * without the goal, it shows the no-referral text. In the last two cases the chosen text is split
 * into a title and a description at its first newline.
 */
@Composable
fun PromoRefProgramPerson(
    modifier: Modifier,
    program: PromoUserReferrerProgram,
    referrals: List<Long>
) {
    // now is read during composition, so the active or ended status only changes when this
    // function recomposes.
    val now = Date()
    // The pattern gives day/month/four-digit year in the default locale; the formatted end date is
    // inserted into the hint strings.
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    val endTime = sdf.format(program.endTime)

    // Active case: the end time is still ahead and there are fewer referrals than friendsCount.
    if (program.endTime.after(now) && referrals.size < program.friendsCount) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = "",
                contentDescription = program.name,
                modifier = Modifier.width(118.dp),
                placeholder = painterResource(id = R.drawable.ic_ref_person),
                contentScale = ContentScale.Fit
            )
            Spacer(modifier = Modifier.width(16.dp))
            // The condition text and the unlock hint with the end date are separated by a blank
            // line.
            Text(
                text = program.condition + "\n\n" + String.format(stringResource(R.string.promo_ref_program_unlock_hint), endTime),
                color = colorResource(R.color.text_primary),
                style = MaterialTheme.typography.body2
            )
        }
    } else {
        val head: String
        val info: String
        // Goal reached. The plural quantity is referrerPlanDaysCount / 30, so 90 days gives 3 and
        // 45 days gives 1. The format arguments are the plan followed by that same month count.
        if (referrals.size >= program.friendsCount) {
            val unlocked = LocalContext.current.resources.getQuantityString(
                R.plurals.promo_ref_program_unlocked_hint,
                program.referrerPlanDaysCount / 30, program.referrerPlan, program.referrerPlanDaysCount / 30
            )

            // Once the goal is reached, the hint differs only by whether the program is still
            // running.
            val unlockHint = if (program.endTime.after(now)) {
                String.format(stringResource(R.string.promo_ref_program_unlock_hint), endTime)
            } else {
                String.format(stringResource(R.string.promo_ref_program_summary_hint), endTime)
            }
            // Example: unlocked "A\n\nB" becomes "A\nB", and adding the hint H gives "A\nB\n\nH".
            // Splitting at index 1 gives head "A" and info "\nB\nH", so info keeps its leading
            // newline.
            val text = unlocked.replace("\n\n", "\n") + "\n\n" + unlockHint
            // Everything before the first newline becomes the title. The text must contain a
            // newline: indexOf returns -1 otherwise, and substring(0, -1) throws.
            val index = text.indexOf("\n")
            head = text.substring(0, index)
            info = text.substring(index, text.length).replace("\n\n", "\n")
        } else {
            // Ended without reaching the goal. This resource string is split the same way, so it
            // also needs a newline.
            val text = stringResource(R.string.promo_no_referral_unlocked)
            val index = text.indexOf("\n")
            head = text.substring(0, index)
            info = text.substring(index, text.length).replace("\n\n", "\n")
        }

        Column(modifier = modifier) {
            PromoRefProgramTitle(text = head, modifier = Modifier.fillMaxWidth())
            PromoRefProgramDesc(text = info, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Single scrolling column for compact and medium widths. It stacks the status block, both cards,
 * the invite prompt, the referral list and the terms button at full width.
 */
@Composable
fun PromoRefProgramPortUI(
    refProgram: PromoUserReferrerProgram,
    referrals: List<Long>,
    code: String,
    shareActions: SnapshotStateList<PromotionsActivity.ShareTarget>,
    onActin: (PromotionsActivity.ShareTarget) -> Unit,
    onTerms: () -> Unit
) {
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 20.dp)) {
        Spacer(modifier = Modifier.height(24.dp))
        PromoRefProgramPerson(
            modifier = Modifier.fillMaxWidth(),
            program = refProgram,
            referrals = referrals
        )

        Spacer(modifier = Modifier.height(24.dp))
        PromoRefProgramReferrerCard(
            modifier = Modifier.fillMaxWidth(),
            program = refProgram,
            referrals = referrals
        )

        Spacer(modifier = Modifier.height(24.dp))
        PromoRefProgramReferralCard(
            modifier = Modifier.fillMaxWidth(),
            program = refProgram,
            referrals = referrals,
            promocode = code,
            onCopy = { onActin(PromotionsActivity.ShareTarget.COPY) }
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Here the invite prompt and share buttons also require that the program has not ended
        // yet.
        if (referrals.isEmpty() && refProgram.endTime.after(Date())) {
            Text(
                text = stringResource(R.string.promo_invite_and_get),
                modifier = Modifier
                    .width(200.dp)
                    .align(Alignment.CenterHorizontally),
                color = Color(accentColor),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(24.dp))
            PromoShareActions(Modifier.fillMaxWidth(), shareActions, onActin)
            Spacer(modifier = Modifier.height(24.dp))
        }

        PromoRefProgramReferrals(
            referrals = referrals,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))
        showButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeDimens.toolbarHeight),
            text = String.format(stringResource(R.string.promo_ref_program_label), refProgram.name),
            style = ButtonStyle.FILL,
            onClick = onTerms
        )
        // Leaves 64dp below the terms button at the end of the scroll.
        Spacer(modifier = Modifier.height(64.dp))
    }
}

/**
 * One 32dp-high line per referral, with the Long value inserted into the friend-hint format
 * pattern.
 */
@Composable
fun PromoRefProgramReferral(value: Long) {
    Text(
        text = String.format(stringResource(R.string.promo_ref_program_friend_hint), value),
        modifier = Modifier
            .fillMaxWidth()
            .height(32.dp),
        color = colorResource(R.color.text_primary),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body2
    )
}

/**
 * Card showing the referral side of the program and the user's code. The heading, info, plan and
 * hint start with active-program values and are overwritten in the other cases. The code row is
 * always shown and is tappable.
 */
@Composable
fun PromoRefProgramReferralCard(
    modifier: Modifier,
    program: PromoUserReferrerProgram,
    referrals: List<Long>,
    promocode: String,
    onCopy: () -> Unit
) {
    val now = Date()
    // Defaults for the active case; info starts as the promo_referrer string, and the branches
    // below may replace or blank it.
    var head = stringResource(R.string.promo_referral)
    var info = stringResource(R.string.promo_referrer)
    // The quantity and first format argument are referralPlanDaysCount / 30, followed by the plan;
    // for example, 60 days gives quantity 2.
    var plan = LocalContext.current.resources.getQuantityString(
        R.plurals.promo_ref_program_referral_invite_hint,
        program.referralPlanDaysCount / 30, program.referralPlanDaysCount / 30, program.referralPlan)
    val referralHint = stringResource(R.string.promo_referral_hint)
    val hint: String

    // If the goal is reached, or the program has ended without it, the card shows the invite-used
    // heading and blanks info, plan and hint. The code row still shows.
    if (program.endTime.after(now) && referrals.size < program.friendsCount) {
        hint = referralHint
    } else {
        if (referrals.size >= program.friendsCount) {
            head = stringResource(R.string.promo_ref_program_referral_invite_used)
            info = ""
            plan = ""
            hint = ""
        } else if (referrals.size >= program.friendsCount) {
            head = "???"
            hint = referralHint
        } else {
            head = stringResource(R.string.promo_ref_program_referral_invite_used)
            info = ""
            plan = ""
            hint = ""
        }
    }

    // The caller's size modifier is applied first, then the rounded clip, the gradient background
    // and the 24dp inner padding.
    Column(
        modifier = modifier.then(
            Modifier
                .clip(RoundedCornerShape(ComposeDimens.paddingLarge))
                .conicGradientBackground(promoColors, promoOffsetDp.value)
                .padding(24.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PromoRefProgramTitle(
            text = head,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(24.dp))

        // The whole code-and-icon row is the tap target. Upper-casing is for display only, because
        // onCopy receives no value from here.
        Row(modifier = Modifier.clickable { onCopy() }) {
            Text(
                text = promocode.uppercase(),
                color = Color(accentColor),
                fontSize = 26.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                imageVector = Icons.Default.ContentCopy,
                contentDescription = "Copy",
                tint = colorResource(R.color.text_secondary)
            )
        }
        Spacer(modifier = Modifier.height(24.dp))

        PromoRefProgramDesc(
            text = info,
            modifier = Modifier.fillMaxWidth()
        )

        PromoRefProgramInfo(
            text = plan,
            modifier = Modifier.fillMaxWidth()
        )

        PromoRefProgramDesc(
            text = hint,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Heading followed by either an empty-state icon and message, or a group icon with one line per
 * referral value in list order. Both icons use the 96dp size held in cube.
 */
@Composable
fun PromoRefProgramReferrals(referrals: List<Long>, modifier: Modifier) {
    val cube = 96.dp

    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        PromoRefProgramTitle(text = stringResource(R.string.promo_ref_friends_title))
        Spacer(modifier = Modifier.height(24.dp))

        // No referrals: show the add-group icon and the no-referrals text instead of a list.
        if (referrals.isEmpty()) {
            Icon(
                imageVector = Icons.Outlined.GroupAdd,
                contentDescription = "",
                modifier = Modifier.size(cube),
                tint = colorResource(R.color.text_secondary)
            )
            Spacer(modifier = Modifier.height(32.dp))
            PromoRefProgramDesc(text = stringResource(R.string.promo_no_referrals))
        } else {
            Spacer(modifier = Modifier.height(24.dp))
            Icon(
                imageVector = Icons.Outlined.Group,
                contentDescription = "",
                modifier = Modifier.size(cube)
            )
            Spacer(modifier = Modifier.height(24.dp))
            // Duplicate values each produce their own line, since the list is rendered as given.
            referrals.forEach { value ->
                PromoRefProgramReferral(value = value)
            }
        }
    }
}

/**
 * Card showing the referrer's reward. The heading is the program title while the program is
 * active, the prize-used text once the goal is reached, and the no-reward text when the program
 * has ended short of the goal.
 */
@Composable
fun PromoRefProgramReferrerCard(modifier: Modifier, program: PromoUserReferrerProgram, referrals: List<Long>) {
    val now = Date()
    val sdf = SimpleDateFormat("dd/MM/yyyy")
    val endTime = sdf.format(program.endTime)

    var info = stringResource(R.string.promo_referrer)
    // The quantity and first format argument are referrerPlanDaysCount / 30, then the plan.
    // Integer division drops the remainder, so 59 days gives 1.
    var plan = LocalContext.current.resources.getQuantityString(
        R.plurals.promo_ref_program_referral_invite_hint,
        program.referrerPlanDaysCount / 30, program.referrerPlanDaysCount / 30, program.referrerPlan)
    val head: String

    // Reaching friendsCount takes priority over the end time: a program that has ended with the
    // goal met still shows prize-used.
    if (program.endTime.after(now) && referrals.size < program.friendsCount) {
        head = program.title
    } else if (referrals.size >= program.friendsCount) {
        head = stringResource(R.string.promo_ref_prize_used)
    } else if (referrals.size < program.friendsCount) {
        // Ended without the goal: the info line states the formatted end date and the plan line is
        // cleared.
        head = stringResource(R.string.promo_no_reward)
        info = String.format(stringResource(R.string.promo_ref_program_program_end), endTime)
        plan = ""
    } else {
        head = "???"
    }

    Column(
        modifier = modifier.then(
            Modifier
                .clip(RoundedCornerShape(ComposeDimens.paddingLarge))
                .conicGradientBackground(promoColors, promoOffsetDp.value)
                .padding(24.dp)
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PromoRefProgramTitle(
            text = head,
            modifier = Modifier.fillMaxWidth())

        Spacer(modifier = Modifier.height(24.dp))
        // Gift icon tinted with the accent colour, described by the program title for
        // accessibility.
        Icon(
            painter = painterResource(id = R.drawable.ic_gift),
            contentDescription = program.title,
            modifier = Modifier.size(64.dp),
            tint = Color(accentColor)
        )

        Spacer(modifier = Modifier.height(16.dp))
        PromoRefProgramDesc(
            text = info,
            modifier = Modifier.fillMaxWidth()
        )

        PromoRefProgramInfo(
            text = plan,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Entry point for one program. It loads the data once per program id, shows a loader until then,
 * and then renders the layout that matches the window width. Share and terms actions are handed to
 * the hosting activity.
 */
@Composable
fun PromoRefProgramScreen(refProgram: PromoUserReferrerProgram, windowSizeClass: WindowSizeClass) {
    log("PromoRefProgramScreen")
    val activity = LocalContext.current.promotionsActivity
    val viewModel = activity.viewModel
    // Starts in the loading state, so LoadingView shows until the effect below stores the result.
    var referrals by remember { mutableStateOf<ViewState<List<Long>>>(ViewState.loading(true)) }
    var promocode by remember { mutableStateOf("") }

    // Keyed on the program id, so it runs once per program and again if a different id arrives.
    // promocode is set before referrals, so the code is already present when the Success layout
    // first composes.
    LaunchedEffect(refProgram.id) {
        log("launch +")
        val list = viewModel.getUserReferrals(refProgram.id)
        promocode = viewModel.getReffererCode()
        referrals = ViewState.success(list)
        log("launch -")
    }

    // Share text for non-copy targets. Its plural quantity is referrerPlanDaysCount / 30, and its
    // format arguments are the plan, the month count and the program link.
    val link = LocalContext.current.resources.getQuantityString(
        R.plurals.promo_referral_link_hint,
        refProgram.referrerPlanDaysCount / 30, refProgram.referrerPlan, refProgram.referrerPlanDaysCount / 30, refProgram.link)

    // The Error state only logs and renders nothing, and any other state also renders nothing.
    when (referrals) {
        is ViewState.Success -> {
            log("Success")
            // show ui based on screen size and data
            if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Expanded) {
                log("Land")
                // Expanded width gets the two-column layout. In both layouts, COPY shares the
                // plain promocode, while every other target shares the link text.
                PromoRefProgramLandUI(
                    refProgram = refProgram,
                    referrals = (referrals as ViewState.Success<List<Long>>).data,
                    code = promocode,
                    shareActions = viewModel.shareTargets,
                    onActin = { target ->
                        val text = if (target == PromotionsActivity.ShareTarget.COPY) promocode else link
                        activity.shareReferralCode(target, text)
                    },
                    onTerms = {
                        activity.openReferralTerms(refProgram)
                    }
                )
            } else {
                log("Port")
                PromoRefProgramPortUI(
                    refProgram = refProgram,
                    referrals = (referrals as ViewState.Success<List<Long>>).data,
                    code = promocode,
                    shareActions = viewModel.shareTargets,
                    onActin = { target ->
                        val text = if (target == PromotionsActivity.ShareTarget.COPY) promocode else link
                        activity.shareReferralCode(target, text)
                    },
                    onTerms = {
                        activity.openReferralTerms(refProgram)
                    }
                )
            }
        }
        is ViewState.Loading -> {
            log("Loading")
            LoadingView()
        }
        is ViewState.Error -> log("Error")
        else -> {}
    }
}

/**
 * Centred h6 heading used for card titles, the status-block title and the referral list header.
 */
@Composable
fun PromoRefProgramTitle(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6
    )
}
