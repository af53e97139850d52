/*
 * Builds the Compose screens for a user profile page from Compose State values, LiveData in
 * UserInfoViewModel and a UserInfoCallback that receives user actions. UserInfoContent is the
 * entry point. It stacks the top avatar area, the detail block, the captain list, an optional
 * assets row and a closing divider. UserInfoDetailContent turns the nullable prepare-state integer
 * into one layout: a bind prompt, the detail box with a tip box under it, or the plain detail box.
 * UserInfoDetailBox draws the name row, language row, warning card and the intro with its expand
 * and translate controls. The remaining composables are self-contained pieces: the avatar dialog,
 * cover tip, tip row, follow counts and present box.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.Captain
import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixDialog
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.message.compose.NickNameByBase
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.user.v2.ui.info.user.BuildCaptainIntroVideoAndList
import unnamed.AppTheme
import unnamed.AppTypography
import unnamed.AppWebNavigator
import unnamed.ChannelHelper
import unnamed.ColorTokens
import unnamed.FollowCountColor
import unnamed.FollowLabelColor
import unnamed.TipActionTextColor
import unnamed.TipTextBackgroundColor

// Shows the selected avatar as a square image in a dialog; dismissing clears the selection.
@Composable
fun UserInfoAvatarDetailDialog(model: UserInfoViewModel = viewModel()) {
    // A null LiveData value is turned into an empty string, so the single isEmpty check below
    // covers both the unset and the cleared case.
    val path = model.selectedStringData.observeAsState().value ?: ""
    // Nothing is composed until a non-empty path is selected, so any caller that sets the selected
    // string makes the dialog appear on the next recomposition.
    if (TextUtils.isEmpty(path)) return
    // Starts true whenever the dialog is composed. The dismiss handler sets it to false and also
    // clears the selected string, so the next recomposition returns at the check above instead of
    // reopening the dialog.
    val show = remember { mutableStateOf(true) }
    TorvalixDialog(showState = show, onDismissRequest = {
        show.value = false
        model.setSelectedString("")
    }, contentAlignment = Alignment.Center) {
        // Full width together with aspectRatio(1f) makes the avatar a square whose side equals the
        // dialog's content width.
        TorvalixRoundedImage(
            path, Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
        )
    }
}

/**
 * Stacks the whole profile body top to bottom and passes the same states, callback and view model
 * down to each section. Sections that need loaded user data are skipped while userInfoState is
 * null, but the top avatar box and the final divider are always drawn.
 */
