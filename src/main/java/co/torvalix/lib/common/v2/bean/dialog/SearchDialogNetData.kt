package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

/**
 * @description 搜索对话-内部对话列表Data类
 */
data class SearchDialogNetData(
    /**
     * String	对话标志
     */
    val hash : String,
    /**
     * String	图片缩率图链接
     */
    val imgThumb:String,
    /**
     * String	标题文本
     */
    val title:String,
    /**
     * String	标题翻译
     */
    val translation:String? ="",
    /**
     * int	媒体类型
     */
    val mediaType:Int,
    /**
     * int	喜欢数
     */
    val likes: Int = 0,
    /**
     * int	阅读数
     */
    val reads: Int = 0,

    /**
     *  user
     */
    val user: SimpleUserNetResponse
)
