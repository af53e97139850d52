/*
 * Drives the welcome flow shown at launch, which ends either in the main screen or in login.
 * WelcomeScene composes four stages in order: a loading page with logo and spinner, a version
 * check on AppInitialViewModel.versionResults, a user check on its status, and a referral stage
 * gated by WelcomeViewModel.tipVisible and LanguageViewModel.updateState. Each check observes
 * LiveData as Compose state, renders nothing until a finished result arrives, and hands control on
 * through callbacks. A passed version check calls initUser, and a passed user check, a closed
 * referral page or a missing referral calls onSkipMainView. A failed result in either check shows
 * a retry page that calls initApp(true).
 */
package co.torvalix.user.v2.ui.welcome

import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.livedata.observeAsState
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.common.ReferralCodeNetResponse
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.user.LocalNewVersionData
import co.torvalix.lib.common.v2.ui.material.TorvalixAffirmDialogContent
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.login.LoginAgreementBox
import co.torvalix.user.v2.ui.login.LoginModelTypeBox
import co.torvalix.user.v2.viewmodel.AppInitialViewModel
import co.torvalix.user.v2.viewmodel.WelcomeViewModel
import com.google.accompanist.systemuicontroller.SystemUiController
import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.CrewNameFormatter

/**
 * Holds no state of its own; every stage reads the three view models, which by default are the
 * ones viewModel() scopes to the hosting owner. onClickLoginView gets (0, false) from onboarding
 * and (0, true) from the referral page, so the caller can tell which stage asked for login.
 */
@Composable
fun WelcomeScene(
    dataModel: AppInitialViewModel = viewModel(),
    languageModel: LanguageViewModel = viewModel(),
    welcomeViewModel: WelcomeViewModel = viewModel(),
    onClickUpdateApp: () -> Unit,
    onSkipMainView: () -> Unit,
    onClickLoginView: (Int, Boolean) -> Unit,
    onClickWeb: (String) -> Unit, // 点击 web 链接
    systemUiController: SystemUiController,
    statusBarHeightDp: Dp,
    activity: WelcomeActivity? = null // WelcomeActivity 实例
) {
    // 初始化 App，显示加载页面
    WelcomeLoadingScene(dataModel)

    // 检测 App 网络版本，是否需要更新
    WelcomeAppInitCheckScene(
        viewModel = dataModel,
        onClickRefresh = { dataModel.initApp(true) }, // 网络初始化失败时，点击重试
        onCheckAllow = { // 可以继续执行后续流程时
            dataModel.initUser()
        },
        onClickResetUser = {
            dataModel.resetAndInit()
        },
        onClickUpdateApp = onClickUpdateApp
    )

    // The onboarding lambda runs checkPasteText and ensureLangLevels in an effect, once each time
    // that content enters composition.
    WelcomeUserInitCheckScene(
        initState = dataModel.status.observeAsState(),
        systemUiController = systemUiController,
        onClickRefresh = { dataModel.initApp(true) },
        needOnBoardingContent = {
            LaunchedEffect(Unit) {
                dataModel.checkPasteText()
                languageModel.ensureLangLevels()
            }

            OnBoardingScene(
                languageModel,
                welcomeViewModel,
                { onClickLoginView(0, false) },
                { languageModel.updateStudyLanguage(languageModel.studyLangs.value ?: ArrayList()) },
                statusBarHeightDp,
                { welcomeViewModel.showTip() }
            )
        },
        onCheckAllow = onSkipMainView
    )

    // 检测用户是否有绑定邀请码
    val langSettingState = languageModel.updateState.observeAsState()
    // This is observed here and passed down as State, so the referral stage's success callback
    // reads whatever referral value is current when it runs; a null value there means no bind
    // page.
    val referralUserState = dataModel.referralCodeLive.observeAsState()
    WelcomeCheckBindReferralScene(
        langSettingState = langSettingState,
        referralUserState = referralUserState,
        onClickLogin = {onClickLoginView(0, true)},
        onCheckAllow = onSkipMainView,
        onClickWeb = onClickWeb,
        onEnterMain = {onSkipMainView()},
        statusBarHeightDp = statusBarHeightDp,
        welcomeViewModel = welcomeViewModel
    )
}

