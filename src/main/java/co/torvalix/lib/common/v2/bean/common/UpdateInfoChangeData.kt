/*
 * Reports whether the update identified by tag succeeded.
 */
package co.torvalix.lib.common.v2.bean.common

data class UpdateInfoChangeData(
    val tag: String, val isSuccess: Boolean,
)
