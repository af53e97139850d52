/*
 * Request body naming a single user by their hash.
 */
package co.torvalix.lib.common.v2.bean.common

data class SimpleUserHashRequest(
    val userHash: String,
)