/**
 * 加载初始界面
 */
@Composable
fun WelcomeLoadingScene(viewModel: AppInitialViewModel) {
    // Any app type other than GLOBAL falls back to the second logo.
    val drawableId = if (AppConfig.appType == AppConfig.AppType.GLOBAL) {
        R.mipmap.launch_logo_hibee
    } else {
        R.mipmap.launch_logo_cn
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.backgroundPage()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The three weights 335, 22 and 287 share the height left after the image, spinner and
        // text are measured. For example, with 644dp left over, 335dp goes above the logo, 22dp
        // between spinner and text, and 287dp below the text.
        Spacer(modifier = Modifier.weight(335f))
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = Modifier.size(150.dp)
        )
        // 进度条
        AndroidView(
            factory = { context -> ProgressBar(context) },
            modifier = Modifier.size(16.dp),
            update = { }
        )

        Spacer(modifier = Modifier.weight(22f))

        // 底部信息展示
        customTextFromResource(
            textRes = R.string.first_start_desc,
            modifier = Modifier.padding(horizontal = 22.dp),
            color = ColorTokens.textPrimary(),
            maxLines = 55,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.weight(287f))
    }
}

/**
 * 检测 App 远端版本更新，判断是否需要强制更新
 */
@Composable
fun WelcomeAppInitCheckScene(
    viewModel: AppInitialViewModel,
    onClickRefresh: () -> Unit,
    onCheckAllow: () -> Unit,
    onClickResetUser: () -> Unit,
    onClickUpdateApp: () -> Unit
) {
    // Returns before either dialog is composed while versionResults has no value, so neither
    // dialog can appear before the first result.
    val updateData = viewModel.versionResults.observeAsState().value ?: return
    val showAccountErrorState = remember { mutableStateOf(false) }
    // Both flags are remembered across recompositions, so an open dialog stays open while later
    // results arrive; the update flag is cleared by the dialog's dismiss request or by the ignore
    // button.
    val showUpdateState = remember { mutableStateOf(false) }
    // 根据数据显示页面
    when {
        // The order of these branches matters. isLoading is tested first, then isSuccess, so the
        // ACCOUNT_ERR text is acted on only for a result marked successful; a failed result
        // carrying that text still gets the network error page.
        updateData.isLoading -> {
            // 加载过程 nothing
        }
        !updateData.isSuccess -> {
            // 加载更新失败, 提示网络错误
            WelcomeNetErrorScene(onClickRefresh)
        }
        // The flag is set directly during composition rather than in an effect, and nothing in
        // this function sets it back to false, so the account dialog keeps showing once triggered.
        updateData.errText == "ACCOUNT_ERR" -> {
            // 用户状态异常
            showAccountErrorState.value = true
        }
        // A non-null response is the new-version data passed to AppUpdateDialog; keying the effect
        // on updateData reopens the dialog each time a different result object is posted.
        updateData.response != null -> {
            // 加载更新成功，显示更新界面
            LaunchedEffect(updateData) { showUpdateState.value = true }
        }
        else -> {
            // 无需更新，允许流程走下去
            LaunchedEffect(updateData) { onCheckAllow() }
        }
    }

    // 用户状态异常弹窗
    AccountErrorDialog(showAccountErrorState, onClickResetUser)

    // app 更新弹窗
    AppUpdateDialog(
        showDialogState = showUpdateState,
        versionData = updateData.response,
        onClickUpdate = onClickUpdateApp,
        onClickIgnore = {
            showUpdateState.value = false
            onCheckAllow()
        }
    )
}

/**
 * app 检测到用户异常, 弹窗
 */
