package co.torvalix.lib.common.v2.bean

/**
 * Tag Hash
 */
data class TagHash(val tagHash: String)
