/*
 * Builds a debug notice whose user, session and timestamp are read from AppGlobals and the clock
 * when constructed.
 */
package co.torvalix.lib.common.v2.bean.common

import co.torvalix.lib.common.v2.AppGlobals

data class AppDebugNoticeRequest(
    val title: String,
)  {
    var position : String = ""
    var code : Int = -1
    var content :String = ""
    val user = AppGlobals.userPre.userHash
    /**
     * Milliseconds since the epoch, taken at construction; copy() reruns this and so gets a new
     * timestamp.
     */
    val timestamp = System.currentTimeMillis()
    val session = AppGlobals.appPre.appSessionIndex
    var groupId:String = RequestDataKt.getGroupId().toString()
}
