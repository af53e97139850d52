/*
 * Wraps a single integer origin value.
 */
package co.torvalix.lib.common.v2.bean.user

data class FromViewPointData(val from: Int)
