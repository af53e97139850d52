/*
 * Sets the shared visibility flag to true, so composables that read this state recompose.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.compose.runtime.MutableState

/**
 * YoutubeClipVideoFragment 中显示隐私设置对话框的回调
 *
 * 用于处理隐私设置对话框的显示逻辑
 */
class ShowPrivacySettingDialog(
    private val showPrivacySettingDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        showPrivacySettingDialog.value = true
    }
}
