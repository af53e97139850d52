/*
 * Shows a full-screen picker that pages through self-introduction entries from
 * ChooseIntroVideoViewModel and hands the chosen entry back through a callback. A title bar whose
 * back action calls onClickClose sits above a lazy list that takes the remaining height. Each
 * loaded entry becomes a row with a thumbnail, title, translation and a choose button, and only
 * that button reports the entry. The file also holds private row layouts for a shared dialog, a
 * shared reading with a rating summary, and a titled group with an optional "more" row.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.message.ChatShareDialogData
import co.torvalix.lib.common.v2.bean.message.ChatShareReadsData
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import co.torvalix.lib.common.v2.ui.common.CBPButton
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.viewmodel.message.ChooseIntroVideoViewModel
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.AppUrls

// 选择作为聊天内容的自我介绍
@Composable
fun ChooseIntroScene(
    onClickClose: () -> Unit,
    onClickChooseSelfIntro: (UserDialogNetResponse) -> Unit,
    dataViewModel: ChooseIntroVideoViewModel = viewModel()
) {
    // Nothing is passed in from outside, so the list's weight(1f) below splits whatever height the
    // caller allows this column, after the title bar.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        TorvalixTitleTopBar(
            stringResource(R.string.posted_list_title),
            onClickBack = onClickClose
        )
        // Collects the view model's pager in this composition. itemCount grows as pages arrive,
        // and reading items[it] tells Paging which index is shown, which can start loading the
        // next page.
        val items = dataViewModel.listPager.collectAsLazyPagingItems()

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.listBackgroundColor())
                .weight(1f)
        ) {
            // Items are addressed by position with no key, so a row's remembered state follows its
            // index rather than its entry.
            items(
                count = items.itemCount,
            ) {
                // Returns null for a slot whose data has not loaded yet (a placeholder); such a
                // slot draws nothing until it fills in.
                val item = items[it]
                item?.let { response ->
                    ChooseSelfIntro(response) {
                        // The whole response object goes to the caller, not just an identifier.
                        onClickChooseSelfIntro(response)
                    }
                }
            }
        }
    }
}

@Composable
private fun ChooseSelfIntro(
    response: UserDialogNetResponse,
    onClickChoose: () -> Unit
) {
    // The 1dp top padding sits outside the background, so a strip of the list background shows
    // between rows like a divider. The minimum height of 115dp lets the row grow with long text,
    // unlike the fixed-height share rows below.
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .heightIn(min = 115.dp)
            .background(color = AppColors.surfaceColor())
            .padding(15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The thumbnail URL comes from imgThumb through AppUrls.getSharedFileUrl and is clipped to
        // corners at 10 percent of the 80dp size.
        TorvalixRoundedImage(
            netUri = AppUrls.getSharedFileUrl(response.imgThumb),
            modifier = Modifier
                .clip(RoundedCornerShape(10))
                .size(80.dp),
            radius = 20f
        )
        Spacer(modifier = Modifier.size(5.dp))
        // weight(1f) gives this column all the width left after the 80dp image and the 5dp gap.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            // A null title shows as an empty line, cut to one line.
            customText(
                text = response.title ?: "",
                maxLines = 1,
                textStyle = AppTheme.typography().titleMedium,
                textAlign = TextAlign.Justify
            )
            // With 9999 as the line limit the translation wraps in full, and the row's minimum
            // height lets it grow to fit.
            customText(
                text = response.translation ?: "",
                maxLines = 9999,
                textStyle = AppTheme.typography().bodySmall,
                color = AppColors.secondaryTextColor(),
                textAlign = TextAlign.Justify
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weighted spacer takes the free width, so the choose button sits at the right
                // end.
                Spacer(modifier = Modifier.weight(1f))
                // 选择
                CBPButton(
                    text = R.string.ui_choose, bgColor = AppColors.accentColor(),
                    radius = 10.dp,
                    fontSize = 13.sp,
                    onClick = { onClickChoose() })
            }
        }
    }
}

/**
 * Card for a shared dialog: thumbnail, title, translation, then a bottom line with the author and
 * a submit button. Its height is fixed at 115dp, so long text cannot enlarge the card.
 */
