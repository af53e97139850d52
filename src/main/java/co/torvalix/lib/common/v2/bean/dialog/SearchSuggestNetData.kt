package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description 搜索对话-建议词Data类
 */
data class SearchSuggestNetData(
        /**
         * int	分类ID
         */
        val ctg: Int = -1,
        /**
         * String	标签内容
         */
        val label:String,
)
