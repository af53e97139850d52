/*
 * Hosts the notices screen in Compose, with a tab bar over a two-page pager. Page 0 lists notice
 * groups from the view model's contactList LiveData, and page 1 lists paged chat contacts. The
 * NoticeManageViewModel is shared with the host activity. Resume, pause and hidden changes switch
 * its sceneResumeState, and the pager is drawn only while that state is true. Matching EventBus
 * messages fetch the groups again and invalidate contact paging. Group clicks launch
 * SupportActivity or NotiSubActivity for a result. Contact clicks go through chatListener to a
 * team chat, the user guide page or openAccountChat.
 */
@file:OptIn(ExperimentalPagerApi::class)

package co.torvalix.lib.common.v2.ui.message.notice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import co.torvalix.lib.common.bean.EventBusMessage
import co.torvalix.lib.common.util.EventBusDealUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.SystemAccountManage
import co.torvalix.lib.common.v2.bean.common.WebSkipData
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.ui.activity.SupportActivity
import co.torvalix.lib.common.v2.ui.base.BaseComposeFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.message.NoticeManageViewModel
import co.torvalix.lib.common.web.web.WebActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.TextResultCallback
import unnamed.AppUrls
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.ChatContactData
import co.torvalix.lib.common.v2.bean.message.NoticeNetResponse
import co.torvalix.lib.common.v2.ui.compose.TorvalixEmptyListFull
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.notice.noti.item.buildNotiItem
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import unnamed.AppColors
import unnamed.AppTheme

/**
 * 首页
 */
class NoticeMainFragment : BaseComposeFragment() {


    /**
     * Obtained with activityViewModels, so the instance belongs to the host activity and outlives
     * this fragment. FollowUserCallback reaches it through this internal property.
     */
    internal val viewModel: NoticeManageViewModel by activityViewModels()


    /*************************************************************************************************
     * ACTION
     *************************************************************************************************/

