/*
 * Holds a language list row; equality uses only type, not the flags or lang.
 */
package co.torvalix.lib.common.v2.bean.user

data class LocalSettingLanguageData(
    val type: Int
) {
    var showTop = false
    var showBottom = false
    var selectedFlag = false

    var lang = ""
}
