/*
 * Opens a chooser for shared chat media from serialized entry data and returns the picked item.
 * verifyExtras reads and checks that data into mSkipData, and onSetupCreate then passes it to the
 * view model and uses it for the title and the Compose scene. Picking a dialog item returns
 * dataType 1 and picking a reads item returns dataType 2, each after tracking an event; closing
 * goes through onErrFinish.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaMoreSkipData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaResultSkipData
import co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaMoreViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatShareMediaMoreActivity : Hilt_ChatShareMediaMoreActivity() {

    private val viewModel by viewModels<ChatShareMediaMoreViewModel>()

    /**
     * Only verifyExtras assigns this, and it is lateinit, so reading it before verifyExtras
     * succeeds throws.
     */
    lateinit var mSkipData: ChatShareMediaMoreSkipData

    override fun onSetupCreate() {
        viewModel.applySkipData(mSkipData)
        // dataType 1 取对话分组标题，2 取 reads 分组标题
        val topBarTitle = when (mSkipData.dataType) {
            1 -> mSkipData.dialogGroupData?.title
            2 -> mSkipData.readsGroupData?.title
            else -> null
        } ?: ""
        setContent {
            ChatShareMediaMoreScene(
                titleText = topBarTitle,
                dataType = mSkipData.dataType,
                onClickClose = { onErrFinish() },
                onClickShareDialog = { mediaData ->
                    val data = ChatShareMediaResultSkipData(
                        dataType = 1,
                        dialogData = mediaData,
                    )
                    AppEventUtils.trackHash("share_dialog", mediaData.hash)
                    onSuccessDataFinish(data)
                },
                onClickShareReads = { mediaData ->
                    val data = ChatShareMediaResultSkipData(
                        dataType = 2,
                        readsData = mediaData,
                    )
                    AppEventUtils.trackHash("share_mimic", mediaData.hash)
                    onSuccessDataFinish(data)
                }
            )
        }
    }

    override fun verifyExtras(): Boolean {
        val data = intent?.extras ?: return false
        // Only an object of exactly this class passes; a missing key or a subclass yields null,
        // which rejects the extras.
        val skipData = (if (data.containsKey("ENTER_DATA")) data.getSerializable("ENTER_DATA") else null)
            ?.takeIf { it.javaClass == ChatShareMediaMoreSkipData::class.java } as ChatShareMediaMoreSkipData?
            ?: return false
        mSkipData = skipData
        // A null or empty userHash fails the check, even though mSkipData has already been set.
        return !TextUtils.isEmpty(mSkipData.userHash)
    }

}
