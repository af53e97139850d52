/*
 * Event keyed by channel whose mutable fields default to null, false or empty.
 */
package co.torvalix.lib.common.bean

data class EventBusMessage(val channel: String){
    var data: Any? = null
    var showMask: Boolean = false
    var status: Boolean = false
    var hash: String = ""
    var from: String = ""
}
