/*
 * Builds the assets screen: a fragment hosts a Compose list of point and diamond balances, each
 * followed by rows of actions. The UI never navigates by itself; every tap goes through an
 * AssetsAction, which the fragment implements to open screens, start a recharge or call the view
 * models. The balances and row states come from LiveData on an activity-scoped
 * UserAssetsActionViewModel. The fragment asks that view model to refresh when it resumes, when it
 * is shown again after being hidden, and after each recharge result.
 */
package co.torvalix.lib.common.v2.ui.fragment

import android.content.Intent
import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.ChallengeTextNetResponse
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.user.UserAssetsProfileStateData
import co.torvalix.lib.common.v2.bean.user.UserReferralStateData
import co.torvalix.lib.common.v2.config.TorvalixUILanguage
import co.torvalix.lib.common.v2.repository.common.IRechargeViewHolder
import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.common.WidthSpacer
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixTipCountDotBox
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.referral.BindReferralInputScene
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserAssetsActionViewModel
import co.torvalix.lib.common.web.web.WebActivity
import unnamed.AppTheme
import unnamed.AppUrls
import unnamed.AppWebNavigator
import unnamed.AssetsAction
import unnamed.ColorTokens

/**
 *
 * 我的资产 Main Fragment
 */
class AssetsMainFragment : BaseComposeFragment(), IRechargeViewHolder.RechargeListener {

    /**
     * Scoped to the host activity, so any other fragment in that activity using this type shares
     * this instance. It is also passed to AssetsMainScene explicitly, so that scene's default
     * viewModel() is not used here.
     */
    private val userAssetsViewModel: UserAssetsActionViewModel by activityViewModels()
    /**
     * Activity-scoped as well; its loading flag is what onInputReferralClick sets.
     */
    private val referralViewModel: ReferralViewModel by activityViewModels()

    /**
     * A single listener instance is handed to the whole scene. It is an inner class so it can
     * reach the fragment's view models and routing helpers.
     */
    private val actionListener = AssetsActionListener()


    /**
     * Both scenes are drawn in the same composition, so the referral input is layered over the
     * assets list rather than opened as a new screen.
     */
    @Composable
    override fun OnInflaterComposeScene() {
        AssetsMainScene(actionListener, userAssetsViewModel)
        // The invitation-code input that onInputReferralClick opens (referralViewModel.loading).
        BindReferralInputScene(referralViewModel)
    }


    private inner class AssetsActionListener : AssetsAction {
        /**
         * The type is the profile state that DiamondProfileRow passes through. Those rows never
         * emit 3, and state 2 (or any other value) falls through the when and does nothing.
         */
        override fun onProfileClick(type: Int) {
            when (type) {
                0 -> {
                    startRouterActivity(RouteIntents.userSettingIntent(1))
                }

                1 -> {
                    userAssetsViewModel.claimProfileDiamond()
                }
            }
        }

        override fun onChallengeClick() {
            openWebPage()
        }

        override fun onRechargeClick() {
            attachRechargeHolder()
        }

        override fun onInputReferralClick() {
            referralViewModel.setLoading(true)
        }

        /**
         * Both the row tap and its button end here, so each withdraw entry point opens the same
         * wallet withdraw intent with argument 4.
         */
        override fun onWithdrawClick() {
            onWithdraw()
        }

        override fun onWithdraw() {
            startRouterActivity(RouteIntents.userWalletWithdrawIntent(4))
        }

        override fun onOpenHelp() {
            PageUtils.openPointCenter()
        }

    }


    /**
     * [attachRechargeHolder] 触发 recharge holder 基础设置
     *
     */
    private fun attachRechargeHolder() {
        // If no recharge holder is available, the tap does nothing. The listener is set before
        // openRecharge so that results from this session call back into this fragment.
        AppGlobals.gContext.rechargeHolder()?.run {
            setListener(this@AssetsMainFragment)
            openRecharge(requireActivity(), true)
        }
    }

    /**
     * Refreshing after success means the point header shows the new balance.
     */
    override fun onRechargeSucceeded() {
        userAssetsViewModel.refreshData()
    }


