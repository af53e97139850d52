/*
 * Recharge order request; equality and copy cover only channel and product.
 */
package co.torvalix.lib.common.v2.bean.user

data class RechargePayOrderRequest(val channel: Int, val product: String = "") {
    var receipt: String = ""
    var global = 0
    var signature = ""
}
