/*
 * Payment order data; every string field defaults to empty.
 */
package co.torvalix.lib.common.v2.bean.user

/*****
* Tips:   支付订单数据
*****/
data class RechargePayOrderNetResponse(
    var receipt: String = "",
    var appid: String = ""
) {

    /**
     * Body fields stay outside equals, hashCode, toString and copy.
     */
    var partnerid: String = ""
    var prepayid: String = ""
    var timestamp: String = ""
    var noncestr: String = ""
    var sign: String = ""
}
