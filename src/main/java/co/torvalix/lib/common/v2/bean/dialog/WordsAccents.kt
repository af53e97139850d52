/*
 * Describes one accent by hash, with optional symbol, country and audio.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordsAccents(
    val hash: String,
    val symbol: String?,
    val country: String?,
    val audio: String?,
)
