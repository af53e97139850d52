/*
 * Referral counts where claimableCount can change after construction but rewardCount cannot.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserReferralStateData(
    var claimableCount: Int,
    val rewardCount: Int
)
