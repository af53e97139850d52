package co.torvalix.lib.common.v2.bean.dialog

/**
 * @description 搜索对话-标签数据-标签数据详细内容Data类
 */
data class SearchTagContentNetData(
        /**
         * String	标签内容对应唯一标志
         */
        val hash: String = "",
        /**
         * String	标签内容
         */
        val label: String,
)
