package co.torvalix.lib.common.v2.bean.youtube

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData

/** ClipApi.prepare's answer: the video's waveform, language and any captions it already has. */
data class DialogImportPrepare(
    val state: Int? = null,
    val redirect: String? = null,
    val lang: String? = null,
    val waveform: ArrayList<Int>? = null,
    val sentences: ArrayList<TorvalixDialogSentenceData>? = null
)
