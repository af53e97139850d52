/*
 * Holds a tag and a string map; optimalServer and optimalKey start empty until assigned.
 */
package co.torvalix.lib.common.v2.bean.common

data class MicrosoftServerKeyData(
    val tag:String,
    val keyMap: HashMap<String, String>,
){
    var optimalServer: String = ""
    var optimalKey: String = ""
}
