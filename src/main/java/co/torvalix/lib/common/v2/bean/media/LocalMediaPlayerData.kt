/*
 * Media player options; only mediaType and mediaHash take part in equals, hashCode and copy.
 */
package co.torvalix.lib.common.v2.bean.media

data class LocalMediaPlayerData(
        val mediaType: Int,
        val mediaHash: String = ""
) {
    /**
     * Every flag starts false and is set after construction.
     */
    var autoPlayFlag = false
    var readAfterMediaFlag = false
    var hideMuteFlag = false
    var hideProgressFlag = false
    var ignoreMediaClick = false

    var coverPath = ""
    var coverBkgColor = ""

    var localMediaUri = ""
}
