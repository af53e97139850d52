package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.HibeeTags

/**
 * Dialog详情推荐
 *
 * @property hash String
 * @property bkgColor String
 * @property imgThumb String
 * @property title String
 * @property translation String?
 * @property likes Int
 * @property reads Int
 * @property creator Creator?
 * @property playlistHash String
 * @property playlistCount Int
 * @property tags List<HibeeTags>?
 * @constructor
 */
data class DialogCardRecommend(
    val hash: String,
    val bkgColor: String,
    val imgThumb: String,
    val title: String,
    val translation: String? ,
    val likes: Int,
    val reads: Int,
    val creator: Creator?,
    val playlistHash: String,
    val playlistCount: Int,
    val tags: List<HibeeTags>?,
)
