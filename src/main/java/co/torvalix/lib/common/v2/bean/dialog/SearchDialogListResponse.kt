package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description 搜索对话-列表数据返回Data类
 */
data class SearchDialogListResponse(
    val lang : String,
    val list: MutableList<SearchDialogNetData> = mutableListOf(),
    val nextTrail: String = ""
) {
    /**
     * 是否展示所有结果
     */
    var localShowAllFlag : Boolean = false
}
