/*
 * Holds a single dialog hash; the class body is empty.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class DialogUploadData(val dialogHash: String) {

}
