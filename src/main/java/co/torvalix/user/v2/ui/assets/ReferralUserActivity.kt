/*
 * Builds the invite screen in Compose and the activity that hosts it. ReferralUserScene stacks
 * header items (reward banner, rules, three steps, sharable dialogs, the invited-list title and an
 * empty placeholder) above a paged list of invited users from ReferralUserViewModel.patronFlow,
 * then adds a spacer footer. One reward count, from the view model's reward LiveData, feeds the
 * banner, step three and every claim button. The activity starts loading the share-dialog list
 * before it sets content and sends claim clicks to claimReward. A tapped dialog becomes share data
 * published to ShareDialogViewModel, which is passed to ShareDialogScene. The copy, share, chat
 * and report actions in shareListener read that data and then publish null.
 */
package co.torvalix.user.v2.ui.assets

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.ShareOperateUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.util.AppUtil
import unnamed.ToastUtils
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogMoreSkipData
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.share.ShareDialogScene
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ShareActionListener
import unnamed.PrivacyViewModel
import unnamed.AppUrls
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.bean.user.ReferralShareDialogData
import co.torvalix.lib.common.v2.bean.user.UserReferralNetResponse
import co.torvalix.lib.common.v2.ui.material.TorvalixLazyColumnScene
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextWithInlineContent
import co.torvalix.lib.common.v2.ui.material.TorvalixUserAvatar
import co.torvalix.lib.common.v2.ui.material.TorvalixVipUserName
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.NationalFlagAndLang
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserViewModel
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.InlineIconRegistry

/**
 * 邀请记录、尚未建立关系部分，用户邀请记录列表
 */
@Composable
private fun ReferralUserScene(
    onClickClaim: (rewardHash: String) -> Unit,
    onClickMoreDialog: () -> Unit,
    onClickShareDialog: (shareDataBean: ReferralShareDialogData) -> Unit,
    dataViewModel: ReferralUserViewModel = viewModel(),
    shareDataViewModel: ReferralUserShareDialogViewModel = viewModel()
) {
    // Paged invited users. pagingItems.itemCount also decides whether the empty placeholder shows
    // and which row counts as last.
    val pagingItems = dataViewModel.patronFlow.collectAsLazyPagingItems()
    // The reward LiveData as Compose State. It is null until the first value arrives, so every use
    // below falls back to 0.
    val referralRewardStata = dataViewModel.reward.observeAsState()
    // Arguments in order: the modifier, the paging items, a lambda adding header items, a lambda
    // adding the footer item, and a trailing lambda called per paged row with its index and a
    // nullable item.
    TorvalixLazyColumnScene(
        Modifier
            .fillMaxSize()
            .background(color = AppColors.backgroundColor()),
        pagingItems,
        {
            // The banner prints the raw count. Step three formats the same value through
            // StringUtils.formatNumber.
            item { ReferralUserLabelContent(referralRewardStata.value ?: 0) }
            item { ReferralUserRuleContent() }
            item { ReferralUserStepContent(referralRewardStata.value ?: 0) }
            item {
                // Both LiveData values are observed inside this item's own composition, so changes
                // to the next-trail value or the list redraw the share section.
                val nextTrailState = shareDataViewModel.getNextTrailData().observeAsState()
                val dataList = shareDataViewModel.getShareDialogList().observeAsState()
                ShareDialogGroupContent(nextTrailState, dataList, onClickMoreDialog, onClickShareDialog)
            }
            item {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    customText(
                        stringResource(id = R.string.invited_label_title),
                        Modifier,
                        textStyle = AppTheme.typography().titleLarge
                    )
                }
            }
            // This check runs while the header is built. Before the first page loads, itemCount is
            // also 0, so the "no data" row can show until items arrive.
            if (pagingItems.itemCount == 0) {
                // 暂无邀请列表记录
                item {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 15.dp, top = 50.dp, end = 15.dp, bottom = 50.dp),
                        Arrangement.Center,
                        Alignment.CenterVertically,
                    ) {
                        customText(
                            stringResource(R.string.ui_none_data),
                            Modifier,
                            textStyle = AppTheme.typography().bodyMedium,
                            color = AppColors.secondaryTextColor(),
                        )
                    }
                }
            }
        },
        { item { ReferralUserRowFooter() } },
    ) { index, userData ->
        userData?.let {
            // TextUtils.isEmpty is true for both null and "", so rows without a hash draw nothing.
            // This also means a claim is never sent with an empty hash. The first and last flags
            // still go by paging index, and skipped rows are counted.
            if (!TextUtils.isEmpty(it.hash)) {
                // Each row observes the same reward value, so every claim button shows the same
                // amount rather than a per-user figure.
                val assetsReward = dataViewModel.reward.observeAsState()
                val first = index == 0
                // Example: with itemCount 5, index 4 is last and gets rounded bottom corners. With
                // a single row, index 0 is both first and last, so all four corners round.
                val last = index == pagingItems.itemCount - 1
                ReferralUserRowContent(first, last, it, assetsReward, onClickClaim)
            }
        }
    }
}

