package co.torvalix.lib.common.v2.ui.dialog.dialog.share

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.dialog.ShareDialogToChatViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint

/**
 * 分享给房间
 */
@AndroidEntryPoint
@Route(path = "/v2_dialog/shareToChat/a")
class ShareDialogToChatActivity : BaseRootActivity() {
    /**
     * Assigned only in verifyExtras, so reading it before that assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSkipData: ShareDialogCommonSkipData
    private val viewModelDelegate by viewModels<ShareDialogToChatViewModel>()
    private val viewModel: ShareDialogToChatViewModel get() = viewModelDelegate

    override fun onSetupCreate() {
        viewModel.setDialogHash(mSkipData.dialogHash)

        setContent {
            ShareDialogToChatSceneEntry({ onErrFinish() }, mSkipData)
        }
        viewModel.getShareStateLive().observe(this) {
            handleChangeData(it)
        }
    }

    private fun handleChangeData(changeData: ResponseChangeData<String>) {
        // Loading passes this guard but does nothing. Any other state, including failure, is
        // ignored here.
        if (!(changeData.isLoading || changeData.isSuccess)) return

        // Only a successful share closes the screen.
        if (changeData.isSuccess) {
            onSuccessFinish()
        }
    }

    override fun verifyExtras(): Boolean {
        val bundle = intent?.extras ?: return false
        if (!bundle.containsKey("ENTER_DATA")) return false
        val serializable = bundle.getSerializable("ENTER_DATA") ?: return false
        // only the exact class is accepted, not subclasses
        if (serializable.javaClass != ShareDialogCommonSkipData::class.java) return false
        mSkipData = serializable as ShareDialogCommonSkipData
        // A null or empty dialogHash rejects the extras.
        return !TextUtils.isEmpty(mSkipData.dialogHash)

    }

}
