/*
 * Pairs a uuid with a sessionId, both nullable and defaulting to empty strings.
 */
package co.torvalix.lib.common.v2.bean.message

data class NoticeMessageSessionData(val uuid: String? = "", val sessionId: String? = "")
