/*
 * Sends the dialog's collected upload parameters to the repository and exposes a Compose state
 * holder for the dialog's status.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import androidx.compose.runtime.mutableStateOf
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.NetApiWrapper

class DialogSettingViewModel(private val mRepository: NetApiWrapper) : BaseNetViewModel() {

    //弹窗上传参数
    val uploadParams: MutableMap<String, Any> = mutableMapOf()

    //弹窗状态
    val dialogState = mutableStateOf(0)

    /**
     * Callers fill uploadParams before calling; the map is passed as it is, and onSuccess is used
     * as the success callback.
     */
    fun updateDialog(dialogHash: String, onSuccess: () -> Unit = {}) {
        launchNetRequest(requestBlock = { mRepository.updateDialog(dialogHash, uploadParams) },
            successBlock = { onSuccess.invoke() })
    }
}
