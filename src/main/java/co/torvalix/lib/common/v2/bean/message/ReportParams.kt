/*
 * Pairs a refundable code with a nullable KeyLabel list; null and empty compare unequal.
 */
package co.torvalix.lib.common.v2.bean.message

data class ReportParams(val refundable: Int, val list: List<KeyLabel>?)
