/*
 * Server lookup result with server code, IP, IP location and a mutable server list that starts
 * empty.
 */
package co.torvalix.lib.common.v2.bean.user

import java.util.ArrayList

data class AppServerResponse(

    val serverCode: String = "",
    val ip: String = "",
    val ipLocation: String = "",
    var serverList: ArrayList<String>? = arrayListOf()
)