/**
 * Footer of the invited-users list: bottom space so the last card clears the screen edge.
 */
@Composable
internal fun ReferralUserRowFooter() {
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(50.dp)
    )
}

/**
 * 规则文本部分
 */
@Composable
private fun ReferralUserRuleContent() {
    // The rules heading is followed by a description allowed up to 10 lines.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        customText(
            stringResource(id = R.string.invite_label_rule),
            color = AppColors.secondaryTextColor(),
            fontSize = 15.sp,
            textStyle = AppTheme.typography().titleSmall
        )
        customText(
            stringResource(id = R.string.invite_label_disc),
            color = AppColors.secondaryTextColor(),
            maxLines = 10,
            textStyle = AppTheme.typography().bodySmall
        )
    }
}

/**
 * 邀请文本部分
 */
@Composable
private fun ReferralUserLabelContent(diamondCount: Int) {
    // Theme-coloured banner. The surface colour is used for its text so the text reads against the
    // theme background.
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = AppColors.themeColor())
            .padding(start = 15.dp, top = 30.dp, end = 15.dp, bottom = 30.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The key must match the one passed to appendInlineContent below. The slot is 20×17 sp,
        // which scales with font size, while the image is fixed at 20×17 dp.
        val inlineContent = mapOf(
            "DIAMOND_ICON_KEY" to InlineTextContent(
                Placeholder(
                    width = 20.sp,
                    height = 17.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                )
            ) {
                Image(
                    painter = painterResource(R.drawable.l10_icon_diamond_01),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp, 17.dp)
                )
            }
        )
        // Example: with diamondCount 120, the text reads as the title, a space, the diamond icon,
        // then a bold highlighted "120".
        val text = buildAnnotatedString {
            append(stringResource(R.string.invite_title))
            append(" ") // 添加空格，避免与图标粘连
            appendInlineContent("DIAMOND_ICON_KEY") // 插入图标占位符
            withStyle(
                style = SpanStyle(
                    color = AppColors.highlightColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                // This is a plain Int-to-string conversion, so 1500 shows as "1500" here. Step
                // three passes the same number through formatNumber instead.
                append("$diamondCount") // 动态值
            }
        }
        customTextWithInlineContent(
            text,
            textStyle = AppTheme.typography().headlineMedium,
            color = AppColors.surfaceColor(),
            maxLines = 10,
            inlineContent = inlineContent
        )
        customText(
            stringResource(id = R.string.invite_disc),
            fontSize = 17.sp,
            color = AppColors.surfaceColor(),
            maxLines = 10,
            textStyle = AppTheme.typography().bodyLarge
        )
    }
}

/**
 * 尚未建立关系部分，用户邀请记录列表的样式
 */
