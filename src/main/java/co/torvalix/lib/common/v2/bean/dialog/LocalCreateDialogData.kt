/*
 * Gathers everything collected while creating a dialog into one Serializable object. Media type,
 * language and accent are fixed at construction. Sentences, per-key translation lists, local
 * upload files, media and video URIs, issue or topic data, privacy and tags are filled in
 * afterwards. Only the three constructor values take part in equals, hashCode and copy.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import java.io.Serializable

data class LocalCreateDialogData(val mediaType: Int, val mediaLang: String, val mediaAccent: String) : Serializable {

    var isIntroDialog: Int = 0

    var sentenceList = arrayListOf<TorvalixDialogSentenceData>()// 原文
    /**
     * Each key maps to its own list of translated strings.
     */
    var translations = hashMapOf<String, ArrayList<String>>()// 翻译集合
    var descr: String = ""// 正常说明
    var mediaFileList = arrayListOf<LocalMediaData>() // 本地要上传的文件
    /**
     * This stays -1 until a real duration is assigned.
     */
    var mediaDuration: Long = -1L
    var mediaPath: String = ""
    var videoPreviewUri: String = "" // 视频动图Uri
    var videoCoverUri: String = "" // 视频封面图Uri
    var videoLiteUri: String = ""

    var issueData: CreateIssueDialogData? = null
    var topicData: CreateTopicDialogData? = null
    var privacy: Int = 0// 对话隐私
    var tags: List<String>? = null

    /**
     * Replaces the generated toString so that body properties are also printed. isIntroDialog and
     * tags are not included.
     */
    override fun toString(): String {
        return "LocalCreateDialogData(mediaType=$mediaType, mediaLang='$mediaLang', mediaAccent='$mediaAccent', " +
                "sentenceList=$sentenceList, translations=$translations, descr='$descr', " +
                "mediaFileList=$mediaFileList, mediaDuration=$mediaDuration, mediaPath='$mediaPath', " +
                "videoPreviewUri='$videoPreviewUri', videoCoverUri='$videoCoverUri', " +
                "videoLiteUri='$videoLiteUri', issueData=$issueData, topicData=$topicData, privacy=$privacy)"
    }
}
