/*
 * Compose building blocks for crew screens: a top bar, guide cards, member rows with gift and
 * heart counters, a paged member list, a paged history list, and a bottom panel that lets a
 * non-master user apply to a crew, recall an application or see crew content. Paged data arrives
 * as LazyPagingItems, either collected here from CrewManagerViewModel.crewFlow or passed in by the
 * caller. When a list's count is zero, the caller's emptyContent is shown instead. The panel's
 * branch comes from a caller-supplied State<Int?>, and after a successful crew call the new status
 * is written through ChatTeamViewModel.setCrewStatus. All colors come from ColorTokens and all
 * text goes through the shared customText helper.
 */
package co.torvalix.lib.common.v2.ui.message.compose

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemsIndexed
import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.bean.message.HistoryItem
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixSmallButton
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.ColorTokens

/**
 * Top bar with a back arrow on the left, the title in the middle, and a tips icon or a placeholder
 * on the right, all vertically centered in a bar at least 50dp high.
 */
@Composable
fun BuildTopContent(
    text: String,
    onClickTips: () -> Unit = { },
    onClickBack: () -> Unit,
    isShowTips: Boolean = false
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(color = ColorTokens.topBarBackground()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Image(
            painter = painterResource(id = R.mipmap.l10_icon_back_01),
            contentDescription = "back",
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .clickable { onClickBack() }
        )
        customText(
            text = text,
            color = ColorTokens.titleText(),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold
        )

        if (isShowTips) {
            Image(
                painter = painterResource(id = R.drawable.l10_icon_question_00),
                contentDescription = "back",
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 12.dp)
                    .size(15.dp)
                    .clickable { onClickTips() }
            )
        } else {
            // With SpaceBetween the right slot must always hold something; without this 50dp
            // spacer the title would be pushed to the right edge whenever tips are hidden.
            Spacer(modifier = Modifier.size(50.dp))
        }
    }
}


/**
 * Title line for guide cards: a fixed 14x20dp icon, 8dp of gap, then text that may wrap up to 20
 * lines. The image reuses the title text as its content description.
 */
@Composable
fun TitleByIdea(text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.mipmap.common_light_grey_s),
            contentDescription = text,
            modifier = Modifier
                .padding(top = 0.dp, bottom = 0.dp, end = 8.dp)
                .size(width = 14.dp, height = 20.dp)
        )
        customText(
            text = text, color = ColorTokens.primaryText(), maxLines = 20,
            fontSize = 17.sp, fontWeight = FontWeight.SemiBold
        )
    }
}


/**
 * Guide card shown when there are no crew members. EmptyNoCrew, BuildNotApply and
 * BuildCrewFeedBackTips differ only in title string, padding and the guide body passed to
 * TitleAndGuide.
 */
@Composable
fun EmptyNoCrew() {
    TitleAndGuide(
        text = stringResource(R.string.mycrew_tip_nocrew_title),
        modifier = Modifier.padding(horizontal = 16.dp).padding(
            top = 30.dp,
            bottom = 41.dp
        ),
        context = noCrewGuideContent
    )
}

@Composable
fun BuildNotApply() {
    TitleAndGuide(
        text = stringResource(R.string.mycrew_tip_new_apply_title),
        modifier = Modifier.padding(start = 19.dp, end = 18.dp).padding(
            top = 26.dp,
            bottom = 12.dp
        ),
        context = newApplyGuideContent
    )
}

/**
 * Row of up to three icon-and-count pairs, for gifts, red hearts and golden hearts. Each pair is
 * drawn only when its own count is positive.
 */
