/*
 * An entry built from a hash and a kind; every other field is mutable and starts at zero, false,
 * empty or null.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

data class ReadAfterContributeData(val hash: String, val kind: Int) {
    var duration: Int = 0
    var waveform = arrayListOf<Int>()
    var reader: SimpleUserNetResponse? = null
    var dialog: FeedbackContributeData? = null
    var likes: Int = 0
    var replies: Int = 0

    // 本地自定义字段
    var localDoneStatus = false
    var localTaskLang = ""
}
