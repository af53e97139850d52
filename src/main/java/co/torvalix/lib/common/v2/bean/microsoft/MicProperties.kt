/*
 * Holds an item's size as an Int within a listing entry.
 */
package co.torvalix.lib.common.v2.bean.microsoft

data class MicProperties(
    val size: Int
)
