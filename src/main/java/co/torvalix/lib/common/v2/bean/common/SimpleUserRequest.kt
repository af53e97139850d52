/*
 * Request body carrying one user identifier as a string.
 */
package co.torvalix.lib.common.v2.bean.common

data class SimpleUserRequest(
    val user: String,
)
