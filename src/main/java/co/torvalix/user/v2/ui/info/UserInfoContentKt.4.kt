package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserLanguageDetailData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.nickNameByBase
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import unnamed.AppTheme
import unnamed.AppWebNavigator
import unnamed.ColorTokens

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
    val isIntroEmpty = TextUtils.isEmpty(userData.intro)
    // Starts true only when an intro exists. It is remembered without a key, so it keeps its value
    // across recompositions and only turns false after a translation arrives.
    var showTrance by remember { mutableStateOf(!isIntroEmpty) }
    Column(modifier = Modifier.let {
        // The column fills the width only when the placeholder intro is shown. Otherwise it takes
        // its content's width.
        if (showIntroFlag && isIntroEmpty) {
            it.fillMaxWidth()
        } else it
    }) {
        val context = LocalContext.current
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            // weight(1f) gives this row the leftover space, so the edit or message content at the
            // row's end keeps its natural width.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f)
            ) {
                // Only gender values 1 and 2 have an icon. Any other value maps to the sentinel
                // -1.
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
                // Because of the -1 check, painterResource below is only reached with a resolved
                // drawable id.
                val showGender = showGenderFlag && genderIcon != -1
                nickNameByBase(
                    response = userData,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.noneIndicationClickable {
                        action.onNicknameClick()
                    },
                    showVip = false,
                )
                if (showGender) {
                    Image(
                        painter = painterResource(id = genderIcon),
                        contentDescription = "",
                        modifier = Modifier.size(17.dp),
                    )
                }
                // The VIP badge and golden hearts appear only on other users' profiles. Tapping
                // anywhere in this row opens the VIP page.
                if (!isSelf) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .clickable(onClick = {
                               AppWebNavigator.openVipPage(context = context,vipEnum = VIPEnumName.VIP_BANDAGE)
                            })
                    ) {
                        val vip = userData.vip.toInt()
                        val gHearts = userData.gHearts
                        // A vip level of 0 or 1 shows no badge. The badge starts at level 2.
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
                        // The count is prefixed with a space to separate it from the icon. For
                        // example, 5 hearts renders as " 5".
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
            editOrMessageContent.invoke()
        }
        UserInfoLanguageBox(
            isSelf = isSelf,
            response = userData,
            showLanguageState = showLanguageStata,
            clickEdit = {
                action.onLanguageEditClick()
            },
            clickLevel = { it ->
                action.onLanguageLevelClick(it)
            },
        )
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
                // The string choice compares the signed-in user's hash with this profile's hash,
                // independently of isSelf.
                customText(
                    fontSize = 13.sp,
                    text = stringResource(
                        if (AppGlobals.ActivityTracker.currentUser().userHash == userData.hash)
                            R.string.acc_suspicious_mytab
                        else
                            R.string.acc_suspicious_mypage
                    ),
                    maxLines = 999,
                    color = ColorTokens.warningTextColor()
                )
            }
        }
        if (showIntroFlag) {
            // A single flag drives both the intro and the translation. Tapping either one expands
            // or collapses both together.
            val isExpanded = remember { mutableStateOf(false) }
            // When collapsed, the text shows at most 2 lines with an ellipsis.
            val maxLine = if (isExpanded.value) Int.MAX_VALUE else 2
            var translateText by remember { mutableStateOf("") }
            Spacer(modifier = Modifier.size(5.dp))
            val introText = stringResource(
                id = if (isSelf) R.string.mypage_selfintro_nodata else R.string.homepage_selfintro_nodata
            )
            // An empty intro shows a placeholder in the hint color. The placeholder wording
            // differs between one's own profile and someone else's.
            val showText = if (isIntroEmpty) introText else userData.intro ?: ""
            val showTextColor = if (isIntroEmpty) ColorTokens.hintTextColor() else ColorTokens.bodyTextColor()

            customText(
                text = showText,
                maxLines = maxLine,
                overflow = TextOverflow.Ellipsis,
                fontSize = 11.sp,
                modifier = Modifier.clickable {
                    isExpanded.value = !isExpanded.value
                },
                style = AppTheme.typography().bodyMedium,
                color = showTextColor
            )
            // The divider and translated text appear only after a non-empty translation has been
            // received.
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
                    style = AppTheme.typography().bodyMedium,
                    color = showTextColor
                )
            }
            // The translate link shows only when the intro was non-empty at first composition and
            // no translation has succeeded yet.
            if (showTrance) {
                Spacer(modifier = Modifier.size(5.dp))
                customText(
                    textId = R.string.ui_translate,
                    fontSize = 11.sp,
                    color = ColorTokens.linkTextColor(),
                    modifier = Modifier
                        .animateContentSize()
                        .noneIndicationClickable {
                            // The error callback is empty, so a failed request leaves the link
                            // visible and it can be tapped again.
                            userInfoViewModel.transText(
                                text = userData.intro ?: "",
                                {
                                    // show the translation and hide the translate button
                                    translateText = it
                                    // Hiding the link after success prevents repeat requests for
                                    // the same intro.
                                    showTrance = false
                                },
                                {}
                            )
                        })
            }
        }

    }
}
