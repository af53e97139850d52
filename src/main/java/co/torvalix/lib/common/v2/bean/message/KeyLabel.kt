/*
 * Key-label pair whose key is fixed while label can be reassigned.
 */
package co.torvalix.lib.common.v2.bean.message

data class KeyLabel(
    val key: String,
    var label: String,
)
