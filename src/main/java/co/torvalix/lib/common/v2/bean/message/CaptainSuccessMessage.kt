/*
 * A chat message carrying an optional PushCrewSuccessData; equality compares only that payload.
 */
package co.torvalix.lib.common.v2.bean.message

data class CaptainSuccessMessage(val pushCrewSuccessData: PushCrewSuccessData?): BaseChatMessage()
