/*
 * Pairs optional Alipay and Google payment data, either of which may be null.
 */
package co.torvalix.lib.common.v2.bean.common

data class IapVIP(
    val alipay: AliPayDataClass?,
    val google: GoogleDataClass?,
)
