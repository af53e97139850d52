package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description 搜索对话-标签数据-标签数据分类Data类
 */
data class SearchTagCategoryNetData(
    /**
     * int	分类ID
     */
     val ctg: Int = -1,
    /**
     * String	标签内容
     */
     val label: String,
)
