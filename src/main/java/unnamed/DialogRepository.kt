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
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.ui.assist.dialog.TusPointManage
import co.torvalix.lib.common.v2.work.CreateLiteVideoWork
import co.torvalix.lib.common.v2.work.DialogUploadWork
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.flow.first
import java.io.File

/**
 * A dialog's own actions (delete it, like it or take the like back) and the creating of one: its
 * captions' preview, edited captions, the media files' upload and the publishing. An upload session
 * is named by a temp id, the tag of its works (the lite copy, each file's DialogUploadWork); a cancelled
 * session uploads nothing more.
 */
class DialogRepository(private val api: DialogApi) {

    private val cancelledSessions = HashSet<String>()

    // The session whose media the publish request names (buildMediaData, then uploadDialog)
    private var publishSession = ""

    private val workManager get() = WorkManager.getInstance(AppGlobals.gContext)

    suspend fun deleteDialog(dialogHash: String): NetResponse = api.deleteDialog(dialogHash)

    /** [like] true likes the dialog, false takes the like back. */
    suspend fun likeDialog(dialogHash: String, like: Boolean): NetResponse =
        api.likeDialog(dialogHash, if (like) 1 else 0)

    fun cancelUpload(tempId: String) {
        synchronized(cancelledSessions) { cancelledSessions.add(tempId) }
        workManager.cancelAllWorkByTag(tempId)
        TusPointManage.trackWorkCancel(tempId)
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

    /** A merged video is ready: its lite copy is made (CreateLiteVideoWork), and the publishing waits for it. */
    fun mergeFinish(mediaPath: String, liteUri: String, tempId: String) {
        if (isCancelled(tempId) || TextUtils.isEmpty(mediaPath) || TextUtils.isEmpty(liteUri)) return
        val work = OneTimeWorkRequestBuilder<CreateLiteVideoWork>()
            .setInputData(workDataOf("file_uri_org" to mediaPath, "file_uri_target" to liteUri))
            .addTag(tempId).build()
        workManager.enqueueUniqueWork(liteWorkName(tempId), ExistingWorkPolicy.REPLACE, work)
    }

    /**
     * The media part of the publish request, naming the files by their names: the audio, or the
     * video with its lite copy and the pictures where they were made. Null when there is no media or the
     * session was cancelled.
     */
    fun buildMediaData(data: LocalCreateDialogData, tempId: String): ICreateDialogMediaData? {
        if (isCancelled(tempId) || TextUtils.isEmpty(data.mediaPath)) return null
        publishSession = tempId
        return when (data.mediaType) {
            1 -> CreateDialogAudioData(File(data.mediaPath).name)
            2 -> CreateDialogVideoData(
                thumb_pre = fileName(data.videoPreviewUri),
                thumb_1x1 = fileName(data.videoCoverUri),
                video_org = File(data.mediaPath).name,
                video_lite = File(data.videoLiteUri).name,
            )
            else -> null
        }
    }

    /**
     * Once the lite copy is made, hands each media file that exists to a DialogUploadWork and publishes the
     * dialog when all of them succeeded; a failed work ends it as a failed upload.
     */
    suspend fun uploadDialog(data: LocalCreateDialogData, media: ICreateDialogMediaData): NetDataResponse<DialogUploadData> {
        val tempId = publishSession
        val lite = workManager.getWorkInfosForUniqueWorkFlow(liteWorkName(tempId)).first { list -> list.all { it.state.isFinished } }
        if (isCancelled(tempId) || lite.any { it.state != WorkInfo.State.SUCCEEDED }) return NetDataResponse<DialogUploadData>().apply { errCode = -1 }
        val files = arrayListOf(data.mediaPath)
        if (data.mediaType == 2) files.addAll(listOf(data.videoLiteUri, data.videoCoverUri, data.videoPreviewUri))
        val uploads = files.filter { !TextUtils.isEmpty(it) && File(it).exists() }.map { path ->
            val work = OneTimeWorkRequestBuilder<DialogUploadWork>()
                .setInputData(workDataOf("file_uri" to path, "target_server_name" to NetServerManage.currentServerName))
                .addTag(tempId).build()
            TusPointManage.trackWorkPrepare(NetServerManage.currentServerName, path, tempId)
            workManager.enqueue(work)
            work.id
        }
        for (id in uploads) {
            val info = workManager.getWorkInfoByIdFlow(id).first { it?.state?.isFinished == true }
            if (info?.state != WorkInfo.State.SUCCEEDED) return NetDataResponse<DialogUploadData>().apply { errCode = -1 }
        }
        if (isCancelled(tempId)) return NetDataResponse<DialogUploadData>().apply { errCode = -1 }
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

    private fun liteWorkName(tempId: String) = tempId + "_lite"

    /** The name of a file that is there to upload; "" for one never made (a cover not chosen). */
    private fun fileName(path: String): String = if (TextUtils.isEmpty(path) || !File(path).exists()) "" else File(path).name
}
