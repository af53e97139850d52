/*
 * Shows a chat team's settings screen, with one layout for the team's master and another for every
 * other member. The activity reads a ChatTeamSettingSkipData from the launching intent, hands it
 * to ChatTeamSettingViewModel, and picks a scene by comparing the master's user hash with the
 * current user's. Each scene copies the relevant fields into Compose state once and pushes every
 * toggle or edit to the view model. The master scene can edit the welcome text through a bottom
 * dialog and has navigation rows, while the member scene shows that text read-only, offers a
 * three-way notice choice and may show a quit row. The activity returns the skip data as its
 * result, and a member who quits returns it with amICrew set to 0.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.util.CrewUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatTeamSettingSkipData
import co.torvalix.lib.common.v2.ui.material.TorvalixNetResponseScene
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppUrls
import co.torvalix.lib.common.util.BottomDialogUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.ui.material.TorvalixDialog
import co.torvalix.lib.common.v2.ui.material.TorvalixSwitchBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import kotlinx.coroutines.delay
import unnamed.AppColors
import unnamed.AppTheme

@AndroidEntryPoint
class ChatTeamSettingActivity : Hilt_ChatTeamSettingActivity() {

    /**
     * Holds the class name as a text label.
     */
    private val tag = "ChatTeamSettingActivity"

    private val teamViewModel by viewModels<ChatTeamSettingViewModel>()
    private val crewViewModel by viewModels<CrewViewModel>()

    /**
     * Assigned only by verifyExtras; onSetupCreate reads it, and if verifyExtras has not assigned
     * it first, that lateinit read throws.
     */
    private lateinit var mSkipData: ChatTeamSettingSkipData

    /**
     * Returns false when there are no extras, the key is missing, the stored value is null, or its
     * runtime class is not exactly ChatTeamSettingSkipData. Otherwise it returns true only when
     * teamId is neither null nor empty, since TextUtils.isEmpty covers both cases.
     */
    override fun verifyExtras(): Boolean {
        mSkipData = intent?.extras?.let {
            if (it.containsKey("ENTER_DATA")) {
                // only accept the exact class, not subclasses
                it.getSerializable(
                    "ENTER_DATA"
                )?.takeIf { value -> value.javaClass == ChatTeamSettingSkipData::class.java } as ChatTeamSettingSkipData?
            } else null
        } ?: return false

        return !TextUtils.isEmpty(mSkipData.teamId)
    }

    override fun onSetupCreate() {
        // Gives the view model the skip data before the content is set, ahead of any update calls
        // from the scenes.
        teamViewModel.updateSettingData(mSkipData)
        setContent {
            // The check runs inside composition. An equal hash shows the master scene, and any
            // other value, including a mismatch of case, shows the member scene.
            if (mSkipData.masterUserHash == AppGlobals.userPre.userHash) {
                MasterTeamSettingScene(
                    onClickClose = { finish() },
                    mSkipData,
                    teamViewModel,
                    onEnterCrewManager = {
                        PageUtils.openTeamManager(
                            this@ChatTeamSettingActivity,
                            mSkipData.lang
                        )
                    },
                    onEnterCaptainCallHistroy = {
                        PageUtils.openCaptainCallHistory(
                            this@ChatTeamSettingActivity,
                            mSkipData.masterUserHash,
                            mSkipData.lang
                        )
                    },
                    onClickShare = {
                        val url =
                            AppUrls.getSubtitleUrl(
                                mSkipData.lang,
                                mSkipData.masterUserHash
                            )
                        BottomDialogUtils.showShareUrl(
                            this@ChatTeamSettingActivity,
                            url,
                            true,
                            UserInfoNetResponse(mSkipData.masterUserHash)
                        )
                    }
                )
            } else {
                val captainName = stringResource(id = R.string.chat_group_setting_dismiss_pop_title)
                val hint = stringResource(id = R.string.chat_group_setting_dismiss_pop_guide)
                MemberTeamSettingScene(
                    onClickClose = { finish() },
                    mSkipData,
                    teamViewModel,
                    onClickRemoveTheCapatain = {
                        CrewUtils.showDismissConfirm(context = this@ChatTeamSettingActivity) {
                            // On a completed quit, the same mSkipData object is marked as no
                            // longer crew and sent back as the result. This setResult replaces the
                            // one made at setup, and the screen then closes.
                            teamViewModel.userCrewQuit(mSkipData.lang) {
                                Intent().run {
                                    mSkipData.amICrew = 0
                                    putExtra("ENTER_DATA", mSkipData)
                                    setResult(RESULT_OK, this)
                                    finish()
                                }
                            }
                        }
                    }
                )
            }

            // Composed after whichever scene was chosen, so every response posted to
            // responseChangeLive reaches TorvalixNetResponseScene.
            val responseChangeValue =
                teamViewModel.responseChangeLive.observeAsState()
            TorvalixNetResponseScene(responseChangeValue)
        }

        // Sets a default RESULT_OK carrying the skip data as it stands at setup, so a plain back
        // or close still returns data; the quit path overrides it.
        Intent().run {
            putExtra("ENTER_DATA", mSkipData)
            setResult(RESULT_OK, this)
        }
    }
}

