/*
 * Composables that draw the header and sections of a user profile screen. FollowTalkMessage turns
 * the follow and chat status into UserInfoActionButton rows, and each click goes to a
 * UserInfoCallback method. UserInfoTopAvatarBox layers a gradient, the avatar, a country badge and
 * a caller-supplied slot in one fixed-height box. UserInfoLanguageBox merges native and studied
 * languages into one list for UserLanguageFlow. VipEntrance emits a column only on the own page of
 * a VIP user. Values come from Compose State objects passed in by the caller, and reading .value
 * during composition makes these composables recompose when that state changes.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.language.LanguageDetailPopContent
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.user.v2.ui.material.UserLanguageFlow
import java.io.File
import unnamed.AppColors
import unnamed.AvatarCache
import unnamed.ColorTokens
import unnamed.VipChecker

// Follow and chat buttons for another user's page, or an edit button for the own page.
@Composable
fun FollowTalkMessage(
    selfFlag: Boolean,
    userStatusState: State<UserStatusNetResponse?>,
    action: UserInfoCallback,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For another user this draws a follow button, whose click calls action.hideLoading(), and
        // a chat button, whose click calls action.onRefresh(). On the own page only the edit
        // button is drawn, and its click calls action.onRetry().
        if (!selfFlag) {
            val status = userStatusState.value
            // Icon choice: when localSelfFollowedStatus() is not true, including a null status,
            // the plus icon is used. When it is true but localTargetFollowedStatus() is not, the
            // check icon is used. When both are true, the mutual arrow is used.
            val iconRId =
                if (!(status?.localSelfFollowedStatus() == true)) R.mipmap.common_plus_s_white else {
                    if (!(status?.localTargetFollowedStatus() == true)) R.mipmap.common_check_s_white else R.mipmap.common_arrow_mutual_s_white
                }
            // The label follows the same three cases. The mutual case gives -1, which
            // UserInfoActionButton treats as no label, so that button shows only its icon.
            val textRId =
                if (!(status?.localSelfFollowedStatus() == true)) R.string.mypage_btn_follow else {
                    if (!(status?.localTargetFollowedStatus() == true)) R.string.mypage_btn_following else -1
                }
            UserInfoActionButton(
                iconRId = iconRId,
                textRId = textRId,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(AppColors.primary())
                    .noneIndicationClickable { action.hideLoading() }
            )
            Spacer(modifier = Modifier.size(10.dp))
            // A null status counts as chat not allowed, so the chat button gets the disabled
            // background and the reduced opacity from enableFlag false.
            val allowFlag = status?.localAllowChat() == true
            UserInfoActionButton(
                iconRId = R.mipmap.common_bubble_s_white,
                textRId = -1,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(if (allowFlag) AppColors.enabledBackground() else AppColors.disabledBackground())
                    .noneIndicationClickable { action.onRefresh() },
                enableFlag = allowFlag
            )
        } else UserInfoActionButton(
            iconRId = R.mipmap.common_edit_s_white,
            textRId = R.string.ui_edit,
            modifier = Modifier
                .clip(RoundedCornerShape(7.dp))
                .background(AppColors.primary())
                .noneIndicationClickable { action.onRetry() }
        )
    }
}

/**
 * Draws an icon and an optional label in a row at least 35 dp tall. The caller's modifier supplies
 * the clip, background and click, and the horizontal padding comes after it in the chain, so the
 * 16 dp falls inside the clipped background.
 */
