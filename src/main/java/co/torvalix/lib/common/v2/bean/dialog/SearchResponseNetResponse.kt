/*
 * Holds one search result tagged by kind; its user, tag-set, dialog-set and topic lists stay null
 * until assigned.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * @description 搜索对话-返回的结果Data类
 */
data class SearchResponseNetResponse(
    val kind: Int
) {
    /**
     * Properties declared in the body are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var userList : List<UserInfoNetResponse>? = null
    var tagSetList : MutableList<SearchTagSetListResponse>? = null
    var dialogSetList : MutableList<SearchDialogListResponse>? = null
    var topicList: MutableList<SearchTopicListResponse>? = null
    val nextTrail : String = ""
}