@Composable
fun UserInfoContent(
    selfFlag: Boolean,
    userInfoState: State<UserInfoNetResponse?>,
    userStatusState: State<UserStatusNetResponse?>,
    userPrepareState: State<Int?>,
    captainState: State<Captain?>,
    userLanguageDetailState: State<UserLanguageDetailData?>,
    action: UserInfoCallback,
    userInfoViewModel: UserInfoViewModel,
    from: String,
) {
    // Full width with start alignment, so each child section decides its own horizontal layout.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Read once here so the asset row's click lambda can pass it to PageUtils without looking
        // up the composition local inside the callback.
        val context = LocalContext.current
        // Reading State.value during composition subscribes this composable, so a new user
        // response recomposes the whole column.
        val user = userInfoState.value
        // Rendered before the null check, so the avatar area appears even while user info is still
        // loading. The follow/talk/message slot is handed in as a composable lambda and composed
        // by the avatar box.
        UserInfoTopAvatarBox(selfFlag = selfFlag,
            userInfoState = userInfoState,
            action = action,
            infosContent = {
                FollowTalkMessage(selfFlag, userStatusState, action)
            })
        // apply makes the loaded response the receiver, so the captain call below can pass it as
        // `this`.
        user?.apply {
            // Receives the already unwrapped response plus the raw states, so prepare and status
            // changes still recompose the detail area on their own.
            UserInfoDetailContent(
                selfFlag = selfFlag,
                userData = this,
                userPrepareState = userPrepareState,
                userStatusState = userStatusState,
                action = action,
                userInfoViewModel = userInfoViewModel,
                from = from,
                showLanguageStata = userLanguageDetailState
            )

            /**
             * 船长信息
             */
            BuildCaptainIntroVideoAndList(captainState.value?.run {
                // With no captain loaded, an empty ArrayList is passed so the list composable
                // always gets a non-null collection. A missing hash is passed as an empty string.
                this.crewSets
            } ?: java.util.ArrayList(), this, selfFlag, captainHash = userInfoState.value?.hash ?: "")

        }


        //资产
        val assetData = userInfoViewModel.assetData.observeAsState().value
        // The asset row is composed only after the view model has published asset data. Inside
        // apply, points and diamonds resolve against that asset object.
        assetData?.apply {

            // An 11dp band in the divider colour separates the assets row from the sections above.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(11.dp)
                    .background(ColorTokens.dividerColor())
            )
            // clickable is applied before the padding modifier, so the padded 18dp/22dp margins
            // are also part of the tap target that opens the assets page.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorTokens.cardBackground())
                    .noneIndicationClickable {
                        // Uses the context captured during composition. Tapping anywhere in the
                        // row opens the assets screen with no ripple.
                        PageUtils.instance.openAssets(context)
                    }
                    .padding(horizontal = 18.dp, vertical = 22.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                customText(
                    text = stringResource(id = R.string.setting_label_asset),
                    color = ColorTokens.labelColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Groups the points, diamonds and arrow so they stay together on the trailing
                // side.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.common_point_xs_orange),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    SizeBox(4)
                    // The points count is passed through StringUtils.formatNullableCount rather
                    // than toString(), so the value is formatted by that helper.
                    customText(
                        text = StringUtils.formatNullableCount(points),
                        color = ColorTokens.pointsColor(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    SizeBox(30)
                    Image(
                        painter = painterResource(id = R.mipmap.diamond_xs),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                    SizeBox(4)
                    // Same formatting path as points, applied to the diamonds value.
                    customText(
                        text = StringUtils.formatNullableCount(diamonds),
                        color = ColorTokens.diamondsColor(),
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Bold
                    )
                    SizeBox(15)

                    // An 8x13dp chevron signals that the row navigates elsewhere.
                    Image(
                        painter = painterResource(id = R.mipmap.common_arrow_right_l_grey),
                        contentDescription = null,
                        modifier = Modifier.size(
                            width = 8.dp,
                            height = 13.dp
                        )
                    )
                }
            }
        }
        // Always drawn, even with no user and no assets, so the column ends with a 12dp divider
        // band.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(12.dp)
                .background(ColorTokens.dividerColor())
        )
    }
}

/**
 * Draws a full-size overlay for the cover area. Any tap on it folds the cover. While the cover is
 * unfolded, the profile owner also sees a small label at the bottom end of a 52dp strip.
 */