@Composable
private fun ReferralUserRowContent(
    topFlag: Boolean,
    bottomFlag: Boolean,
    userData: UserReferralNetResponse,
    rewardCount: State<Int?>,
    onClickClaim: (rewardHash: String) -> Unit
) {
    // Rounding only the outer corners of the first and last rows makes consecutive rows read as
    // one card.
    val topRadiusVal = if (topFlag) {
        10.dp
    } else {
        0.dp
    }
    val bottomRadiusVal = if (bottomFlag) {
        10.dp
    } else {
        0.dp
    }
    // Example: the first of several rows gets 10 dp top corners and 0 dp bottom corners. Middle
    // rows stay square.
    val shapeVal = RoundedCornerShape(
        topStart = topRadiusVal,
        topEnd = topRadiusVal,
        bottomStart = bottomRadiusVal,
        bottomEnd = bottomRadiusVal
    )
    // The outer padding comes before background, so the card sits 15 dp in from the screen edges.
    // The padding after background spaces the content inside the card.
    Row(
        Modifier
            .padding(start = 15.dp, end = 15.dp)
            .fillMaxWidth()
            .background(
                color = AppColors.surfaceColor(),
                shape = shapeVal
            )
            .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        TorvalixUserAvatar(
            userData = userData,
            Modifier.size(40.dp)
        )
        Spacer(Modifier.size(5.dp))
        // weight(1f) lets the name column take the remaining width, which pushes the claim area to
        // the row's end.
        Column(
            Modifier.weight(1.0f),
            horizontalAlignment = Alignment.Start,
        ) {
            TorvalixVipUserName(
                userData = userData,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            NationalFlagAndLang(
                country = userData.country,
                langsNative = userData.langsNative,
            )
        }
        // 1：可领取；3：已领取
        if (userData.state == 1) {
            // State 1 draws a bordered claim button. Any state other than 1 or 3 leaves the right
            // side empty.
            Row(
                Modifier
                    .heightIn(min = 30.dp)
                    .border(
                        width = 1.dp,
                        color = AppColors.highlightColor(),
                        shape = RoundedCornerShape(20)
                    )
                    .padding(start = 10.dp, end = 10.dp)
                    .noneIndicationClickable {
                        // The row's hash goes to onClickClaim, which the activity sends to
                        // ReferralUserViewModel.claimReward.
                        onClickClaim(userData.hash)
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.l10_icon_diamond_01),
                    contentDescription = "",
                    modifier = Modifier.size(15.dp)
                )
                Spacer(modifier = Modifier.size(3.dp))
                // Shows the shared reward value from the view model, or 0 while it is null.
                customText(
                    "${rewardCount.value ?: 0}",
                    fontSize = 15.sp,
                    color = AppColors.highlightColor(),
                    textStyle = AppTheme.typography().bodyLarge
                )
                Spacer(modifier = Modifier.size(3.dp))
                customText(
                    stringResource(R.string.assets_btn_claim),
                    color = AppColors.highlightColor(),
                    textStyle = AppTheme.typography().bodySmall
                )
            }
        } else if (userData.state == 3) {
            // State 3 shows a static "claimed" label with no click handling.
            customText(
                stringResource(R.string.assets_btn_claimed),
                color = AppColors.secondaryTextColor(),
                textStyle = AppTheme.typography().bodySmall
            )
        }
    }
}

/**
 * 步骤文本部分
 */
@Composable
private fun ReferralUserStepContent(diamondCount: Int) {
    // Three numbered steps with 15 dp gaps between them. Only the third step embeds the diamond
    // icon and the reward count.
    Column(
        Modifier
            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp)
            .fillMaxWidth()
    ) {
        ReferralUserStepRowContent(
            1,
            stringResource(id = R.string.invite_way_1_title),
            AnnotatedString(stringResource(id = R.string.invite_way_1_disc))
        )
        Spacer(modifier = Modifier.size(15.dp))
        ReferralUserStepRowContent(
            2,
            stringResource(id = R.string.invite_way_2_title),
            AnnotatedString(stringResource(id = R.string.invite_way_2_disc))
        )
        Spacer(modifier = Modifier.size(15.dp))
        // The leading space separates the text from the step circle. The "DIAMOND_ICON" key is
        // resolved from InlineIconRegistry.inlineContents, which ReferralUserStepRowContent passes
        // in, not from the map built in ReferralUserLabelContent.
        val text = buildAnnotatedString {
            append(" ")
            append(stringResource(R.string.invite_way_3_disc))
            appendInlineContent("DIAMOND_ICON") // 插入图标占位符
            withStyle(
                style = SpanStyle(
                    color = AppColors.highlightColor(),
                    fontWeight = FontWeight.Bold
                )
            ) {
                // formatNumber is applied to the same count the banner prints raw.
                append(StringUtils.formatNumber(diamondCount)) // 动态值
            }
        }
        ReferralUserStepRowContent(
            3,
            stringResource(id = R.string.invite_way_3_title),
            text
        )
    }
}

/**
 * 单个步骤行：序号圆圈、标题与描述
 */
