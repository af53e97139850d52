/*
 * Serializable translated sentence text with a discuss count that defaults to 0.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class DialogSentenceTransData(
    val text: String,
    val discuss: Int = 0
) : Serializable