    private val subActivityLauncher = registerStartForActivityResult { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            // The nullable cast gives null when the result carries no intent or no "data" extra,
            // and then nothing is selected. A cancelled result skips this block entirely.
            val notiGroupsItem = data?.getSerializableExtra("data") as NotiGroupsItem?
            notiGroupsItem?.let {
                viewModel.onNotiGroupItemSelected(it)
            }
        }
    }


    /**
     * Any result code other than RESULT_OK, a back-press cancel included, triggers refreshNotices.
     * A RESULT_OK return leaves the data as it is.
     */
    private val supportActivityLauncher = registerStartForActivityResult { result: ActivityResult ->
        if (result.resultCode != Activity.RESULT_OK) {
            viewModel.refreshNotices()
        }
    }


    /**
     * MAIN mode delivers on the main thread. The refresh block runs when
     * EventBusDealUtils.runIfChannelMatches accepts the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMsg(msg: EventBusMessage) {
        EventBusDealUtils.runIfChannelMatches(msg) {
            // 请求刷新数据
            lifecycleScope.launch {
                viewModel.fetchNotiGroups()
                viewModel.invalidateContactPaging()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in onViewCreated, so EventBus stops delivering to this
        // instance once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Show and hide transactions do not trigger onResume or onPause, so hidden changes drive the
     * same pause and resume pair.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) pauseRefresh()
        else resumeRefresh()
    }

    override fun onPause() {
        super.onPause()
        pauseRefresh()
    }

    override fun onResume() {
        super.onResume()
        // While the base class's mSceneHiddenFlag is set, resuming is left to
        // onHiddenChanged(false), so a hidden scene is not marked as resumed.
        if (mSceneHiddenFlag) return

        resumeRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onViewCreated runs again each time the view is recreated for the same fragment instance.
        // The isRegistered check is there because EventBus throws on a second register of the same
        // subscriber.
        super.onViewCreated(view, savedInstanceState)

        //订阅EventBus通知
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

    }

    fun openAccountChat(account: String?) {
        // A null or empty account returns before any lookup.
        if (TextUtils.isEmpty(account)) return

        // Negative types and type 7 open a chat through AppGlobals.chatHolder, which does nothing
        // while the holder is null. Type 8 starts the review list, and every other type goes to
        // ChatEngine.openChatSession.
        val type = SystemAccountManage.getAccountType(account)
        if (type < 0) {//其他账号
            val chatCallback = AppGlobals.chatHolder
            chatCallback?.openChat(requireActivity(), account)
        } else if (type == 7) {
            val chatCallback = AppGlobals.chatHolder
            chatCallback?.openChat(requireActivity(), account)
        } else if (type == 8) {
            val reviewIntent = RouteIntents.reviewListIntent()
            startRouterActivity(reviewIntent)
        } else {
            ChatEngine.openChatSession(account)
        }
    }

    @Composable
    override fun OnInflaterComposeScene() {
        // Connects the fragment to the composable tree. Settings clicks open notice settings. The
        // group "support" goes to SupportActivity, and any other group goes to NotiSubActivity,
        // each through its own result launcher.
        showNoticeMainSceneEntry(
            onSettings = {
                AppEventUtils.openNoticeSettings(requireActivity())
            },
            chatListener = this.chatListener,
            requestFollow = viewModel,
            onNoticeTypeItemClick = { item ->
                if (item.group == "support") {
                    val intent = Intent(requireActivity(), SupportActivity::class.java)
                    supportActivityLauncher.launch(intent)
                } else {
                    val intent = Intent(requireActivity(), NotiSubActivity::class.java)
                    // This is the same "data" key that subActivityLauncher reads the chosen item
                    // back from.
                    intent.putExtra("data", item)
                    subActivityLauncher.launch(intent)
                }
            }
        )
    }

    /*************************************************************************************************
     * LAYZ
     *************************************************************************************************/

    private val marker = object {}

    /*************************************************************************************************
     * EXT ACTION
     *************************************************************************************************/


    /**
     * 过程监听
     */
    private val chatListener =
        object : TextResultCallback {
            // A timId other than "0" opens the team chat for userHash in lang. With "0", the user
            // guide page opens when userHash equals the signed-in user's hash; otherwise nothing
            // happens. For example, timId "0" with a different user's hash does nothing.
            override fun onResult(timId: String, userHash: String, lang: String) {
                val currentHash = AppGlobals.userPre.userHash

                if ("0" != timId) PageUtils.openChatTeam(
                    requireContext(),
                    userHash,
                    lang,
                    1
                )
                else if (currentHash == userHash) {

                    // The guide URL is wrapped in WebSkipData and passed to WebActivity under
                    // "ENTER_DATA".
                    val data = WebSkipData(AppUrls.getUserGuideUrl())
                    val intent = Intent(requireContext(), WebActivity::class.java)
                    intent.putExtra("ENTER_DATA", data)
                    startActivity(intent)
                }
            }

            // One-to-one contacts arrive here with their account, which is routed by account type.
            override fun onError(account: String) {
                openAccountChat(account)
            }
        }

    /*************************************************************************************************
     * DATA
     *************************************************************************************************/

    /**
     * 结束会话列表的刷新
     */
    private fun pauseRefresh() {
        // Setting false makes NoticePageSceneBox return early, so the pager disappears until
        // resumeRefresh sets the state back to true.
        viewModel.updateSceneResumeState(false)
    }

    /**
     * The group fetch and the user-change reset are issued before sceneResumeState turns true, so
     * the pager recomposes after those calls have started. The permission sync and the
     * message-state refresh are each wrapped in their own runSafely call.
     */
    private fun resumeRefresh() {
        //刷新消息模块的所有需要刷新的数据

        viewModel.fetchNotiGroups()
        viewModel.resetIfUserChanged()

        viewModel.updateSceneResumeState(true)
        runSafely {
            syncNotificationStatus()
        }

        runSafely {
            viewModel.refreshMessageState()
        }
    }

    /**
     * 同步提示状态
     */
    private fun syncNotificationStatus() {
        // Reads the app-wide notification switch. When it is off, the permission tip is shown and
        // pushTipState becomes true, which makes OpenPushTipContent draw its banner. When it is
        // on, the banner state is cleared.
        var enabled = NotificationManagerCompat.from(requireActivity()).areNotificationsEnabled()
        if (!enabled) {
            AppEventUtils.showNoticePermissionTip(requireActivity(), true)
        }
        viewModel.updatePushTipState(!enabled)
    }
}

@Composable
fun AppNotiScene(noticeViewModel: NoticeManageViewModel, onNotiItemClick: (NotiGroupsItem) -> Unit) {
    val dataListFlow = noticeViewModel.contactList.observeAsState()
    val mActivity = LocalContext.current as Activity

    if ((dataListFlow.value ?: emptyList<NotiGroupsItem>()).isEmpty()) TorvalixEmptyListFull()
    else {
        val localList = dataListFlow.value ?: emptyList<NotiGroupsItem>()
        LazyColumn {
            items(localList) { data -> data.buildNotiItem { onNotiItemClick(data) } }
        }
    }
}

