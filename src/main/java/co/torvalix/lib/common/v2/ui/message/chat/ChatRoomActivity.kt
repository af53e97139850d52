package co.torvalix.lib.common.v2.ui.message.chat

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.message.ChatEngine
import co.torvalix.lib.common.v2.assist.message.ChatGiftAttachmentData
import co.torvalix.lib.common.v2.bean.common.LocalPresentActionData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaResultSkipData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaSkipData
import co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.lib.common.v2.viewmodel.ChatRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.GiftCallback
import unnamed.UiUtils
import unnamed.ToastUtils

@AndroidEntryPoint
class ChatRoomActivity : Hilt_ChatRoomActivity(), IUserPrepareViewHolder.RouteListener {

    private var messageActionHolder: ChatMessageActionHolder? = null

    private val routeLauncher = registerRouterForActivityResult {
        onRouteResult(it.resultCode == Activity.RESULT_OK);
    }

    override fun onRouteIntent(routeIntent: RouteIntent) {
        routeLauncher.launch(routeIntent);
    }

    private fun onRouteResult(isSuccess: Boolean) {
        AppGlobals.gContext.prepareHolder()?.run {
            if (isSuccess) {
                startPrepare()
            }
        }
    }

    private val chatViewModel: ChatRoomViewModel by viewModels()

    private lateinit var mSkipData: String
    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.color_white, false)
        AppEventUtils.track("p_user_chatting")

        chatViewModel.openChat(mSkipData)

        messageActionHolder = ChatMessageActionHolder(this, chatViewModel, giftListener)

        setContent {
            ChatRoomScene(
                { finish() },
                actionListener,
                messageActionHolder!!
            )
            blockScene(chatViewModel);
        }

        chatViewModel.responseLiveData.observe(this) {
            showResponseToast(it)
        }

        chatViewModel.systemChatFlagLiveData.observe(this) {
            if (it == true) {
                onErrFinish();
            }
        }

        // 最后发起一个prepare请求
        chatViewModel.selfUserDataState.observe(this) {
            requestUserPrepare()
        }
    }

    override fun verifyExtras(): Boolean {
        mSkipData = intent.extras?.getString("ENTER_TEXT", "") ?: ""
        return !mSkipData.isNullOrEmpty()
    }

    // 请求用户prepare接口
    private fun requestUserPrepare() {
        val dataHolder = AppGlobals.gContext.prepareHolder() ?: return;
        if (!dataHolder.checkPrepareStatus(false)) {
            return
        }
        dataHolder.addPrepareListener(this)
        dataHolder.launchPrepare(this, 10, false);
    }

    private val giftListener = object : GiftCallback {
        override fun onClaimGift(data: ChatGiftAttachmentData, messageUUID: String) {
            chatViewModel.claimGift(data, messageUUID)
        }
    }


    private val actionListener = object : ChatListener {
        override fun onAttach() {
            openShareMedia(2)
        }

        override fun onDetach() {
            openShareMedia(1)
        }

        override fun onRefresh() {
            showPresentGiftView()
        }

        // The one-to-one input has no photo buttons: only the team chat's input calls these.
        override fun onDismiss() {
        }

        override fun onSelect() {
        }

    }

    private fun showPresentGiftView() {
        val uData = chatViewModel.userDataState.value?:return
        val item = UserInfoNetResponse(uData.userHash)
            item.name = uData.userName;
        val data = LocalPresentActionData(6, item);
        BottomDialogUtils.showReward(
            this,
            data,
            { result: LocalPresentActionData ->
                if (result.kind == 6) {
                    chatViewModel.sendGift(data.presentResultClaimHash, data.presentResultCount);
                }
            }
        );
    }

    private val shareLauncher = registerStartForActivityResult {
        if (it.resultCode == Activity.RESULT_OK) {
            // only an instance of exactly this class is accepted
            val data = it.data?.extras
                ?.takeIf { extras -> extras.containsKey("ENTER_DATA") }
                ?.getSerializable("ENTER_DATA")
                ?.takeIf { value -> value.javaClass == ChatShareMediaResultSkipData::class.java } as ChatShareMediaResultSkipData?
            chatViewModel.sendShareMessage(data);
        }
    }

    private fun openShareMedia(type: Int) {
        var data = ChatShareMediaSkipData(chatViewModel.userDataState.value?.userHash ?: "", type);
        if (type == 1) {
            AppEventUtils.trackHash("share_dialog", data.userHash)
        } else {
            AppEventUtils.trackHash("share_mimic", data.userHash)
        }
        val intent = Intent(this, ChatShareMediaActivity::class.java)
        intent.putExtra("ENTER_DATA", data)
        shareLauncher.launch(intent);
    }

    private fun showResponseToast(data: ResponseChangeData<String>) {
        if (data.isLoading || data.isSuccess) {
            val response = data.response;
            if (response == null) {
                return
            }
            if (!TextUtils.isEmpty(response)) {
                ToastUtils.show(response);
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        runSafely({
            AppGlobals.gContext.prepareHolder()?.onPrepareDone()
        })

    }

    override fun onPause() {
        super.onPause()
        runSafely({
            ChatEngine.clearUnreadCount(mSkipData)
        })
        allowInAppPushFlag = true
    }

    override fun onResume() {
        super.onResume()
        allowInAppPushFlag = false
        runSafely({
            ChatEngine.clearUnreadCount(mSkipData)
        })
    }
}
