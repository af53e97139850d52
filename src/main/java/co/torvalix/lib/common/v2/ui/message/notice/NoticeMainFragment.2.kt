package co.torvalix.lib.common.v2.ui.message.notice

import android.app.Activity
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
import androidx.compose.runtime.Composable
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
import co.torvalix.lib.common.v2.bean.message.NotiGroupsItem
import co.torvalix.lib.common.v2.bean.message.NoticeNetResponse
import co.torvalix.lib.common.v2.ui.compose.emptyListFull
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.notice.noti.item.buildNotiItem
import co.torvalix.lib.common.v2.viewmodel.message.NoticeManageViewModel
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.TextResultCallback

@Composable
fun AppNotiScene(noticeViewModel: NoticeManageViewModel, onNotiItemClick: (NotiGroupsItem) -> Unit) {
    val dataListFlow = noticeViewModel.contactList.observeAsState()
    val mActivity = LocalContext.current as Activity

    if ((dataListFlow.value ?: emptyList<NotiGroupsItem>()).isEmpty()) emptyListFull()
    else {
        val localList = dataListFlow.value ?: emptyList<NotiGroupsItem>()
        LazyColumn {
            items(localList) { data -> data.buildNotiItem { onNotiItemClick(data) } }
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
    val pagerState = rememberPagerState(noticeViewModel.selectedTab)

    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        /*未开启推送*/
        OpenPushTipContent(noticeViewModel.pushTipState.observeAsState(), onClickOpenPush)
        NoticeSwitchBarContent(pagerState, noticeViewModel)
        NoticePageSceneBox(noticeViewModel.sceneResumeState.observeAsState(), chatAction, noticeViewModel, pagerState, onNotiItemClick)

    }
}

@Composable
internal fun NoticeNoneDataPage(
    appNoticeList: LazyPagingItems<NoticeNetResponse>,
    contactList: LazyPagingItems<ChatContactData>,
    noticeSelectedState: State<Boolean?>
) {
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
        customText(stringResource(R.string.load_end), color = AppColors.hintText(), style = AppTheme.typography.bodySmall)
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
    if (resumeStata.value != true) return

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
                        scope.launch { pagerState.d(index) }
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
        Spacer(modifier = Modifier.weight(1f))

        Image(painterResource(id = switchIcon), contentDescription = "", modifier = Modifier.heightIn(min = 30.dp))

        Spacer(
            modifier = Modifier
                .size(5.dp)
                .run {
                    if (unreadState.value == true) background(AppColors.unreadDot(), shape = RoundedCornerShape(50))
                    else this
                }
        )

        Spacer(modifier = Modifier.weight(1f))

        Spacer(
            modifier = Modifier
                .size(50.dp, 2.dp)
                .run {
                    if (selectedState) background(AppColors.tabIndicator())
                    else this
                }
        )
    }
}

@Composable
private fun OpenPushTipContent(showTipState: State<Boolean?>, onClickTip: () -> Unit) {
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
        customText(stringResource(R.string.msg_permission_guide), modifier = Modifier.weight(1f), fontSize = 13.sp, style = AppTheme.typography.bodySmall)
        customText(stringResource(R.string.guide_create_langvideo_permission_btn), color = AppColors.tipAction(), fontSize = 11.sp, style = AppTheme.typography.bodySmall)
    }
}