/** The notices tab's scene as the fragment shows it. */
@Composable
fun showNoticeMainSceneEntry(
    onSettings: () -> Unit,
    chatListener: TextResultCallback,
    requestFollow: NoticeManageViewModel,
    onNoticeTypeItemClick: (NotiGroupsItem) -> Unit,
) {
    // The fragment's view model is passed explicitly, so the viewModel() default of
    // NoticeMainScene is not used on this path.
    NoticeMainScene(onSettings, chatListener, requestFollow, onNoticeTypeItemClick)
}

/**
 * The conversations page: crew spaces open their team chat (onResult with the team id, the
 * captain's hash and the space's language), one-to-one chats open by account (onError).
 */
@Composable
private fun ContactListScene(
    modifier: Modifier,
    contactList: LazyPagingItems<ChatContactData>,
    chatAction: TextResultCallback,
) {
    // LazyPagingItems reports zero items before the first page loads, so the empty view also shows
    // during the initial load.
    if (contactList.itemCount == 0) {
        TorvalixEmptyListFull()
        return
    }
    LazyColumn(modifier = modifier) {
        items(contactList.itemCount) { index ->
            val contact = contactList[index] ?: return@items
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 13.dp)
                    .noneIndicationClickable {
                        // For team spaces, chatAccount is passed as the team id, which
                        // chatListener compares against "0". Other contacts pass their account to
                        // onError.
                        if (contact.teamSpaceFlag) chatAction.onResult(contact.chatAccount, contact.userHash, contact.lang)
                        else chatAction.onError(contact.chatAccount)
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    customText(contact.name, color = AppColors.primaryTextColor(), maxLines = 1)
                    if (contact.lastMessage.isNotEmpty()) {
                        customText(contact.lastMessage, color = AppColors.secondaryTextColor(), maxLines = 1)
                    }
                }
                // The unread count is drawn only when it is positive.
                if (contact.unreadCount > 0) {
                    customText(contact.unreadCount.toString(), color = AppColors.primaryTextColor())
                }
            }
        }
    }
}

@Composable
private fun NoticeMainScene(
    onClickOpenPush: () -> Unit,
    chatAction:TextResultCallback,
    noticeViewModel:NoticeManageViewModel = viewModel(),
    onNotiItemClick: (NotiGroupsItem) -> Unit,
) {
    // The remembered pager starts at selectedTab. Later changes to selectedTab move the pager only
    // through animateScrollToPage in the tab click.
    val pagerState = rememberPagerState(noticeViewModel.selectedTab)

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        /*未开启推送*/
        OpenPushTipContent(noticeViewModel.pushTipState.observeAsState(), onClickOpenPush)
        NoticeSwitchBarContent(pagerState, noticeViewModel)
        // The push banner, the tab bar and the pager stack from top to bottom. The pager receives
        // the resume state as an observed State.
        NoticePageSceneBox(noticeViewModel.sceneResumeState.observeAsState(), chatAction, noticeViewModel, pagerState, onNotiItemClick)

    }
}

@Composable
internal fun NoticeNoneDataPage(
    appNoticeList: LazyPagingItems<NoticeNetResponse>,
    contactList: LazyPagingItems<ChatContactData>,
    noticeSelectedState: State<Boolean?>
) {
    // The && operators bind before ||. With the state true, the placeholder is skipped when
    // appNoticeList has items. With the state false or null, contactList decides. For example, a
    // null state with 3 contacts draws nothing, while a true state with no notices draws the
    // placeholder even if contacts exist.
    if (noticeSelectedState.value == true && appNoticeList.itemCount > 0 || noticeSelectedState.value != true && contactList.itemCount > 0) return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground())
            .padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = R.drawable.l10_img_none_data_00), contentDescription = "")
        Spacer(modifier = Modifier.size(10.dp))
        customText(stringResource(R.string.load_end), color = AppColors.hintText(), textStyle = AppTheme.typography.bodySmall)
    }
}

