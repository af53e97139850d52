package co.torvalix.lib.common.v2.bean.youtube

/** ClipApi.cut's answer: the cut media and the link where its caption job's result appears. */
data class DialogImportCut(
    val media: DialogImportCutMedia? = null,
    val resultLink: String? = null
)
