/*
 * Pairs a tag item with a language; Java serialization needs TagListItemBean serializable too.
 */
package co.torvalix.lib.common.v2.bean.dialog

import java.io.Serializable

data class SkipTagDetail(
    val tagListItemBean: TagListItemBean,
    val lang: String
) : Serializable
