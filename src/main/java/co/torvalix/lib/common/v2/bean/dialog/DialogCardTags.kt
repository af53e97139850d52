package co.torvalix.lib.common.v2.bean.dialog

/**
 * @property hash String
 * @property label String
 * @constructor
 */
data class DialogCardTags(val hash: String, val label: String)