@Composable
fun UserInfoCoverTipContent(
    selfFlag: Boolean,
    coverTypeState: State<Int?>,
    coverFoldState: MutableState<Boolean>,
    onClickCoverTip: () -> Unit
) {
    // Tapping anywhere sets the fold state to true. Nothing in this composable sets it back to
    // false, so unfolding has to come from the state's owner.
    Box(
        modifier = Modifier.fillMaxSize().noneIndicationClickable { coverFoldState.value = true },
        contentAlignment = Alignment.TopEnd
    ) {
        // 커버영역이 접히지 않은 경우
        if (!coverFoldState.value) {
            // The 52dp strip anchors the label at its bottom-end corner, which sits under the
            // overlay's top-end alignment.
            Box(
                modifier = Modifier.fillMaxWidth().height(52.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                // Cover types 0 and 1 share the location label and type 2 uses the cover-image
                // label. Any other value, including null, gives an empty string, for example type
                // 5 gives "".
                val text = when (coverTypeState.value) {
                    0, 1 -> stringResource(R.string.mypage_btn_location)
                    2 -> stringResource(R.string.mypage_btn_coverimg)
                    else -> ""
                }
                //커버정보 버튼
                if (selfFlag) {
                    // Shown only to the owner. The text is still computed for other users but
                    // never drawn. clickable comes after the inner padding, so its hit area is the
                    // text bounds inside the pill.
                    customText(
                        text,
                        Modifier.padding(
                            start = 0.dp,
                            end = 15.dp,
                            bottom = 10.dp
                        ).background(ColorTokens.labelBackground(), RoundedCornerShape(7.dp))
                            .padding(start = 10.dp, end = 10.dp, top = 3.dp, bottom = 3.dp)
                            .noneIndicationClickable { onClickCoverTip() },
                        color = ColorTokens.labelText(),
                        fontSize = 10.sp,
                        textStyle = AppTheme.typography().bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Draws a centred guide text, a 50dp rounded button in the given colour with an optional leading
 * icon, and an optional secondary text link under it. The button and the link each call their own
 * callback.
 */
@Composable
fun UserInfoDetailBindBox(
    backColor: Color,
    @DrawableRes bindIconRId: Int?,
    @StringRes bindTextRId: Int,
    onClickBind: () -> Unit,
    showUserInputFlag: Boolean = false,
    onClickInput: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The guide text is the same fixed string for every bind variant; only the button and the
        // link change.
        customText(
            stringResource(R.string.guide_info_disc_mypage), textAlign = TextAlign.Center,
            fontSize = 15.sp, textStyle = AppTheme.typography().bodyLarge
        )
        Spacer(modifier = Modifier.size(20.dp))
        // The whole coloured row is the tap target for onClickBind, with no ripple.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(backColor, RoundedCornerShape(13.dp))
                .noneIndicationClickable { onClickBind() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // A null icon id draws the button with text only, for example the plain "my info"
            // variant.
            if (bindIconRId != null) {
                Image(
                    painter = painterResource(bindIconRId), contentDescription = "",
                    modifier = Modifier.padding(start = 0.dp, end = 15.dp).size(17.dp)
                )
            }
            customText(stringResource(bindTextRId), color = ColorTokens.labelText(), fontSize = 15.sp, textStyle = AppTheme.typography().bodyLarge)
        }
        // The secondary link is off by default and its default callback does nothing, so callers
        // must set both to get a working link.
        if (showUserInputFlag) {
            Spacer(modifier = Modifier.size(10.dp))
            customText(stringResource(R.string.guide_info_btn_myinfo), Modifier.noneIndicationClickable { onClickInput() }, fontSize = 11.sp, textStyle = AppTheme.typography().bodySmall)
        }
    }
}

/**
 * Draws the profile header for the given user. The name row holds the nickname, gender icon, VIP
 * and golden-heart badges and a trailing slot. Below it come the language row, an optional warning
 * card and the optional intro with expand and translate. The two flags let callers hide the gender
 * icon or the whole intro section.
 */
@Composable
fun UserInfoDetailBox(
    userData: UserInfoNetResponse,
    isSelf: Boolean,
    showGenderFlag: Boolean = true,
    showIntroFlag: Boolean = true,
    editOrMessageContent: @Composable () -> Unit,
    action: UserInfoCallback,
    from: String,
    userInfoViewModel: UserInfoViewModel,
    showLanguageStata: State<UserLanguageDetailData?>
) {
    // TextUtils.isEmpty treats both null and "" as empty, so a missing intro and a blank intro
    // follow the same placeholder path.
    val isIntroEmpty = TextUtils.isEmpty(userData.intro)
    // The translate link starts visible only when there is an intro to translate. remember has no
    // key, so the initial value is fixed at first composition and a later intro change does not
    // reset it.
    var showTrance by remember { mutableStateOf(!isIntroEmpty) }
    // The column fills the width only when the intro section is shown with an empty intro; in
    // every other case it wraps its content.
    Column(modifier = Modifier.let {
        if (showIntroFlag && isIntroEmpty) {
            it.fillMaxWidth()
        } else it
    }) {
        // Captured here so the VIP row's click lambda can open the VIP page with it.
        val context = LocalContext.current
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) gives the name and badges all the width left over after the trailing
            // edit/message slot has been measured.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f)
            ) {
                // Gender 1 and 2 map to their icons. Any other code gets -1, which is never passed
                // to painterResource because of the check below.
                val genderIcon = when (userData.gender) {
                    1 -> {
                        R.drawable.l10_icon_gender_01
                    }
                    2 -> {
                        R.drawable.l10_icon_gender_00
                    }
                    else -> {
                        -1
                    }
                }
                // For example, gender 0 maps to -1 and no icon is drawn, even when showGenderFlag
                // is true.
                val showGender = showGenderFlag && genderIcon != -1
                // Tapping the nickname calls action.onRetry, with no ripple.
                NickNameByBase(
                    data = userData,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.noneIndicationClickable {
                        action.onRetry()
                    },
                )
                if (showGender) {
                    Image(
                        painter = painterResource(id = genderIcon),
                        contentDescription = "",
                        modifier = Modifier.size(17.dp),
                    )
                }
                // Badges appear only on other users' profiles, and the whole badge row opens the
                // VIP page.
                if (!isSelf) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .clickable(onClick = {
                               AppWebNavigator.openVipPage(context, VIPEnumName.VIP_BANDAGE)
                            })
                    ) {
                        val vip = userData.vip
                        val gHearts = userData.gHearts
                        // Only values above 1 count as VIP: vip 1 shows no badge, vip 2 shows it.
                        val showVip = if (vip > 1) true else false
                        if (showVip) {
                            Image(
                                painter = painterResource(id = R.mipmap.common_vip_l_yellow),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 3.dp)
                                    .width(22.dp),
                            )
                        }
                        // The golden-heart icon and count are drawn only for a positive count. The
                        // count text starts with a space to separate it from the icon.
                        if (gHearts > 0) {
                            Image(
                                painter = painterResource(id = R.mipmap.common_heart_golden_s),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(start = 9.dp)
                                    .width(18.dp),
                            )
                            customText(
                                text = " ${userData.gHearts}",
                                fontSize = 13.sp,
                                color = ColorTokens.goldenHeartTextColor()
                            )
                        }
                    }
                }
            }
            // The trailing slot is composed after the weighted row, so it keeps its natural width
            // at the end of the line.
            editOrMessageContent.invoke()
        }
        // Tapping the study-language intro calls onRetry. Tapping a language detail forwards the
        // tapped value to action.showLangLevel.
        UserInfoLanguageBox(
            selfFlag = isSelf,
            userData = userData,
            showLanguageStata = showLanguageStata,
            onClickStudyLanguageIntro = {
                action.onRetry()
            },
            onClickLanguageDetail = { it ->
                action.showLangLevel(it)
            },
        )
        // The warning card is drawn only for accounts flagged by isBadMan. The message depends on
        // whether the signed-in user's hash equals this profile's hash.
        if (userData.isBadMan) {
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(11.dp))
                    .border(width = 1.dp, color = ColorTokens.warningBorderColor(), shape = RoundedCornerShape(11.dp))
                    .background(color = ColorTokens.warningBackgroundColor(), shape = RoundedCornerShape(11.dp))
                    .padding(horizontal = 20.dp, vertical = 13.dp)
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.common_suspicious_m_red),
                    contentDescription = "",
                    modifier = Modifier.size(width = 22.dp, height = 27.dp)
                )
                Spacer(modifier = Modifier.size(14.dp))
                // maxLines = 999 lets the warning wrap across as many lines as it needs instead of
                // being cut short.
                customText(
                    fontSize = 13.sp,
                    text = stringResource(
                        if (AppGlobals.userPre.userHash == userData.hash)
                            R.string.acc_suspicious_mytab
                        else
                            R.string.acc_suspicious_mypage
                    ),
                    maxLines = 999,
                    color = ColorTokens.warningTextColor()
                )
            }
        }
        // Callers pass false when a tip box below already covers the intro, so the intro,
        // translation and translate link are all skipped.
        if (showIntroFlag) {
            // One expanded flag drives both the original and the translated text, so tapping
            // either one expands or collapses both together.
            val isExpanded = remember { mutableStateOf(false) }
            // Collapsed text is limited to 2 lines with an ellipsis; Int.MAX_VALUE removes the
            // limit.
            val maxLine = if (isExpanded.value) Int.MAX_VALUE else 2
            // Stays empty, which keeps the translated block hidden, until the translate callback
            // supplies a result.
            var translateText by remember { mutableStateOf("") }
            Spacer(modifier = Modifier.size(5.dp))
            // The placeholder wording differs between the owner's page and another user's page.
            val introText = stringResource(
                id = if (isSelf) R.string.mypage_selfintro_nodata else R.string.homepage_selfintro_nodata
            )
            // An empty intro shows the placeholder in the hint colour; otherwise the intro itself
            // is shown in the body colour.
            val showText = if (isIntroEmpty) introText else userData.intro ?: ""
            val showTextColor = if (isIntroEmpty) ColorTokens.hintTextColor() else ColorTokens.bodyTextColor()

            customText(
                text = showText,
                maxLines = maxLine,
                overflow = TextOverflow.Ellipsis,
                fontSize = 11.sp,
                modifier = Modifier.clickable {
                    // Each tap flips the shared expanded flag, which switches maxLine between 2
                    // and unlimited.
                    isExpanded.value = !isExpanded.value
                },
                textStyle = AppTheme.typography().bodyMedium,
                color = showTextColor
            )
            // After a translation arrives, it is shown under a 1dp divider with 5dp spacing on
            // each side, using the same line limit as the original.
            if (!TextUtils.isEmpty(translateText)) {
                Spacer(modifier = Modifier.size(5.dp))
                Divider(color = ColorTokens.dividerColor(), thickness = 1.dp)
                Spacer(modifier = Modifier.size(5.dp))
                val showText = translateText
                val showTextColor = if (isIntroEmpty) ColorTokens.hintTextColor() else ColorTokens.bodyTextColor()
                customText(
                    text = showText,
                    maxLines = maxLine,
                    overflow = TextOverflow.Ellipsis,
                    fontSize = 11.sp,
                    modifier = Modifier.noneIndicationClickable {
                        isExpanded.value = !isExpanded.value
                    },
                    textStyle = AppTheme.typography().bodyMedium,
                    color = showTextColor
                )
            }
            // The link stays visible until a translation result arrives.
            if (showTrance) {
                Spacer(modifier = Modifier.size(5.dp))
                customText(
                    text = stringResource(R.string.ui_translate),
                    fontSize = 11.sp,
                    color = ColorTokens.linkTextColor(),
                    modifier = Modifier
                        .animateContentSize()
                        .noneIndicationClickable {
                            // The intro is sent for translation, with null passed as an empty
                            // string. The first lambda stores the result and hides the link. The
                            // second lambda is empty, so if only it runs the link stays visible
                            // and can be tapped again.
                            userInfoViewModel.transText(
                                targetText = userData.intro ?: "",
                                {
                                    // show the translation and hide the translate button
                                    translateText = it
                                    showTrance = false
                                },
                                {}
                            )
                        })
            }
        }

    }
}

