package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description 搜索对话-标签Data类数据
 */
data class SearchTagSetListResponse(
    val category: SearchTagCategoryNetData,
    val list: MutableList<SearchTagContentNetData>
)