@Composable
private fun NoticePageSceneBox(
    resumeStata: State<Boolean?>,
    chatAction: TextResultCallback,
    noticeViewModel:NoticeManageViewModel = viewModel(),
    pagerState: PagerState,
    onNotiItemClick: (NotiGroupsItem) -> Unit,
) {
    // A null or false state draws nothing, so the pages exist only between resumeRefresh and
    // pauseRefresh.
    if (resumeStata.value != true) return

    // The page count follows tabList and user swiping is disabled, so pages change only through
    // tab clicks. The when branch handles pages 0 and 1; any other page index gets an empty
    // column.
    HorizontalPager(count = noticeViewModel.tabList.size,
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.pagerBackground()),
        state = pagerState,
        userScrollEnabled = false) { page ->
        Column(modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {
            when (page) {
                0 -> {
                    AppNotiScene(noticeViewModel, onNotiItemClick)
                }
                1 -> {
                    ContactListScene(
                        Modifier.fillMaxWidth(),
                        noticeViewModel.contactFlow.collectAsLazyPagingItems(),
                        chatAction
                    )
                }
            }
        }
    }
}

@Composable
private fun NoticeSwitchBarContent(pagerState: PagerState, noticeViewModel:NoticeManageViewModel) {
    Row(
        modifier = Modifier.height(55.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val scope = rememberCoroutineScope()
        // selectedTab drives both the TabRow and the icons of each tab. The indicator is empty
        // because NoticeSwitchBox draws its own underline.
        TabRow(selectedTabIndex = noticeViewModel.selectedTab,
            backgroundColor = AppColors.tabBarBackground(),
            contentColor = AppColors.tabSelectedContent(),
            indicator = { },
            divider = {
                TabRowDefaults.Divider(
                    modifier = Modifier.padding(start = 10.dp, end = 10.dp),
                    thickness = 1.dp,
                    color = AppColors.pageBackground()
                )
            }) {
            noticeViewModel.tabList.forEachIndexed { index, item ->

                Tab(
                    selected = noticeViewModel.selectedTab == index,
                    onClick = {
                        noticeViewModel.onTabSelected(index)
                        scope.launch { pagerState.animateScrollToPage(index) }
                    },
                    selectedContentColor = AppColors.tabSelectedContent(),
                    unselectedContentColor = AppColors.tabUnselectedContent()
                ) {
                    NoticeSwitchBox(
                        if (noticeViewModel.selectedTab == index) item.selectImg else item.unSelectImg,
                        noticeViewModel.selectedTab == index,
                        item.unReadStatus.observeAsState()
                    )
                }
            }
        }

    }
}

@Composable
private fun NoticeSwitchBox(@DrawableRes switchIcon: Int, selectedState: Boolean, unreadState:State<Boolean?>) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two weighted spacers centre the icon and dot vertically and push the underline to
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        Image(painterResource(id = switchIcon), contentDescription = "", modifier = Modifier.heightIn(min = 30.dp))

        Spacer(
            modifier = Modifier
                .size(5.dp)
                .run {
                    // The 5 dp circle is painted only when unread is true. Otherwise the spacer
                    // stays transparent but keeps its size, so the layout does not shift.
                    if (unreadState.value == true) background(AppColors.unreadDot(), shape = RoundedCornerShape(50))
                    else this
                }
        )

        Spacer(modifier = Modifier.weight(1f))

        Spacer(
            modifier = Modifier
                .size(50.dp, 2.dp)
                .run {
                    // The 50 by 2 dp underline is painted only for the selected tab, using the
                    // same transparent-spacer approach.
                    if (selectedState) background(AppColors.tabIndicator())
                    else this
                }
        )
    }
}

@Composable
private fun OpenPushTipContent(showTipState: State<Boolean?>, onClickTip: () -> Unit) {
    // The banner is drawn only when the state is true. A null value, before syncNotificationStatus
    // has run, hides it.
    if (showTipState.value != true) return

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 30.dp)
            .background(AppColors.tipBackground())
            .noneIndicationClickable { onClickTip() }
            .padding(start = 10.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(painterResource(id = R.drawable.m13_icon_notice_off), contentDescription = "")
        Spacer(modifier = Modifier.size(2.dp))
        customText(stringResource(R.string.msg_permission_guide), modifier = Modifier.weight(1f), fontSize = 13.sp, textStyle = AppTheme.typography.bodySmall)
        customText(stringResource(R.string.guide_create_langvideo_permission_btn), color = AppColors.tipAction(), fontSize = 11.sp, textStyle = AppTheme.typography.bodySmall)
    }
}
