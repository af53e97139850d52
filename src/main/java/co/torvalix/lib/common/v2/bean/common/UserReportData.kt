/*
 * Names a user to report, plus mutable flags, text and selected position for the report flow.
 */
package co.torvalix.lib.common.v2.bean.common

data class  UserReportData(
    val userHash: String,
    val userName: String,
){
    var showReportFlag = true
    var showAffirmFlag = true
    var reportText = ""
    var reportIndex = -1 // 选中项列表位置

}
