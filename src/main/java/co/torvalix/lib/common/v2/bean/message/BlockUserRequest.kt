/*
 * Request body carrying a single integer block field.
 */
package co.torvalix.lib.common.v2.bean.message

data class BlockUserRequest(val block: Int)
