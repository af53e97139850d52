/*
 * amount is the only required argument; the others default to empty, -1 or 0.
 */
package co.torvalix.lib.common.v2.bean.user

data class TransactionNetResponse(
    val hash: String = "",      //交易hash
    val kind: Int = -1,
    val amount: Int,            //金额
    val listedAt: Int = 0       //时间戳
)
