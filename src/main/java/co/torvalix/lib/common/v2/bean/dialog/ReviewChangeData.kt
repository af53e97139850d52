package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import java.util.ArrayList

// 修改后的内容
data class ReviewChangeData(
    val hash: String,
    val lang: String,
    val mediaType: Int,
    val sentences: ArrayList<TorvalixDialogSentenceData>
)