/**
 * 描述：个人主页详情
 */
@Composable
fun UserInfoDetailContent(
    selfFlag: Boolean,
    userData: UserInfoNetResponse,
    userPrepareState: State<Int?>,
    userStatusState: State<UserStatusNetResponse?>,
    action: UserInfoCallback,
    from: String,
    userInfoViewModel: UserInfoViewModel,
    showLanguageStata: State<UserLanguageDetailData?>
) {
    // Holds one of several layouts inside a padded page-background box. Another user's profile
    // always gets the full detail box. For the owner, the prepare value picks the layout.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.pageBackground())
            .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 0.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        //资料状态为空时按 -1 处理
        val userPrepareValue = userPrepareState.value ?: -1
        val context = LocalContext.current
        // Other users always get the full detail box with gender and intro shown, whatever the
        // prepare value is.
        if (!selfFlag) {
            UserInfoDetailBox(
                userData,
                selfFlag,
                true,
                true,
                {
                    FollowTalkMessage(selfFlag, userStatusState, action)
                },
                action,
                from,
                userInfoViewModel,
                showLanguageStata
            )
        } else {
            // Owner layouts by prepare value: 0 is the plain info button; 1 is a platform bind
            // prompt; 10, 11 and 12 are the detail box plus a country, gender or intro tip;
            // anything else, including the -1 used for null, is the full detail box.
            if (userPrepareValue == 0) {
                // Purple button with no icon; tapping it calls onRetry. The secondary link keeps
                // its default off state.
                UserInfoDetailBindBox(
                    Color(0xFF591B85),
                    null,
                    R.string.guide_info_btn_myinfo,
                    {
                        action.onRetry()
                    }
                )
            } else if (userPrepareValue == 1) {
                // The global build shows the Facebook button; its main tap calls showLoading and
                // its secondary link calls onRetry.
                if (AppConfig.INSTANCE.isGlobal()) {
                    UserInfoDetailBindBox(
                        Color(0xFF4164AD),
                        R.drawable.m11_icon_facebook_00,
                        R.string.guide_info_btn_facebook,
                        {
                            action.showLoading()
                        },
                        true,
                        {
                            action.onRetry()
                        }
                    )
                } else if (ChannelHelper.INSTANCE.isVivoChannel(context)) {
                    // On the Vivo channel, a single rounded, centred title text replaces the bind
                    // box; tapping it calls action.hideEmpty.
                    customTextFromResource(
                        R.string.login_main_title,
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .clip(RoundedCornerShape(50.dp))
                            .background(ColorTokens.buttonBackground().copy(alpha = 0.7f))
                            .padding(horizontal = 20.dp, vertical = 10.dp)
                            .noneIndicationClickable {
                                action.hideEmpty()
                            },
                        ColorTokens.textPrimary(),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                } else {
                    // All remaining builds show the WeChat variant, wired the same way as the
                    // Facebook one.
                    UserInfoDetailBindBox(
                        Color(0xFF82B24C),
                        R.drawable.m11_icon_wechat_00,
                        R.string.guide_info_btn_wechat,
                        {
                            action.showLoading()
                        },
                        true,
                        {
                            action.onRetry()
                        }
                    )
                }
            } else if (userPrepareValue == 10) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both flags are false here, so the country tip below appears under a header
                    // that has no gender icon and no intro section.
                    UserInfoDetailBox(
                        userData,
                        selfFlag,
                        false,
                        false,
                        {
                            FollowTalkMessage(selfFlag, userStatusState, action)
                        },
                        action,
                        from,
                        userInfoViewModel,
                        showLanguageStata
                    )
                    //国家去填写
                    val torvalixDataManage = TorvalixDataManage
                    // A result of 0 is treated as "no icon" and turned into null below, so the tip
                    // is drawn without an icon instead of loading resource 0.
                    val iconRes = torvalixDataManage.getCountryIconId(
                        context, userData.country
                    )
                    UserInfoDetailTipBox(
                        if (iconRes != 0) {
                            iconRes
                        } else {
                            null
                        },
                        torvalixDataManage.formatText(
                            stringResource(R.string.guide_info_mypage_country),
                            torvalixDataManage.getCountryName(
                                context, userData.country
                            )
                        ),
                        R.string.guide_info_mypage_btn_edit,
                        {
                            // In every tip box, the action label calls onRetry and the close
                            // button calls onLoadMore.
                            action.onRetry()
                        },
                        {
                            action.onLoadMore()
                        }
                    )
                }
            } else if (userPrepareValue == 11) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Gender and intro are both hidden above the gender tip.
                    UserInfoDetailBox(
                        userData,
                        selfFlag,
                        false,
                        false,
                        {
                            FollowTalkMessage(selfFlag, userStatusState, action)
                        },
                        action,
                        from,
                        userInfoViewModel,
                        showLanguageStata
                    )
                    //性别去填写
                    UserInfoDetailTipBox(
                        R.drawable.m11_icon_gender_00,
                        stringResource(R.string.guide_info_mypage_gender),
                        R.string.guide_info_mypage_btn_setting,
                        {
                            action.onRetry()
                        },
                        {
                            action.onLoadMore()
                        }
                    )
                }
            } else if (userPrepareValue == 12) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The gender icon stays visible but the intro section is hidden, with the
                    // intro tip shown below.
                    UserInfoDetailBox(
                        userData,
                        selfFlag,
                        true,
                        false,
                        {
                            FollowTalkMessage(selfFlag, userStatusState, action)
                        },
                        action,
                        from,
                        userInfoViewModel,
                        showLanguageStata
                    )
                    //展示去填写
                    UserInfoDetailTipBox(
                        null,
                        stringResource(R.string.guide_info_mypage_intro),
                        R.string.guide_info_mypage_btn_setting,
                        {
                            action.onRetry()
                        },
                        {
                            action.onLoadMore()
                        }
                    )
                }
            } else {
                //直接用户详情
                UserInfoDetailBox(
                    userData,
                    selfFlag,
                    true,
                    true,
                    {
                        FollowTalkMessage(selfFlag, userStatusState, action)
                    },
                    action,
                    from,
                    userInfoViewModel,
                    showLanguageStata
                )
            }
        }
    }
}

