/*
 * Video size and duration for a uri; each starts at -1 and is left out of equals.
 */
package co.torvalix.lib.common.v2.bean.media

data class  LocalVideoInfoData(val uri: String){
    var width=-1
    var height=-1
    var duration=-1L
}
