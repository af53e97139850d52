/*
 * List item carrying one loading flag, which defaults to true.
 */
package co.torvalix.lib.common.v2.bean.common

data class ListLoadAnimItemData(
    val isLoading: Boolean = true
)
