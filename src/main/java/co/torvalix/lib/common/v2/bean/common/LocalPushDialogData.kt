/*
 * Holds push dialog data keyed by type; closeTime, level and lang can be changed but are left out
 * of equality.
 */
package co.torvalix.lib.common.v2.bean.common

data class LocalPushDialogData(
    val type : Int
){
    var closeTime : Long = 0
    var level : Int = 0
    var lang : String = ""
}
