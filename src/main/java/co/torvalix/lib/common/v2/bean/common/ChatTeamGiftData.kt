/*
 * Gift data; localIndex is mutable, starts at -1, and is left out of equals.
 */
package co.torvalix.lib.common.v2.bean.common

data class ChatTeamGiftData(
    val hash: String,//礼物id
    val price: Int,//单价
    val imgThumb: String = "",//图片
    val imgOrg: String = "" //原始图
) {
    var localIndex = -1
}
