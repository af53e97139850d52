/*
 * Network response for user balances.
 */
package co.torvalix.lib.common.v2.bean.common

data class UserAssetNetResponse(
    var honeyBalance: Int,
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    var flowersLeft: Int? = 0
    var bouquetsLeft: Int? = 0
}
