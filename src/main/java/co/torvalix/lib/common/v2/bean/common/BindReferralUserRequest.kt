/*
 * Pairs a referral code with a referrer hash; each may be omitted at construction.
 */
package co.torvalix.lib.common.v2.bean.common

data class BindReferralUserRequest(
    val refCode: String = "",
    val referrerHash: String = ""
)
