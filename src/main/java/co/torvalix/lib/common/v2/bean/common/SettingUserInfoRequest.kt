/*
 * Only gender is required; each other profile field starts as an empty string and is set
 * afterwards.
 */
package co.torvalix.lib.common.v2.bean.common

/**
 * 设置用户个人资料
 */
data class SettingUserInfoRequest(
    val gender: Int,
) {
    var name = ""
    var intro = ""
    var country = ""
    var uiLang = ""
    var nativeLangs = ""
    var studyLangs = ""
}