@Composable
fun AccountErrorDialog(
    showDialogState: MutableState<Boolean>,
    onClickResetUser: () -> Unit
) {
    // Renders nothing while the flag is false; the OK action only runs onClickResetUser, and this
    // function itself never clears the flag.
    if (showDialogState.value) {
        TorvalixAffirmDialogContent(
            showState = showDialogState,
            tipIcon = R.drawable.l10_icon_warn_05,
            titleText = stringResource(id = R.string.account_pop_del_sucess_title),
            descText = stringResource(id = R.string.account_pop_del_sucess_case2),
            affirmActionText = stringResource(R.string.ui_ok),
            onClickAffirm = onClickResetUser
        )
    }
}

/**
 * App 更新弹窗
 */
@Composable
fun AppUpdateDialog(
    showDialogState: MutableState<Boolean>,
    versionData: LocalNewVersionData?,
    onClickUpdate: () -> Unit,
    onClickIgnore: () -> Unit
) {
    // Both checks are needed: the flag could be true while response is null, and versionData is
    // used below without further null checks.
    if (!showDialogState.value || versionData == null) return

    // A dismiss request only hides the dialog and does not call onClickIgnore, so dismissing never
    // advances the welcome flow.
    TorvalixAffirmDialogContent(
        showState = showDialogState,
        onDismissRequest = {
            showDialogState.value = false
        },
        tipIcon = R.drawable.l10_icon_warn_04
    ) {
        // isForce switches four things together: the title resource, the version label, the body
        // text and whether the ignore button exists. A forced update therefore offers install as
        // its only action.
        customText(
            text = if (versionData.isForce) {
                stringResource(R.string.error_update_must_title)
            } else {
                stringResource(R.string.error_update_later_title)
            },
            maxLines = 10,
            textAlign = TextAlign.Center,
            textStyle = AppTheme.typography.titleLarge
        )

        if (!versionData.isForce) {
            customText(
                text = versionData.newVersion,
                fontWeight = FontWeight.Bold,
                textStyle = AppTheme.typography.bodySmall
            )
        }

        Spacer(modifier = Modifier.size(10.dp))

        customText(
            text = if (versionData.isForce) {
                stringResource(R.string.error_update_must_content)
            } else {
                // For an optional update, the body is the text carried in versionData rather than
                // a string resource.
                versionData.newVersionText
            },
            color = ColorTokens.textSecondary(),
            maxLines = 10,
            textAlign = TextAlign.Center,
            textStyle = AppTheme.typography.bodySmall
        )

        // The install box below applies padding before its click modifier, so only the area inside
        // its 15dp side padding reacts to taps.
        Spacer(modifier = Modifier.size(30.dp))

        // 立即安装按钮
        Box(
            modifier = Modifier
                .height(35.dp)
                .background(ColorTokens.primary(), RoundedCornerShape(10.dp))
                .padding(start = 15.dp, end = 15.dp)
                .noneIndicationClickable(onClick = onClickUpdate),
            contentAlignment = Alignment.Center
        ) {
            customText(
                text = stringResource(R.string.error_update_btn_install),
                color = ColorTokens.onPrimary(),
                textStyle = AppTheme.typography.bodySmall
            )
        }

        // 忽略 按钮
        if (!versionData.isForce) { // 非强制升级
            // Shown only for non-forced updates; onClickIgnore hides the dialog and lets the
            // version check pass on to onCheckAllow.
            Box(
                modifier = Modifier
                    .padding(start = 15.dp, top = 5.dp, end = 15.dp)
                    .noneIndicationClickable(onClick = onClickIgnore),
                contentAlignment = Alignment.Center
            ) {
                customText(
                    text = stringResource(R.string.error_update_btn_later),
                    color = ColorTokens.primary(),
                    textStyle = AppTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * 网络连接失败的页面
 */
@Composable
fun WelcomeNetErrorScene(onClickRefresh: () -> Unit) {
    // Used by both the version check and the user check. The retry button only calls
    // onClickRefresh, and this page stays until the observed result changes.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorTokens.onPrimary()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.m11_img_net_err),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(5.dp))

        customText(
            text = stringResource(id = R.string.study_error_network),
            color = ColorTokens.primary(),
            fontSize = 15.sp,
            textStyle = AppTheme.typography.bodyLarge
        )

        Spacer(modifier = Modifier.size(40.dp))

        // heightIn(40.dp) sets only a minimum height. RoundedCornerShape(25) is a percentage of
        // the smaller side, so a 40dp tall button gets 10dp corners. The border wraps the 40dp
        // side padding, but the click modifier comes after that padding, so taps on it are
        // ignored.
        Row(
            modifier = Modifier
                .heightIn(40.dp)
                .border(1.dp, ColorTokens.primary(), RoundedCornerShape(25))
                .padding(start = 40.dp, end = 40.dp)
                .noneIndicationClickable(onClick = onClickRefresh),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.m11_icon_refresh_00),
                contentDescription = ""
            )
            Spacer(Modifier.size(5.dp))

            customText(
                text = stringResource(R.string.study_error_retry),
                color = ColorTokens.primary(),
                fontSize = 15.sp,
                textStyle = AppTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * 数据加载完成, 检查用户初始化结果
 */
@Composable
fun WelcomeUserInitCheckScene(
    initState: State<ResponseChangeData<Boolean>?>,
    systemUiController: SystemUiController,
    onClickRefresh: () -> Unit, // 点击 网络连接失败之后 重新刷新按钮
    needOnBoardingContent: @Composable () -> Unit,
    onCheckAllow: () -> Unit
) {
    // A null value, meaning nothing has been posted yet, and a loading result both render nothing.
    val result = initState.value ?: return
    if (result.isLoading) {
        return
    }
    when {
        !result.isSuccess -> {
            WelcomeNetErrorScene(onClickRefresh)
        }

        // Only an explicit true response shows onboarding. A false or null response falls to the
        // else branch and skips to main.
        result.response == true -> {
            // Effects keyed on Unit run once per entry into this branch; the status bar is set
            // transparent with dark icons.
            LaunchedEffect(key1 = Unit) {
                systemUiController.setStatusBarColor(Color.Transparent, true)
            }

            // 引导页面浏览进入
            LaunchedEffect(Unit) { AppEventUtils.track("p_ob_welcome") }

            needOnBoardingContent()
        }

        else -> {
            // Like the onboarding branch, this callback runs in an effect, once each time this
            // branch enters composition.
            LaunchedEffect(Unit) { onCheckAllow() }
        }
    }
}

/**
 * 检测用户是否有绑定邀请码
 */
@Composable
fun WelcomeCheckBindReferralScene(
    langSettingState: State<ResponseChangeData<*>?>,
    referralUserState: State<ReferralCodeNetResponse?>,
    onClickLogin: () -> Unit,
    onCheckAllow: () -> Unit,
    onClickWeb: (String) -> Unit,
    onEnterMain: () -> Unit,
    statusBarHeightDp: Dp,
    welcomeViewModel: WelcomeViewModel
) {
    // Nothing below composes until tipVisible is true, and that value is set outside this
    // function. Because of this early return, the remembered flag below starts fresh each time the
    // gate opens.
    if (!welcomeViewModel.tipVisible.value) return

    val showBindState = remember { mutableStateOf(false) }
    // When the success callback runs, it reads referralUserState at that moment. It shows the bind
    // page for a non-null value and goes straight to main otherwise.
    TorvalixNetResponseScene(
        netChangeState = langSettingState,
        showToastFlag = false,
        onSuccessCallback = {
            val user = referralUserState.value
            if (user != null) {
                // 需要显示绑定邀请码页面
                showBindState.value = true
            } else {
                onCheckAllow()
            }
        }
    )

    // Closing the bind page calls onCheckAllow, which is the same path as having no referral.
    WelcomeBindReferralScene(
        showBindState = showBindState,
        referralUserState = referralUserState,
        onClickClose = onCheckAllow,
        onClickLogin = onClickLogin,
        onClickWeb = onClickWeb,
        statusBarHeightDp = statusBarHeightDp
    )
}

/**
 * 需要绑定邀请码
 */
@Composable
fun WelcomeBindReferralScene(
    showBindState: MutableState<Boolean>,
    referralUserState: State<ReferralCodeNetResponse?>,
    onClickClose: () -> Unit,
    onClickLogin: () -> Unit,
    onClickWeb: (String) -> Unit,
    statusBarHeightDp: Dp
) {
    // Both guards must pass, the flag from the check above and non-null referral data, because the
    // page reads the referrer and the code from it.
    if (!showBindState.value) {
        return
    }
    val referralUser = referralUserState.value ?: return

    val context = LocalContext.current
    // navigationBarsPadding comes before background, so the background colour stops above the
    // navigation bar inset. On the close icon, size(50.dp) followed by padding(15.dp) leaves a
    // 20dp square for the image and its click modifier, so only that inner square closes the page.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(ColorTokens.background()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 关闭按钮
        Image(
            painter = painterResource(id = R.drawable.l10_icon_close_03),
            contentDescription = "",
            modifier = Modifier
                .padding(top = statusBarHeightDp)
                .size(50.dp)
                .padding(15.dp)
                .noneIndicationClickable(onClick = onClickClose)
                .align(Alignment.Start)
        )

        // 显示 登录和协议框
        val showLoginState = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 30.dp)
                .fillMaxSize()
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weights 1 and 3 split the spare height so the content sits high; with 400dp spare,
            // 100dp goes above the title and 300dp below the code row. The title fills the
            // invitees_title template with two arguments in order: the referrer's name and country
            // formatted by CrewNameFormatter, then the referral reward from runtimeCache as text.
            Spacer(Modifier.weight(1F))
            // 欢迎加入
            customText(
                text = String.format(
                    stringResource(R.string.invitees_title),
                    CrewNameFormatter.formatName(context, referralUser.referrer?.name, referralUser.referrer?.country),
                    AppGlobals.runtimeCache.getReferralReward().toString()
                ),
                maxLines = 5,
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
                textStyle = AppTheme.typography.titleLarge
            )

            Spacer(Modifier.size(30.dp))

            TorvalixUserSpaceAvatar(referralUser.referrer, Modifier.size(75.dp))

            Spacer(Modifier.size(10.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label template is filled with the referrer name, or with an empty string
                // when referrer or name is null. The local referral code follows it on the same
                // row.
                customText(
                    text = TorvalixDataManage.formatText(
                        stringResource(R.string.invitees_invitecode),
                        referralUser.referrer?.name ?: ""
                    ),
                    color = ColorTokens.textSecondary(),
                    fontSize = 15.sp,
                    textStyle = AppTheme.typography.bodyLarge
                )
                customText(
                    text = referralUser.localReferralCode,
                    color = ColorTokens.textSecondary(),
                    fontSize = 15.sp,
                    textStyle = AppTheme.typography.bodyLarge
                )
            }

            Spacer(Modifier.weight(3f))

            // 显示 底部协议框
            LoginAgreementBox(showLoginState, onClickWeb)

            Spacer(Modifier.size(20.dp))

            // showLoginState is the same object passed to LoginAgreementBox above, so both boxes
            // work from one flag. The button calls onClickLogin, which WelcomeScene maps to
            // onClickLoginView(0, true).
            LoginModelTypeBox(
                state = showLoginState,
                background = ColorTokens.primary(),
                iconRId = R.drawable.m11_icon_mobile_00,
                textRId = R.string.login_main_mobile,
                onClick = onClickLogin
            )
        }
    }
}
