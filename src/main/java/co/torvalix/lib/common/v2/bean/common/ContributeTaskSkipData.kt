/*
 * Serializable; because the defaulted nextTrail comes before targetLang, leaving out nextTrail
 * requires named arguments.
 */
package co.torvalix.lib.common.v2.bean.common

import java.io.Serializable

data class ContributeTaskSkipData(
    val type:Int,
    var nextTrail:String= "",//下一个视频的路径
    val targetLang:String,//目标语言
) :Serializable
