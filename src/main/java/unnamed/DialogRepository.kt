package unnamed

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.CreateDialogAudioData
import co.torvalix.lib.common.v2.bean.dialog.CreateDialogData
import co.torvalix.lib.common.v2.bean.dialog.CreateDialogVideoData
import co.torvalix.lib.common.v2.bean.dialog.DialogUploadData
import co.torvalix.lib.common.v2.bean.dialog.ICreateDialogMediaData
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData
import co.torvalix.lib.common.v2.bean.dialog.UploadCreateDialogRequest
import co.torvalix.lib.common.v2.bean.youtube.DialogImportCutMedia
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * A dialog's own actions (delete it, like it or take the like back) and the creating of one: its
 * captions' preview, edited captions, the media files' upload and the publishing. An upload session
 * is named by a temp id; a cancelled session uploads nothing more.
 */
class DialogRepository(private val api: DialogApi) {

    private val cancelledSessions = HashSet<String>()

    suspend fun deleteDialog(dialogHash: String): NetResponse = api.deleteDialog(dialogHash)

    /** [like] true likes the dialog, false takes the like back. */
    suspend fun likeDialog(dialogHash: String, like: Boolean): NetResponse =
        api.likeDialog(dialogHash, if (like) 1 else 0)

    fun cancelUpload(tempId: String) {
        synchronized(cancelledSessions) { cancelledSessions.add(tempId) }
    }

    private fun isCancelled(tempId: String): Boolean = synchronized(cancelledSessions) { tempId in cancelledSessions }

    /** The captions of a new dialog as the server keeps them. */
    suspend fun createPreview(data: LocalCreateDialogData): NetDataResponse<CreateDialogData> =
        api.createPreview(
            AppUrls.createJsonBodyFromObject(CreateDialogData(data.mediaLang, data.mediaAccent, data.sentenceList))
        )

    /** Captions re-split from the edited [text], one line a sentence, keeping [sentences]' timing. */
    suspend fun saveEditSentence(
        lang: String,
        sentences: List<TorvalixDialogSentenceData>,
        text: String,
    ): NetDataResponse<ArrayList<TorvalixDialogSentenceData>> =
        api.editSentences(
            AppUrls.createJsonBodyFromObject(mapOf("lang" to lang, "sentences" to sentences, "text" to text))
        )

    /**
     * A merged video is ready: its lite copy is uploaded ahead of the publishing. Answers the upload's
     * response, or null when the session was cancelled or there is no lite copy.
     */
    suspend fun mergeFinish(mediaPath: String, liteUri: String, tempId: String): NetResponse? {
        if (isCancelled(tempId) || TextUtils.isEmpty(mediaPath)) return null
        if (TextUtils.isEmpty(liteUri) || !File(liteUri).exists()) return null
        return uploadFile(liteUri)
    }

    /**
     * The media part of the publish request, naming the files by their names: the audio, or the
     * video with its lite copy and pictures where they were made. Null when there is no media or the
     * session was cancelled.
     */
    fun buildMediaData(data: LocalCreateDialogData, tempId: String): ICreateDialogMediaData? {
        if (isCancelled(tempId) || TextUtils.isEmpty(data.mediaPath)) return null
        return when (data.mediaType) {
            1 -> CreateDialogAudioData(File(data.mediaPath).name)
            2 -> CreateDialogVideoData(
                thumb_pre = fileName(data.videoPreviewUri),
                thumb_1x1 = fileName(data.videoCoverUri),
                video_org = File(data.mediaPath).name,
                video_lite = fileName(data.videoLiteUri),
            )
            else -> null
        }
    }

    /** Uploads the dialog's media files that exist, then publishes it; stops at a failed upload. */
    suspend fun uploadDialog(data: LocalCreateDialogData, media: ICreateDialogMediaData): NetDataResponse<DialogUploadData> {
        val files = arrayListOf(data.mediaPath)
        if (data.mediaType == 2) files.addAll(listOf(data.videoLiteUri, data.videoCoverUri, data.videoPreviewUri))
        for (path in files) {
            if (TextUtils.isEmpty(path) || !File(path).exists()) continue
            val response = uploadFile(path)
            if (response.responseCode != 0) {
                return NetDataResponse<DialogUploadData>().apply { localCopyStatus(response) }
            }
        }
        val request = UploadCreateDialogRequest(AppGlobals.userPre.userHash).apply {
            contents = CreateDialogData(data.mediaLang, data.mediaAccent, data.sentenceList)
            translations = data.translations
            tags = data.tags?.toMutableList()
            privacy = data.privacy
            isIntroDialog = data.isIntroDialog
            this.media = media
            mediaType = data.mediaType
            topicHash = data.topicData?.topicHash ?: ""
            descr = data.descr
        }
        return api.createDialog(AppUrls.createJsonBodyFromObject(request))
    }

    /**
     * Publishes the [index]-th cut of an imported video ([mediaId]) as a dialog in [lang], with the
     * cut [media] as the clip server answered it.
     */
    suspend fun upload(
        index: Int,
        media: DialogImportCutMedia?,
        lang: String,
        mediaId: String,
        descr: String,
        sentences: List<TorvalixDialogSentenceData>,
        tags: List<String>?,
        privacy: Int,
    ): NetDataResponse<DialogUploadData> =
        api.importDialog(
            AppUrls.createJsonBodyFromObject(
                mapOf(
                    "userHash" to AppGlobals.userPre.userHash,
                    "index" to index,
                    "media" to media,
                    "lang" to lang,
                    "mediaId" to mediaId,
                    "descr" to descr,
                    "sentences" to sentences,
                    "tags" to tags,
                    "privacy" to privacy,
                )
            )
        )

    private suspend fun uploadFile(path: String): NetResponse {
        val file = File(path)
        val part = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        return api.uploadFile(part)
    }

    /** The name of a file that is there to upload; "" for one never made (a video's lite copy or cover not written). */
    private fun fileName(path: String): String = if (TextUtils.isEmpty(path) || !File(path).exists()) "" else File(path).name
}
