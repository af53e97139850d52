/*
 * Payload for uploading a new dialog; only userHash feeds equals, hashCode and copy, because every
 * other field is declared in the body.
 */
package co.torvalix.lib.common.v2.bean.dialog

data class UploadCreateDialogRequest(
    val userHash: String,
) {
    var contents: CreateDialogData? = null

    /**
     * 翻译列表
     */
    var translations: HashMap<String, ArrayList<String>>? = null

    /**
     * 标签
     */
    var tags: MutableList<String>? = null
    var privacy = 0
    var isIntroDialog = 0
    var media: ICreateDialogMediaData? = null// 媒体数据

    /**
     * Stays -1 until a caller assigns a media type.
     */
    var mediaType = -1
    var topicHash = ""
    var descr = ""
}