@Composable
fun GiftRedYellowHearts(gift: Int, read: Int, yellows: Int) {

    // When all three counts are zero or negative, nothing is composed, not even an empty Row.
    if (gift <= 0 && read <= 0 && yellows <= 0) {
        return
    }
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        if (gift > 0) {
            Image(
                painter = painterResource(id = R.mipmap.common_gift_xxs),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(2.dp))

            customText(text = gift.toString(), color = ColorTokens.primaryText(), fontSize = 13.sp)
        }

        if (read > 0) {
            // The 10dp gap sits before the red and golden groups rather than after the gift group.
            // So with gift 0 and read 3, the row starts with a 10dp gap and then the red heart.
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(id = R.mipmap.common_heart_red_xxs),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(2.dp))

            customText(text = read.toString(), color = ColorTokens.redHeart(), fontSize = 13.sp)
        }

        if (yellows > 0) {
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(id = R.mipmap.common_heart_golden_s),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
            Spacer(modifier = Modifier.width(2.dp))

            customText(text = yellows.toString(), color = ColorTokens.goldenHeart(), fontSize = 13.sp)
        }
    }

}


/**
 * Shows how many whole days have passed since timeByNew, read as Unix seconds, but only once that
 * reaches 7 days.
 */
@Composable
fun NoGetGoods(timeByNew: Long) {
    // Zero means there is no timestamp, so nothing is drawn.
    if (timeByNew == 0L) {
        return
    }
    // Elapsed seconds. A timestamp in the future gives a negative value, which can never reach the
    // 7-day threshold below.
    val t = System.currentTimeMillis() / 1000 - timeByNew
    // Dividing by 60, 24 and 60 (86400 in all) truncates to whole days. For example, 950000
    // seconds gives 10, not 10.99.
    val num = (t / 60 / 24 / 60).toInt()
    val nodays =
        String.format(stringResource(R.string.mycrew_tip_warning_label_days), num)
    // From 12 days on, the label uses the warning color; from 7 to 11 days it uses primary text.
    val color = if (num >= 12) {
        ColorTokens.warningText()
    } else {
        ColorTokens.primaryText()
    }
    // Below 7 days the formatted string is still built but never shown.
    if (num >= 7) {
        customText(text = nodays, color = color, fontSize = 15.sp)
    }
}


/**
 * One history row: the user summary and action label on top, then the timestamp and golden-heart
 * total underneath.
 */
@Composable
fun BuildHistoryItem(crewHistory: HistoryItem, context: Context, itemClick: () -> Unit) {
    // Only kinds 4 to 9 and 11 have labels. Any other kind, 10 included, gets an empty label while
    // the rest of the row still renders.
    val text = when (crewHistory.kind) {
        4 -> stringResource(id = R.string.crewhistory_type_4)
        5 -> stringResource(id = R.string.crewhistory_type_5)
        6 -> stringResource(id = R.string.crewhistory_type_6)
        7 -> stringResource(id = R.string.crewhistory_type_7)
        8 -> stringResource(id = R.string.crewhistory_type_8)
        9 -> stringResource(id = R.string.crewhistory_type_9)
        11 -> stringResource(id = R.string.crewhistory_type_11)
        else -> ""
    }
    // listedAt is in seconds. Multiplying by the Long 1000L gives milliseconds for the formatter
    // without Int overflow; for example, 90 becomes 90000.
    val time = StringUtils.formatTimestamp(crewHistory.listedAt * 1000L, "yyyy-MM-dd HH:mm:ss")
    // clickable comes after padding, so only the inner content reacts to taps, not the 17dp and
    // 19dp padding around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 17.dp, vertical = 19.dp)
            .clickable { itemClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null name falls back to an empty string; the other user fields pass through
            // unchanged.
            UserTotalByCenterRow(
                imgThumb = crewHistory.user.imgThumb,
                hash = crewHistory.user.hash,
                vip = crewHistory.user.vip,
                name = crewHistory.user.name ?: "",
                country = crewHistory.user.country,
                langsNative = crewHistory.user.langsNative,
                gHearts = crewHistory.user.gHearts,
                nameFontWeight = FontWeight.SemiBold
            )

            customText(text = text, color = ColorTokens.primaryText(), fontSize = 15.sp)
        }
        Spacer(modifier = Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            customText(text = time, color = ColorTokens.secondaryText(), fontSize = 13.sp)
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.common_heart_golden_s),
                    contentDescription = null,
                    modifier = Modifier.height(17.dp),
                )
                // The leading space separates the count from the heart icon, since the Row has no
                // spacer between them.
                customText(text = " ${crewHistory.gHearts}", color = ColorTokens.goldenHeart(), fontSize = 13.sp)
            }
        }
    }
}


