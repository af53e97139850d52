/*
 * Carries the report reason as a bare integer code.
 */
package co.torvalix.lib.common.v2.bean.common

data class ReportUserRequest(
    val reason: Int,
)
