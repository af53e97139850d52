package co.torvalix.lib.common.v2.bean.dialog

import java.util.ArrayList

/**
 * 评论提交本地数据对象
 */
data class LocalCommentInputData(
    // 对话hash
    val dialogHash: String,
    // 评论
    val comment: String,
    // 评级
    val reaction: String,
    // 资源文件列表(录音文件路径)
    val fileList: ArrayList<String>
) {
    // 是否请求中
    var requestFlag: Boolean = false

    // 是否请求成功
    var successFlag: Boolean = false
}
