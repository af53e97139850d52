/*
 * Pairs a preset index with a change flag and a Preset that may be null.
 */
package co.torvalix.lib.common.v2.bean.common

data class CurrentPreset(
    val index: Int,
    val isChange: Boolean,
    val preset: Preset?
)
