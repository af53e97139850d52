/*
 * Holds one call's data as a Serializable value, with captain required and caller nullable.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

/**
 * Only receiveAt is declared var, so it alone can be updated after construction; every other field
 * stays fixed.
 */
data class CallBean(
    val hash: String,
    val lang: String,
    val channelName: String,
    val captain: CaptainBean,
    val caller: CaptainBean?,
    val units: Int,
    val wish: Int,
    val wishMsg: String?,
    val missed: Int,
    val isCrew: Int,      //是否crew
    val privacy: Int,     //是否私密 1是
    val price: Int?,      //价格
    val queuedAt: Long,   //排队中
    val ringAt: Long,     //等待接听中
    var receiveAt: Long,  //接听中
    val callEndTime: Long,
    val tip: Int,         // 默认小费（单位）
) : Serializable
