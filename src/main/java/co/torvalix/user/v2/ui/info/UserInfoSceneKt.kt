/*
 * Builds a user profile screen in Compose from a cover area (map or image), a horizontally
 * scrolling tab bar, a lazily loaded content list, and several dialogs. UserInfoScene reads
 * LiveData from its view models with observeAsState and passes slot lambdas to
 * UserInfoScrollScene, so each slot recomposes when its own data changes. A remembered Boolean
 * fold state, which starts as true, is shared by the caller's fold callback, the scroll scene, the
 * touch shield over the cover and the cover tip. Tapping the tip sets that state back to true. The
 * tab selection comes from pageModel.tabIndex into the tab row, and a tap on a tab writes its
 * position back through setTabIndex.
 */
package co.torvalix.user.v2.ui.info

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserStatusNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.HandTipAnimBox
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.share.ShareDialogSceneByAction
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel
import co.torvalix.user.v2.R
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.AppUrls
import unnamed.CrewAlbumViewModel
import unnamed.PrivacyViewModel
import com.google.accompanist.systemuicontroller.SystemUiController
import unnamed.UserInfoTopBarContent

/**
 * Entry composable for the profile page. Every view model that has no default must be supplied by
 * the caller, and the ones with defaults come from viewModel() in the current owner scope. It
 * composes the scroll scene first and the avatar, account-switch and share dialogs after it, so
 * those dialogs are emitted later in the same composition.
 */
@Composable
fun UserInfoScene(
    selfFlag: Boolean,                              //是否是自己
    showBackFlag: Boolean,                          //是否显示返回按钮
    action: UserInfoCallback,                       //callback
    uniqueAction: CrewAlbumViewModel,
    dataModel: UserInfoViewModel = viewModel(),     //用户个人信息的vm
    pageModel: UserInfoPageViewModel = viewModel(), //用户个人信息列表的vm
    languageModel: LanguageViewModel = viewModel(),
    shareDialogViewModel: ShareDialogViewModel = viewModel(),
    feedViewModel: FeedViewModel,
    onMapFoldCallback: @Composable (MutableState<Boolean>) -> Unit,      //回调
    mapContent: @Composable BoxScope.() -> Unit,               //地图 fold view
    crewViewModel: CrewViewModel,
    privacyViewModel: PrivacyViewModel,
    visitViewModel: VisitorsViewModel,
    systemUiController: SystemUiController,
    blockViewModel: BlockViewModel
) {
    //头部的高度
    val statusBarHeight: Dp = 50.dp

    //地图界面折叠的状态
    val topCoverFoldState: MutableState<Boolean> = remember { mutableStateOf(true) }
    //折叠的标识
    val topCoverFoldFlag: MutableState<Boolean> = remember {
        mutableStateOf(false)
    }
    // The cover type is observed once here and passed to both the scroll scene and the cover tip,
    // so both see the same value.
    val coverTypeState = dataModel.coverType.observeAsState()
    // The nullable tab index used by the tab row; it stays null until the LiveData emits.
    val pageTabSelectedStata = pageModel.tabIndex.observeAsState()

    // Called on every recomposition with the same remembered state object, so the caller can read
    // the fold state or change it.
    onMapFoldCallback(topCoverFoldState)

    // The arguments are positional: bar height, top bar slot, cover type, fold state, cover slot,
    // cover tip slot, tab slot, list slot, then the system UI controller. Reordering them would
    // hand slots to the wrong parameters.
    UserInfoScrollScene(
        statusBarHeight,
        { progress ->
            val userInfoState = dataModel.userInfoData.observeAsState()
            UserInfoTopBarContent(
                selfFlag = selfFlag,
                showBackFlag = showBackFlag,
                progress = progress,
                userInfoState = userInfoState,
                userStatusState = dataModel.userStatusData.observeAsState(),
                action = action,
                uniqueAction = uniqueAction,
                onVisitorClick = {
                    val userInfo = userInfoState.value
                    if (userInfo != null) {
                        // This runs only when the profile has loaded, because the hash comes from
                        // the loaded UserInfoNetResponse. A tap before loading does nothing.
                        PageUtils.openVisitorInfo(userInfo.hash)
                        // The visitor count is reset to 0 right after the visitor page is opened,
                        // so the badge clears when the visitors have been viewed.
                        visitViewModel.updateNewCount(0)
                    }
                },
                visitViewModel = visitViewModel
            )
        },
        coverTypeState,
        topCoverFoldState,
        {
            // The cover follows userStatusData, so a change in coverMode swaps between map and
            // image without recreating the scene.
            UserInfoTopCoverContent(dataModel.userStatusData.observeAsState(), mapContent)
            // Emitted after the cover content so it is drawn on top of it. It only exists while
            // topCoverFoldState is true.
            CoverTouchShieldStateBox(topCoverFoldState)
        },
        {
            // Tapping the tip folds the cover again and tells uniqueAction about it, in that
            // order.
            UserInfoCoverTipContent(selfFlag, coverTypeState, topCoverFoldState) {
                topCoverFoldState.value = true
                uniqueAction.onCoverFolded()
            }
        },
        {
            // The tab row gets both the data model and the page model. Tab labels and counts come
            // from dataModel, and a tap writes the new index through pageModel.setTabIndex.
            UserInfoPageTabContent(
                selfFlag = selfFlag,
                userStatusState = dataModel.userStatusData.observeAsState(),
                tabSelectedStata = pageTabSelectedStata,
                userInfoState = dataModel.userInfoData.observeAsState(),
                onSwitchTab = { pageModel.setTabIndex(it) },
                statusBarHeight = statusBarHeight,
                dataModel = dataModel,
                pageModel = pageModel
            )
        },
        { modifier ->
            UserInfoPageLazyContent(
                selfFlag = selfFlag,
                resumeStata = dataModel.loadingData.observeAsState(false),
                listState = this,
                modifier = modifier,
                tabSelectedStata = pageModel.tabIndex.observeAsState(0),
                userInfoContent = {
                    UserInfoContent(
                        selfFlag = selfFlag,
                        userInfoState = dataModel.userInfoData.observeAsState(),
                        userStatusState = dataModel.userStatusData.observeAsState(),
                        userPrepareState = dataModel.prepareLevelData.observeAsState(),
                        captainState = dataModel.captainData.observeAsState(),
                        userLanguageDetailState = languageModel.selectedDetail.observeAsState(),
                        action = action,
                        userInfoViewModel = dataModel,
                        from = "p_mypage"
                    )
                },
                pageModel = pageModel,
                action = action,
                feedViewModel = feedViewModel,
                shareDialogViewModel = shareDialogViewModel,
                onClickShootVideo = { action.refreshProfile() },
                userHash = dataModel.currentTargetHash(),
                crewViewModel = crewViewModel,
                statusBarHeight = statusBarHeight.value,
                blockViewModel = blockViewModel,
                userInfoViewModel = dataModel
            )
        },
        systemUiController
    )

    // These dialogs are composed on every pass; whether they appear depends on the state in the
    // models they are given.
    UserInfoAvatarDetailDialog(model = dataModel)
    SwitchAccountScene(uniqueAction, dataModel)

    ShareDialogSceneByAction(shareDialogViewModel, feedViewModel, privacyViewModel, blockViewModel)
}