// region Tip Box
// Tip row: close button, optional icon, tip text and a clickable action label.
@Composable
fun UserInfoDetailTipBox(
    @DrawableRes tipIconRId: Int?,
    tipText: String,
    tipActionTextRId: Int,
    onClickAction: () -> Unit,
    onClickClose: () -> Unit
) {
    // Fixed shape and colours; the background is a hard-coded light tone, while the action label
    // colours come from shared tokens.
    val tipShape = RoundedCornerShape(6.dp)
    val tipBackgroundColor = Color(0xFFFFF7EA)
    val tipTextBackgroudColor = TipTextBackgroundColor
    val tipActionTextColor = TipActionTextColor
    // The 40dp minimum height keeps the row tall enough for its 30dp close icon even when the text
    // is a single line.
    Row(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .background(tipBackgroundColor, tipShape)
            .padding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The close icon is drawn first so it sits at the start of the row and calls onClickClose.
        Image(
            painter = painterResource(R.drawable.l10_icon_close_01),
            contentDescription = "",
            modifier = Modifier
                .size(30.dp)
                .padding(10.dp)
                .noneIndicationClickable(onClick = onClickClose)
        )
        // A null icon id skips the icon, and the text moves up next to the close button.
        if (tipIconRId != null) {
            Image(
                painter = painterResource(tipIconRId),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(25.dp)
            )
        }
        // weight(1f) lets the tip text take all remaining width and wrap up to 5 lines, which
        // keeps the action label at the end.
        customText(
            text = tipText,
            modifier = Modifier.weight(1f),
            maxLines = 5,
            fontSize = 11.sp,
            textStyle = AppTypography.bodySmall
        )
        // The action label is a small rounded pill in the token colours that calls onClickAction.
        customText(
            text = stringResource(tipActionTextRId),
            modifier = Modifier
                .padding(top = 5.dp, end = 10.dp)
                .background(tipTextBackgroudColor, RoundedCornerShape(3.dp))
                .padding(start = 5.dp, top = 4.dp, end = 5.dp, bottom = 4.dp)
                .noneIndicationClickable(onClick = onClickAction),
            color = tipActionTextColor,
            fontSize = 11.sp,
            textStyle = AppTypography.bodySmall
        )
    }
}
// endregion