    /**
     * Failure also refreshes, so the screen shows whatever the server holds even after a partial
     * or cancelled payment.
     */
    override fun onRechargeFailed() {
        userAssetsViewModel.refreshData()
    }

    /**
     * Under show/hide navigation onResume is not called again, so re-showing the fragment is the
     * only point at which its balances get refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        refreshAssets()
    }

    /**
     * [openWebPage]  打开web页面
     *
     */
    private fun openWebPage() {
        // The tokenized URL is wrapped in WebSkipData and passed under the ENTER_DATA extra.
        val url = AppUrls.tokenizedUrl

        val skipData = WebSkipData(url)

        val intent = Intent(requireContext(), WebActivity::class.java)
        intent.putExtra("ENTER_DATA", skipData);
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // A fragment that is hidden when its activity resumes skips the fetch;
        // onHiddenChanged(false) does it when the fragment is later shown.
        if (mSceneHiddenFlag) return
        refreshAssets()
    }

    /**
     *   刷新资产 [refreshAssets]
     */
    fun refreshAssets() {
        // Public, and called from onResume, onHiddenChanged and both recharge callbacks; each call
        // re-requests all the assets data.
        userAssetsViewModel.refreshData()
    }
}

// Parses a numeric color string; an empty value falls back to the default text color.
private fun parseHexColor(hex: String?): Color {
    // TextUtils.isEmpty is true for both null and "", so past this check hex is non-null.
    if (TextUtils.isEmpty(hex)) {
        return ColorTokens.defaultText()
    }
    var i = 0L
    try {
        // toLong parses base-10 digits only, so a value such as "#FF0000" throws and i stays 0,
        // which gives opaque black.
        i = hex!!.toLong()
    } catch (e: Throwable) {
    }
    // OR-ing in 0xFF000000 forces the alpha byte to opaque. For example, "16711680" parses to
    // 0xFF0000 and becomes 0xFFFF0000, which is opaque red.
    return Color(i or 0xFF000000L)

}

/**
 * Draws the diamond section: a gain title, the gain-point and challenge rows, then a use title and
 * the cash withdraw row.
 */
@Composable
private fun DiamondAssetsActionScene(
    challengeState: State<ChallengeTextNetResponse?>,
    profileState: State<UserAssetsProfileStateData?>,
    referralDataState: State<UserReferralStateData?>,
    showInputReferralState: State<Boolean?>,
    action: AssetsAction,
) {


    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val context = LocalContext.current;

        AssetsItemActionTitleContent(
            false,
        )



        AssetsItemActionContent(
            AssetTab.GainPointTab.INSTANCE,
            {
                // Elvis binds tighter than >, so a null crew set counts as size 0 and opens the
                // agreement page. Otherwise the first crew's lang (or "") and the session user's
                // hash and name open the crew history.
                if (AppGlobals.userPre.crewSets?.size ?: 0 > 0) {
                    val s = AppGlobals.Session
                    PageUtils.openCrewHistory(
                        context, s.userPre.crewSets?.get(0)?.lang ?: "", s.userPre.userHash, s.userPre.userName
                    )
                } else {
                    AppWebNavigator.openAgreement(context)
                }
            },
        ) {

            ItemRightArrowBox()
        }


        AssetsItemActionContent(
            AssetTab.ChallengeTab.INSTANCE, {
                action.onChallengeClick();
            }) {
            // The challenge label appears only after the challenge text has loaded. Its color goes
            // through parseHexColor, and bold == 1 selects the bold weight.
            challengeState.value?.let {
                customText(
                    text = it.title,
                    color = parseHexColor(it.color),
                    fontSize = 15.sp,
                    fontWeight = if (it.bold == 1) FontWeight.Bold else FontWeight.Normal,
                    textStyle = AppTheme.bodyMedium
                )

            }

            ItemRightArrowBox()
        }


        AssetsItemActionTitleContent(
            true,
        )

        // The row and its button share onWithdrawClick, so a tap anywhere on the row withdraws.
        AssetsItemActionContent(
            AssetTab.CashTab.INSTANCE,
            { action.onWithdrawClick() }
        ) {

            ItemRightActionButton(stringResource(R.string.assets_btn_withdraw)) {
                action.onWithdrawClick()

            }
        }


    }


}


