/*
 * Shows the signed-in user's own crew screen for one language. onSetupCreate tracks the page, and
 * initData passes the lang extra and the stored user hash to CrewManagerViewModel before
 * BuildContent composes. BuildContent stacks a title bar, a revenue panel observing salary, and a
 * two-tab pager that switches between the crew list and the crew history. Two MutableState flags
 * created in BuildContent are handed down through BuildTeamManagerContent to BuildMyTeams. One of
 * them also drives the bottom tips dialog. While started, the activity listens on EventBus: a
 * success event reruns initData, and a failure event also refreshes user info and invalidates both
 * lists.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import co.torvalix.lib.common.v2.ui.message.compose.EmptyNoCrew
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.message.PushCrewFailed
import co.torvalix.lib.common.v2.bean.message.PushCrewSuccessData
import co.torvalix.lib.common.v2.ui.components.TitleByYellow
import co.torvalix.lib.common.v2.ui.material.TorvalixBottomDialogContent
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.message.compose.BuildMyTeams
import co.torvalix.lib.common.v2.ui.message.compose.BuildTeamHistory
import co.torvalix.lib.common.v2.ui.message.compose.BuildTopContent
import co.torvalix.lib.common.v2.ui.message.compose.CrewTips
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppColors
import unnamed.AppWebNavigator
import unnamed.ChunkedLogger
import unnamed.UiUtils

/**
 * Takes tab positions and draws nothing.
 */
val teamLambda1: @Composable (List<TabPosition>) -> Unit = { tabPositions -> }
/**
 * This lambda and the next each emit EmptyNoCrew.
 */
val teamLambda2: @Composable () -> Unit = { EmptyNoCrew() }
val teamLambda3: @Composable () -> Unit = { EmptyNoCrew() }

@AndroidEntryPoint
class TeamManagerActivity : Hilt_TeamManagerActivity() {

    /**
     * A single CrewManagerViewModel supplies the salary, the crew list and the history paging
     * flow.
     */
    private val crewViewModel: CrewManagerViewModel by viewModels()
    private val userInfoViewModel: UserInfoViewModel by viewModels()

    /**
     * Set by initData from the intent and read when the title is built.
     */
    private var lang = ""
    private val tag = "TeamManagerActivity"

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun BuildContent() {
        // Null until the LiveData emits, and BuildSalaryContent then receives 0 in its place.
        val salaryData = crewViewModel.salary.observeAsState().value
        //是否展示12个赞提示界面
        val isShow12LikeWarning = remember { mutableStateOf(false) }
        //是否需要加载弹窗
        val isNeedLoadAlert = remember { mutableStateOf(true) }

        val context = LocalContext.current

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(color = AppColors.pageBackground())
        ) {
            //构建标题
            val stringLangName = DataAss.getStringLangName(context, lang);
            // Fills the title format with the display name of lang.
            val title =
                String.format(stringResource(R.string.mycrew_title), stringLangName)

            // The first callback opens the policy page, the second finishes the activity, and true
            // is passed as the last argument.
            BuildTopContent(title, {
                AppWebNavigator.openPolicy(context)
            }, {
                finish()
            }, true)
            //添加一个空白的间距
            Spacer(modifier = Modifier.height(1.dp))

            //构建收益
            BuildSalaryContent(salaryData ?: 0)

            Spacer(modifier = Modifier.height(10.dp))

            //构建选项卡和内容
            BuildTeamManagerContent(isShow12LikeWarning, isNeedLoadAlert)
        }

