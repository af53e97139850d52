/*
 * Two integer fields, vip and waiting, compared by value as a data class.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserVipValidate(val vip: Int, val waiting: Int)
