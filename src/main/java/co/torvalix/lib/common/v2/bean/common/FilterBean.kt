/*
 * Versioned list of presets; ver defaults to empty, while presets must always be supplied.
 */
package co.torvalix.lib.common.v2.bean.common

data class FilterBean(
    var ver: String = "",
    var presets: ArrayList<Preset>
)
