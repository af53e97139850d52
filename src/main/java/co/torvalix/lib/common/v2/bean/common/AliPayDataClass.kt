/*
 * Wraps a list of ZhiFuBao items as a single immutable value.
 */
package co.torvalix.lib.common.v2.bean.common

data class AliPayDataClass(
    val items: List<ZhiFuBao>,
)
