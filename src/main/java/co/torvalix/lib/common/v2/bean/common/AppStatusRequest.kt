/*
 * Status request for one user; the three check fields stay -1 until set.
 */
package co.torvalix.lib.common.v2.bean.common

data class AppStatusRequest(
    val user: String,
)  {
    var priorCheck : Int = -1
    var actualCheck : Int = -1
    var state : Int = -1
}