@Composable
private fun ShareDialogContent(
    data: ChatShareDialogData,
    onClickSend: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .height(115.dp)
            .background(color = AppColors.surfaceColor())
            .padding(15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TorvalixRoundedImage(
            netUri = AppUrls.getSharedFileUrl(data.imgThumb),
            modifier = Modifier
                .clip(RoundedCornerShape(10))
                .size(80.dp),
            radius = 20f
        )
        Spacer(modifier = Modifier.size(5.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            customText(
                text = data.title ?: "",
                textStyle = AppTheme.typography().titleMedium,
                textAlign = TextAlign.Justify
            )
            customText(
                text = data.translation ?: "",
                textStyle = AppTheme.typography().bodySmall,
                color = AppColors.secondaryTextColor(),
                textAlign = TextAlign.Justify
            )
            // Inside the fixed-height card this weighted spacer takes the leftover height, pushing
            // the author line to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 30.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // A null user gives an empty name and country, which sends control to the fallback
                // branch.
                val username = data.user?.name ?: ""
                val country = data.user?.country ?: ""
                // TextUtils.isEmpty is true for "" here. The fallback name comes from
                // TorvalixDataManage.getUsernameText using only the country, is drawn in the
                // secondary colour, and has no flag beside it.
                if (TextUtils.isEmpty(username)) {
                    val name = TorvalixDataManage.getUsernameText(LocalContext.current, country)
                    customText(
                        text = name,
                        textStyle = AppTheme.typography().bodySmall,
                        color = AppColors.secondaryTextColor(),
                        fontWeight = FontWeight.Bold,
                    )

                } else {
                    // A real name is drawn in the default colour and followed by the user's flag
                    // at 18 by 12dp.
                    customText(
                        text = username,
                        textStyle = AppTheme.typography().bodySmall,
                        fontWeight = FontWeight.Bold,
                    )
                    TorvalixUserCountry(data.user, modifier = Modifier.size(width = 18.dp, height = 12.dp))
                }
                Spacer(modifier = Modifier.weight(1f))
                // The click modifier comes before the horizontal padding, so the padded edges of
                // the button also respond to taps.
                Box(
                    modifier = Modifier
                        .heightIn(min = 30.dp)
                        .background(
                            color = AppColors.accentColor(),
                            shape = RoundedCornerShape(20)
                        )
                        .noneIndicationClickable {
                            onClickSend()
                        }
                        .padding(start = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Surface colour text on the accent background makes the label stand out
                    // against the card.
                    customText(text = stringResource(R.string.ui_submit),
                        textStyle = AppTheme.typography().bodySmall,
                        color = AppColors.surfaceColor(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Titled section: a small caption, then the caller's content, then a tappable "more" row only when
 * there is a next-page marker.
 */
@Composable
private fun ShareMediaGroupContent(
    titleText: String,
    nextTrail: String,
    onClickMore: () -> Unit,
    childContent: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        customText(
            text = titleText,
            modifier = Modifier.padding(start = 15.dp, top = 10.dp),
            textStyle = AppTheme.typography().bodySmall,
            color = AppColors.secondaryTextColor()
        )
        childContent()
        // nextTrail is a non-null String, so only an empty string hides the "more" row. For
        // example "" hides it and "abc" shows it.
        if (!TextUtils.isEmpty(nextTrail)) {
            // The 40dp bottom padding is applied before background and click, so it leaves an
            // untinted gap below the row that does not respond to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp)
                    .heightIn(min = 40.dp)
                    .background(color = AppColors.moreBackgroundColor())
                    .noneIndicationClickable { onClickMore() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                customText(
                    text = stringResource(R.string.ui_more),
                    textStyle = AppTheme.typography().bodyMedium,
                    color = AppColors.accentColor(),
                )
                // The arrow has an empty content description.
                Image(
                    painter = painterResource(R.drawable.l10_icon_arrow_right_02),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Compact 80dp card for a shared reading: a 50dp thumbnail, the dialog title, a one-line rating
 * summary, and a send button at the right.
 */
@Composable
private fun ShareReadsContent(data: ChatShareReadsData, onClickSend: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .height(80.dp)
            .background(color = AppColors.surfaceColor())
            .padding(15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        TorvalixRoundedImage(
            netUri = AppUrls.getSharedFileUrl(data.imgThumb),
            modifier = Modifier
                .clip(RoundedCornerShape(10))
                .size(50.dp),
            radius = 20f
        )
        Spacer(modifier = Modifier.size(5.dp))
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The title comes from the nested dialog. If dialog or its title is null, an empty
            // line is shown.
            customText(
                text = data.dialog?.title ?: "",
                textStyle = AppTheme.typography().bodyLarge,
                fontSize = 15f.sp
            )

            var value: String
            val builder: StringBuilder = StringBuilder()
            // rate is handled in tenths. Anything under 10 shows the "none" string alone.
            // Otherwise the average is printed as rate / 10, so 45 prints as 4.5 and 10 as 1.0.
            if (data.rate < 10) {
                builder.append(stringResource(R.string.dialog_repeat_reated_none))
            } else {
                builder.append(stringResource(R.string.dialog_repeat_label_average))
                builder.append(data.rate / 10.0f)
                builder.append("  ")
                // The count wording has three bands. A count of 1 or less, including 0, uses the
                // single string with no number. Counts 2 to 4 use m1 and counts of 5 or more use
                // m2, each formatted with the count, so 3 goes through m1.
                value = if (data.ratings <= 1) {
                    stringResource(R.string.dialog_repeat_reated_s)
                } else if (data.ratings < 5) {
                    // String.format uses the device's default locale when it fills the count into
                    // the localized pattern.
                    String.format(stringResource(R.string.dialog_repeat_reated_m1), data.ratings)
                } else {
                    String.format(stringResource(R.string.dialog_repeat_reated_m2), data.ratings)
                }
                builder.append(value)
            }
            customText(
                text = builder.toString(),
                textStyle = AppTheme.typography().bodySmall,
                color = AppColors.secondaryTextColor(),
            )
        }

        // This button follows the weighted column, so it is pushed to the right. As on the dialog
        // card, clicks also cover its padding.
        Box(
            modifier = Modifier
                .heightIn(min = 30.dp)
                .background(
                    color = AppColors.accentColor(),
                    shape = RoundedCornerShape(20)
                )
                .noneIndicationClickable {
                    onClickSend()
                }
                .padding(start = 10.dp, end = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            customText(
                text = stringResource(R.string.ui_send),
                textStyle = AppTheme.typography().bodySmall,
                color = AppColors.surfaceColor(),
                textAlign = TextAlign.Center
            )
        }
    }
}
