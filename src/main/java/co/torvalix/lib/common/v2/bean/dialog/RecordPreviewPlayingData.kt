/*
 * Immutable page and playing-cut pair; both values define equality and copy.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class RecordPreviewPlayingData(
    val recordPage: Int,
    val playingCut: Long
)
