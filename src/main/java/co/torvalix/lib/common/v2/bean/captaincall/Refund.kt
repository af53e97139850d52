package co.torvalix.lib.common.v2.bean.captaincall

import java.io.Serializable

//退款
data class Refund(
    val disputes: List<Disputes>?,
    val needAnswer: Int
) : Serializable
