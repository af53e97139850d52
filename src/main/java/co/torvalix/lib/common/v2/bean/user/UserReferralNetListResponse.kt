/*
 * Referral list response in which list may be null and nextTrail defaults to empty.
 */
package co.torvalix.lib.common.v2.bean.user

data class UserReferralNetListResponse(
    val referralReward: Int = 0,
    val list: ArrayList<UserReferralNetResponse>?,
    val nextTrail: String? = ""
)