/**
 * Draws the point section: recharge, the profile reward row, the invite row, and the enter-code
 * row when the view model allows it.
 */
@Composable
private fun PointAssetsActionScene(
    action: AssetsAction,
    challengeState: State<ChallengeTextNetResponse?>,
    profileState: State<UserAssetsProfileStateData?>,
    referralDataState: State<UserReferralStateData?>,
    showInputReferralState: State<Boolean?>,
) {

    val context = LocalContext.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        AssetsItemActionTitleContent(
            false,
        )



        AssetsItemActionContent(
            AssetTab.RechargeTab.INSTANCE,
            { action.onRechargeClick() },
        )
        {


            ItemRightActionButton(stringResource(R.string.assets_btn_recharge)) {
                action.onRechargeClick()
            }
        }

        // DiamondProfileRow takes no space when the profile data is null or its state is 3.
        DiamondProfileRow(profileState.value) {
            action.onProfileClick(it)
        }

        // Opens the invite page in the current UI language instead of going through the action
        // listener.
        DiamondUserReferralRow(referralDataState.value) {
            AppWebNavigator.openInvitePage(
                context,
                TorvalixUILanguage.getUILanguage()
            )
        }

        // Entry for entering a referral code, only while the view model allows it
        if (showInputReferralState.value == true) {
            AssetsItemActionContent(
                AssetTab.EnterCodeTab.INSTANCE,
                { action.onInputReferralClick() },
            ) {

                ItemRightArrowBox()
            }
        }

    }


}

@Composable
private fun AssetsMainScene(
    action: AssetsAction,
    dataModel: UserAssetsActionViewModel = viewModel(),
) {


    // Observed once at the top so that both header items recompose when the balances change. A
    // null value shows 0.
    val holderData = dataModel.holderAssetsState.observeAsState()

    val context = LocalContext.current;


    // Items appear in a fixed order: point header, point actions, diamond header, diamond actions,
    // then a 15dp bottom spacer.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(
                ColorTokens.background()
            ),
        contentPadding = PaddingValues(horizontal = 15.dp),
        horizontalAlignment = Alignment.Start
    ) {

        item {

            // A tap on the balance starts a recharge; a tap on the title or question icon opens
            // the agreement page.
            AssetsLabelContent(
                stringResource(R.string.assets_title),
                painterResource(R.drawable.l10_icon_point_01),
                holderData.value?.point ?: 0,
                ColorTokens.pointText(),
                { action.onRechargeClick() },
                { AppWebNavigator.openAgreement(context) }
            )

        }

        item {

            // These observers live inside the item, so they subscribe only while that item is
            // composed.
            val challengeState = dataModel.challengeTextState.observeAsState()
            val profileState = dataModel.userProfileState.observeAsState()
            val referralState = dataModel.userReferralState.observeAsState()
            val showInputReferralState = dataModel.showInputReferralState.observeAsState()

            PointAssetsActionScene(
                action,
                challengeState, profileState,
                referralState, showInputReferralState

            )

        }

        item {

            // Same header layout, but a tap on the diamond count goes to withdraw instead of
            // recharge.
            AssetsLabelContent(
                stringResource(R.string.assets_item_gain_info),
                painterResource(R.drawable.red_pocket_more),
                holderData.value?.diamond ?: 0,
                ColorTokens.pointText(),
                { action.onWithdrawClick() },
                { AppWebNavigator.openAgreement(context) }
            )

        }


        item {

            val challengeState = dataModel.challengeTextState.observeAsState()
            val profileState = dataModel.userProfileState.observeAsState()
            val referralState = dataModel.userReferralState.observeAsState()
            val showInputReferralState = dataModel.showInputReferralState.observeAsState()

            DiamondAssetsActionScene(
                challengeState, profileState,
                referralState, showInputReferralState, action

            )

        }


        item {

            Spacer(
                modifier = Modifier
                    .size(15.dp)
            )

        }


    }


}


/**
 * A fixed 55dp card row: icon and label at the start, rightContent pushed to the end. The default
 * rightContent is a small scan icon.
 */