/**
 * Member row: an avatar, a weighted middle column with name, VIP badge, flag and language, and a
 * trailing slot chosen by state.
 */
@Composable
fun BuildCrewItem(
    context: Context,
    crew: Crew,
    state: Int,
    onDeleteItem: () -> Unit,
    onTapItem: () -> Unit,
    onLookConfirm: () -> Unit,
    isCaptain: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ColorTokens.panelBackground())
            .padding(vertical = 15.dp)
            .clickable { onTapItem() }
            .pointerInput(Unit) {
                // detectTapGestures sends a long press to onDeleteItem and a plain tap to
                // onTapItem. The clickable modifier above also calls onTapItem.
                detectTapGestures(
                    onLongPress = { onDeleteItem() },
                    onTap = { onTapItem() }
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        RoundUserAvatar(imgThumb = crew.user.imgThumb, hash = crew.user.hash)
        Spacer(modifier = Modifier.width(7.dp))
        // weight(1f) lets the middle column take all the spare width, which keeps the trailing
        // button or counters at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VipIconAndNickNameByBase(base = crew.user, fontWeight = FontWeight.SemiBold)
            Spacer(modifier = Modifier.height(2.dp))
            NationalFlagAndLang(country = crew.user.country, langsNative = crew.user.langsNative)
        }
        // State 1 shows a button wired to onLookConfirm and state 2 shows the counters. Any other
        // state leaves the trailing slot empty.
        when (state) {
            1 -> {
                TorvalixSmallButton(
                    buttonText = stringResource(id = R.string.mycrew_tip_new_apply_btn),
                    modifier = Modifier.padding(end = 12.dp),
                    onClick = { onLookConfirm() },
                    roundedCornerShape = 7.dp,
                    verticalPadding = 5.dp
                )
            }

            2 -> {
                Column(
                    modifier = Modifier.padding(end = 12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {

                    GiftRedYellowHearts(gift = crew.diamonds, read = crew.likes, yellows = crew.gHearts)
                    // Only captains see the day counter. It is fed the member's lastLikeAt, which
                    // NoGetGoods treats as seconds, with 0 hiding it.
                    if (isCaptain) {
                        Spacer(modifier = Modifier.width(7.dp))
                        NoGetGoods(crew.lastLikeAt)
                    }


                }
            }
        }
    }
}


/**
 * Panel for a user who is not the chat's master. The branch shown depends on the current amICrew
 * value.
 */
@Composable
fun BuildBecomeCrew(
    context: AppCompatActivity,
    dataModel: ChatTeamViewModel,
    amICrew: State<Int?>,
    amiCrewView: @Composable () -> Unit,
    userCrewApplyHash: String,
    lang: String,
    crewManagerViewModel: CrewManagerViewModel? = null,
    mUserInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    from: String
) {
    // A null status counts as 0. Values other than 0, 1 and 2 compose nothing.
    val intValue = amICrew.value ?: 0
    when (intValue) {
        0 -> {
            BuildNotTeamMember {
                // becomeCrew runs first, with the activity, the from tag and the user info model.
                // applyCrew is sent only when becomeCrew calls back, and its success callback sets
                // the status to 1.
                CrewUtils.becomeCrew(context, from, mUserInfoViewModel) {
                    crewViewModel.applyCrew(userCrewApplyHash) { dataModel.setCrewStatus(1) }
                }
            }
        }
        1 -> {
            BuildAwaitCaptain {
                // The recall first goes through a confirmation from CrewUtils. After
                // cancelCrewApply succeeds, the status is written back as 0.
                CrewUtils.showRecallConfirm(context) {
                    crewViewModel.cancelCrewApply(userCrewApplyHash) { dataModel.setCrewStatus(0) }
                }
            }
        }
        2 -> {
            amiCrewView()
        }
    }

}


/**
 * Waiting panel: a title, guide text capped at 5 lines, and an outlined recall button that calls
 * onClick directly.
 */
@Composable
fun BuildAwaitCaptain(onClick: () -> Unit) {
    // The background modifier comes before padding and paints the whole area including the
    // margins. The Surface color fills the padded interior, so both show as one panel.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.panelBackground())
            .padding(start = 22.dp, top = 16.dp, end = 20.dp, bottom = 25.dp),
        color = ColorTokens.panelBackground()
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            customText(
                text = stringResource(R.string.chat_group_apply_waiting_title),
                color = ColorTokens.primaryText(),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(3.dp))
            customText(
                text = stringResource(R.string.chat_group_apply_waiting_guide),
                color = ColorTokens.secondaryText(),
                maxLines = 5,
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(9.dp))
            val recall = stringResource(R.string.chat_group_btn_recall)
            val stroke = BorderStroke(1.dp, ColorTokens.accent())
            val shape = RoundedCornerShape(7.dp)
            OutlinedButton(
                onClick = onClick, modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 9.dp, end = 0.dp, bottom = 10.dp),
                shape = shape,
                border = stroke
            ) {
                customText(text = recall, fontSize = 17.sp)
            }
        }
    }
}


