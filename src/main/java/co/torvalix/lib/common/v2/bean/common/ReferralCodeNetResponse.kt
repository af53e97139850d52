/*
 * State defaults to -1 and referrer to null when not supplied.
 */
package co.torvalix.lib.common.v2.bean.common

/**
 * 检验referralCode 接口
 */
data class ReferralCodeNetResponse(
    val state: Int = -1,
    val referrer: SimpleUserNetResponse? = null,
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var localReferralCode = ""
}
