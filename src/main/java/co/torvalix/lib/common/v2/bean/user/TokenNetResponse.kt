/*
 * Both tokens default to empty strings but may still be null.
 */
package co.torvalix.lib.common.v2.bean.user

data class TokenNetResponse(
    val ownerToken: String? = "",
    val withdrawToken: String? = ""
)