/**
 * Full-width danger-colored row of centered text.
 */
@Composable
fun ItemRed(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The background spans the 13 dp and 14 dp padding. The click modifier is added after the
    // padding, so it covers only the inner text area.
    val targetModifier = modifier
        .fillMaxWidth()
        .background(AppColors.dangerBackground())
        .padding(top = 13.dp, bottom = 14.dp)
    customText(
        text,
        targetModifier
            .noneIndicationClickable(onClick = onClick),
        color = AppColors.dangerText(),
        textAlign = TextAlign.Center,
        textStyle = AppTheme.typography.bodyLarge
    )
}

@Composable
private fun ArrowRow(text: String, onClick: () -> Unit) {
    // The outer 1 dp top padding comes before the card background, so a thin strip of the page
    // color shows between stacked rows. The click is placed before the inner padding, so the whole
    // card responds.
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .background(AppColors.cardBackground())
            .clickable { onClick() }
            .padding(horizontal = 15.dp, vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f takes the free width and pushes the arrow to the row's end. Long labels wrap
        // to at most three lines.
        customText(
            text,
            Modifier.weight(1f),
            maxLines = 3,
            textStyle = AppTheme.typography.bodyLarge
        )
        // Reuses the row text as the arrow's content description.
        Image(
            painter = painterResource(R.drawable.l10_icon_arrow_right_04),
            modifier = Modifier.size(width = 8.dp, height = 13.dp),
            contentDescription = text,
        )
    }
}

/**
 * Reads openState.value on each composition, so the switch shows only what the caller's state
 * holds. The callback must write the new value back or the switch will not move.
 */
@Composable
private fun SwitchRowBox(
    openState: State<Boolean>,
    switchText: String,
    onChangeCallback: (isChecked: Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .background(AppColors.cardBackground())
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customText(
            switchText, Modifier.weight(1f),
            maxLines = 3,
            textAlign = TextAlign.Start,
            textStyle = AppTheme.typography.bodyLarge,
        )
        Spacer(modifier = Modifier.size(10.dp))
        TorvalixSwitchBox(
            openState = openState.value,
            modifier = Modifier
                .height(30.dp),
            selectColor = Color(0xFF4CD964),
            onChangeCallback = onChangeCallback
        )
    }
}

