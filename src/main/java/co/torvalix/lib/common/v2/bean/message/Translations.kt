package co.torvalix.lib.common.v2.bean.message

/**
 * 各种翻译
 */
data class Translations(
    var translations: List<String>
)
