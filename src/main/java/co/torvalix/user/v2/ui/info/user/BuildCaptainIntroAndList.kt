/*
 * Builds a horizontally scrolling strip of cards from three inputs: whether
 * `userInfoData.introDialog` is present, whether `showCaptainList` is empty, and `selfFlag`. The
 * first card is either an intro thumbnail, a text prompt (only when `selfFlag` is set), or
 * nothing. It is followed by either a single "become captain" card (empty list with `selfFlag`) or
 * one card per `CrewSet` entry. When none of these would appear, the whole strip collapses to a
 * thin spacer. Every tap is handed to `PageUtils`, which opens a dialog detail, dialog creation, a
 * native-language chooser or a team chat.
 */
package co.torvalix.user.v2.ui.info.user

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.CrewSet
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.ui.common.CBPBox
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.common.CBPColumn
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixSpaceAvatar
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.user.v2.R
import com.bumptech.glide.Glide
import java.io.File
import unnamed.AppColors
import unnamed.AvatarCache
import unnamed.AppUrls
import unnamed.ChunkedLogger
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * `captainHash` is a single value shared by every captain card, so all of their buttons open the
 * chat for the same hash and differ only by the entry's `lang`. `selfFlag` switches the texts
 * between the `mypage_` and `homepage_` string resources and the button label between enter and
 * call.
 */
