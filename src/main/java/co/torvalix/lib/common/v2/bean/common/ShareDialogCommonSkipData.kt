/*
 * Bundles the arguments for opening a share dialog about one piece of content, and is Serializable
 * so it can be passed as a whole.
 */
package co.torvalix.lib.common.v2.bean.common

import androidx.compose.runtime.MutableState
import java.io.Serializable

/**
 * isPin and privacy are Compose MutableState holders, so any composable reading them recomposes
 * when another holder of the same object changes them.
 */
data class ShareDialogCommonSkipData(
    var dialogHash: String, // 分享的内容 hash
    var mediaType: Int = 0, // 多媒体类型
    var user: SimpleUserNetResponse? = null, // 分享者用户信息
    var selfFlag: Boolean = false, // 是否是自己的
    var isDialog: Boolean = false, // 是否在对话框中
    var isPin: MutableState<Boolean>? = null, // 是否被置顶
    var privacy: MutableState<Int>? = null, // 权限
    var showSetIntroVideo: Boolean = false,
) : Serializable
