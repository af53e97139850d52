/*
 * Tracks a read-after recording for one dialog hash and language. It holds the source dialog data,
 * recorded file paths, total duration, merge output paths and a merge flag.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class LocalCreateReadAfterData(val dialogHash: String, val dialogLang: String) : Serializable {

    var orgDialogData: DialogReadAfterSkipData? = null

    var readVideoFlag: Boolean = false
    var totalDuration: Long = 0
    var orgFilePath: String = ""
    var fileList = arrayListOf<String>()
    var mergeFilePath: String = ""
    var mergeLiteFilePath: String = ""

    /**
     * This defaults to true, while readVideoFlag defaults to false.
     */
    var needMergeFlag = true
}
