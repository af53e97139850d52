/*
 * Holds the state of a dialog being created from recorded media and drives it from preview to
 * upload. setPreviewData asks the repository for a preview, publishes the create data and a
 * LocalDialogDetail built from it, then starts the translation fetch and the media merge. After a
 * successful merge, updateMediaPath stamps the file names with the server name and, for video,
 * calls mergeFinish. uploadCreate sends the data and reports progress through uploadStatus. These
 * methods share one LocalCreateDialogData object, changing it in place, along with tempId and
 * outputPath; most of them read createData.value!!, so setPreviewData must succeed before they are
 * called.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.runAction
import co.torvalix.lib.common.v2.bean.SelectTags
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.CreatePreviewDetailData
import co.torvalix.lib.common.v2.bean.dialog.DialogCreateResultSkipData
import co.torvalix.lib.common.v2.bean.dialog.DialogSentenceTransData
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.UploadStatusChange
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.repository.media.TranslatorRepository
import co.torvalix.lib.common.v2.util.FileUtil
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import unnamed.AvatarCache
import unnamed.DialogRepository
import unnamed.MediaFiles
import java.io.File
import java.util.Locale

class DialogUploadViewModel(
    private val dialogRepository: DialogRepository,
    private val translatorRepository: TranslatorRepository,
) : BaseNetViewModel() {

    /**
     * The create data published to observers; methods change this object in place and then assign
     * it again so observers are notified.
     */
    private val createData: MutableLiveData<LocalCreateDialogData?> = MutableLiveData()
    private val createDataLive: LiveData<LocalCreateDialogData?> = createData

    private val coverBitmap: MutableLiveData<Bitmap?> = MutableLiveData()
    private val coverBitmapLive: LiveData<Bitmap?> = coverBitmap

    private val detailData: MutableLiveData<LocalDialogDetail?> = MutableLiveData()
    private val detailDataLive: LiveData<LocalDialogDetail?> = detailData

    /**
     * isUploading on the current value stops a second upload from starting while one is running.
     */
    private val uploadStatus: MutableLiveData<UploadStatusChange?> = MutableLiveData()

    private val uploadStatusLive: LiveData<UploadStatusChange?> = uploadStatus

    // Id of the current upload session, handed to the repository
    private var tempId: String = "ts_" + System.currentTimeMillis()

    // Time of the latest cover request; frames from older requests are dropped
    private var lastUpdateTime = -1L
    /**
     * Path of the merged media file. mergeMediaFile sets it, updateMediaPath replaces it with the
     * stamped path, and cancelCreate deletes the file there.
     */
    private var outputPath = ""
    private val TAG = "DialogUploadViewModel"

    /**
     * Cancels the upload for the current tempId and any running requests, stops recording, and
     * deletes the merged output file if one was created.
     */
    fun cancelCreate() {
        if (TextUtils.isEmpty(tempId)) return
        runAction {
            dialogRepository.cancelUpload(tempId)
            cancelRequest()
            RecordUtil.stopRecord()

            if (!TextUtils.isEmpty(outputPath)) {
                File(outputPath).delete()
            }
        }
    }

    /**
     * Builds the detail shown in the preview from the signed-in user and the create data. The
     * language is lowercased with Locale.ROOT, so "EN" becomes "en" whatever the device locale.
     * The sentence list holds the same sentence objects as data.sentenceList.
     */
    private fun createLocalDetail(data: LocalCreateDialogData): LocalDialogDetail {
        val userData = AppGlobals.userPre.selfUserData

        val detail = LocalDialogDetail(
            "",
            userData,
            data.mediaType,
            data.mediaLang.lowercase(Locale.ROOT),
            ""
        )
        detail.localDuration = data.mediaDuration
        detail.localMediaFileList = data.mediaFileList
        detail.sentenceList.clear()
        detail.sentenceList.addAll(data.sentenceList)
        return detail
    }

    /**
     * Makes one string per sentence, in order, by appending each token followed by a space. Tokens
     * "Hi" and "there" give "Hi there ", so the strings line up by index with data.sentenceList.
     */
    private fun sentencesToStrings(list: ArrayList<TorvalixDialogSentenceData>): ArrayList<String> {
        val strList = arrayListOf<String>()
        list.forEach {
            val buffer = StringBuffer()
            it.wordTokens.forEach { word -> buffer.append("${word.word} ") }
            strList.add(buffer.toString())
        }
        return strList
    }

    /**
     * Wraps each translated string in a DialogSentenceTransData, keeping the order. A language
     * whose list is empty is left out of the result.
     */
    private fun convertTranslations(map: HashMap<String, ArrayList<String>>)
            : HashMap<String, ArrayList<DialogSentenceTransData>> {
        val resultMap: HashMap<String, ArrayList<DialogSentenceTransData>> = hashMapOf()
        for (entry in map.entries) {
            val sentenceTransData = arrayListOf<DialogSentenceTransData>()
            entry.value.forEach {
                sentenceTransData.add(DialogSentenceTransData(it))
            }
            if (sentenceTransData.size != 0) {
                resultMap[entry.key] = sentenceTransData
            }
        }
        return resultMap
    }

    /**
     * Requests translations of every sentence into the user's native and study languages, except
     * the media language itself. On success it stores the raw map on the create data, fills the
     * detail's language list and translation map, and assigns detailData again to notify
     * observers.
     */
    private fun fetchNetTransText() {
        val data = createData.value!!
        val detail = detailData.value!!
        val langList = collectLangList()
        langList.remove(data.mediaLang)
        launchCoroutineRequest(
            requestBlock = { translatorRepository.transText(sentencesToStrings(data.sentenceList), langList) },
            successBlock = {
                data.translations = it
                detail.transLangAllList.clear()
                detail.transLangAllList.addAll(langList)
                detail.transMap.clear()
                detail.transMap.putAll(convertTranslations(it))
                detailData.value = detail
            }
        )
    }

    /**
     * Native languages come first, then study languages, and repeats are skipped while order is
     * kept. For example, native [en] and study [ja, en] give [en, ja].
     */
    private fun collectLangList(): ArrayList<String> {
        val userInfo = AppGlobals.userPre
        val langList = arrayListOf<String>()
        userInfo.nativeLangList.forEach {
            if (!langList.contains(it)) {
                langList.add(it)
            }
        }
        userInfo.studyLangList.forEach {
            if (!langList.contains(it)) {
                langList.add(it)
            }
        }
        return langList
    }

    /**
     * Runs after a merge succeeds. For video, the file name without its extension is the base for
     * the sibling files: "abc.mp4" gives "abc" for the thumbnail, jpg and lite video paths.
     * Stamping happens before outputPath is set and the data is published, so both see the stamped
     * paths.
     */
    private fun updateMediaPath(path: String) {
        val data = createData.value!!
        data.mediaPath = path
        // media type 2: video
        if (data.mediaType == 2) {
            var name = File(data.mediaPath).name
            name = name.substring(0, name.lastIndexOf("."))
            data.videoCoverUri = MediaFiles.thumbnailFile(name).absolutePath
            data.videoPreviewUri = MediaFiles.jpgFile(name).absolutePath
            data.videoLiteUri = MediaFiles.liteVideoFile(name).absolutePath
        }
        addServiceStamp(data)
        outputPath = data.mediaPath
        createData.value = data
        // Only video needs the extra mergeFinish step, which is given the stamped media path, the
        // lite path and the session id.
        if (data.mediaType != 2) return
        launchCoroutineRequest(
            requestBlock = {
                dialogRepository.mergeFinish(data.mediaPath, data.videoLiteUri, tempId)
            }
        )
    }

    private fun mergeMediaFile() {
        val data = createData.value!!
        val mediaRawList: java.util.ArrayList<String> = java.util.ArrayList()
        data.mediaFileList.forEach {
            mediaRawList.add(it.mediaPath)
        }
        // True when there is exactly one recorded piece, so nothing needs joining.
        val simpleFlag = mediaRawList.size == 1
        val userId = AppGlobals.userPre.userHash
        // media type 1: audio, 2: video
        val path = when (data.mediaType) {
            1 -> MediaFiles.audioM4aFile(userId).absolutePath
            2 -> MediaFiles.videoMp4File(userId).absolutePath
            else -> return
        }
        outputPath = path
        // One audio piece is copied, several audio pieces are merged, several video pieces are
        // merged at 1080x1080, and one video piece is cropped to 1080x1080.
        launchCoroutineRequest(
            requestBlock = {
                if (data.mediaType == 1 && simpleFlag) {
                    FileUtil.copyFile(mediaRawList[0], path)
                } else if (data.mediaType == 1) {
                    RecordUtil.mergeAudioList(mediaRawList, path)
                } else if (!simpleFlag) {
                    RecordUtil.mergeVideoList(mediaRawList, path, 1080, 1080)
                } else {
                    RecordUtil.cropVideo(mediaRawList[0], path, 1080, 1080)
                }
            },
            successBlock = { updateMediaPath(path) }
        )
    }

    /**
     * Sets the description on the current data without notifying observers.
     */
    fun setIntro(intro: String) {
        val data = createData.value!!
        data.descr = intro
    }

    /**
     * Each preview starts a new tempId, so later upload, cancel and merge calls use this session.
     * If the preview response has data, the server's sentences replace the local ones before the
     * detail is built. The LiveData values are set before fetchNetTransText and mergeMediaFile
     * run, because both read them.
     */
    fun setPreviewData(data: LocalCreateDialogData): Job {
        return launchCoroutineRequest(
            requestBlock = {
                tempId = "ts_" + System.currentTimeMillis()
                val createDialogData = dialogRepository.createPreview(data)
                checkNetDataResponse(createDialogData, {
                    if (it != null) {
                        val sentenceList = data.sentenceList
                        sentenceList.clear()
                        sentenceList.addAll(it.sentences)
                    }
                })
                val detailData = createLocalDetail(data)
                CreatePreviewDetailData(data, detailData)
            },
            successBlock = {
                createData.value = it.createData
                detailData.value = it.detailData

                fetchNetTransText()
                mergeMediaFile()
            }
        )
    }

    /**
     * Each request records its own time. A frame is published only if no newer request has started
     * since. If requests start at times 100 and 105 and the first finishes last, lastUpdateTime is
     * 105, not 100, so that frame is dropped.
     */
    fun updatePreviewCover4Duration(duration: Long) {
        val mediaPath = createData.value?.mediaPath ?: ""
        if (TextUtils.isEmpty(mediaPath)) return

        lastUpdateTime = System.currentTimeMillis()
        val nowUpdateTime = lastUpdateTime

        launchCoroutineRequest(
            requestBlock = { MediaEncodeUtil.getVideoImage(mediaPath, duration) },
            successBlock = {
                if (lastUpdateTime == nowUpdateTime) {
                    coverBitmap.value = it
                }
            }
        )
    }

    @Synchronized
    fun uploadCreate(selectTags: LiveData<ArrayList<SelectTags>>) {
        if (uploadStatus.value?.isUploading == true) return
        val data = createData.value!!
        val mediaData = dialogRepository.buildMediaData(data, tempId) ?: return
        val uploadStatusChange = UploadStatusChange(true, false)
        uploadStatus.value = uploadStatusChange

        // A dialog with no sentences gets one placeholder sentence that holds a single empty word.
        if (data.sentenceList.size == 0) {
            val word = TorvalixDialogWordData(0, 500, "", "", "")
            val sentence = TorvalixDialogSentenceData(
                0, 1000,
                arrayListOf(word)
            )
            data.sentenceList.add(sentence)
        }

        // Tags are the hashes of the selected tags; they become null if the LiveData has no value.
        val allTags = selectTags.value?.map {
            it.tagHash
        }
        data.tags = allTags

        launchNetRequest(
            requestBlock = {
                dialogRepository.uploadDialog(data, mediaData)
            },
            successBlock = {
                val statusChange = UploadStatusChange(false, true)
                statusChange.resultData = DialogCreateResultSkipData(
                    it.data?.dialogHash ?: "",
                    data.mediaType,
                    data.mediaLang
                )
                if (data.isIntroDialog == 1) {
                    AvatarCache.save(it.data?.dialogHash ?: "", data.mediaPath)
                }
                uploadStatus.value = statusChange
            },
            errBlock = { msg, code ->
                val statusChange = UploadStatusChange(false, false)
                uploadStatus.value = statusChange
            }
        )
    }

    fun getDetailLive(): LiveData<LocalDialogDetail?> {
        return detailDataLive
    }

    fun getCoverBitmapLive(): LiveData<Bitmap?> {
        return coverBitmapLive
    }

    fun getCreateDataLive(): LiveData<LocalCreateDialogData?> {
        return createDataLive
    }

    fun getUploadStatusLive(): LiveData<UploadStatusChange?> {
        return uploadStatusLive
    }

    /**
     * Renames each media file so its name carries the current server name. If renameWithStamp
     * returns an empty path, the old path is kept. Audio renames only the media file; video also
     * renames the cover, preview and lite files.
     */
    private fun addServiceStamp(data: LocalCreateDialogData) {
        runAction {
            val name = NetServerManage.currentServerName
            when (data.mediaType) {
                1 -> {
                    val path =
                        MediaFiles.renameWithStamp(data.mediaPath, name)
                    if (!TextUtils.isEmpty(path)) data.mediaPath = path
                }
                2 -> {
                    val mediaPath =
                        MediaFiles.renameWithStamp(data.mediaPath, name)
                    if (!TextUtils.isEmpty(mediaPath)) data.mediaPath = mediaPath

                    val coverPath =
                        MediaFiles.renameWithStamp(data.videoCoverUri, name)
                    if (!TextUtils.isEmpty(coverPath)) data.videoCoverUri = coverPath

                    val previewPath =
                        MediaFiles.renameWithStamp(data.videoPreviewUri, name)
                    if (!TextUtils.isEmpty(previewPath)) data.videoPreviewUri = previewPath

                    val litePath =
                        MediaFiles.renameWithStamp(data.videoLiteUri, name)
                    if (!TextUtils.isEmpty(litePath)) data.videoLiteUri = litePath
                }
            }
        }
    }

    /**
     * Does nothing if no create data has been set yet.
     */
    fun setPrivacy(itemId: Int) {
        createData.value?.privacy = itemId
    }
}
