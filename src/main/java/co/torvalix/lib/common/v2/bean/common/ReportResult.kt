/*
 * Holds a single integer hidden flag as the report outcome.
 */
package co.torvalix.lib.common.v2.bean.common

data class ReportResult(
    val hidden: Int         //是否隐藏
)
