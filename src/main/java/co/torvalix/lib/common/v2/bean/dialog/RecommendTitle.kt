/*
 * Wraps one Int title; equality and hashCode follow that value alone.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecommendTitle(
    val title: Int
)