/**
 * Join panel: a full-width, accent-colored button at least 45dp high, whose label is
 * dismissButtonContent.
 */
@Composable
fun BuildNotTeamMember(onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ColorTokens.panelBackground())
            .padding(start = 25.dp, top = 20.dp, end = 24.dp, bottom = 25.dp)
    ) {
        TextButton(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 45.dp)
                .background(ColorTokens.accent(), RoundedCornerShape(9.dp)),
            content = dismissButtonContent
        )
    }
}


/**
 * Paged crew list with optional captain header cards placed above the member rows.
 */
@Composable
fun BuildMyTeams(
    isCaptain: Boolean,
    mTeamModel: CrewManagerViewModel,
    emptyContent: @Composable () -> Unit,
    isShow12LikeWarning: MutableState<Boolean> = remember { mutableStateOf(false) },
    isNeedLoadAlert: MutableState<Boolean> = remember { mutableStateOf(true) },
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
    mUserInfoViewModel: UserInfoViewModel = viewModel<UserInfoViewModel>(),
) {
    // collectAsLazyPagingItems keeps collecting crewFlow for as long as this composable stays in
    // the composition.
    val users: LazyPagingItems<Crew> = mTeamModel.crewFlow.collectAsLazyPagingItems()
    val context: Context = LocalContext.current
    // notApply and crewFeedBack are handed, with their setters, to BuildMyTeamsItem, so code
    // inside the row content can change which header is shown.
    val (notApply, setNotApply) = remember { mutableStateOf(false) }
    val (crewFeedBack, setCrewFeedBack) = remember { mutableStateOf(false) }
    // itemCount is 0 before the first page arrives as well as for a truly empty list, so
    // emptyContent also shows while the first page loads.
    if (users.itemCount == 0) {
        emptyContent()
    } else {
        LazyColumn(modifier = modifier.fillMaxWidth()) {
            if (isCaptain) {

                // notApply takes precedence over crewFeedBack. At most one captain header is
                // added, and non-captains get none.
                if (notApply) {
                    item(content = lazyItemContent)
                } else if (crewFeedBack) {
                    item(content = secondLazyItemContent)
                }
            }
            // This item is added to every non-empty list, captain or not, ahead of the member
            // rows.
            item(content = emptyItemContent)

            itemsIndexed(
                users,
                // Rows keyed by user: the header above appears once a row composes and shifts them.
                key = { _, crew -> crew.user.hash },
                itemContent = BuildMyTeamsItem(
                    isCaptain, notApply, setNotApply, crewFeedBack, setCrewFeedBack,
                    isNeedLoadAlert, isShow12LikeWarning, context, mTeamModel
                )
            )

        }
    }


}


/**
 * Masters get captainOrCrewContent directly. Everyone else gets BuildBecomeCrew, which shows the
 * same content only when the status is 2.
 */
