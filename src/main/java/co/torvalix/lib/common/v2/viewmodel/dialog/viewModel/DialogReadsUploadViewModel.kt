/*
 * Turns recorded read-after segments into one uploadable file, uploads it and submits the result,
 * reporting each step through two LiveData streams. mergeFile combines the segments. It merges
 * several audio files, crops a single video or merges several videos, and reports its state on
 * progressLiveData. uploadReadAfter then chooses the route: audio is merged first if needed, while
 * video must already be merged and is scaled to a smaller copy before upload. uploadReadAfterFile
 * sends the file under a name carrying the server name and then calls submitReadAfter, whose
 * response becomes the final resultLiveData value. The LocalCreateReadAfterData instance is shared
 * state, because mergeFilePath and mergeLiteFilePath are filled in along the way.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.media.util.MediaEncodeUtil
import co.torvalix.lib.common.media.util.RecordUtil
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateReadAfterData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterNetData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.net.base.NetServerManage
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import java.io.File
import kotlinx.coroutines.delay
import unnamed.Logger2
import unnamed.MediaConfig

class DialogReadsUploadViewModel constructor(private val mCommentRepository: CommentRepository) : BaseNetViewModel() {

    private val logTag = "DialogReadsUploadViewMo"

    /**
     * Posted with makeResponseChangeData(false, true) before each background step, (true, false)
     * only after a successful submit, and buildErrorResponse on failure; buildShareSkipData reads
     * the latest value.
     */
    private val resultData = MutableLiveData<ResponseChangeData<Any>>()
    val resultLiveData = resultData as LiveData<ResponseChangeData<Any>>

    // Merge progress: -9 idle, 0 merging, 1 merged, -1 failed
    private val progressData = MutableLiveData<Int>().apply {
        // Observers see the idle value until mergeFile is first called.
        value = -9
    }
    val progressLiveData = progressData as LiveData<Int>

    /**
     * The file location depends only on the current user's hash and on whether a video or an audio
     * path is wanted.
     */
    fun getRecordFilePath(video: Boolean): String {
        val userHash = AppGlobals.userPre.userHash
        return if (video) {
            MediaConfig.recordVideoFile(userHash).absolutePath
        } else {
            MediaConfig.recordAudioFile(userHash).absolutePath
        }
    }

    fun mergeFile(data: LocalCreateReadAfterData) {
        // If the data is already merged and no re-merge is flagged, the step finishes at once with
        // progress 1 and nothing runs.
        if (!data.needMergeFlag && !TextUtils.isEmpty(data.mergeFilePath)) {
            progressData.value = 1
            return
        }
        // Both local helpers capture data, so a successful result path is written straight into
        // data.mergeFilePath.
        fun fail() {
            progressData.value = -1
        }

        fun success(resultPath: String) {
            if (!TextUtils.isEmpty(resultPath)) {
                data.mergeFilePath = resultPath
                progressData.value = 1
            } else {
                fail()
            }
        }
        progressData.value = 0
        // With an empty file list, progress is left at 0 and no work is started.
        if (data.fileList.size == 0) {
            return
        }
        // A single audio segment is used in place, without copying, as the merged file.
        if (!data.readVideoFlag && data.fileList.size == 1) {
            data.mergeFilePath = data.fileList[0]
            progressData.value = 1
        } else if (!data.readVideoFlag && data.fileList.size > 1) {
            val finalFilePath = getRecordFilePath(false)
            launchCoroutineRequest(
                requestBlock = {
                    RecordUtil.mergeAudioList(data.fileList, finalFilePath)
                    delay(1000)
                    true
                },
                successBlock = { success(if (it) finalFilePath else "") },
                errBlock = { fail() }
            )
        } else if (data.fileList.size == 1) {
            // A single video segment is cropped to 1080 by 1080 into the video record path.
            val finalFilePath = getRecordFilePath(true)
            launchCoroutineRequest(
                requestBlock = {
                    val isSuccess = RecordUtil.cropVideo(data.fileList[0], finalFilePath, 1080, 1080)
                    delay(500)
                    isSuccess
                },
                successBlock = { success(if (it) finalFilePath else "") },
                errBlock = { fail() }
            )
        } else {
            // Two or more video segments are merged into one 1080 by 1080 file.
            val finalFilePath = getRecordFilePath(true)
            launchCoroutineRequest(
                requestBlock = {
                    val isSuccess = RecordUtil.mergeVideoList(data.fileList, finalFilePath, 1080, 1080)
                    delay(500)
                    isSuccess
                },
                successBlock = { success(if (it) finalFilePath else "") },
                errBlock = { fail() }
            )
        }
    }

    /**
     * Returns either the launchCoroutineRequest result for the audio merge path or Unit. For
     * video, mergeFile must have set mergeFilePath first.
     */
    fun uploadReadAfter(data: LocalCreateReadAfterData): Any {
        if (!data.readVideoFlag) {
            if (!data.needMergeFlag && !TextUtils.isEmpty(data.mergeFilePath)) {
                uploadReadAfterFile(data)
            } else {
                // Loading is posted before the merge so the observer sees work in progress before
                // the upload starts.
                resultData.value = makeResponseChangeData<Any>(false, true)
                val finalFilePath = getRecordFilePath(data.readVideoFlag)
                return launchCoroutineRequest(
                    requestBlock = {
                        RecordUtil.mergeAudioList(data.fileList, finalFilePath)
                        delay(1000)
                        true
                    },
                    successBlock = {
                        data.mergeFilePath = finalFilePath
                        uploadReadAfterFile(data)
                    },
                    errBlock = {
                        resultData.value = buildErrorResponse("Upload failed 0x99")
                    }
                )
            }
        } else {
            // A video still flagged for merging is rejected here; merging is left to mergeFile.
            if (data.needMergeFlag) {
                resultData.value = buildErrorResponse("media file err 0")
                return Unit
            }
            if (TextUtils.isEmpty(data.mergeFilePath)) {

                resultData.value = buildErrorResponse("media file err 1")
                return Unit
            }
            // Without a lite copy, compression runs first and then calls uploadReadAfterFile
            // itself, so this method stops here.
            if (TextUtils.isEmpty(data.mergeLiteFilePath)) {
                compressVideoForUpload(data)
                return Unit
            }
            uploadReadAfterFile(data)
        }
        return Unit
    }

    // Inserts "_<current server name>" before the first dot of the file name
    fun appendUserHash(filepath: String): String {
        val serverName = NetServerManage.currentServerName
        // Only the first dot counts. With server name s1, "rec.m4a" becomes "rec_s1.m4a" and
        // "a.b.mp4" becomes "a_s1.b.mp4". A name without a dot gives "".
        val index = filepath.indexOf(".")
        if (index < 0) {
            return ""
        }
        val start = filepath.substring(0, index)
        val end = filepath.substring(index)
        return "${start}_$serverName$end"
    }

    /**
     * Scales the merged video to 540 by 540 into a lite file named after the merged file's name
     * before its first dot, so "abc.mp4" maps to liteVideoFile("abc").
     */
    fun compressVideoForUpload(data: LocalCreateReadAfterData) {
        resultData.value = makeResponseChangeData<Any>(false, true)
        val oldFile = File(data.mergeFilePath)
        val name = oldFile.name
        val end = name.substring(0, name.indexOf("."))
        val liteFileName = MediaConfig.liteVideoFile(end).absolutePath
        val liteFile = File(liteFileName)
        // Any earlier lite file is removed before the encoder writes a new one.
        if (liteFile.exists()) {
            liteFile.delete()
        }
        launchCoroutineRequest(
            requestBlock = {
                MediaEncodeUtil.runCommandSync(
                    MediaEncodeUtil.buildScaleCommand(
                        data.mergeFilePath,
                        liteFileName,
                        540,
                        540,
                        true
                    )
                )
            },
            successBlock = { result ->
                if (result) {
                    // Storing the lite path means a later uploadReadAfter call skips compression,
                    // and uploadReadAfterFile picks this file.
                    data.mergeLiteFilePath = liteFileName
                    uploadReadAfterFile(data)
                } else {
                    resultData.value = buildErrorResponse("Upload failed 0x99")
                }
            },
            errBlock = {
                resultData.value = buildErrorResponse("Upload failed 0x99")
            }
        )
    }

    /**
     * Video uploads the lite copy and audio uploads the merged file. The remote name gets the
     * server-name suffix, or keeps the plain name when appendUserHash returns "". That same name
     * is passed on to submitReadAfter after a successful upload.
     */
    fun uploadReadAfterFile(data: LocalCreateReadAfterData) {
        val filePath = if (data.readVideoFlag) data.mergeLiteFilePath else data.mergeFilePath
        val oldFile = File(filePath)
        val oldFileName = oldFile.name
        var fileFullName = appendUserHash(oldFileName)
        if (TextUtils.isEmpty(fileFullName)) {
            fileFullName = oldFile.name
        }
        resultData.value = makeResponseChangeData<Any>(false, true)

        launchNetRequest(
            requestBlock = {
                mCommentRepository.uploadMedia(
                    data.dialogHash,
                    fileFullName,
                    filePath,
                    data.readVideoFlag
                )
            },
            successBlock = {
                submitReadAfter(data, fileFullName)
            },
            errBlock = { msg, code ->
                Logger2.error(logTag, "msg $msg")
                Logger2.error(logTag, "code $code")
                resultData.value = buildErrorResponse("Upload failed 0x98")
            }
        )
    }

    /**
     * Duration is totalDuration divided by 1000 and truncated, so 12500 gives 12.
     */
    fun submitReadAfter(data: LocalCreateReadAfterData, fileFullName: String) =
        launchNetRequest(
            requestBlock = {
                val duration = (data.totalDuration / 1000).toInt()
                mCommentRepository.submitReadAfter(
                    data.dialogHash,
                    data.dialogLang,
                    fileFullName,
                    duration,
                    data.readVideoFlag
                )
            },
            successBlock = {
                val response = it.data
                if (response != null) {
                    // The response is stamped with local fields; localUri is the full merged file,
                    // not the lite copy, and buildShareSkipData later reads it. After this, the
                    // draft for the dialog hash is removed, but only if the holder is not null,
                    // and checkpoint 3 is tracked.
                    response.localTimestamp = System.currentTimeMillis() / 1000
                    response.localDuration = (data.totalDuration / 1000).toInt()
                    response.localUri = data.mergeFilePath
                    response.localVideoFlag = data.readVideoFlag
                }
                AppGlobals.gContext.draftReadAfterHolder()?.removeReadAfterData(data.dialogHash)
                val result = makeResponseChangeData<Any>(true, false)
                result.response = response
                resultData.value = result
                trackUploadNetPoint(3)
            },
            errBlock = { _, _ ->
                resultData.value = buildErrorResponse("Upload failed 0x97")
            }
        )

    /**
     * Records a "mimic_preview" checkpoint inside runSafely; the only caller shown passes 3 after
     * a successful submit.
     */
    fun trackUploadNetPoint(point: Int) {
        runSafely {
            AppEventUtils.trackCheckPoint("mimic_preview", point)
        }
    }

    /**
     * Returns null unless the input is non-null and the latest result is a success whose response
     * is ReadAfterNetData.
     */
    fun buildShareSkipData(data: DialogReadAfterSkipData?): ReadAfterShareSkipData? {
        if (data == null) {
            return null
        }
        val currentResult = resultData.value ?: return null
        if (!currentResult.isSuccess) {
            return null
        }
        val netData = currentResult.response as ReadAfterNetData? ?: return null
        // mediaType 2 sets the boolean flag, and a missing creator is replaced by a
        // SimpleUserNetResponse built from "".
        val shareData = ReadAfterShareSkipData(
            netData.hash,
            netData.localVideoFlag,
            AppGlobals.userPre.selfUserData,
            data.dialogHash,
            data.mediaType == 2,
            data.creatorUser ?: SimpleUserNetResponse("")
        )
        // Sentences and language come from the skip data, and the media path comes from the
        // localUri set on submit.
        shareData.sentenceTextList = data.sentences
        shareData.readAfterLang = data.mediaLang
        shareData.localMediaPath = netData.localUri
        return shareData
    }

    /**
     * Both flags are false, and errText names the failing stage: 0x99 for merge or compression,
     * 0x98 for upload and 0x97 for submit.
     */
    fun buildErrorResponse(errMsg: String): ResponseChangeData<Any> {
        return makeResponseChangeData<Any>(false, false).apply {
            errText = errMsg
        }
    }
}