@Composable
fun UserInfoActionButton(
    @DrawableRes iconRId: Int,
    @StringRes textRId: Int,
    modifier: Modifier,
    alphaProgress: Float = 1f,
    enableFlag: Boolean = true
) {
    Row(
        modifier = modifier
            .heightIn(35.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A disabled button is shown at no more than half opacity.
        Image(
            painter = painterResource(id = iconRId),
            contentDescription = "",
            modifier = Modifier
                .alpha(if (alphaProgress < 0.5f || enableFlag) alphaProgress else 0.5f)
                .sizeIn(13.dp, 13.dp)
        )
        // Any textRId that is not above zero, such as the -1 passed by FollowTalkMessage, skips
        // both the spacer and the label.
        if (textRId > 0) {
            Spacer(modifier = Modifier.size(6.dp))
            // The label uses the same alpha rule as the icon. With alphaProgress 1 and enableFlag
            // false, both get 0.5. With alphaProgress 0.3, both stay at 0.3 whether enabled or
            // not.
            customText(
                text = stringResource(id = textRId),
                color = AppColors.textColor(),
                modifier = Modifier.alpha(if (alphaProgress < 0.5f || enableFlag) alphaProgress else 0.5f)
            )
        }
    }
}

@Composable
fun UserInfoLanguageBox(selfFlag: Boolean, userData: UserInfoNetResponse, showLanguageStata: State<UserLanguageDetailData?>, onClickStudyLanguageIntro: () -> Unit, onClickLanguageDetail: (LocalLangLevelData?) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(ColorTokens.cardBackground()).padding(top = 9.dp, bottom = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Native languages first, followed by the languages being studied
        val nativeLangs = mutableListOf<LocalLangLevelData>().apply {
            // Native entries carry level 0, wordsRank 0 and no words, with the cert flag taken
            // from localCertStatus(). A null langsNative adds nothing.
            userData.langsNative?.forEach {
                add(LocalLangLevelData(it.lang, 0, 0, null, true, it.localCertStatus()))
            }
            // Studied entries copy level, wordsRank and words and are never marked native or
            // certified. If both lists are null, the result is an empty list.
            userData.langsStudy?.forEach {
                add(LocalLangLevelData(it.lang, it.level, it.wordsRank, it.words, false, false))
            }
        }
        UserLanguageFlow(nativeLangs, onClickLanguageDetail) {
            // Each item's popup receives its lang and the shared showLanguageStata. Its third
            // argument calls onClickLanguageDetail with null, the same callback the flow calls
            // with an item.
            LanguageDetailPopContent(it.lang, showLanguageStata, { onClickLanguageDetail(null) }, onClickStudyLanguageIntro)
        }
    }
}

// Top area of the user info screen: gradient, avatar (local file for the own user,
// otherwise the remote avatar), country badge and a trailing row for the caller's content.
@Composable
fun UserInfoTopAvatarBox(
    selfFlag: Boolean,
    modifier: Modifier = Modifier,
    userInfoState: State<UserInfoNetResponse?>,
    infosContent: @Composable () -> Unit,
    action: UserInfoCallback,
) {
    // The 104 dp box splits into two 52 dp bands, the gradient on top and the surface band below,
    // and the 104 dp avatar spans both. The gradient's startY 0f and endY 100f are pixel values,
    // so its span does not follow the 52 dp height across screen densities.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(104.dp),
    ) {
        // top gradient
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(52.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to Color(0x00000000),
                            0.5f to Color(0x00000000),
                            1.0f to Color(0x20000000),
                        ),
                        startY = 0f,
                        endY = 100f,
                    ),
                ),
        )
        // background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 52.dp)
                .height(52.dp)
                .background(color = AppColors.surface()),
        )
        // avatar
        Box(
            modifier = Modifier
                .padding(start = 20.dp)
                .size(104.dp)
                .background(
                    color = AppColors.surface(),
                    shape = RoundedCornerShape(50),
                )
                .padding(2.dp)
                .noneIndicationClickable {
                    // imgThumb is passed as it is, so the callback receives null while no user
                    // data has loaded.
                    action.showToast(userInfoState.value?.imgThumb)
                }
        ) {
            // A null user or hash becomes an empty string before the cache lookup.
            val hash: String = userInfoState.value?.hash ?: ""
            val filePath = AvatarCache.getCachedPath(hash)
            // The cached local file is used only for the own user and only when the path is
            // non-empty.
            if(selfFlag&&!TextUtils.isEmpty(filePath)) {
                val file=File(filePath)
                // File.length() returns 0 for a missing or empty file, so such a path falls back
                // to TorvalixUserAvatar, the same as the other-user branch.
                if(file.length()>0) {
                    TorvalixCircleImage(
                        netUri = filePath,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    TorvalixUserAvatar(
                        userData = userInfoState.value,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }else{
                TorvalixUserAvatar(
                    userData = userInfoState.value,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // The badge shows only when localCountryStatus() is true. It is aligned to the
            // bottom-end corner inside the avatar's 2 dp inner padding.
            if (userInfoState.value != null &&
                userInfoState.value?.localCountryStatus() == true
            ) {
                TorvalixUserCountry(
                    userData = userInfoState.value,
                    modifier = Modifier
                        .size(30.dp, 20.dp)
                        .align(Alignment.BottomEnd),
                )
            }
        }
        // The 145 dp start padding clears the avatar: the 20 dp offset plus the 104 dp size leaves
        // a 21 dp gap. The 52 dp top padding places the row in the lower band, and End arrangement
        // pushes infosContent to 20 dp from the right edge.
        Row(
            modifier = Modifier
                .padding(
                    start = 145.dp,
                    top = 52.dp,
                    end = 20.dp,
                )
                .fillMaxWidth()
                .height(52.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
        ) {
            infosContent()
        }
    }
}

@Composable
fun VipEntrance(
    modifier: Modifier = Modifier,
    onEnterVip: () -> Unit,
    selfFlag: Boolean,
    vip: Int?,
    gHearts: Int?,
    captainListContent: @Composable () -> Unit
) {
    // Both early returns emit nothing, so the caller's layout gets no space from this entrance on
    // another user's page.
    if (!selfFlag) return

    // VIP status comes from VipChecker.INSTANCE rather than from the vip parameter.
    if (!VipChecker.INSTANCE.isVip()) return
    // Even with no children, this column takes up its 10 dp top and bottom padding, which is 20 dp
    // of background-colored height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorTokens.background())
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The entrance currently renders an empty column.
    }
}