@Composable
private fun MasterTeamSettingScene(
    onClickClose: () -> Unit,
    settingData: ChatTeamSettingSkipData,
    settingModel: ChatTeamSettingViewModel = viewModel(),
    onEnterCrewManager: () -> Unit,
    onEnterCaptainCallHistroy: () -> Unit,
    onClickShare: () -> Unit,
) {
    // The switch is on only for noticeModel 2. For example, a stored 1 shows as off, and turning
    // it on then sends 2.
    val mIsEnabled = remember {
        mutableStateOf(settingData.noticeModel == 2)
    }
    // Pinned only when topPinnedModel is exactly 1. All three states here are remembered without
    // keys, so later changes to settingData do not reset them.
    val mIsTop = remember {
        mutableStateOf(settingData.topPinnedModel == 1)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TorvalixTitleTopBar(
            titleText = stringResource(id = R.string.chat_group_setting_my_title),
            onClickBack = onClickClose
        )
        val mWelcomeText = remember {
            mutableStateOf(settingData.welcomeText)
        }
        // 狂热身份（非队长）且 【没有设置】 欢迎语，则不显示
        if (!(settingData.amICrew == 2 && !settingData.isCaptain) || !TextUtils.isEmpty(mWelcomeText.value)) {
            val showInputDialog = remember {
                // When skipInputFlag is true, the edit dialog is open on the first frame.
                mutableStateOf(settingData.skipInputFlag)
            }
            MasterTeamWelcomeTextContent(
                mWelcomeText,
                showInputDialog,
                { s ->
                    // 当内容变化之后，调用更新
                    mWelcomeText.value = s
                    // The local state is updated first so the text shows the new value at once,
                    // then the view model is told.
                    settingModel.updateWelcomeText(mWelcomeText.value)
                },
                true,
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        ArrowRow(stringResource(id = R.string.chat_group_setting_my_label_callhistory)) {
            onEnterCaptainCallHistroy()
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        ArrowRow(stringResource(id = R.string.chat_group_setting_my_label_share)) {
            onClickShare()
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
        ArrowRow(stringResource(id = R.string.chat_group_setting_label_mycrew)) {
            onEnterCrewManager()
        }
        Spacer(modifier = Modifier.size(10.dp))
        SwitchRowBox(
            openState = mIsEnabled,
            switchText = stringResource(id = R.string.chat_group_setting_my_label_push_off)
        ) { isChecked ->
            mIsEnabled.value = isChecked
            // Only 2 or 0 are ever sent from here, never 1.
            settingModel.updateNoticeModel(if (isChecked) 2 else 0)
        }
        SwitchRowBox(
            openState = mIsTop,
            switchText = stringResource(id = R.string.chat_group_setting_label_top)
        ) { isChecked ->
            mIsTop.value = isChecked
            // Passes the boolean straight through; the mapping back to topPinnedModel values
            // happens in the view model.
            settingModel.updateTopPinnedModel(isChecked)
        }
    }
}

/**
 * Card with a title, the current welcome text or a placeholder, and the edit dialog. When
 * openEditFlag is false the arrow is hidden.
 */
@Composable
private fun MasterTeamWelcomeTextContent(
    welcomeTextState: MutableState<String>,
    showInputDialogState: MutableState<Boolean>,
    onClickSave: (String) -> Unit,
    openEditFlag: Boolean = true,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground())
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .noneIndicationClickable(openEditFlag) {
                // A tap on the card sets the shared flag that makes
                // MasterTeamWelcomeTextInputDialog compose.
                showInputDialogState.value = true
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            customText(
                stringResource(id = R.string.chat_group_setting_my_label_welcome),

                fontSize = 15.sp,
                textStyle = AppTheme.typography.bodyLarge
            )
            Spacer(modifier = Modifier.weight(1f))
            if (openEditFlag) {
                Image(
                    painter = painterResource(id = R.drawable.l10_icon_arrow_right_04),
                    contentDescription = "",
                    modifier = Modifier.size(10.dp)
                )
            }
        }
        Spacer(modifier = Modifier.size(20.dp))
        // The value is read once here, so both the shown string and its color follow the same
        // snapshot.
        val content = welcomeTextState.value

        (if (TextUtils.isEmpty(content)) stringResource(id = R.string.chat_group_setting_my_label_welcome_none) else content).run {
            customText(
                this,
                color = if (TextUtils.isEmpty(content)) AppColors.secondaryText() else AppColors.primaryText(),
                maxLines = 10,
                textAlign = TextAlign.Start,
                fontSize = 17.sp,
                textStyle = AppTheme.typography.bodyLarge,
            )
        }
        // 窗口的输入框
        MasterTeamWelcomeTextInputDialog(
            welcomeTextState,
            showInputDialogState,
        ) {
            // Forwards the text saved in the dialog to the scene's handler, which updates the
            // state and the view model.
            onClickSave(it)
        }
    }
}

@Composable
private fun MasterTeamWelcomeTextInputDialog(
    welcomeState: State<String>,
    showInputDialogState: MutableState<Boolean>,
    onClickSave: (String) -> Unit,
) {
    // Returning early while the dialog is hidden drops the remembered state below. Each opening
    // therefore starts from the current welcome text, and unsaved edits from a closed dialog are
    // lost.
    if (!showInputDialogState.value) return
    val focusManager = LocalFocusManager.current
    // A draft copy, so typing does not touch the shown welcome text until Save.
    val mTempState = remember {
        mutableStateOf(welcomeState.value)
    }
    val focusRequester = remember {
        FocusRequester()
    }
    // Dismissing from outside clears focus before hiding, which lets the keyboard go away.
    TorvalixDialog(showState = showInputDialogState,
        onDismissRequest = {
            focusManager.clearFocus()
            showInputDialogState.value = false
        }) {
        MasterTeamWelcomeTextInputDialogContent(
            inputState = mTempState,
            inputFocusRequester = focusRequester,
            onClickClose = {
                showInputDialogState.value = false
            }
        ) {
            // 保存
            focusManager.clearFocus()
            // The dialog is hidden before the save handler runs, so it closes even if the handler
            // recomposes the parent.
            showInputDialogState.value = false
            onClickSave(it)
        }
    }
    // Keyed on Unit, so it runs once each time the dialog enters composition. The 300 ms wait lets
    // the text field attach the requester before focus is asked for.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
}


/*修改欢迎语内容*/
@Composable
private fun MasterTeamWelcomeTextInputDialogContent(
    inputState: MutableState<String>,
    inputFocusRequester: FocusRequester,
    onClickClose: () -> Unit,
    onClickSave: (String) -> Unit,
) {
    // Keeps the selection and composition state. It starts with the cursor at the end, so "hello"
    // gives TextRange(5).
    var textField by remember { mutableStateOf(TextFieldValue(inputState.value, TextRange(inputState.value.length))) }
    // The text always comes from inputState while the selection is kept from textField, so the
    // field follows the shared draft.
    val newValue = textField.copy(text = inputState.value)
    Column(
        modifier = Modifier
            .padding(top = 30.dp)
            .fillMaxSize()
            .background(
                AppColors.pageBackground(),
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            )
            .noneIndicationClickable(onClick = {}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .height(50.dp)
                .fillMaxWidth()
                .background(AppColors.cardBackground()),
            contentAlignment = Alignment.TopStart
        ) {
            Image(painter = painterResource(id = R.drawable.l10_icon_close_01),
                contentDescription = "",
                modifier = Modifier
                    .size(40.dp)
                    .padding(15.dp)
                    .align(Alignment.CenterStart)
                    .noneIndicationClickable {
                        onClickClose()
                    }
            )
            customText(
                stringResource(id = R.string.chat_group_setting_my_label_welcome),
                Modifier.align(Alignment.Center),
                textStyle = AppTheme.typography.titleLarge
            )
            // Save is greyed and passed as disabled while the draft is empty, so the welcome text
            // cannot be saved as blank from here.
            customText(
                stringResource(R.string.ui_save),
                color = if (TextUtils.isEmpty(inputState.value)) AppColors.secondaryText() else AppColors.primaryText(),
                textStyle = AppTheme.typography.bodySmall,
                modifier = Modifier
                    .padding(end = 15.dp)
                    .align(Alignment.CenterEnd)
                    .noneIndicationClickable(!TextUtils.isEmpty(inputState.value)) {
                        // 保存
                        onClickSave(inputState.value)
                    },
            )
        }
        Spacer(modifier = Modifier.size(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground())
                .padding(15.dp),
            contentAlignment = Alignment.TopStart
        ) {
            BasicTextField(
                value = newValue,
                onValueChange = {
                    inputState.value = it.text

                    textField = it
                },
                textStyle = LocalTextStyle.current.copy(
                    color = AppColors.primaryText(),
                    fontSize = 18.sp,
                    textAlign = TextAlign.Start
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(inputFocusRequester),
                maxLines = 50
            )
        }
    }
}

@Composable
private fun MemberTeamSettingScene(
    onClickClose: () -> Unit,
    settingData: ChatTeamSettingSkipData,
    settingModel: ChatTeamSettingViewModel = viewModel(),
    onClickRemoveTheCapatain: () -> Unit,
) {
    // Pinned only when topPinnedModel is 1, as in the master scene.
    val mIsTop = remember {
        mutableStateOf(settingData.topPinnedModel == 1)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TorvalixTitleTopBar(
            titleText = stringResource(id = R.string.chat_group_setting_title),
            onClickBack = onClickClose
        )
        val mTempNoticeState = remember {
            // Holds 0, 1 or 2, matching the three notice rows below.
            mutableStateOf(settingData.noticeModel)
        }
        val mWelcomeText = remember {
            mutableStateOf(settingData.welcomeText)
        }
        // 狂热没有欢迎语，则不显示
        if (settingData.amICrew != 2 || (!TextUtils.isEmpty(mWelcomeText.value))) {
            val openEditFlag = remember {
                // Remembered here only to satisfy the shared card's parameter. Editing is turned
                // off by the false flag below.
                mutableStateOf(false)
            }
            MasterTeamWelcomeTextContent(
                mWelcomeText,
                openEditFlag,
                {
                    // 狂热这里不会有修改入口，不做任何处理
                },
                false
            )
        }
        // 推送设置
        // 回调函数中，如果外部值与新的返回值不同，则进行操作
        MemberTeamMessageNoticeContent(mTempNoticeState) { noticeModel ->
            if (mTempNoticeState.value != noticeModel) {
                mTempNoticeState.value = noticeModel
                settingModel.updateNoticeModel(noticeModel)
            }
        }
        Spacer(modifier = Modifier.size(10.dp))
        SwitchRowBox(
            openState = mIsTop,
            switchText = stringResource(id = R.string.chat_group_setting_label_top)
        ) { isChecked ->
            mIsTop.value = isChecked
            settingModel.updateTopPinnedModel(isChecked)
        }
        // The quit row appears only for amICrew 2, and its handler runs the confirm-then-quit path
        // in the activity.
        if (settingData.amICrew == 2) {
            // 狂热身份时才显示
            ItemRed(
                stringResource(id = R.string.chat_group_setting_label_dismiss),
                modifier = Modifier.padding(top = 25.dp)
            ) {
                onClickRemoveTheCapatain()
            }
        }
    }
}

/*消息通知设置*/
@Composable
private fun MemberTeamMessageNoticeContent(
    noticeModeStata: MutableState<Int>,
    onClickNotice: (Int) -> Unit
) {
    // Offers three rows whose values, from top to bottom, are 2, 1 and 0. The state is not changed
    // here, so the caller's callback must write it for the check icon to move.
    Column(
        modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        customText(
            stringResource(R.string.chat_group_setting_label_push),
            Modifier.padding(start = 15.dp).align(Alignment.Start),
            color = AppColors.secondaryText(),
            fontSize = 15.sp,
            textStyle = AppTheme.typography.bodyLarge,
        )
        // Value 2 receives all messages.
        MemberTeamMessageNoticeRow(noticeModeStata,
            stringResource(R.string.chat_group_setting_label_push_receive_all),
            2
        ) {
            onClickNotice(it)
        }
        // Value 1 is the row for the owner's messages only.
        MemberTeamMessageNoticeRow(noticeModeStata,
            stringResource(R.string.chat_group_setting_label_push_receive_owner),
            1
        ) {
            onClickNotice(it)
        }
        // Value 0 turns pushes off.
        MemberTeamMessageNoticeRow(noticeModeStata,
            stringResource(R.string.chat_group_setting_label_push_off),
            0
        ) {
            onClickNotice(it)
        }
    }
}

@Composable
private fun MemberTeamMessageNoticeRow(
    noticeModeStata: State<Int>,
    noticeText: String,
    noticeModel: Int,
    onClickNotice: (Int) -> Unit,
) {
    // The whole padded row is the tap target, and a tap reports this row's fixed value rather than
    // toggling.
    Row(
        modifier = Modifier
            .padding(top = 1.dp)
            .fillMaxWidth()
            .background(AppColors.cardBackground())
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .noneIndicationClickable { onClickNotice(noticeModel) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked icon shows only when the shared state equals this row's value, so exactly
        // one row looks selected when the state holds 0, 1 or 2, and none otherwise.
        Image(
            painter = painterResource(
                if (noticeModeStata.value == noticeModel)
                    R.drawable.l10_icon_checked_10
                else R.drawable.l10_icon_checked_00
            ),
            modifier = Modifier.size(23.dp),
            contentDescription = ""
        )
        Spacer(modifier = Modifier.size(10.dp))
        customText(
            noticeText,
            maxLines = 3,
            textAlign = TextAlign.Start,
            textStyle = AppTheme.typography.bodyLarge
        )
    }
}
