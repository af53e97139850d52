/*
 * Holds a video comment's display data; each instance built without a waveform gets its own new
 * list of 100 random values.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import kotlin.random.Random

/**
 * 评论-视频
 */
data class CommentVideo(
    val number: Int = 0,
    val imgThumb: String = "",
    val commentContent: String = "",
    val creator: UserInfoNetResponse? = null,
    val commenter: UserInfoNetResponse? = null,
    val creatorTitle: String = "",
    val reactions: Reactions? = null,
    // 默认 100 个 0..100 的随机波形值
    var waveform: ArrayList<Int> = ArrayList(List(100) {
        /**
         * The upper bound 101 is exclusive, so each value falls in 0..100 inclusive.
         */
        Random.nextInt(0, 101)
    }),
    var kind: Int = 10
)
