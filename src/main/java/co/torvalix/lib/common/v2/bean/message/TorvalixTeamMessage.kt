/*
 * Flat team message record; every field has a default, so it builds with no arguments.
 */
package co.torvalix.lib.common.v2.bean.message

/**
 * attach and ext default to empty strings yet still accept null.
 */
data class TorvalixTeamMessage(
        val to: String = "",
        val body: String = "",
        val msgType: String = "",
        val msgId: String = "",
        val attach: String? = "",
        val ext: String? = "",
        val fromNick: String = "",
        val eventType: String = "",
        val fromAccount: String = "",
        val msgTimestamp: Long = 0,
)