@Composable
private fun ReferralUserStepRowContent(
    stepNumber: Int,
    ruleTitleText: String,
    ruleDescText: AnnotatedString = AnnotatedString(text = ""),
    rightContent: @Composable RowScope.() -> Unit = { }
) {
    // widthIn and heightIn on the box below both use 45 dp as their lower and upper bounds, which
    // fixes a 45 dp square. RoundedCornerShape(50) rounds it at 50 percent, turning it into a
    // circle.
    Row(
        Modifier.fillMaxWidth(),
        Arrangement.Start,
        Alignment.Top,
    ) {
        // 带边框的圆圈，内显示序号
        Box(
            Modifier
                .widthIn(45.dp, 45.dp)
                .heightIn(45.dp, 45.dp)
                .border(
                    width = 1.dp,
                    color = AppColors.themeColor(),
                    shape = RoundedCornerShape(50)
                ),
            contentAlignment = Alignment.Center,
        ) {
            customText(
                "$stepNumber",
                fontSize = 25.sp,
                color = AppColors.themeColor(),
                textStyle = AppTheme.typography().headlineSmall
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        // weight fills the width left after the circle and spacer. A minimum height of 45 dp with
        // centred arrangement lines a short title up with the middle of the circle.
        Column(
            Modifier
                .weight(1.0f)
                .heightIn(min = 45.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            customText(
                ruleTitleText,
                maxLines = 5,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
                textStyle = AppTheme.typography().bodyLarge
            )
            // With the default empty description, only the title is drawn. Each of the three
            // callers passes a description.
            if (!TextUtils.isEmpty(ruleDescText.text)) {
                customTextWithInlineContent(
                    ruleDescText,
                    fontSize = 15.sp,
                    maxLines = 5,
                    color = AppColors.secondaryTextColor(),
                    textStyle = AppTheme.typography().bodyLarge,
                    inlineContent = InlineIconRegistry.inlineContents
                )
            }
        }
        // Defaults to an empty lambda. None of the callers here pass one.
        rightContent()
    }
}

/**
 * 分享组管理部分
 * 视频文本部分-分享出去的组件-更多部分
 */
@Composable
private fun ShareDialogGroupContent(
    nextTrailState: State<String?>,
    dataList: State<ArrayList<ReferralShareDialogData>?>,
    onClickMore: () -> Unit,
    onClickShareDialog: (shareDataBean: ReferralShareDialogData) -> Unit
) {
    // Section with a heading, one entry per share dialog, and an optional "more" row.
    Column(
        Modifier
            .padding(top = 30.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        customText(
            stringResource(id = R.string.invite_label_video),
            Modifier
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
            maxLines = 3,
            textStyle = AppTheme.typography().titleLarge
        )
        // A null list draws no entries. Each entry's click passes that entry's own data.
        dataList.value?.forEach { itemData ->
            ShareDialogContent(itemData) {
                onClickShareDialog.invoke(itemData)
            }
        }
        // The "more" row appears only when the next-trail value is neither null nor empty. Tapping
        // it opens the full list through onClickMore.
        if (!TextUtils.isEmpty(nextTrailState.value)) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp)
                    .heightIn(min = 40.dp)
                    .noneIndicationClickable {
                        onClickMore.invoke()
                    },
                Arrangement.Center,
                Alignment.CenterVertically,
            ) {
                customText(
                    stringResource(R.string.ui_more),
                    color = AppColors.themeColor(),
                    textStyle = AppTheme.typography().bodyMedium
                )
                Image(
                    painter = painterResource(R.drawable.l10_icon_arrow_right_02),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * Invite page: rewards, rules, the dialogs to share and the list of invited users with their
 * claim buttons. Reached through "/v2_user/referral/a".
 */
@AndroidEntryPoint
@Route(path = "/v2_user/referral/a")
class ReferralUserActivity : Hilt_ReferralUserActivity() {
    /**
     * viewModels() scopes these to the activity. The same instances are passed into
     * ReferralUserScene in place of its viewModel() defaults, so the composables and the
     * activity's callbacks share state.
     */
    private val referralUserViewModel: ReferralUserViewModel by viewModels()
    private val referralUserShareDialogViewModel: ReferralUserShareDialogViewModel by viewModels()
    private val shareDialogViewModel: ShareDialogViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()
    private val privacyViewModel: PrivacyViewModel by viewModels()
    private val blockViewModel: BlockViewModel by viewModels()

    /**
     * Loading is requested before setContent so the list can start filling before the first
     * composition observes it.
     */
    override fun onSetupCreate() {
        referralUserShareDialogViewModel.updateShareDialogList()
        setContent {
            ReferralUserScene(
                onClickClaim = { referralUserViewModel.claimReward(it) },
                onClickMoreDialog = ::openMoreDialogs,
                onClickShareDialog = ::showShareDialog,
                dataViewModel = referralUserViewModel,
                shareDataViewModel = referralUserShareDialogViewModel
            )
            // Receives shareListener and the view models that the share data, delete and pin
            // actions go through.
            ShareDialogScene(
                shareListener, shareDialogViewModel, feedViewModel, privacyViewModel, blockViewModel
            )
        }
    }

    /** Opens the full list of dialogs to share, starting after the ones already shown here. */
    private fun openMoreDialogs() {
        // Snapshots the current list and next-trail value, using an empty list and "" when either
        // is null. ArrayList(list) hands the next screen its own copy.
        val list = referralUserShareDialogViewModel.getShareDialogList().value ?: ArrayList()
        val nextTrail = referralUserShareDialogViewModel.getNextTrailData().value ?: ""
        skipActivity<ReferralUserShareDialogActivity>(
            Bundle(), ReferralShareDialogMoreSkipData(ArrayList(list), nextTrail)
        )
    }

    private fun showShareDialog(data: ReferralShareDialogData) {
        // The dialog hash goes through the constructor. A null mediaType becomes -1, and isDialog
        // is set to true before publishing.
        shareDialogViewModel.publishShareData(ShareDialogCommonSkipData(data.hash).apply {
            mediaType = data.mediaType ?: -1
            user = data.user
            isDialog = true
        })
    }

    /** The same share actions as on ReferralUserShareDialogActivity. */
    private val shareListener: ShareActionListener = object : ShareActionListener {
        override fun onShare() {
            // Does nothing unless share data has been published.
            val shareData = shareDialogViewModel.shareData.value ?: return
            val shareDialogUrl = AppUrls.getDownloadUrl(shareData.dialogHash)
            AppEventUtils.trackHash("share_dialog", shareData.dialogHash)
            // Copies the download URL to the clipboard with no toast, and records a "share_dialog"
            // event first.
            AppUtil.copyToClipboard(this@ReferralUserActivity, shareDialogUrl)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onCopyLink() {
            val shareData = shareDialogViewModel.shareData.value ?: return
            val shareDialogUrl = AppUrls.getDownloadUrl(shareData.dialogHash)
            // Here the copy goes through AppUtil.instance and AppGlobals.currentActivity. The
            // Boolean result decides whether the success toast appears.
            val b = AppUtil.instance.copyToClipboard(
                AppGlobals.currentActivity, shareDialogUrl
            )
            if (b) ToastUtils.showShort(R.string.ui_copy_sucess)
            shareDialogViewModel.publishShareData(null)
        }

        override fun onShareToChat() {
            val shareData = shareDialogViewModel.shareData.value ?: return
            // Opens chat with the current share data, then clears it.
            startRouterActivity(RouteIntents.shareDialogToChatIntent(shareData))
            shareDialogViewModel.publishShareData(null)
        }

        override fun onReport(isDialog: Boolean) {
            val shareData = shareDialogViewModel.shareData.value ?: return
            // Writes the caller's isDialog onto the published object before building the report
            // target.
            shareData.isDialog = isDialog
            PageUtils.openReport(this@ReferralUserActivity, ReportSealed.DialogOrReadAfter(shareData))
            shareDialogViewModel.publishShareData(null)
        }

        override fun onDelete() {
            // Delete, pin and self-intro are handed to ShareOperateUtils with the view models.
            // These three do not publish null here.
            ShareOperateUtils.delete(shareDialogViewModel, feedViewModel, this@ReferralUserActivity)
        }

        override fun onTogglePin() {
            ShareOperateUtils.pinned(shareDialogViewModel, feedViewModel)
        }

        override fun onSetSelfIntro(dialogHash: String) {
            ShareOperateUtils.onSetAsSelfIntroClick(this@ReferralUserActivity, dialogHash, feedViewModel, shareDialogViewModel)
        }
    }
}