@Composable
fun CaptainBottomContent(
    chatViewModel: ChatTeamViewModel,
    captainOrCrewContent: @Composable () -> Unit,
    userCrewApplyHash: String,
    lang: String,
    amICrew: State<Int?>,
    crewManagerViewModel: CrewManagerViewModel? = null,
    mUserInfoViewModel: UserInfoViewModel,
    crewViewModel: CrewViewModel,
    from: String
) {

    // The as cast throws ClassCastException if the composition's context is not an
    // AppCompatActivity. BuildBecomeCrew needs an activity for the CrewUtils dialogs.
    val activity = LocalContext.current as AppCompatActivity
    if (chatViewModel.isMaster()) {
        captainOrCrewContent()
    } else {
        BuildBecomeCrew(
            context = activity,
            dataModel = chatViewModel,
            amICrew = amICrew,
            amiCrewView = captainOrCrewContent,
            userCrewApplyHash = userCrewApplyHash,
            lang = lang,
            crewManagerViewModel = crewManagerViewModel,
            mUserInfoViewModel = mUserInfoViewModel,
            crewViewModel = crewViewModel,
            from = from
        )

    }


}

/**
 * Warning guide card, with the same padding as EmptyNoCrew but a different title and body.
 */
@Composable
fun BuildCrewFeedBackTips() {
    TitleAndGuide(
        text = stringResource(R.string.mycrew_tip_warning_title),
        modifier = Modifier.padding(horizontal = 16.dp).padding(
            top = 30.dp,
            bottom = 41.dp
        ),
        context = warningGuideContent
    )
}

/**
 * Rounded guide card. The caller's modifier is applied before the clip and background, so its
 * padding acts as an outer margin, while the fixed 26dp by 24dp padding sits inside the card. For
 * example, EmptyNoCrew's 16dp horizontal padding shows as a gap outside the card.
 */
@Composable
fun TitleAndGuide(text: String, modifier: Modifier = Modifier, context: @Composable () -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(11.dp))
            .background(ColorTokens.guideBackground())
            .padding(horizontal = 26.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitleByIdea(text = text)
        Spacer(modifier = Modifier.height(5.dp))
        // context here is the composable guide body, not an Android Context.
        context()
    }
}


/**
 * Full-width warning sheet: an icon, a title, guide text and a dismiss button that calls onClick.
 */
@Composable
fun CrewTips(onClick: () -> Unit) {
    val text = stringResource(R.string.pop_crew_warning_dismiss_title)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.panelBackground())
            .padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(28.dp))
        Image(
            painter = painterResource(id = R.mipmap.common_warning_red_i),
            contentDescription = text,
            modifier = Modifier.size(width = 86.dp, height = 78.dp)
        )
        Spacer(modifier = Modifier.height(28.dp))

        // maxLines of 999 lets the title wrap to as many lines as it needs.
        customText(text = text, color = ColorTokens.primaryText(), maxLines = 999, fontSize = 28.sp, fontWeight = FontWeight.SemiBold)
        Spacer(modifier = Modifier.height(13.dp))

        customText(text = stringResource(R.string.pop_crew_warning_dismiss_guide), color = ColorTokens.primaryText(), maxLines = 999, fontSize = 15.sp)

        Spacer(modifier = Modifier.height(62.dp))

        // clip comes before background, so the button's background gets the rounded 15dp corners.
        TextButton(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(15.dp))
                .background(ColorTokens.buttonBackground()),
            content = dismissButtonContent
        )
        Spacer(modifier = Modifier.height(59.dp))
    }
}

/**
 * Paged history list whose rows are given a no-op click handler.
 */
@Composable
fun BuildTeamHistory(
    historyList: LazyPagingItems<HistoryItem>,
    modifier: Modifier = Modifier,
    emptyContent: @Composable () -> Unit
) {
    val context = LocalContext.current
    if (historyList.itemCount == 0) {
        emptyContent()
    } else {
        LazyColumn(modifier = modifier.fillMaxWidth()) {
            // Null items are placeholders for pages not loaded yet; they are skipped rather than
            // drawn.
            itemsIndexed(historyList) { index: Int, item ->
                if (item != null) {
                    BuildHistoryItem(item, context, {})
                }
            }

        }

    }
}