@Composable
private fun AssetsItemActionContent(
    data: AssetTab,
    onClickItem: () -> Unit,
    rightContent: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.l10_icon_scan_00),
            "",
            modifier = Modifier.size(10.dp)
        )

    }

) {
    // Modifier order matters here. The outer vertical padding lies outside the background and
    // separates the cards. The horizontal padding comes after clickable, so the whole card, edges
    // included, stays tappable.
    Row(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .fillMaxWidth()
            .heightIn(min = 55.dp, max = 55.dp)
            .background(ColorTokens.surface(), RoundedCornerShape(10.dp))
            .noneIndicationClickable(onClick = onClickItem)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Image(
            painterResource(data.iconResId),
            "",
            modifier = Modifier.size(28.dp)
        )
        Spacer(
            Modifier.size(6.dp)
        )
        customText(
            stringResource(data.labelResId),
            fontSize = 17.sp,
            textStyle = AppTheme.bodyMedium
        )
        // The weighted spacer takes the leftover width, which keeps rightContent flush with the
        // end at any label length.
        Spacer(Modifier.weight(1f))

        rightContent()


    }
}

@Composable
private fun ItemRightArrowBox() {
    Image(
        painterResource(R.drawable.l10_icon_arrow_right_01),
        "",
        modifier = Modifier.size(10.dp)
    )
}

/**
 * A pill-shaped button; RoundedCornerShape(20) with an Int means 20 percent corners. Padding comes
 * before clickable, so taps on the 10dp side insets go to the parent row's handler; both callers
 * give the row the same action.
 */
@Composable
fun ItemRightActionButton(buttonText: String, onClickAction: () -> Unit) {

    Box(
        modifier = Modifier
            .heightIn(min = 30.dp)
            .background(ColorTokens.primary(), RoundedCornerShape(20))
            .padding(horizontal = 10.dp)
            .noneIndicationClickable(onClick = onClickAction),
        contentAlignment = Alignment.Center
    ) {
        customText(
            buttonText,
            color = ColorTokens.surface(),
            textStyle = AppTheme.bodySmall,

            )

    }
}


/**
 * true shows the use label, false shows the gain label, each in bold at 17sp.
 */
@Composable
private fun AssetsItemActionTitleContent(
    useFlag: Boolean,

    ) {
    customText(
        if (useFlag) stringResource(R.string.assets_label_use) else stringResource(
            R.string.assets_label_gain
        ),
        Modifier.padding(vertical = 10.dp),
        fontSize = 17.sp,
        fontWeight = FontWeight.Bold,
        textStyle = AppTheme.bodyMedium
    )
}

/**
 * A section header with two separate tap targets: the title with a question icon at the start, and
 * the formatted count with an arrow at the end. Its 50dp top padding separates the sections.
 */
@Composable
internal fun AssetsLabelContent(
    labelText: String,
    iconPainter: Painter,
    count: Int,
    countColor: Color,
    onClickLabel: () -> Unit,
    onClickWhat: () -> Unit,


    ) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 50.dp),
        contentAlignment = Alignment.CenterStart
    ) {

        // Both callers pass the agreement page as onClickWhat.
        Row(
            horizontalArrangement = Arrangement.Center,
            modifier=Modifier.noneIndicationClickable {

                onClickWhat()

            },
            verticalAlignment = Alignment.CenterVertically

        ) {
            customText(
                text = labelText,
                fontSize = 28.sp,
                textStyle = AppTheme.headlineMedium,
            )

            WidthSpacer(6)

            Image(painter = painterResource(R.drawable.l10_icon_question_00),
                contentDescription = null,
                modifier = Modifier.size(15.dp))


        }

        // Aligned to CenterEnd inside the Box, so a long title and the count can overlap.
        Row(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .noneIndicationClickable(onClick = onClickLabel),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,

            ) {

            Image(
                iconPainter,
                "",
                modifier = Modifier.size(25.dp)
            )
            Spacer(
                Modifier.size(3.dp)
            )
            // StringUtils.formatCount decides how the raw count is shown.
            customText(
                text = StringUtils.formatCount(
                    count
                ),
                color = countColor,
                fontSize = 28.sp,
                modifier = Modifier.padding(top = 5.dp),
                textStyle = AppTheme.headlineMedium,

                )
            Spacer(
                Modifier.size(2.dp)
            )
            Image(
                painterResource(R.drawable.l10_icon_arrow_right_01),
                "",
                modifier = Modifier.size(15.dp),

                )


        }
    }
}

