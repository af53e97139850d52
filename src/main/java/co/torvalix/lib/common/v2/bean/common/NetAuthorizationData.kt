/*
 * Two string maps and a byte array, all empty by default.
 */
package co.torvalix.lib.common.v2.bean.common

data class NetAuthorizationData(
    val mtr: HashMap<String, String> = hashMapOf(),
    val mst: HashMap<String, String> = hashMapOf(),
    val fu: ByteArray = byteArrayOf(),
)