@Composable
fun BuildCaptainIntroVideoAndList(
    showCaptainList: ArrayList<CrewSet>,
    userInfoData: UserInfoNetResponse,
    selfFlag: Boolean,
    captainHash: String,
) {

    // The intro card is shown whenever `introDialog` is non-null, even if its thumbnail is empty;
    // in that case the card shows only the edit icon.
    val isShowIntroVideo = userInfoData.introDialog != null


    // The strip is skipped only when all three conditions hold: for example, `introDialog` is
    // null, the list is empty and `selfFlag` is false. Instead, a 15dp band in the page background
    // colour is drawn, so the vertical spacing stays the same.
    if (!isShowIntroVideo && showCaptainList.isEmpty() && !selfFlag) {
        Spacer(
            Modifier
                .fillMaxWidth()
                .background(AppColors.pageBackground())
                .height(15.dp)
        )
        // This early return comes before `LocalContext` and `remember` are read, so the set of
        // composables emitted changes with the inputs on recomposition.
        return
    }

    val context = LocalContext.current
    val localPath = remember {
        mutableStateOf("")
    }


    // The order of items is fixed: first the optional intro or prompt card, then either the
    // become-captain card or the per-entry cards.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.pageBackground())
            .padding(horizontal = 15.dp, vertical = 15.dp)
    ) {

        // The intro branch takes priority over the self prompt, so a self user who already has an
        // intro sees the thumbnail card, not the explanatory text card.
        if (isShowIntroVideo) {
            item {
                CBPBox(
                    bgColor = AppColors.cardBackground(),
                    radius = 11.dp,
                    modifier = Modifier
                        .height(200.dp)
                        .width(180.dp),
                    content = {
                        if (userInfoData.introDialog != null) {
                            // The thumbnail view is only created for a non-empty `imgThumb`; the
                            // remote URL is built from it by `AppUrls.getSharedFileUrl`.
                            if (userInfoData.introDialog!!.imgThumb.isNotEmpty()) {
                                val imgThumb =
                                    AppUrls.getSharedFileUrl(userInfoData.introDialog!!.imgThumb)
                                // The cache lookup is keyed by the dialog `hash`, and a null hash
                                // is passed on as an empty string.
                                val localImagePath =
                                    AvatarCache.getCachedPath(userInfoData.introDialog!!.hash ?: "")

                                // prefer the locally cached file when it is not empty
                                val imagePath = if (File(localImagePath).length() > 0) {
                                    localImagePath
                                } else {
                                    // `File.length()` returns 0 for a file that does not exist, so
                                    // a missing or empty cache file falls back to the remote
                                    // thumbnail URL.
                                    imgThumb
                                }

                                // This logs the chosen path at error level every time this card's
                                // content is composed.
                                ChunkedLogger.error(
                                    "BuildCaptainIntroVideoAndList",
                                    "localPath " + imagePath
                                )

                                // `factory` runs once to create the `ImageView`. `update` runs
                                // again on recomposition and reloads `imagePath` through Glide,
                                // which rounds the corners by 11 pixels to roughly match the
                                // card's 11dp radius. Tapping the image opens the dialog detail
                                // for the intro's hash.
                                AndroidView(modifier = Modifier
                                    .size(180.dp)
                                    .align(Alignment.Center)
                                    .noneIndicationClickable {
                                        PageUtils.openDialogDetail(userInfoData.introDialog!!.hash)
                                    },
                                    factory = { t ->
                                        ImageView(t).apply {
                                            // `CENTER_CROP` fills the 180dp square and crops the
                                            // excess, rather than letterboxing the thumbnail.
                                            scaleType = ImageView.ScaleType.CENTER_CROP
                                        }
                                    }, update = {
                                        Glide.with(it.context).load(imagePath)
                                            .transform(RoundedCorners(11))
                                            .into(it)
                                    })
                            }
                            // The edit icon is anchored at the bottom end of the card and drawn
                            // whether or not a thumbnail exists. Tapping it calls
                            // `openDialogCreate(true)`.
                            Image(
                                painter = painterResource(id = R.mipmap.common_edit_l_white),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(58.dp)
                                    .padding(horizontal = 16.dp)
                                    .align(Alignment.BottomEnd)
                                    .noneIndicationClickable {
                                        PageUtils.openDialogCreate(true)
                                    }
                            )
                        }
                    }
                )
            }

        } else if (selfFlag) {
            // If there is no intro and `selfFlag` is set, a fixed 180 by 200dp card shows a title
            // and a message from string resources, with up to 10 and 13 lines.
            item {
                CBPColumn(
                    bgColor = AppColors.cardBackground(),
                    radius = 11.dp,
                    modifier = Modifier
                        .size(180.dp, 200.dp)
                        .padding(18.dp),
                    content = {
                        customTextFromResource(
                            textRes = R.string.id_introduction_page_title,
                            color = AppColors.titleText(),
                            maxLines = 10,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                        SizeBox(12)
                        customTextFromResource(
                            textRes = R.string.ui_introduction_msg,
                            color = AppColors.secondaryText(), fontSize = 13.sp,
                            maxLines = 13
                        )
                    }
                )
            }
        }

        // The become-captain card requires both an empty list and `selfFlag`. In the non-self case
        // an empty list falls through to `itemsIndexed`, which then emits no cards.
        if (showCaptainList.isEmpty() && selfFlag) {
            item {
                // `SizeBox(12)` is emitted ahead of the card inside the same item, and the
                // per-entry cards below repeat this.
                SizeBox(12)
                // `defaultMinSize` lets this card grow beyond 180 by 200dp when the translated
                // texts need more room, unlike the fixed-size prompt card.
                CBPColumn(
                    bgColor = AppColors.cardBackground(),
                    radius = 11.dp,
                    horizontalPadding = 18.dp,
                    modifier = Modifier
                        .defaultMinSize(180.dp, 200.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {
                        customText(
                            text = stringResource(R.string.mypage_captain_become_title).format(DataAss.getStringLangName(context, AppGlobals.userPre.nativeLang)),
                            color = AppColors.titleText(),
                            maxLines = 10,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                        SizeBox(3)
                        customText(
                            text = stringResource(R.string.mypage_captain_become_guide).format(DataAss.getStringLangName(context, AppGlobals.userPre.nativeLang)),
                            color = AppColors.secondaryText(), fontSize = 13.sp,
                            maxLines = 13,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )
                        SizeBox(13)
                        CBPButton(
                            text = R.string.Start,
                            bgColor = AppColors.accent(),
                            textColor = AppColors.pageBackground(),
                            horizontalPadding = 33.dp,
                            verticalPadding = 9.dp,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                            radius = 7.dp,
                            onClick = {
                                LoginUtils.checkNickNameAndOthers {
                                    // The language chooser opens only after
                                    // checkNickNameAndOthers runs its callback, and it is seeded
                                    // with the current user's native language.
                                    PageUtils.openChooseNativeLang(
                                        context,
                                        AppGlobals.userPre.nativeLang
                                    )
                                }
                            }
                        )
                    }
                )
            }
        } else {
            // One card is built per `CrewSet`, and the index is ignored. Each card's button opens
            // the team chat with the shared `captainHash` and that entry's `lang`.
            itemsIndexed(showCaptainList) { _, item ->
                SizeBox(12)
                // Minimum width here is 170dp, slightly narrower than the become-captain card,
                // with 21dp vertical padding inside.
                CBPColumn(
                    bgColor = AppColors.cardBackground(),
                    radius = 11.dp,
                    horizontalPadding = 18.dp,
                    verticalPadding = 21.dp,
                    modifier = Modifier
                        .defaultMinSize(170.dp, 200.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    content = {

                        val imgRound = DataAss.getIconLangByRound(item.lang)
                        val langName = DataAss.getStringLangName(context, item.lang)
                        if (imgRound != 0) {
                            // The round language icon is drawn only when `getIconLangByRound`
                            // returns a non-zero resource id. For a language with id 0 the avatar
                            // is skipped and the text starts after the 9dp gap.
                            TorvalixSpaceAvatar(
                                painterResource(imgRound),
                                Modifier.size(47.dp),
                                18.dp
                            )
                        }

                        SizeBox(9)

                        val title = if (selfFlag)
                            stringResource(id = R.string.mypage_captain_title)
                        else
                            stringResource(id = R.string.homepage_captain_title).format(langName)

                        customText(
                            text = title,
                            color = AppColors.titleText(),
                            maxLines = 10,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center
                        )
                        SizeBox(3)


                        val message = if (selfFlag)
                            stringResource(id = R.string.mypage_captain_guide).format(langName)
                        else
                            stringResource(id = R.string.homepage_captain_guide)

                        customText(
                            text = message,
                            color = AppColors.secondaryText(), fontSize = 13.sp,
                            maxLines = 13,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center
                        )

                        SizeBox(13)

                        CBPRow(
                            bgColor = AppColors.accent(),
                            horizontalPadding = 33.dp,
                            verticalPadding = 9.dp,
                            radius = 7.dp,
                            content = {

                                if (!selfFlag) {
                                    // The call icon and its 6dp gap appear only for non-self
                                    // cards. Self cards show just the enter label on the
                                    // accent-coloured row.
                                    Image(
                                        painter = painterResource(id = R.mipmap.common_call_s_white),
                                        contentDescription = null,
                                        modifier = Modifier.size(17.dp)
                                    )
                                    // Together the icon (17dp), the 6dp gap and the label make up
                                    // the row inside the 33dp horizontal padding, and the row's
                                    // `onClick` covers the whole button area.
                                    SizeBox(6)
                                }

                                customTextFromResource(
                                    textRes = if (selfFlag) R.string.ui_enter
                                    else R.string.ui_call,
                                    color = AppColors.pageBackground(),
                                    fontSize = 15.sp
                                )
                            },
                            onClick = {
                                PageUtils.openChatTeam(
                                    context,
                                    captainHash,
                                    item.lang
                                )
                            }
                        )
                    }
                )
            }
        }

    }
}
