/*
 * Shows a titled screen with a paged list of referral share entries, drawing each entry as a card
 * with a thumbnail, title, translation, poster info and a share button. ShareMediaMoreScene
 * collects paging data from the view model and passes each non-null item to ShareDialogContent. It
 * wraps that card's share tap so the caller's onClickShareDialog receives the item itself. The top
 * bar's back action is the only route to onClickClose.
 */
package co.torvalix.user.v2.ui.assets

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
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogData
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixUserCountry
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserShareDialogViewModel
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.AppUrls

/**
 * 用户分享转推荐视频列表
 */
@Composable
fun ShareMediaMoreScene(
    onClickClose: () -> Unit = {},
    onClickShareDialog: (ReferralShareDialogData) -> Unit = {},
    dataViewModel: ReferralUserShareDialogViewModel = viewModel()
) {
    // The top bar sits first and the list box fills whatever height is left below it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back on the title bar is wired straight to onClickClose.
        TorvalixTitleTopBar(stringResource(R.string.invite_video_title), onClickBack = onClickClose)

        // weight(1f) lets the list take all remaining height under the top bar instead of sizing
        // to its content.
        Box(
            modifier = Modifier
                .weight(1f)
                .background(AppColors.background()),
            contentAlignment = Alignment.TopStart
        ) {
            // The paging flow from the view model is turned into lazy paging items that the list
            // reads page by page.
            val data = dataViewModel.getPagingData().collectAsLazyPagingItems()
            // Items can arrive as null, and the let below draws nothing for those positions, so no
            // card appears until real data is present.
            TorvalixLazyColumnScene(
                pagingItems = data
            ) { item ->
                item?.let { data ->
                    ShareDialogContent(dialogData = data, onClickSend = { onClickShareDialog(data) })
                }
            }
        }
    }

}

/**
 * Draws one card for a single share entry; onClickSend is triggered only by the share pill, not by
 * the rest of the card.
 */
@Composable
fun ShareDialogContent(
    dialogData: ReferralShareDialogData,
    onClickSend: () -> Unit
) {
    // The 5dp outer vertical padding gives a 10dp gap between stacked cards; the fixed 115dp
    // height minus 15dp inner padding on each side leaves 85dp, enough for the 80dp thumbnail.
    Row(
        modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, top = 5.dp, bottom = 5.dp)
            .fillMaxWidth()
            .height(115.dp)
            .background(
                color = AppColors.surface(),
                shape = RoundedCornerShape(10.dp),
            )
            .padding(15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // 预览图
        TorvalixRoundedImage(
            netUri = AppUrls.getSharedFileUrl(dialogData.imgThumb),
            modifier = Modifier
                .clip(RoundedCornerShape(10))
                .size(80.dp),
            radius = 20f
        )
        // 右侧标题button
        Spacer(modifier = Modifier.size(5.dp))
        // The weighted spacer between the texts and the bottom row works because the card height
        // is fixed, so the user row and share button stay pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 标题
            customText(
                text = dialogData.title ?: "",
                textStyle = AppTheme.typography.titleMedium,
                textAlign = TextAlign.Justify
            )
            // 翻译
            customText(
                text = dialogData.translation ?: "",
                color = AppColors.textSecondary(),
                textStyle = AppTheme.typography.bodySmall,
                textAlign = TextAlign.Justify,
            )
            // 底部行  用户信息 和 分享按钮
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null user or null fields become blank strings, so the branch below only has to
                // test for emptiness.
                val name = dialogData.user?.name ?: ""
                val country = dialogData.user?.country ?: ""
                // Without a name, a text built from the context and the country is shown in the
                // secondary color, and no country flag is drawn.
                if (TextUtils.isEmpty(name)) {
                    val username =
                        TorvalixDataManage.getUsernameText(LocalContext.current, country)
                    // Uses the secondary text color, unlike the named branch, which keeps the
                    // default color.
                    customText(
                        text = username,
                        fontWeight = FontWeight.Bold,
                        textStyle = AppTheme.typography.bodySmall,
                        color = AppColors.textSecondary()
                    )
                } else {
                    // The named branch shows the name in bold followed by the user's country
                    // badge.
                    customText(
                        text = dialogData.user?.name ?: "",
                        fontWeight = FontWeight.Bold,
                        textStyle = AppTheme.typography.bodySmall,
                    )
                    // The badge gets the whole user object and a fixed 18 by 12 dp size.
                    TorvalixUserCountry(
                        userData = dialogData.user,
                        modifier = Modifier.size(18.dp, 12.dp),
                    )
                }
                // 分享按钮
                Spacer(modifier = Modifier.weight(1f))
                // The click modifier comes before the horizontal padding, so the padded edges of
                // the pill lie inside the tappable area.
                Row(
                    modifier = Modifier
                        .heightIn(min = 30.dp)
                        .background(
                            color = AppColors.cardBackground(),
                            shape = RoundedCornerShape(20),
                        )
                        .noneIndicationClickable { onClickSend.invoke() }
                        .padding(start = 10.dp, end = 10.dp)
                    ,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,

                ) {
                    // The share icon comes from a local drawable and sits left of the label.
                    Image(
                        painter = painterResource(id = R.drawable.l10_icon_share_00),
                        contentDescription = ""
                    )
                    // The label uses the surface color so it stands out against the card
                    // background color of the pill.
                    customText(
                        text = stringResource(R.string.ui_share),
                        textStyle = AppTheme.typography.bodySmall,
                        color = AppColors.surface(),
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}
