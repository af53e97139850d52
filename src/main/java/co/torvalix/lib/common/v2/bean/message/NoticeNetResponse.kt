/*
 * Models one notice whose identity is its case and hash, while the body's mutable fields hold
 * action, dialog, users, time, text and counters.
 */
package co.torvalix.lib.common.v2.bean.message

import co.torvalix.lib.common.v2.bean.common.NoticeActionData

/** 判等仅依据 [hash] + [case] */
data class NoticeNetResponse(
    val case: Int = -1,                 //消息类型
    val hash: String = "",
) {
    var action: NoticeActionData? = null    //每条通知的行为数据
    var dialog: NoticeDialogData? = null    //是否显示弹层
    var localTitleHideFlag = false
    var opponent1: NoticeUserData? = null
    var opponent2: NoticeUserData? = null
    var timestamp: Long = 0                 //消息的时间戳
    var message: String = ""
    var origin: String = ""
    var reacted: Int? = 0              //当前消息是否回应过 1=有
    var cnt: Int? = 0                   //消息数量
    var tracer: Int? = -1
    var traceHash: String = ""          //跟踪hash
    var localTitleType: Int = -1                //本地显示标题的类型

    /**
     * Parsed as (cnt ?: 0) > 1, so null or 1 gives false and 2 gives true.
     */
    fun localCountStatus() = cnt ?: 0 > 1

    /**
     * Parsed as (reacted ?: 0) == 1, so null means not reacted.
     */
    fun localReactedStatus() = reacted ?: 0 == 1

    /**
     * Notices matching in case and hash are equal even when timestamp or message differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeNetResponse) return false
        if (case != other.case) return false
        if (hash != other.hash) return false
        return true
    }

    /**
     * Combines the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = case
        result = 31 * result + hash.hashCode()
        return result
    }

    override fun toString(): String {
        return "NoticeNetResponse(case=$case, hash=$hash)"
    }


}
