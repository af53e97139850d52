/*
 * Referral payload that, unlike the Bind*Request classes, does not extend BindAccountRequest.
 */
package co.torvalix.lib.common.v2.bean.user

data class BindReferralUserRequest(val refCode: String = "", val referrerHash: String = "")