/**
 * If claimableCount is null or at most 0, the row shows the point icon and rewardCount. Otherwise
 * it shows a count dot badge. The arrow is always drawn.
 */
@Composable
fun DiamondUserReferralRow(
    referralData: UserReferralStateData?,
    onClickItem: () -> Unit

) {
    val rightContent: @Composable () -> Unit = {
        if ((referralData?.claimableCount ?: 0) <= 0) {

            Image(
                painterResource(R.drawable.l10_icon_point_01),
                "",
                modifier = Modifier.size(15.dp)
            )
            Spacer(
                Modifier.size(3.dp)
            )
            customText(
                referralData?.rewardCount.toString(),
                fontSize = 15.sp,
                color = ColorTokens.pointText(),
                fontWeight = FontWeight.Bold,
                textStyle = AppTheme.bodyLarge,
            )
        } else {

            // Reading through ?. gives no smart cast, so a null check is needed before the badge
            // gets an Int. For example, claimableCount 3 shows a badge with 3.
            val number = referralData?.claimableCount
            if (number != null) {
                TorvalixTipCountDotBox(number, 100)
            }

        }

        Spacer(
            Modifier.size(3.dp)
        )
        ItemRightArrowBox()
    }


    AssetsItemActionContent(
        AssetTab.InviteTab.INSTANCE,
        onClickItem,
        rightContent
    )
}


/**
 * Maps profile state to the right side of the row: 0 shows the count and an arrow, 1 shows a claim
 * pill, 2 shows the claimed text, and any other value leaves it empty.
 */
@Composable
private fun DiamondProfileRow(
    profileData: UserAssetsProfileStateData?,
    onClickItem: (Int) -> Unit

) {
    if (profileData == null) return
    // State 3 removes the row entirely, so onProfileClick never receives 3.
    if (profileData.state == 3) return

    val rightContent: @Composable () -> Unit = {

        when (profileData.state) {
            0 -> {
                Image(
                    painterResource(R.drawable.l10_icon_point_01),
                    "",
                    modifier = Modifier.size(15.dp)
                )
                Spacer(
                    Modifier.size(3.dp)
                )
                customText(
                    text = profileData.count.toString(),
                    fontSize = 15.sp,
                    color = ColorTokens.pointText(),
                    fontWeight = FontWeight.Bold,
                    textStyle = AppTheme.bodyLarge,
                )

                Spacer(
                    Modifier.size(3.dp)
                )
                ItemRightArrowBox()

            }

            1 -> {
                // The pill has no click handler of its own. A tap anywhere on the row passes state
                // 1 on, and onProfileClick turns that into claimProfileDiamond.
                Row(
                    modifier = Modifier
                        .heightIn(min = 30.dp)
                        .background(ColorTokens.primary(), RoundedCornerShape(20))
                        .padding(horizontal = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painterResource(R.drawable.l10_icon_point_01),
                        "",
                        modifier = Modifier.size(15.dp)
                    )
                    Spacer(
                        Modifier.size(3.dp)
                    )
                    customText(
                        text = profileData.count.toString(),
                        fontSize = 15.sp,
                        color = ColorTokens.pointText(),
                        fontWeight = FontWeight.Bold,
                        textStyle = AppTheme.bodyLarge,
                    )

                    Spacer(
                        Modifier.size(3.dp)
                    )

                    customText(
                        text = stringResource(R.string.assets_btn_claim),
                        color = ColorTokens.surface(),
                        textStyle = AppTheme.bodySmall,
                    )


                }
            }

            2 -> {

                customText(
                    text = stringResource(R.string.assets_btn_claimed),
                    textStyle = AppTheme.bodySmall,
                    color = ColorTokens.secondaryText(),
                )


            }


            else -> {


            }
        }
    }

    AssetsItemActionContent(
        AssetTab.InfoTab.INSTANCE,
        { onClickItem(profileData.state) },
        rightContent
    )
}
