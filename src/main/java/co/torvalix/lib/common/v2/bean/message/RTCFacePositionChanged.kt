/*
 * Face position event whose geometry fields, unlike ts, stay mutable.
 */
package co.torvalix.lib.common.v2.bean.message

data class RTCFacePositionChanged(
    var x: Int,
    var y: Int,
    var width: Int,
    var height: Int,
    var distance: Int,
    val ts: Long = System.currentTimeMillis()
)
