/*
 * Groups a preset's key, name and thumbnail with filter and beauty settings.
 */
package co.torvalix.lib.common.v2.bean.common

data class Preset(
    var key: String,
    var name: String,
    var imgThumb: String,
    var filter: FilterData,
    var beauty: BeautyData
)
