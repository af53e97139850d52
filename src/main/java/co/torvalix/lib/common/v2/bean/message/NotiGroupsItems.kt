/*
 * Holds group item entries plus nullable official, tip and nextTrail values.
 */
package co.torvalix.lib.common.v2.bean.message

data class NotiGroupsItems(
    val list: List<NotiGroupsItemsItem>,
    val official: Int?,
    val tip: NotiGroupsItemsTips?,
    val nextTrail: String?
)