//用户个人信息页面下的,地图部分.
@Composable
private fun BoxScope.UserInfoTopCoverContent(
    //用户的墙的状态
    userStatusState: State<UserStatusNetResponse?>,
    mapContent: @Composable BoxScope.() -> Unit,
) {
    //根据用户的cover的状态， 进行一下展示
    val coverMode = userStatusState.value?.coverMode ?: -1
    // A missing status maps to -1, so nothing is drawn. Modes 0 and 1 show the caller's map, mode
    // 2 shows an image, and any other value leaves the cover empty.
    when (coverMode) {
        0, 1 -> {
            //地图
            mapContent()
        }

        2 -> {
            //图片
            var localCoverImgPath = userStatusState.value?.localCoverImgPath ?: ""
            // The remote image name, used only when no local path is present.
            val coverImg = userStatusState.value?.coverImg ?: ""
            // The local path wins when it is set. Otherwise a non-empty coverImg becomes a shared
            // file URL. For example, with localCoverImgPath "" and coverImg "a.jpg", the result is
            // AppUrls.getSharedFileUrl("a.jpg"). If both are empty, the path stays empty.
            if (TextUtils.isEmpty(localCoverImgPath)) {
                localCoverImgPath = if (TextUtils.isEmpty(coverImg)) {
                    ""
                } else {
                    AppUrls.getSharedFileUrl(coverImg)
                }
            }

            // An empty path means no image is drawn, leaving the cover blank instead of loading an
            // empty URI.
            if (!TextUtils.isEmpty(localCoverImgPath)) {
                TorvalixRoundedImage(
                    netUri = localCoverImgPath,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }

        else -> {

        }
    }
}

//用户个人信息页面下的,tab 里面包含的内容. 比如 作品集,成就集
@Composable
private fun UserInfoPageTabContent(
    selfFlag: Boolean,
    //用户状态信息
    userStatusState: State<UserStatusNetResponse?>,
    //tab 选择的状态
    tabSelectedStata: State<Int?>,
    //用户信息
    userInfoState: State<UserInfoNetResponse?>,
    onSwitchTab: (Int) -> Unit,
    statusBarHeight: Dp,
    dataModel: UserInfoViewModel,
    pageModel: UserInfoPageViewModel
) {
    // A null index becomes -1. Because list positions start at 0, no tab is then shown as
    // selected.
    val tabIndex = tabSelectedStata.value ?: -1

    // The row is one bar height tall (50dp as passed from UserInfoScene). It scrolls sideways when
    // the tabs are wider than the screen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(statusBarHeight)
            .background(AppColors.surface())
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,

        ) {
        // The tab list depends on selfFlag. Each tab's position in this list is the value sent to
        // onSwitchTab and compared with the selected index.
        dataModel.getTableList(selfFlag).forEachIndexed { index, remainData ->
            val onClick = remember(onSwitchTab, index) { { onSwitchTab(index) } }
            // Each tab is between 50dp and 250dp wide and fills the row's height. Its content sits
            // at the bottom centre, with 10dp of padding on each side.
            Box(
                modifier = Modifier
                    .widthIn(statusBarHeight, 250.dp)
                    .fillMaxHeight()
                    .background(color = AppColors.surface())
                    .padding(start = 10.dp, end = 10.dp)
                    .noneIndicationClickable(onClick = onClick),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The selection is shown by comparing positions, so the highlight moves as soon as
                // the observed index changes.
                UserInfoPageTabBox(
                    tabName = stringResource(id = remainData.resStringId),
                    tabNumber = remainData.count,
                    tabIndex == index
                )
            }
        }
    }
}

//用户个人信息页面下的,tab bottom 指示器一下
@Composable
private fun BoxScope.UserInfoPageTabIndicatorBox() {
    // A 50dp by 2dp bar in the primary color, aligned to the bottom centre of the enclosing box
    // and raised 5dp. It must be called inside a BoxScope because it uses align.
    Box(
        modifier = Modifier
            .padding(bottom = 5.dp)
            .size(50.dp, 2.dp)
            .align(Alignment.BottomCenter)
            .background(AppColors.primary())
    )
}

//用个个人信息页面下的, tab 里面包含的内容
@Composable
private fun UserInfoPageTabBox(
    tabName: String,
    tabNumber: Int = 0,
    isChoose: Boolean = false,
) {
    Row(
        modifier = Modifier
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name and the count share one color: primary when the tab is selected, secondary text
        // otherwise.
        val color: Color = if (isChoose) {
            AppColors.primary()
        } else {
            AppColors.secondaryText()
        }

        customText(
            text = tabName, color = color, fontSize = 17.sp, fontWeight = FontWeight.Bold
        )
        // The count and the spacer before it appear only for values above 0. A count of 0,
        // including the default, shows the name alone.
        if (tabNumber > 0) {
            Spacer(
                modifier = Modifier.size(5.dp)
            )

            customText(
                text = tabNumber.toString(),
                color = color,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

//用户个人信息页面下的, 触摸阻止的一下容器
@Composable
private fun CoverTouchShieldStateBox(
    coverFoldState: State<Boolean>,
) {
    //折叠时用透明层吞掉竖直方向的拖动
    if (coverFoldState.value) {
        // The draggable has an empty delta handler. It takes vertical drags over the folded cover
        // and does nothing with them, so those gestures stop here. When the state becomes false
        // the box is removed and drags reach the cover again.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent)
                .draggable(rememberDraggableState { }, Orientation.Vertical)
        )
    }
}

//队长标识的引导提示
@Composable
private fun CaptainTipScene(
    showTipState: Boolean,
    onClickClear: () -> Unit,
    content: @Composable () -> Unit,
) {
    // When the tip is hidden, nothing is emitted, not even the background column.
    if (!showTipState) {
        return
    }

    // The whole column is one tap target. A tap anywhere on it calls onClickClear, with no ripple.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(AppColors.background())
            .noneIndicationClickable(onClick = onClickClear),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weighted spacer takes the free height above the content, so the content, hand
        // animation and label sit near the bottom.
        Spacer(modifier = Modifier.weight(1f))

        //显示的一下内容
        content()

        //手指的动画
        Spacer(modifier = Modifier.size(10.dp))
        // The hand animation sits 10dp below the caller's content and 10dp above the label.
        HandTipAnimBox(false)

        //描述文字
        Spacer(modifier = Modifier.size(10.dp))
        // The label is centred and drawn in the surface color on the background color. It can wrap
        // to at most 5 lines.
        customText(
            text = stringResource(id = R.string.guide_mypage_captain_label),
            textAlign = TextAlign.Center,
            maxLines = 5,
            color = AppColors.surface(),
            textStyle = AppTheme.typography().bodyLarge
        )

        // A fixed 50dp gap keeps the label off the bottom edge.
        Spacer(modifier = Modifier.size(50.dp))
    }
}
