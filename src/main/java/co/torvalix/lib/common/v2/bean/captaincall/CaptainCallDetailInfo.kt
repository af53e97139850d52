package co.torvalix.lib.common.v2.bean.captaincall

import co.torvalix.lib.common.v2.bean.common.Patron
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import java.io.Serializable

/**
 * Describe: 通话详情
 */
data class CaptainCallDetailInfo(
    val captain: UserInfoNetResponse,//队长信息
    val caller: UserInfoNetResponse,//资助人信息
    val status: Int,//状态
    val missed: Int?,//是否存在未接
    val videoUrl: String?,//视频
    val videoType: Int,//视频的状态
    val units: Int,//时长
    val queuedAt: Int,//进入待接听的时间
    val startedAt: Long,//接通时间
    val evaluate: Evaluate?,//评估信息
    val feedback: FeedBack?,//反馈信息
    val price: Int,//价格
    val stop: CaptainCallDetailInfoStop?,//挂断信息
    var patron: Patron? = null,
    val refund: Refund?,
    var callHash: String? = "",
    var visible: Int,
    val privacy: Int?,
    val lang: String
) : Serializable
