/*
 * Names the user and the draft file name for a removal request.
 */
package co.torvalix.lib.common.v2.bean.common

data class RemoveDraftFileRequest(
    val user: String,
    val fileName: String,
)
