/*
 * Response values with fallback defaults: -1 for pointsUsed and points, and an empty claimHash.
 */
package co.torvalix.lib.common.v2.bean.common

data class PresentNetResponse(
    val pointsUsed: Int = -1,
    /**送钻后的新钻石数**/
    val points: Int = -1,
    val claimHash: String = ""
) {
}
