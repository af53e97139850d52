/*
 * Describes one purchasable product; localPriceText sits outside equals and is reset to empty by
 * copy().
 */
package co.torvalix.lib.common.v2.bean.common

data class AppIapProductsData(
    val code:Int = 0,
    val pid: String,
    val points: Int,
    var price : Int,
    var name: String = "",
    ) {
    var localPriceText: String = ""
}
