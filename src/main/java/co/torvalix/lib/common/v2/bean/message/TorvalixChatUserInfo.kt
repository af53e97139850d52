/*
 * Adapts plain constructor values to the imported UserInfo interface, whose three getters return
 * the matching properties.
 */
package co.torvalix.lib.common.v2.bean.message

import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * With every default taken, name is an empty string and the rest are null; no override here reads
 * extensionMap.
 */
data class TorvalixChatUserInfo(
    val userName: String = "",
    val userAvatarUri: String? = null,
    val userAccount: String? = null,
    val extensionMap: Map<String, Any>? = null,
) : UserInfo {
    override fun getName(): String = userName
    override fun getAvatar(): String? = userAvatarUri
    override fun getAccount(): String? = userAccount
}
