/*
 * Wraps one Int state; two instances are equal when the states match.
 */
package co.torvalix.lib.common.v2.bean.user

data class StatePointData(val state: Int)
