package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import kotlin.random.Random

/**
 * 评论主体
 */
data class DetailComment(
    val hash: String? = null,

    //  话题评论发布者信息
    val user: UserInfoNetResponse? = null,

    //  话题评论类型
    val kind: Int? = 0,
    //  子评论总数
    val replies: Int? = 0,
    //  图片缩略图链接
    val imgThumb: String? = "",
    //  评论内容
    val contents: String = "",
    //  反应信息
    val reactions: Reactions? = null,
    //  音评波形
    var waveform :  ArrayList<Int> = ArrayList(List(100) { Random.nextInt(0, 101)})
)
