/*
 * Pairs any BaseTags value with a tagHash string that stays reassignable after construction.
 */
package co.torvalix.lib.common.v2.bean

data class SelectTags(
    val baseTags: BaseTags,
    var tagHash: String,
)
