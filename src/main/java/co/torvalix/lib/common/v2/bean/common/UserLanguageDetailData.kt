/*
 * Language entry whose level starts at 0 and whose detail starts as null.
 */
package co.torvalix.lib.common.v2.bean.common

/**
 * Equality uses only lang, so changing level or detail never alters it.
 */
data class UserLanguageDetailData(val lang: String) {
    var level: Int = 0
    var detail: LanguageLevelDetailData? = null
}
