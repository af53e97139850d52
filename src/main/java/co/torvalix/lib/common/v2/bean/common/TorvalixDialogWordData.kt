package co.torvalix.lib.common.v2.bean.common

/**
 * Held in TorvalixDialogSentenceData.wordTokens, so it must stay Serializable for that class to
 * serialize; pron defaults to "" but may still be null.
 */
data class TorvalixDialogWordData constructor(
    var start: Long,
    var stop: Long,
    var word: String,
    val dict: String?,
    val pron: String? = "",
) : java.io.Serializable
