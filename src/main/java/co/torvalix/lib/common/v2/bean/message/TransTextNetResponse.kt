/*
 * Holds translated text plus a textFrom value that defaults to empty.
 */
package co.torvalix.lib.common.v2.bean.message

data class TransTextNetResponse(
    val text: String,
    val textFrom: String = "",
)
