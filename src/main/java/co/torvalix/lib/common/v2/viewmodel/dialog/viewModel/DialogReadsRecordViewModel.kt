/*
 * Drives sentence-by-sentence repeat recording for a dialog: it builds an index-keyed map of
 * possibly merged sentences with a time budget each, runs a record/playback state machine, and
 * gathers the finished recordings for creation. initCreateData must run before setRecordType,
 * getDialogLang or prepareCreateData, and initSentenceData before the selection, recording and
 * visibility calls. A single ReadAfterRecordChangeData instance is mutated in place and
 * re-published through statusLive after each change. A recording goes startRecord (10), then
 * updateRecordProgress ticks (11, then 12 at 100%), then saveRecordFile, which stores the file and
 * auto-plays it (30).
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.DialogReadAfterSkipData
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateReadAfterData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalReadsSentenceData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterRecordTypePoint
import co.torvalix.lib.common.v2.bean.dialog.RecordPreviewData
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository
import co.torvalix.lib.common.v2.runSafely
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.ChunkedLogger
import unnamed.MediaFiles

/**
 * 语句对话录音相关操作VM
 */
class DialogReadsRecordViewModel(private val mCommentRepository: CommentRepository) :
    BaseNetViewModel() {

    private val mLogTag = "DialogReadsRecordViewMo"

    /**
     * Keys run contiguously from 0, because mergeSentence always appends at map.size; the counting
     * and lookup methods below rely on that.
     */
    private val mSentenceMapData =
        MutableLiveData<HashMap<Int, LocalReadsSentenceData>>(HashMap())
    val sentenceMapLive: LiveData<HashMap<Int, LocalReadsSentenceData>> = mSentenceMapData

    // 状态值：0 未录制，1 已录制，10/11/12 录制开始/录制中/录制结束，20 播放原音，30 播放录音
    private val mStatusData = MutableLiveData(ReadAfterRecordChangeData(-1))
    val statusLive: LiveData<ReadAfterRecordChangeData> = mStatusData

    private lateinit var mCreateData: LocalCreateReadAfterData

    private val mPreviewData = MutableLiveData<RecordPreviewData?>()
    val previewLive: LiveData<RecordPreviewData?> = mPreviewData

    private val mActionData = MutableLiveData<LocalDialogActionData>()
    val actionLive: LiveData<LocalDialogActionData> = mActionData

    private val mSelectedIndexData = MutableLiveData<Int>()
    val selectedIndexLive: MutableLiveData<Int> = mSelectedIndexData

    private val mRecordTickData = MutableLiveData<Long>(0)
    val recordTickLive: LiveData<Long> = mRecordTickData

    /**
     * Returns the same object every time, so every method edits this one instance and then sets or
     * posts it again to notify observers.
     */
    val recordState: ReadAfterRecordChangeData get() = mStatusData.value!!

    // -1 未设置，1 音频，2 视频
    var recordType = -1
    var transList: MutableList<Any> = ArrayList()

    fun getDialogLang() = mCreateData.dialogLang

    /**
     * Counts entries with a non-empty recordFile and stops at the first missing key; with entries
     * 0, 1, 2 and recordings at 0 and 2 it returns 2.
     */
    fun getRecordedCount(): Int {
        var i = 0
        val localReadsSentenceData = mSentenceMapData.value ?: return 0
        for (j in 0 until localReadsSentenceData.size) {
            val readsSentenceData = localReadsSentenceData[j]
            if (readsSentenceData != null) {
                if (!TextUtils.isEmpty(readsSentenceData.recordFile)) {
                    i++
                }
            } else {
                break
            }
        }
        return i
    }

    /**
     * Returns the first entry with no recording, 0 if the map is null or has a gap, and -1 when
     * every entry is recorded or the map is empty.
     */
    fun findFirstUnrecordedIndex(): Int {
        val sentenceMap = mSentenceMapData.value ?: return 0
        for (i in 0 until sentenceMap.size) {
            val sentenceData = sentenceMap[i]
            if (sentenceData != null) {
                if (TextUtils.isEmpty(sentenceData.recordFile)) {
                    return i
                }
            } else {
                return 0
            }
        }
        return -1
    }

    /**
     * Returns null unless every entry has a recording; the file list and total are cleared first
     * so repeated calls do not accumulate.
     */
    fun prepareCreateData(): LocalCreateReadAfterData? {
        val sentenceMap = mSentenceMapData.value ?: return null
        mCreateData.fileList.clear()
        mCreateData.totalDuration = 0L
        for (i in 0 until sentenceMap.size) {
            val sentenceData = sentenceMap[i] ?: return null
            if (TextUtils.isEmpty(sentenceData.recordFile)) {
                return null
            }
            mCreateData.fileList.add(sentenceData.recordFile)
            // The total sums each sentence's time budget, not the length of the recorded files.
            mCreateData.totalDuration += sentenceData.maxDuration
        }
        // An audio-only dialog with a single recording uses that file directly as the merge output
        // and turns merging off.
        if (!mCreateData.readVideoFlag && mCreateData.fileList.size == 1) {
            mCreateData.mergeFilePath = mCreateData.fileList[0]
            mCreateData.needMergeFlag = false
        }
        return mCreateData
    }

    fun initCreateData(data: DialogReadAfterSkipData) {
        mCreateData = LocalCreateReadAfterData(data.dialogHash, data.mediaLang)
    }

    /**
     * Video sets recordType 2 and audio 1, while the tracking point gets 0 for video and 1 for
     * audio; for video a reportComment request is also launched with an empty result handler.
     */
    fun setRecordType(isVideoRecord: Boolean) {
        mCreateData.readVideoFlag = isVideoRecord
        recordType = if (isVideoRecord) 2 else 1
        if (isVideoRecord) {
            launchCoroutineRequest({ mCommentRepository.reportComment(mCreateData.dialogHash) }, {})
        }
        trackRecordTypePoint(if (isVideoRecord) 0 else 1)
    }

    /**
     * Each sentence ends halfway into the gap before the next one, and the last ends at
     * totalDuration when that is positive; maxDuration is the span from the previous end, so the
     * first sentence also covers any lead-in from 0. Example: sentences 500–2000 and 3000–5000
     * with total 6000 give ends 2500 and 6000, so budgets 2500 and 3500.
     */
    fun initSentenceData(data: DialogReadAfterSkipData, totalDuration: Long) {
        ChunkedLogger.warnDefaultTag("========initSentenceData -> totalDuration:$totalDuration")
        val returnMap = HashMap<Int, LocalReadsSentenceData>()
        // This local list supplies translations by index and leaves the transList field untouched;
        // missing entries become blank.
        val transList = data.transList
        val maxIndex = data.sentences.size - 1
        var lastEndTime = 0L
        for (index in 0..maxIndex) {
            val sentence = data.sentences[index]
            val newSentence = LocalReadsSentenceData(sentence)
            newSentence.transText = if (index < transList.size) transList[index] else ""
            var newEndTime = if (index < maxIndex) {
                data.sentences[index + 1].cutStart
            } else when {
                totalDuration > 0L -> totalDuration //最后一句 对于总时长，取总时长
                else -> sentence.cutStop //以实际句子的最后结束时间为准
            }
            val nextTime = newEndTime - sentence.cutStop
            newEndTime = when {
                // Overlapping or touching sentences, or a total shorter than the last cutStop,
                // fall back to the sentence's own cutStop.
                nextTime <= 0 -> sentence.cutStop
                index < maxIndex -> sentence.cutStop + nextTime / 2
                else -> newEndTime
            }
            newSentence.maxDuration = newEndTime - lastEndTime
            lastEndTime = newEndTime
            mergeSentence(returnMap, newSentence, index == maxIndex)
        }
        mSentenceMapData.value = returnMap
        // Reads the pronunciation of the first word of the first sentence; with no sentences, no
        // words or no pronunciation it is blank and translations are shown instead.
        val wordAvailable = data.sentences.takeIf { it.size > 0 }
            ?.get(0)?.wordTokens?.takeIf { it.size > 0 }
            ?.get(0)?.pron?.let { it } ?: ""
        mActionData.value = LocalDialogActionData(showTransFlag = TextUtils.isEmpty(wordAvailable))
    }

    /**
     * Appends at key map.size or folds the sentence into the previous entry. It is kept separate
     * only when the previous budget exceeds 1500 and the current one is not a last sentence of
     * 1500 or less. Example: budgets 1000, 2000 and a last 800 all merge into one entry of 3800.
     */
    fun mergeSentence(
        map: HashMap<Int, LocalReadsSentenceData>,
        sentenceData: LocalReadsSentenceData,
        isLast: Boolean
    ) {
        val lastIndex = map.size
        val lastSentence = map[lastIndex - 1]
        if (lastSentence == null) {
            map[lastIndex] = sentenceData
            return
        }
        var saveCurrent = false
        if ((!isLast || sentenceData.maxDuration > 1500L) && lastSentence.maxDuration > 1500L) {
            //上一句足够长，且当前句不是过短的最后一句时，单独保存
            saveCurrent = true
        }
        if (saveCurrent) {
            map[lastIndex] = sentenceData
        } else {
            // A merged entry spans the first start to the second stop, concatenates word tokens
            // and space-joined translations, and sums both budgets.
            val start = lastSentence.sentenceData.cutStart
            val end = sentenceData.sentenceData.cutStop
            val wordTokens = ArrayList<TorvalixDialogWordData>()
            wordTokens.addAll(lastSentence.sentenceData.wordTokens)
            wordTokens.addAll(sentenceData.sentenceData.wordTokens)
            val newData = TorvalixDialogSentenceData(start, end, wordTokens)
            val newMergeData = LocalReadsSentenceData(newData)
            newMergeData.transText = lastSentence.transText + " " + sentenceData.transText
            newMergeData.maxDuration = lastSentence.maxDuration + sentenceData.maxDuration
            map[lastIndex - 1] = newMergeData
        }
    }

    fun setSelectedIndex(index: Int) {
        mSelectedIndexData.value = index
    }

    /**
     * Gives the recording of the selected entry, or an empty string when nothing is selected or
     * recorded.
     */
    fun getRecordFilePath(): String {
        return mSentenceMapData.value?.get(mSelectedIndexData.value ?: -1)?.recordFile ?: ""
    }

    fun markReadyStatus() {
        recordState.status = 1
        mStatusData.postValue(recordState)
    }

    /**
     * Starts only from status 0 or 1 with a selection and a record type of 1 or 2; the output file
     * comes from MediaFiles under the current user hash.
     */
    fun startRecord() {
        if (!isIdleOrReady()) {
            return
        }
        val selectIndex = mSelectedIndexData.value ?: -1
        if (selectIndex < 0) {
            return
        }
        val recordPath = AppGlobals.userPre.userHash
        val recordFilePath = when (recordType) {
            1 -> {
                MediaFiles.audioM4aFile(recordPath).absolutePath
            }

            2 -> {
                MediaFiles.videoMp4File(recordPath).absolutePath
            }

            else -> {
                return
            }
        }
        recordState.status = 10
        recordState.recordTickTime = 0L
        recordState.recordOutPath = recordFilePath
        recordState.recordIntervalTimeWarn = false
        mStatusData.value = recordState
    }

    /**
     * The tick is always published; while idle or ready with a selection it also switches to 20,
     * playback of the original audio.
     */
    fun onTickUpdate(tickTime: Long) {
        mRecordTickData.postValue(tickTime)
        val selectIndex = mSelectedIndexData.value ?: -1
        if (selectIndex < 0) {
            return
        }
        if (!isIdleOrReady()) {
            return
        }
        recordState.status = 20
        mStatusData.postValue(recordState)
    }

    /**
     * Only leaves 20 or 30: from original playback it returns to 1 or 0, and from preview to 31 or
     * 0, depending on whether the selection has a recording; the tick display is reset to 0.
     */
    fun refreshIdleStatus() {
        ChunkedLogger.error(
            mLogTag,
            "status idleStatus pauseOrgPlayStatus  " + recordState.status
        )
        if (recordState.status != 20 && recordState.status != 30) {
            return
        }
        val selectIndex = mSelectedIndexData.value ?: -1
        if (selectIndex < 0) {
            return
        }
        val selectData = mSentenceMapData.value?.get(mSelectedIndexData.value ?: -1)
        val mergeFilePath = selectData?.recordFile ?: ""
        val idleStatus =
            if (recordState.status == 20)
                if (TextUtils.isEmpty(mergeFilePath))
                    0
                else
                    1
            else
                if (TextUtils.isEmpty(mergeFilePath))
                    0
                else
                    31
        ChunkedLogger.error(mLogTag, "status idleStatus $idleStatus")
        mRecordTickData.postValue(0)
        recordState.status = idleStatus
        mStatusData.postValue(recordState)
    }

    fun stopPreview() {
        stopPreviewIfEnded(-1L)
    }

    /**
     * Only a negative tick stops the preview; non-negative ticks mean playback is still running.
     */
    fun stopPreviewIfEnded(tickTime: Long) {
        if (tickTime >= 0) {
            return
        }
        previewReadAfter(false)
    }

    /**
     * With autoPlay and an existing recording it posts a preview of that file and sets 30;
     * otherwise it posts null and sets 0, or 31 when a recording exists and autoPlay is false.
     */
    fun previewReadAfter(autoPlay: Boolean) {
        val selectIndex = mSelectedIndexData.value ?: -1
        if (selectIndex < 0) {
            return
        }
        val selectData = mSentenceMapData.value?.get(mSelectedIndexData.value ?: -1)
        val mergeFilePath = selectData?.recordFile ?: ""
        var previewData: RecordPreviewData? = null
        val wasRecorded = !TextUtils.isEmpty(mergeFilePath)
        if (autoPlay && wasRecorded) {
            previewData = RecordPreviewData(mSelectedIndexData.value ?: -1, recordType, mergeFilePath)
        }
        mPreviewData.postValue(previewData)
        val status = if (previewData == null)
            if (autoPlay)
                0
            else
                if (TextUtils.isEmpty(mergeFilePath))
                    0
                else
                    31
        else
            30
        recordState.status = status
        recordState.recordTickTime = 0
        mStatusData.postValue(recordState)
    }

    /**
     * Clears the path and re-sets the same map to notify observers; the status becomes 0 whatever
     * the current selection is.
     */
    fun deleteRecord(index: Int) {
        val sentenceMap = mSentenceMapData.value ?: return
        val readsSentence = sentenceMap[index] ?: return
        readsSentence.recordFile = ""
        mSentenceMapData.value = sentenceMap
        recordState.status = 0
        mStatusData.value = recordState
    }

    /**
     * A running preview is stopped first and the status is then replaced by 1 or 0 for the given
     * index; during recording (10–12) nothing changes.
     */
    fun refreshStatusForIndex(index: Int) {
        when (recordState.status) {
            30 -> {
                ChunkedLogger.error(mLogTag, "previewReadAfter false 3")
                previewReadAfter(false)
            }

            10, 11, 12 -> return
        }
        val recordFile = mSentenceMapData.value?.get(index)?.recordFile ?: ""
        recordState.status = if (!TextUtils.isEmpty(recordFile)) 1 else 0
        mStatusData.value = recordState
    }

    /**
     * Returns false only for states it does not handle, such as recording (10–12), 31 or the
     * initial -1; original playback drops back to 1 or 0 and a preview is stopped.
     */
    fun tryStopPlayback(): Boolean {
        when (recordState.status) {
            0, 1 -> {
            }

            20 -> {
                val recordFile = mSentenceMapData.value?.get(mSelectedIndexData.value ?: -1)?.recordFile ?: ""
                recordState.status = if (!TextUtils.isEmpty(recordFile)) 1 else 0
                recordState.recordTickTime = 0L
                mStatusData.value = recordState
            }

            30 -> previewReadAfter(false)

            else -> return false
        }
        return true
    }

    /**
     * Both visibility setters mutate the action data in place and do nothing before
     * initSentenceData has created it.
     */
    fun setPronVisible(visible: Boolean) {
        val localDialogActionData = mActionData.value ?: return
        localDialogActionData.setShowPronFlag(visible)
        mActionData.value = localDialogActionData
    }

    fun setTransVisible(visible: Boolean) {
        val localDialogActionData = mActionData.value ?: return
        localDialogActionData.showTransFlag = visible
        mActionData.value = localDialogActionData
    }

    /**
     * Progress is 100 × tick / budget, taken from the selected entry's maxDuration or 1 if there
     * is none. With budget 3000, tick 1500 shows 51 (plus one while unfinished), tick 2970 shows
     * 100 but stays at 11 with the near-end warning, and tick 3000 sets 12.
     */
    fun updateRecordProgress(absTickTime: Long) {
        if (recordState.status != 10 && recordState.status != 11) {
            return
        }
        recordState.status = 11
        recordState.recordTickTime = absTickTime
        val duration = mSentenceMapData.value?.get(mSelectedIndexData.value ?: -1)?.maxDuration
                ?: 1L
        // A zero budget cannot record, so the state moves through 11 and cancelRecording marks it
        // 12 with the cancel flag set.
        if (duration == 0L) {
            recordState.recordProgress = 0
            cancelRecording()
        } else {
            recordState.recordProgress = (100 * absTickTime / duration).toInt()
            // Warns when fewer than 100 units of the budget remain.
            recordState.recordIntervalTimeWarn = duration - absTickTime < 100L
            if (recordState.recordProgress >= 100) {
                ChunkedLogger.error(mLogTag, "updateRecordProgress  录制结束")
                recordState.recordProgress = 100
                recordState.status = 12
                recordState.recordCancelFlag = false
            } else {
                recordState.recordProgress += 1
            }
        }
        mStatusData.postValue(recordState)
    }

    /**
     * Acts only in state 12. The state is reset to 0 before the cancel check, so a cancelled
     * recording is dropped but the state is still cleared.
     */
    fun saveRecordFile(filePath: String, recordDuration: Long) {
        ChunkedLogger.error(
            mLogTag,
            "updateRecordProgress  saveRecordFile 录制结束 $filePath status :${recordState.status}"
        )
        if (recordState.status != 12) {
            return
        }
        val cancelFlag = recordState.recordCancelFlag
        // The selection is captured before the reset because the stored path goes to that entry.
        val selectIndex = mSelectedIndexData.value ?: -1
        recordState.status = 0
        recordState.recordTickTime = 0L
        recordState.recordProgress = 0
        mStatusData.postValue(recordState)
        if (cancelFlag) {
            return
        }
        val sentenceMap = mSentenceMapData.value ?: return
        val readsSentence = sentenceMap[selectIndex] ?: return
        readsSentence.recordFile = filePath
        // previewReadAfter sees the new path right away because the map instance was changed in
        // place, before the posted value arrives.
        mSentenceMapData.postValue(sentenceMap)
        previewReadAfter(true)
    }

    /**
     * Marks the recording as finished but cancelled, so the following saveRecordFile discards the
     * file.
     */
    fun cancelRecording() {
        if (recordState.status != 10 && recordState.status != 11) {
            return
        }
        recordState.status = 12
        recordState.recordCancelFlag = true
        mStatusData.value = recordState
    }

    fun isIdleOrReady(): Boolean {
        return recordState.status == 0 || recordState.status == 1
    }

    /**
     * Cycles 1 → 0.8 → 0.6 → 1; any other speed goes back to 1.
     */
    fun togglePlaySpeed() {
        val data = mActionData.value ?: return
        data.playSpeed = if (data.playSpeed == 1f) {
            0.8f
        } else if (data.playSpeed == 0.8f) {
            0.6f
        } else 1f
        mActionData.value = data
    }

    /**
     * Both tracking calls run inside runSafely, so a tracking error is handled there instead of
     * breaking the recording flow.
     */
    fun trackCancelReadAfterPoint() {
        runSafely(
            onTry = {
                AppEventUtils.track("repeat_cancel")
            }
        )
    }

    fun trackRecordTypePoint(type: Int) {
        runSafely(
            onTry = {
                val eventId = "repeat_pop"
                val param = AppParamsCheckPointRequest(eventId, ReadAfterRecordTypePoint(type))
                AppEventUtils.trackNetPoint(eventId, param)
            }
        )
    }
}
