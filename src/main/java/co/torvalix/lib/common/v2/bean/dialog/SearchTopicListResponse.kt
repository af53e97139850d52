package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description 搜索对话-话题列表Data类
 */
data class SearchTopicListResponse(
    /**
     * String	话题唯一标签
     */
     val hash: String = "",
    /**
     * String	话题类型EMOJI
     */
     val emoji: String = "",
    /**
     * String	话题标题
     */
     val title: String = "",
    /**
     * SearchDialogListResponse	话题内容
     */
     val list: MutableList<SearchDialogListResponse>? = null
)
