/*
 * Pairs a language with MicrosoftErrData entries; omitting the list gives each instance its own
 * new empty list.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.media.MicrosoftErrData

import java.util.ArrayList

data class SpeechResponsePointData(
    val lang: String,
    val ms_api: ArrayList<MicrosoftErrData> = ArrayList()
)
