/*
 * Wraps a list of notice group entries as one value.
 */
package co.torvalix.lib.common.v2.bean.message

data class NotiGroups(
    val list: List<NotiGroupsItem>
)
