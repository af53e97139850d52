/*
 * Pairs one feeling bean with a count.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserFeelingBeanAndCount(val userFeelingBean: UserFeelingBean, val count: Int)
