/*
 * Groups a user's info, status, assets, captain and crew sections; each is nullable and defaults
 * to null.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserDetailInfoResponse(
    val info: UserInfoNetResponse? = null,
    val stat: UserStatusNetResponse? = null,
    val asset: UserAsset? = null,
    val captain: Captain? = null,
    val crew: CrewInfo? = null
)
