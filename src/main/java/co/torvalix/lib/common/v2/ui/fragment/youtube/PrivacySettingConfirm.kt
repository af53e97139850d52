/*
 * On confirm, passes the privacy value held in shared state to the view model, then clears the
 * visibility flag to close the dialog.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.compose.runtime.MutableState

/**
 * YoutubeClipVideoFragment 中隐私设置对话框的确认回调
 *
 * 应用所选隐私设置并关闭对话框
 */
class PrivacySettingConfirm(
    private val fragment: YoutubeClipVideoFragment,
    private val privacy: MutableState<Int>,
    private val showPrivacySettingDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.setPrivacy(privacy.value)
        showPrivacySettingDialog.value = false
    }
}
