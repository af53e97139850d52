package co.torvalix.lib.common.bean

/**
 * @param lang 选择语言 标准语言格式 如:en
 */
data class EventBusLang(val lang: String)
