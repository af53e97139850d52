/*
 * Holds a server name plus mutable timing and codes; only server counts in equals, hashCode and
 * copy.
 */
package co.torvalix.lib.common.v2.bean.common

data class ApiResponseTimeData(
    val server: String
){
    var elapsed: Int = 0
    var errCode : Int? = null
    var httpCode: Int = 0
    var reqcode:String =""
}
