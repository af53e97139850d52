/*
 * Holds one chat contact's display and state fields; only chatAccount and teamSpaceFlag come from
 * the constructor, and the rest are mutable, with defaults set afterwards.
 */
package co.torvalix.lib.common.v2.bean.message

data class ChatContactData(val chatAccount:String,val teamSpaceFlag :Boolean = false){
    var name = ""
    var timeStamp = 0L
    var avatarUri = "" //头像
    var lastMessage = "" //显示的消息
    var extensionMap: Map<String, Any>? = null //扩展数据
    var showFlag = true //是否显示
    var lang = ""
    var unreadCount = 0
    var unusual = 0
    var extendTitle = ""
    var userHash = ""
    var topPinnedFlag = false
     var selfFlag = false
    /**
     * Equality uses only chatAccount and teamSpaceFlag, so contacts that differ only in name,
     * unread count or pin state are equal; the generated hashCode uses the same two fields, so the
     * two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatContactData) return false
        if (chatAccount != other.chatAccount) return false
        if (teamSpaceFlag != other.teamSpaceFlag) return false
         return true
    }
}
