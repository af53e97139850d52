/*
 * Holds one definition keyed by hash; its descriptions and examples may be null.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class Defs(
    val hash: String,

    val idx: Int,

    val pos: String?,// 词性

    val descr: String?,

    val descrNative: String?,

    val ex: List<Ex>?
)
