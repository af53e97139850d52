/*
 * Lets the user pick media to share in a chat, starting from a ChatShareMediaSkipData passed under
 * "ENTER_DATA", and finishes with a ChatShareMediaResultSkipData. verifyExtras must assign
 * skipData before onSetupCreate reads it, because the field is lateinit. The scene's callbacks
 * either build a result directly or open ChatShareMediaMoreActivity. When that activity returns a
 * result, resultLauncher hands it to the same finish path.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.content.Intent
import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaViewModel
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaMoreSkipData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaResultSkipData
import co.torvalix.lib.common.v2.bean.message.ChatShareMediaSkipData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChatShareMediaActivity : Hilt_ChatShareMediaActivity() {

    private val viewModel by viewModels<ChatShareMediaViewModel>()

    /**
     * Assigned only in verifyExtras. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var skipData: ChatShareMediaSkipData

    /**
     * A cancelled result, or one with no extra of the expected class, is ignored, so this activity
     * stays open.
     */
    private val resultLauncher = registerStartForActivityResult {
        if (it.resultCode == RESULT_OK) {
            // Only an extra of exactly this class is accepted
            val data =
                    it.data?.extras?.getSerializable("ENTER_DATA")
                        ?.takeIf { value -> value.javaClass == ChatShareMediaResultSkipData::class.java } as ChatShareMediaResultSkipData?
            data?.let { result ->
                onSuccessDataFinish(result)
            }

        }
    }

    override fun onSetupCreate() {
        // The view model gets the user hash before the scene is composed.
        viewModel.userHash = skipData.userHash
        setContent {
            ChatShareMediaScene(skipData.dataType, {
                onErrFinish()
            },{
                // Result type 1 carries the picked item in the second argument, while type 2 below
                // leaves it null and uses the third.
                val result= ChatShareMediaResultSkipData(1, it)
                AppEventUtils.trackHash("share_dialog", it.hash)
                onSuccessDataFinish(result)
            },{
                val result= ChatShareMediaResultSkipData(2, null, it)
                AppEventUtils.trackHash("share_mimic", it.hash)
                onSuccessDataFinish(result)
            }, {
                val data= ChatShareMediaMoreSkipData(skipData.userHash, skipData.dataType, it)
                val intent= Intent(this, ChatShareMediaMoreActivity::class.java)
                intent.putExtra("ENTER_DATA", data)
                resultLauncher.launch(intent)
            }, {
                val data= ChatShareMediaMoreSkipData(skipData.userHash, skipData.dataType, null, it)
                val intent= Intent(this, ChatShareMediaMoreActivity::class.java)
                intent.putExtra("ENTER_DATA", data)
                resultLauncher.launch(intent)
            })
        }
    }

    override fun verifyExtras(): Boolean {
        // Only an extra of exactly this class is accepted
        val data =
            intent?.extras?.getSerializable("ENTER_DATA")
                ?.takeIf { value -> value.javaClass == ChatShareMediaSkipData::class.java } as ChatShareMediaSkipData?
                ?: return false
        skipData = data
        // Returns false when userHash is null or empty, even though skipData has already been
        // assigned.
        return !TextUtils.isEmpty(data.userHash)
    }
}