        //12个赞提示弹窗
        TorvalixBottomDialogContent(
            showState = isShow12LikeWarning,
            onDismissRequest = {
                isShow12LikeWarning.value = false
            }, contentScene = {
                CrewTips {
                    // The tips callback clears the same flag that onDismissRequest clears, so
                    // either path hides the dialog.
                    isShow12LikeWarning.value = false
                }
            }
        )

    }

    /**
     * The same modifier goes to both the outer and the inner Column. The weighted Spacer takes the
     * leftover height, so the white block sizes to its content and sits at the top.
     */
    @Composable
    private fun BuildFrame(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(Color.White)
            ) {
                // A 1dp line drawn by a background color over the full width, above the page
                // content.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.dividerColor())
                        .height(1.dp)
                )
                content()
            }
            Spacer(modifier = Modifier.weight(1.0f))
        }
    }

    /**
     * background comes before both padding calls, so the colored area includes the padding. The
     * panel is at least 117dp tall.
     */
    @Composable
    fun BuildSalaryContent(salary: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .heightIn(min = 117.dp)
                .fillMaxWidth()
                .background(color = AppColors.salaryBackground())
                .padding(horizontal = 20.dp)
                .padding(top = 34.dp, bottom = 31.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {

                customText(
                    text = stringResource(R.string.mycrew_revenue_label),
                    color = AppColors.salaryTextColor(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                )

                Image(
                    painter = painterResource(id = R.mipmap.diamond_xs),
                    contentDescription = "back",
                    modifier = Modifier.size(width = 30.dp, height = 22.dp)
                )
                // Shows the raw integer, so 1250 appears as "1250" with no grouping.
                customText(
                    text = salary.toString(),
                    color = AppColors.salaryTextColor(),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }

            Spacer(modifier = Modifier.height(7.dp))
            // Gets the guide text and the label text, the 9b9b9b color resource and non-bold
            // styling.
            TitleByYellow(
                stringResource(R.string.mycrew_revenue_guide),
                stringResource(id = R.string.mycrew_tip_warning_label_gdheart),
                textColorRes = R.color.color_9b9b9b, isBold = false
            )

        }
    }

    /**
     * 构建乘客管理的内容
     */
    @OptIn(ExperimentalPagerApi::class)
    @Composable
    fun BuildTeamManagerContent(
        isShow12LikeWarning: MutableState<Boolean>,
        isNeedLoadAlert: MutableState<Boolean>
    ) {
        // The list order fixes the page indices: index 0 is my crew and index 1 is history,
        // matching the when branches below.
        val tabData = listOf(
            stringResource(R.string.mycrew_tab_mycrew),
            stringResource(R.string.mycrew_tab_crewhistory)
        )
        //页面选项
        val pagerState = rememberPagerState()
        // animateScrollToPage suspends, so clicks launch it in this scope, which is tied to the
        // composition.
        val coroutineScope = rememberCoroutineScope()

        // The selected tab follows pagerState.currentPage, so both swipes and clicks move the
        // highlight. Because indicator is empty, selection shows only through the content colors.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.White,
            contentColor = Color.White,
            indicator = { }
        ) {
            tabData.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        Text(text = title, fontWeight = FontWeight.SemiBold)
                    },
                    modifier = Modifier.alpha(1.0f),
                    enabled = true,
                    selectedContentColor = AppColors.tabSelectedColor(),
                    unselectedContentColor = AppColors.tabUnselectedColor()
                )
            }
        }
        // The page count comes from tabData, so pages and tabs stay in step.
        HorizontalPager(
            count = tabData.size,
            state = pagerState
        ) { page ->
            //根据当前页面不同， 展示不同的页面
            BuildFrame {
                when (page) {
                    // The first argument is true, the parameter CrewHistoryActivity names
                    // isCaptain. The call hands over the same MutableState objects that
                    // BuildContent uses for the dialog and the load flag.
                    0 -> BuildMyTeams(true, crewViewModel, {}, isShow12LikeWarning, isNeedLoadAlert, Modifier, userInfoViewModel);
                    // The history flow is collected only while page 1 is composed.
                    1-> BuildTeamHistory(crewViewModel.historyFlow.collectAsLazyPagingItems()) {};

                    else -> {}
                }
            }
        }
    }



    /**
     * Runs on create and after every push event. Each run re-reads lang and the current userHash
     * and sends both to the view model again.
     */
    private fun initData() {
        lang = intent.getStringExtra("lang") ?: ""
        // Logged at error level so the language value shows up in the chunked log.
        ChunkedLogger.error(tag,"initData lang $lang");

        val userId = AppGlobals.userPre.userHash

        crewViewModel.setUserInfo(userId, lang)
    }

    override fun onSetupCreate() {

        // The page is tracked before the status bar is styled and the content is set.
        AppEventUtils.track("p_crew_list")
        UiUtils.setStatusBarColor2(this, R.color.color_f0ffffff, false)

        initData();
        setContent {
            BuildContent()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration lasts only from onStart to onStop, which onStop undoes.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 组队完成
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(msg: PushCrewSuccessData) {
        // On success the handler only reruns initData, unlike the failure handler below.
        ChunkedLogger.error(tag, "TeamSuccessCustomMessage");
        //刷新本页面的内容
        initData();
    }

    /**
     * 组队失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDataByFailed(msg: PushCrewFailed) {
        //刷新本页面的内容
        initData();
        // The empty callback means nothing runs after the refresh.
        userInfoViewModel.justRefreshInfoAndCaptain { }; //刷新用户信息
        //刷新队伍信息
        crewViewModel.invalidateHistory();
        // Both paged sources are invalidated, so the history page and the crew list reload with
        // the re-sent user info.
        crewViewModel.invalidateCrewList();
    }
}
