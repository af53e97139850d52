package co.torvalix.lib.common.v2.bean.captaincall

//退款
data class Refund(
    val disputes: List<Disputes>?,
    val needAnswer: Int
)
