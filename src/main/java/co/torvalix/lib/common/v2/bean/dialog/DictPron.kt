/*
 * Holds a single url string and no other fields.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class DictPron(
    val url: String
)
