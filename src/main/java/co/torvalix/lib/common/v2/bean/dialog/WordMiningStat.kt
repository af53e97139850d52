/*
 * Both fields are nullable but default to zero when omitted at construction.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class WordMiningStat(
    val wordsAcquired: Int? = 0,
    val rankPct: Float? = 0f,
)
