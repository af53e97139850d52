/*
 * Pairs two required integer counts with no defaults or nullability.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserAssetsHolderData(
        val point: Int,
        val diamond: Int,
)
