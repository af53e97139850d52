/*
 * Wraps one String method; equality and hashing compare that string only.
 */
package co.torvalix.lib.common.v2.bean.user

data class OnBoardingNamePointData(
    val method: String
) {

}
