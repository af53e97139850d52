/*
 * Wraps a mutable list of MobileCountryData entries in one object.
 */
package co.torvalix.lib.common.v2.bean.common

data class MobileCountryListData(
    val list: ArrayList<MobileCountryData>,
)
