/*
 * Holds the state of one dialog detail screen: fixed identity values come from the constructor,
 * while the header, comment, sentence, translation, media and playback fields are mutable and
 * filled in afterwards. The three comment builders read both comments and allData, so allData
 * should be assigned before they are called; until then they read the default
 * DialogDetailNetResponse.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * As a data class, equals, hashCode, toString and copy use only the seven constructor values; the
 * body properties are not compared, and copy() starts them again at their defaults.
 */
data class LocalDialogDetail(
    val dialogHash: String,
    val creatorUser: UserInfoNetResponse?,
    val mediaType: Int,
    val dialogLang: String,
    val bkgColor: String = "",
    val privacy: Int = 0,
    val pinned: Int = 0,
) {
    /* 详情header */
    var event: DialogEventInfoData? = null
    var topic: DialogTopicInfoData? = null
    var statusData: LocalDialogStatusData? = null
    var descr = ""
    var reactCount = 0

    /* 详情评论 */
    var comments: DetailComment? = null
    /**
     * Returns null unless comments is set with kind 0. The first argument adds allData.info reads
     * and comments, counting a missing value as 0; for example, 12 reads and 3 comments give 15.
     */
    fun commentText(): CommentText? {
        if (comments == null) return null
        val isText = comments?.kind == 0
        if (!isText) return null
        return CommentText(
            ((allData.info?.reads ?: 0) + (allData.info?.comments ?: 0)),
            comments?.imgThumb ?: "",
            comments?.contents ?: "",
            allData.info?.user,
            comments?.user,
            descr ?: ""
        )
    }

    /**
     * Works like commentText, but accepts only kinds 10 and 11, and also passes the reactions, the
     * waveform (an empty list when absent) and the kind itself.
     */
    fun commentVideo(): CommentVideo? {
        if (comments == null) return null
        val isVideo = comments?.kind == 11 || comments?.kind == 10
        if (!isVideo) return null
        return CommentVideo(
            ((allData.info?.reads ?: 0) + (allData.info?.comments ?: 0)),
            comments?.imgThumb ?: "",
            comments?.contents ?: "",
            allData.info?.user,
            comments?.user,
            descr ?: "",
            comments?.reactions,
            comments?.waveform ?: arrayListOf(),
            comments?.kind ?: 0,
        )
    }

    /**
     * Unlike the other two builders, this one never returns null and ignores kind, so it also
     * works when comments is null; contents then falls back to an empty string.
     */
    fun emptyComment(): EmptyComment =
        EmptyComment(
            ((allData.info?.reads ?: 0) + (allData.info?.comments ?: 0)),
            comments?.contents ?: "",
            allData.info?.user,
            descr ?: ""
        )

    /* 详情推荐列表 */
    val recommendList: ArrayList<DialogCardRecommend> = ArrayList()

    /* 详情段落列表 */
    val sentenceList: ArrayList<TorvalixDialogSentenceData> = ArrayList()
    val transMap: HashMap<String, ArrayList<DialogSentenceTransData>> = HashMap()
    val transLangAllList: ArrayList<String> = ArrayList()
    val transLangData: LocalDialogTransLangData = LocalDialogTransLangData(ArrayList())

    var currentPosition = 0L

    /* 详情媒体文件列表 */
    var localMediaFileList: ArrayList<LocalMediaData> = ArrayList()
    var isPreViewPage:Boolean = false

    /* 服务器原始返回数据 */
    var allData: DialogDetailNetResponse = DialogDetailNetResponse()

    /* 本地临时存储数据 */
    var localDuration: Long = -1L
    var playList: PlayList? = null
}
