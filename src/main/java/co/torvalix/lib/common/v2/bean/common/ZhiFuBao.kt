/*
 * Holds a type and a price, both as strings, and is not Serializable.
 */
package co.torvalix.lib.common.v2.bean.common

data class ZhiFuBao(
    val type: String,
    val price: String,
)
