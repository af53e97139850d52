/*
 * Holds the dialog nested in ChatShareReadsData.dialog; every field has a default, mediaType -1,
 * the rest empty strings.
 */
package co.torvalix.lib.common.v2.bean.message

import java.io.Serializable

data class ChatShareReadsDialogData(
    val hash: String = "",
    val lang: String = "",
    val mediaType: Int = -1,
    val imgThumb: String = "",
    val title: String? = "",
    val translation: String? = "",
    val topicHash: String? = ""
) : Serializable