// region Follow Box
// Follower and following counts; a missing status or count shows 0.
@Composable
fun UserInfoFollowBox(
    userStatusState: State<UserStatusNetResponse?>,
    modifier: Modifier = Modifier,
    onClickFollowerList: () -> Unit,
    onClickFollowingList: () -> Unit
) {
    val followLabelColor = FollowLabelColor
    val followCountColor = FollowCountColor
    val followSubTextStyle = AppTypography.bodyMedium
    Row(modifier = modifier) {
        // Builds "label count", with the count in a bold 15sp span over the 11sp label. Both a
        // null status and a null count show 0.
        val followersText = buildAnnotatedString {
            append(stringResource(R.string.mypage_label_followers))
            append(" ")
            withStyle(SpanStyle(color = followCountColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                append((userStatusState.value?.followed ?: 0).toString())
            }
        }
        // The whole annotated text is the tap target for the follower list.
        customTextWithInlineContent(
            text = followersText,
            modifier = Modifier.noneIndicationClickable(onClick = onClickFollowerList),
            color = followLabelColor,
            fontSize = 11.sp,
            textStyle = followSubTextStyle
        )
        // A 10dp gap between the two counters.
        Spacer(Modifier.size(10.dp))
        // Same construction as the followers text, but using the following count and the following
        // label.
        val followingText = buildAnnotatedString {
            append(stringResource(R.string.mypage_label_following))
            append(" ")
            withStyle(SpanStyle(color = followCountColor, fontSize = 15.sp, fontWeight = FontWeight.Bold)) {
                append((userStatusState.value?.following ?: 0).toString())
            }
        }
        customTextWithInlineContent(
            text = followingText,
            modifier = Modifier.noneIndicationClickable(onClick = onClickFollowingList),
            color = followLabelColor,
            fontSize = 11.sp,
            textStyle = followSubTextStyle
        )
    }
}
// endregion

@Composable
fun UserInfoPresentBox(
    selfFlag: Boolean,
    patronData: Patron?,
    userData: UserInfoNetResponse?,
    onClickPatron: () -> Unit,
    onClickPatronDetail: () -> Unit,
) {
    // Draws a full-width section. The title and patron line sit in a weighted column. On other
    // users' profiles a gift button follows it and calls onClickPatron.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.sectionBackground())
            .padding(start = 20.dp, top = 35.dp, end = 20.dp, bottom = 35.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //创建主要TEXT文字
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The title string differs between the owner's page and another user's page.
            customText(
                if (selfFlag) stringResource(R.string.mypage_present_title)
                else stringResource(R.string.homepage_present_title),
                maxLines = 3,
                fontSize = 19.sp,
                textAlign = TextAlign.Start,
                textStyle = AppTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.size(5.dp))
            // A null patron gives count 0 and no best patron, which leads to the "no presents"
            // text below.
            val count = patronData?.count ?: 0
            val patronUser = patronData?.best
            // The patron line needs both a best patron and a positive count; either missing falls
            // back to the "none" text.
            if (patronUser != null && count > 0) {
                // Tapping the avatar, text or arrow calls onClickPatronDetail.
                Row(
                    modifier = Modifier.noneIndicationClickable {
                        onClickPatronDetail.invoke()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TorvalixUserAvatar(
                        userData = userData,
                        modifier = Modifier.size(35.dp),
                    )
                    // The count picks the string: 1 uses the singular form with only the name; 2
                    // to 4 use m1 with the name and count; 5 or more use m2. For example, count 3
                    // gives m1.
                    val string = when {
                        count == 1 -> {
                            String.format(
                                stringResource(id = R.string.mypage_present_disc_s),
                                patronUser.name
                            )
                        }
                        count < 5 -> {
                            String.format(
                                stringResource(id = R.string.mypage_present_disc_m1),
                                patronUser.name,
                                count
                            )
                        }
                        else -> {
                            String.format(
                                stringResource(id = R.string.mypage_present_disc_m2),
                                patronUser.name,
                                count
                            )
                        }
                    }
                    Spacer(modifier = Modifier.size(5.dp))
                    customText(
                        text = string,
                        maxLines = 3,
                        textAlign = TextAlign.Start,
                        textStyle = AppTheme.typography.bodySmall
                    )
                    Image(
                        painter = painterResource(id = R.drawable.l10_icon_arrow_right_04),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 2.dp)
                            .size(8.dp, 13.dp)
                            .padding(bottom = 1.dp),
                    )
                }
            } else {
                // The "none" wording also differs between the owner's page and another user's
                // page.
                val string = if (selfFlag) stringResource(R.string.mypage_present_disc_none) else {
                    stringResource(R.string.homepage_present_disc_none)
                }
                customText(
                    text = string,
                    maxLines = 3,
                    textAlign = TextAlign.Start,
                    textStyle = AppTheme.typography.bodySmall
                )
            }
        }
        //创建赠送框按钮
        if (!selfFlag) {
            // The gift button is only for other users. It is 40 to 100dp wide and 70dp tall, with
            // a 1dp accent border and 10dp inner side padding.
            val boxModifier = Modifier
                .padding(start = 10.dp)
                .widthIn(min = 40.dp, max = 100.dp)
                .height(70.dp)
                .border(
                    width = 1.dp,
                    color = ColorTokens.accent(),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(start = 10.dp, end = 10.dp)
            // Icon and label are centred in the bordered box, and any tap on the box calls
            // onClickPatron.
            Column(
                modifier = boxModifier.noneIndicationClickable { onClickPatron.invoke() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.m11_icon_gift_00),
                    contentDescription = ""
                )
                customText(
                    text = stringResource(R.string.mypage_present_btn),
                    color = ColorTokens.accent(),
                    textStyle = AppTheme.typography.bodySmall
                )
            }
        }
    }
}
