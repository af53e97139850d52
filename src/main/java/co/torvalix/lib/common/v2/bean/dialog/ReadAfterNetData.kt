package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

/**
 * 听读跟读
 */
data class ReadAfterNetData(
    val hash: String = "",
    val waveform: ArrayList<Int> = ArrayList()
) : Serializable {
    // 记录本地时长
    var localDuration: Int = 0

    // 记录本地时间戳
    var localTimestamp: Long = 0

    // 记录本地是否视频
    var localVideoFlag: Boolean = false

    // 发起人是否参与挑战
    var inviteChallenge: Int? = -1

    // 挑战天数
    var challengeDays: Int? = -1

    // 已挑战天数
    var doneDays: Int? = -1

    // 记录本地路径
    var localUri: String = ""
}
