/*
 * Groups media fields with a mutable sentence list; lang is var, so it can change after
 * construction.
 */
package co.torvalix.lib.common.v2.bean.user

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

data class DialogInfo(
    val hash: String,
    var lang: String,
    val imgThumb: String,
    val mediaType: Int,
    val bkgColor: String?,
    val sentences: ArrayList<TorvalixDialogSentenceData>
)
