/*
 * Runs a dialog recording session in which the user records audio or video clips ("pages") of up
 * to 60 seconds in total, gets live speech recognition for each clip, previews and edits the
 * results, and packs everything for upload. The whole session state lives in one
 * DialogRecordChangeData object held by recordChangeLiveData. Methods change that object in place
 * through recordChange() and then republish it with saveDraft. setRecordLanguage must run before
 * recording, because it registers this object as the SpeechRepository callback. After that,
 * onRecognizing, onRecognized and onSessionStopped feed the recognition list and the result
 * LiveData.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.user.UserDialogNetResponse
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.media.repository.SpeechRepository
import co.torvalix.lib.common.util.LangUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.AppParamsCheckPointRequest
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.EditRecordSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalCreateDialogData
import co.torvalix.lib.common.v2.bean.dialog.RecognizeChangeData
import co.torvalix.lib.common.v2.bean.dialog.RecognizeItemData
import co.torvalix.lib.common.v2.bean.dialog.RecordPreviewData
import co.torvalix.lib.common.v2.bean.dialog.RecordPreviewPlayingData
import co.torvalix.lib.common.v2.bean.dialog.RecordResultData
import co.torvalix.lib.common.v2.bean.dialog.SpeechRegionPointData
import co.torvalix.lib.common.v2.bean.dialog.SpeechResponsePointData
import co.torvalix.lib.common.v2.bean.dialog.VideoClipResultData
import co.torvalix.lib.common.v2.bean.media.MicrosoftErrData
import co.torvalix.lib.common.v2.bean.media.SpeechLangData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizedData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizingData
import co.torvalix.lib.common.v2.trackInBackground
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.DialogRepository
import unnamed.DialogSkipCache
import unnamed.ChunkedLogger
import unnamed.MediaFiles
import unnamed.RecordAction
import unnamed.UserInfoSettingRepository
import unnamed.UserRequestRepository

/**
 * Implements SpeechRepository.Callback. Recognition events reach this view model only after
 * setRecordLanguage has passed it to setCallback.
 */
class DialogRecordViewModel(
    private val mRecordAction: RecordAction,
    private val mRepository: DialogRepository,
    private val mSpeechRepository: SpeechRepository,
    private val mSettingRepository: UserInfoSettingRepository,
    private val mUserInfoRepository: UserRequestRepository
) : BaseNetViewModel(), SpeechRepository.Callback {

    private val tag = "DialogRecordViewModel"
    /**
     * The starting firstStatus depends on the cache. It is -4 when topic data is cached, -3 when
     * the cached dialog hash is non-empty, and -1 otherwise. recordPage starts at -1, so the first
     * startRecord or appendLocalVideo moves it to page 0.
     */
    private val recordChangeLiveData = MutableLiveData<DialogRecordChangeData>().apply {
        val topicData = DialogSkipCache.getCreateTopicData()
        val localLang = DialogSkipCache.getCreateDialogHash()
        value = DialogRecordChangeData(
            firstStatus = when {
                topicData != null -> -4
                !TextUtils.isEmpty(localLang) -> -3
                else -> -1
            }
        ).apply {
            this.recordPage = -1
            this.topicData = topicData
            this.targetLang = localLang ?: ""
        }
    }
    val recordChanges: LiveData<DialogRecordChangeData> = recordChangeLiveData

    /**
     * The recognition list starts non-null and is only ever replaced with non-null objects. This
     * is why the !! reads in startRecognition, onRecognizing and deleteRecord hold.
     */
    private val recognizeChangeLiveData =
        MutableLiveData<RecognizeChangeData>().apply { value = RecognizeChangeData().apply { isUpdateList = true } }
    val recognizeChanges: LiveData<RecognizeChangeData> = recognizeChangeLiveData

    private val editSentenceLiveData = MutableLiveData<EditRecordSentenceData>()
    val editSentence: LiveData<EditRecordSentenceData> = editSentenceLiveData

    private val previewLiveData = MutableLiveData<RecordPreviewData>()
    val preview: LiveData<RecordPreviewData> = previewLiveData

    private val playingLiveData = MutableLiveData<RecordPreviewPlayingData>()
    val playing: LiveData<RecordPreviewPlayingData> = playingLiveData

    private val draftSavedLiveData = MutableLiveData<Boolean>()
    val draftSaved: LiveData<Boolean> = draftSavedLiveData

    private val resultLiveData = MutableLiveData<RecordResultData>()
    val result: LiveData<RecordResultData> = resultLiveData

    private val videoModeLiveData = MutableLiveData<Boolean>()
    val videoModeData: LiveData<Boolean> = videoModeLiveData

    /**
     * speechStarted is set by startRecognition and cleared on stop. stopRecord does nothing while
     * it is false.
     */
    private var speechStarted = false
    private var videoMode = false
    private var previewMode = false
    /**
     * A previewIndex of -1 means no clip or sentence preview is open. previewMode decides whether
     * playNext steps to the next page or only reports progress -1.
     */
    private var previewIndex = -1

    private var languageList: ArrayList<SpeechLangData> = arrayListOf()

    private var nativeLang = ""
    /**
     * Caches the first native language from user preferences. If that list is empty, the cache
     * stays "" and the lookup runs again on the next call.
     */
    fun getNativeLang(): String {
        if (TextUtils.isEmpty(nativeLang)) {
            val nativeList = AppGlobals.userPre.getNativeLangList()
            nativeLang = if (nativeList.size > 0) nativeList[0] else ""
        }
        return nativeLang
    }

    /**
     * Forces a fresh native-language lookup and empties the language cache so that getLanguageList
     * refetches. It then republishes the record state unchanged.
     */
    fun resetSession() {
        nativeLang = ""
        nativeLang = getNativeLang()
        languageList.clear()
        saveDraft()
    }

    fun selectEditSentence(recordPage: Int) {
        // Ignored while a recording is in progress
        if (recordChange().status in 10..12) return

        val sentence = mRecordAction.getEditSentence(recordPage)
        if (sentence != null) {
            editSentenceLiveData.value = sentence
        }
    }

    fun lastRecognizeItem() = recognizeChangeLiveData.value?.listData?.lastOrNull()

    fun getLanguageList(): ArrayList<SpeechLangData> {
        // If filtering returns an empty list, the fetch is repeated on every call.
        if (languageList.size == 0) {
            this.languageList = filterLanguages(mSpeechRepository.getAvailableLanguages())
        }
        return languageList
    }

    fun filterLanguages(list: ArrayList<SpeechLangData>): ArrayList<SpeechLangData> {
        return LangUtils.sortLang(list)
    }

    /**
     * When the record language had no match, adds a -110 error to the list from getErrors before
     * the tracking event is built.
     */
    fun buildResponsePoint(): SpeechResponsePointData {
        val errors = mSpeechRepository.getErrors()
        if (recordChange().errRecordLangFlag) {
            errors.add(MicrosoftErrData(-110, "Language not supported"))
        }
        val speechLang = recordChange().recordLang
        return SpeechResponsePointData(speechLang, errors)
    }

    /**
     * Closes any open preview. It then appends a placeholder item for the current page, which
     * onRecognizing and onRecognized fill in later. With a language error no recognizer is
     * started, and the placeholder waits for publishRecordResult. An empty filePath means
     * microphone input; otherwise the file at that path is recognized.
     */
    fun startRecognition(filePath: String = "") {
        if (previewIndex != -1) {
            previewIndex = -1
            previewLiveData.postValue(null)
        }
        speechStarted = true
        val dialogRecord = recognizeChangeLiveData.value!!
        val item = RecognizeItemData(false, recordPage = recordChange().recordPage)
        dialogRecord.listData.add(item)
        dialogRecord.isUpdateList = true
        dialogRecord.isRecognizing = false
        recognizeChangeLiveData.postValue(dialogRecord)
        if (recordChange().errRecordLangFlag) return
        if (TextUtils.isEmpty(filePath)) {
            mSpeechRepository.startMicRecognition()
        } else {
            mSpeechRepository.startFileRecognition(filePath)
        }
    }

    /**
     * startRecord does not start recognition for video (type 2). This starts it after a 60 ms
     * delay.
     */
    fun recordVideoPrepare(): Job = launchCoroutineRequest({
        delay(60)
    }, {
        startRecognition()
    })

    fun isVideoModeOn(): Boolean = videoMode

    /**
     * Enabling video mode fetches the first page of the user's dialogs. videoModeData becomes true
     * only if that page has at least one entry. Disabling publishes nothing.
     */
    fun setVideoMode(enable: Boolean) {
        this.videoMode = enable
        if (enable) {
            launchNetRequest({
                val userHash = AppGlobals.userPre.userHash
                // The Java repository method is seen from Kotlin as returning Object.
                mUserInfoRepository.fetchPage(userHash, "", 0, 0) as NetListDataResponse<UserDialogNetResponse>
            }, {
                val size = it.data?.list?.size ?: 0
                videoModeLiveData.value = size > 0
            })
        }
    }

    fun selectLanguage(lang: String) {
        // Matches ignoring case. For example, "EN-us" matches an available "en-US"; with no match,
        // speechLang is null.
        val speechLang = mSpeechRepository.getAvailableLanguages()
            .firstOrNull { langData -> langData.lang.equals(lang, true) }
        setRecordLanguage(speechLang, lang)
    }

    /**
     * The callback is registered and prepare runs before keys are configured. The status resets to
     * 0 and the page to -1. If speechLang is null, the requested name is kept as recordLang, the
     * accent becomes "" and errRecordLangFlag is set. startRecognition then skips the recognizer,
     * and stopRecord publishes the result directly.
     */
    fun setRecordLanguage(speechLang: SpeechLangData?, targetLang: String = "", sync: Boolean = true) {
        mSpeechRepository.setCallback(this)
        mSpeechRepository.prepare()
        if (speechLang != null) mSpeechRepository.configureKeys(speechLang)
        val targetAccent = speechLang?.accent.orEmpty()
        val speechLangOrPreset = speechLang?.lang ?: targetLang

        recordChange().status = 0
        recordChange().recordPage = -1

        recordChange().recordLang = speechLangOrPreset
        recordChange().recordAccent = targetAccent
        recordChange().errRecordLangFlag = speechLang == null

        if (sync) saveDraft()
        if (!TextUtils.isEmpty(speechLangOrPreset)) {
            AppGlobals.userPre.setLastRecordLang(speechLangOrPreset)
        }
    }

    /**
     * Returns false without recording in four cases: a preview is open (the call only closes it),
     * progress has reached 100, the recognizer is busy, or the type is not 1 or 2. On success the
     * page grows by one, for example from -1 to 0 on the first clip. The status is published with
     * setValue.
     */
    fun startRecord(recordType: Int): Boolean {
        if (previewIndex != -1) {
            showRecordPreview(-1, false)
            return false
        }
        val progress = recordChange().recordProgress
        if (progress >= 100) return false

        if (!mSpeechRepository.isIdle()) return false

        // 1: audio only, 2: video
        if (recordType != 1 && recordType != 2) return false

        val localHash = AppGlobals.userPre.userHash
        val localFile = when (recordType) {
            1 -> MediaFiles.audioM4aFile(localHash).absolutePath
            2 -> MediaFiles.videoMp4File(localHash).absolutePath
            else -> ""
        }
        ChunkedLogger.warnDefaultTag("===startRecord -> $localFile")
        recordChange().status = 10
        recordChange().recordType = recordType
        recordChange().recordPage = recordChange().recordPage + 1
        recordChange().recordOutPath = localFile
        saveDraft()

        mRecordAction.prepareRecord(localFile)
        if (recordType != 2) {
            startRecognition()
        }
        return true
    }

    /**
     * Adds the live clip length to the duration of the saved clips. For example, 45,000 ms saved
     * plus 15,000 ms live gives 60,000, which is 100%, and stopRecord is called. 30,000 ms in
     * total gives 50%.
     */
    fun updateRecordProgress(duration: Long) {
        recordChange().status = 11
        val progress = mRecordAction.getDuration() + duration
        val newProgress = (progress * 100 / 60_000).toInt()
        recordChange().recordProgress = if (newProgress < 100) newProgress else 100
        // stopRecord runs while status is 11, so it moves the status to 12 before this progress is
        // posted.
        if (progress >= 60_000) stopRecord()
        saveDraft(true)
    }

    /**
     * Returns false if recognition never started or no progress tick has arrived yet (status 10).
     * With a language error there is no speech session to end, so the result is published at once.
     * Otherwise the speech session is stopped, and publishRecordResult runs when onSessionStopped
     * is called back.
     */
    fun stopRecord(): Boolean {
        if (!speechStarted) return false
        if (recordChange().status == 10) return false
        if (recordChange().status == 11) {
            recordChange().status = 12
            saveDraft(true)
        }
        speechStarted = false
        if (recordChange().errRecordLangFlag) {
            publishRecordResult()
        } else {
            mSpeechRepository.stopSpeech()
        }
        return true
    }

    /**
     * Adds an imported video clip as a new page with status 1. Progress includes the clip's
     * length, and recognition runs on the clip's separate WAV audio. clipVideoData stays set until
     * onSessionStopped saves the clip.
     */
    fun appendLocalVideo(result: VideoClipResultData?) {
        if (result == null) return

        recordChange().status = 1
        recordChange().recordType = 2
        recordChange().recordPage = recordChange().recordPage + 1
        val progress = mRecordAction.getDuration() + result.mediaDuration
        val newProgress = (progress * 100 / 60_000).toInt()
        recordChange().recordProgress = if (newProgress < 100) newProgress else 100
        recordChange().clipVideoData = result
        saveDraft(true)

        mRecordAction.prepareRecord(result.mediaPath)
        startRecognition(result.mediaAudioWav)

        // After 200 ms the new page is previewed. Because the status is 1, showRecordPreview marks
        // the preview as a sentence preview.
        CoroutinesTask().launchDelayRequest(200) {
            showRecordPreview(recordChange().recordPage, false)
        }
    }

    /**
     * Partial text replaces the text of the last item. If that item is already final, a new item
     * for the current page is appended first. isUpdateList false tells observers that only the
     * last row changed.
     */
    override fun onRecognizing(reason: Long, data: SpeechRecognizingData) {
        val dialogRecord = recognizeChangeLiveData.value!!
        var item = lastRecognizeItem() ?: return
        if (item.isRecognized) {
            item = RecognizeItemData(false)
            item.recordPage = recordChange().recordPage
            dialogRecord.listData.add(item)
        }
        item.speechText = data.text
        dialogRecord.isUpdateList = false
        dialogRecord.isRecognizing = true
        recognizeChangeLiveData.postValue(dialogRecord)
    }

    /**
     * The final result is stored in mRecordAction before the UI list changes, so later rebuilds
     * from getRecognizeList include it.
     */
    override fun onRecognized(
        reason: Long,
        data: SpeechRecognizedData
    ) {
        val recordPage = recordChange().recordPage
        val dialogRecord = recognizeChangeLiveData.value ?: return
        mRecordAction.saveRecognized(recordPage, data)
        val item = lastRecognizeItem() ?: return
        item.isRecognized = true
        item.speechText = data.text
        item.sentenceStart = data.offset.toSentenceTime()
        // For example, an offset of 15,000,000 and a duration of 8,000,000 give sentenceStart 1500
        // and sentenceStop 2300.
        item.sentenceStop = (data.offset + data.duration).toSentenceTime()
        dialogRecord.isUpdateList = false
        dialogRecord.isRecognizing = false
        recognizeChangeLiveData.postValue(dialogRecord)
    }

    /**
     * A member extension, so it can only be used inside this class.
     */
    fun Long.toSentenceTime() = this / 10000

    /**
     * Publishes the result on every session stop. The clip file is saved here only for an imported
     * video (status 1) that still has clipVideoData pending.
     */
    override fun onSessionStopped() {
        publishRecordResult()

        if (recordChange().status != 1) return

        val clip = recordChange().clipVideoData
        if (clip == null) return

        speechStarted = false
        mSpeechRepository.stopSpeech()
        saveRecordFile(clip.mediaPath, clip.mediaDuration)
    }

    /**
     * Marks the page as saved (status 13). Next is allowed once the total recorded time is at
     * least 2000 ms. For example, a 12,000 ms clip adds 20 to progressList, and a 30,000 ms total
     * gives recordProgress 50. Clearing clipVideoData keeps onSessionStopped from saving the same
     * clip again.
     */
    fun saveRecordFile(filePath: String, duration: Long) {
        val recordPage = recordChange().recordPage
        ChunkedLogger.warnDefaultTag("========saveRecordFile -> $recordPage")
        mRecordAction.saveRecordFile(recordPage, filePath, duration)

        recordChange().status = 13
        recordChange().isAllowNext = mRecordAction.getDuration() >= 2000
        val newProgress = (duration * 100 / 60_000).toInt()
        recordChange().progressList.add(newProgress)
        val progress = (mRecordAction.getDuration() * 100 / 60_000).toInt()
        recordChange().recordProgress = if (progress < 100) progress else 100
        recordChange().clipVideoData = null
        saveDraft(true)
    }

    /**
     * Needs non-empty data and an edit in progress. It rebuilds the whole list from mRecordAction,
     * and changeIndex points observers at the edited row. It uses setValue, so it must be called
     * on the main thread.
     */
    fun updateSentenceList(data: ArrayList<TorvalixDialogSentenceData>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val recordEdit = editSentenceLiveData.value ?: return
        mRecordAction.applyEditSentence(recordEdit, data)
        val dialogRecord = recognizeChangeLiveData.value ?: return
        dialogRecord.listData.clear()
        val subList = mRecordAction.getRecognizeList()
        dialogRecord.listData.addAll(subList)
        dialogRecord.changeIndex = recordEdit.listIndex
        dialogRecord.isUpdateList = true
        dialogRecord.isRecognizing = false
        recognizeChangeLiveData.value = dialogRecord
    }

    fun publishRecordResult() {
        val page = recordChange().recordPage
        val result = mRecordAction.getRecognizeResult(page)
        // A result of 0 turns the last item into an empty recognized entry flagged with isNulItem,
        // so the list stops showing a pending row.
        if (result == 0) {
            lastRecognizeItem()?.apply {
                isRecognized = true
                isNulItem = true
                speechText = ""
            }
            recognizeChangeLiveData.value?.let { dialogRecord ->
                dialogRecord.isUpdateList = false
                dialogRecord.isRecognizing = false
                recognizeChangeLiveData.postValue(dialogRecord)
            }
        }
        val resultData = RecordResultData(page, recordChange().recordLang, result)
        val appConfig = AppGlobals.appPre
        // The caption tip flag is consumed on the first result published while it is set.
        if (appConfig.showCreateCaptionTipFlag) {
            resultData.showCaptionFlag = true
            appConfig.showCreateCaptionTipFlag = false
        }
        resultLiveData.postValue(resultData)
    }

    /**
     * Does nothing when there are no media files. Observers first see status 20, then status 21
     * once waitUploadData holds the sentences, topic, files and total duration.
     */
    fun preparePreviewMedia() {
        val files = mRecordAction.getMediaFileList()
        if (files.size == 0) return

        ChunkedLogger.debug(tag, "preparePreviewMedia fileList $files")
        recordChange().status = 20
        saveDraft(false)
        recordChange().waitUploadData =
            LocalCreateDialogData(
                recordChange().recordType,
                recordChange().recordLang,
                recordChange().recordAccent
            ).apply {
                sentenceList = mRecordAction.getSentenceList()
                topicData = recordChange().topicData
                mediaFileList = files
                mediaDuration = mRecordAction.getDuration()
            }
        recordChange().status = 21
        saveDraft(false)
    }

    /**
     * Opens page 0 in preview mode, so each playNext call moves on to the following page.
     */
    fun showFirstRecord() {
        showRecordPreview(0, true)
    }

    /**
     * Ignored while recording. A page with no playable record clears the preview. previewMode is
     * turned off, so playNext only reports progress -1 when playback ends.
     */
    fun playRecordSentence(recordPage: Int) {
        if (recordChange().status in 10..12) return
        val file = mRecordAction.getPlayRecord(recordPage)
        previewMode = false
        previewIndex = file?.recordPage ?: -1
        if (file == null) {
            previewLiveData.postValue(null)
            return
        }
        val previewData =
            RecordPreviewData(previewIndex, recordChange().recordType, file.mediaPath)
        previewData.isPlaySentence = true
        previewData.playData = file
        previewLiveData.postValue(previewData)
    }

    fun playNext() {
        if (previewMode) {
            // When the next page has no file, showRecordPreview posts null and leaves preview
            // mode, which ends the sequence.
            val recordPage = previewIndex + 1
            showRecordPreview(recordPage, true)
        } else {
            setPlayingProgress(-1)
        }
    }

    /**
     * While a clip preview (not a sentence preview) is open, this deletes that clip and closes the
     * preview. Otherwise it previews the latest page.
     */
    fun togglePlayback() {
        if (recordChange().status in 10..12) return

        val previewLive = previewLiveData.value
        val isSentence = previewLive?.isPlaySentence == true
        if (previewIndex != -1 && !isSentence) {
            deleteRecord(previewIndex)
            previewIndex = -1
            previewLiveData.postValue(null)
        } else {
            val recordPage = recordChange().recordPage
            showRecordPreview(recordPage, false)
        }
    }

    fun setPlayingProgress(progress: Long) {
        playingLiveData.value = RecordPreviewPlayingData(previewIndex, progress)
    }

    fun saveEditSentence(newText: String) {
        val targetLang = recordChange().recordLang
        val recordEdit = editSentenceLiveData.value ?: return
        val sentenceList = recordEdit.sentenceList ?: return
        val isCJK = DialogDataManage.isCjkLanguage(targetLang)
        val sentences = StringBuffer()
        sentences.apply {
            for (i in sentenceList.indices) {
                if (i == recordEdit.recordIndex) {
                    append(newText)
                } else {
                    val wordList = sentenceList[i].wordTokens
                    for (j in wordList.indices) {
                        append(wordList[j].word)
                        if (!isCJK && j != wordList.lastIndex) {
                            append(" ")
                        }
                    }
                }
                if (i != sentenceList.lastIndex) {
                    append("\n")
                }
            }
        }
        launchNetRequest({
            mRepository.saveEditSentence(targetLang, sentenceList, sentences.toString())
        }, {
            updateSentenceList(it.data)
            clearEditSentence()
        })
    }

    /**
     * A page with no record file, such as -1, posts null and resets previewMode and previewIndex.
     * isPlaySentence is true only while the status is 1.
     */
    fun showRecordPreview(recordPage: Int, previewMode: Boolean = false) {
        this.previewMode = previewMode
        previewIndex = recordPage
        val fileData = mRecordAction.getRecordFile(previewIndex)
        val preview = if (fileData == null) {
            null
        } else {
            RecordPreviewData(previewIndex, recordChange().recordType, fileData.recordPath)
        }
        if (preview != null) {
            preview.isPlaySentence = recordChange().status == 1
        }
        previewLiveData.postValue(preview)
        if (preview == null) {
            this.previewMode = false
            previewIndex = -1
        }
    }

    /**
     * The -1 values mark that no sentence is being edited.
     */
    fun clearEditSentence() {
        editSentenceLiveData.value = EditRecordSentenceData(-1, -1, -1)
    }

    /**
     * Closes the preview if it shows the deleted page, then rebuilds the recognition list. The
     * progress entry is removed and recordPage is lowered only for an index in range. For example,
     * entries [20, 20, 10] with page 1 deleted give [20, 10], and recordPage goes from 2 to 1. The
     * status becomes 0 when no clips remain, and 13 otherwise.
     */
    fun deleteRecord(page: Int) {
        if (previewIndex == page) showRecordPreview(-1, false)

        mRecordAction.removeRecord(page)
        recognizeChangeLiveData.value = recognizeChangeLiveData.value!!.apply {
            listData.clear()
            listData.addAll(mRecordAction.getRecognizeList())
            changeIndex = -1
            isUpdateList = true
            isRecognizing = false
        }
        recordChange().apply {
            if (page in 0..<progressList.size) {
                progressList.removeAt(page)
                recordPage--
            }
            status =
                if (progressList.size == 0) 0
                else 13
            val progress = (mRecordAction.getDuration() * 100 / 60_000).toInt()
            recordProgress = if (progress < 100) progress else 100
            isAllowNext = mRecordAction.getDuration() >= 2000
        }
        saveDraft(false)
    }

    /**
     * 0 sends the server region, and 1 and 2 send the response point with its errors. Any other
     * value sends nothing.
     */
    fun trackRecordPoint(whichPoint: Int) {
        trackInBackground {
            val request = when (whichPoint) {
                0 -> AppParamsCheckPointRequest(
                    "rec_dialog_10",
                    SpeechRegionPointData(mSpeechRepository.getServerRegion())
                )

                1 -> AppParamsCheckPointRequest(
                    "rec_dialog_20",
                    buildResponsePoint()
                )

                2 -> AppParamsCheckPointRequest("rec_dialog_c", buildResponsePoint())
                else -> null
            }
            if (request != null) {
                AppEventUtils.trackNetPoint("record_point", request)
            }
        }
    }

    /**
     * Persists the current state through mRecordAction and then signals draftSaved. saveDraft, by
     * contrast, only republishes the state.
     */
    fun saveDraftData() {
        launchCoroutineRequest({
            mRecordAction.saveDraft(recordChange())
        }, {
            draftSavedLiveData.value = true
        })
    }

    /**
     * Republishes the same mutated object. post=true uses postValue for callers that may be off
     * the main thread. Otherwise setValue is used, which LiveData requires on the main thread.
     */
    fun saveDraft(post: Boolean = false) {
        if (post) {
            recordChangeLiveData.postValue(recordChange())
        } else {
            recordChangeLiveData.value = recordChange()
        }
    }

    /**
     * Never null, since the value is set at construction and only replaced with itself. Changes
     * made through it reach observers only after saveDraft.
     */
    fun recordChange(): DialogRecordChangeData = recordChangeLiveData.value!!

    /** Remaining recording time in ms, or -1 when less than 2 seconds are left. */
    fun remainingRecordTime(): Long {
        // For example, 58,500 ms recorded leaves 1500 ms and returns -1, while 50,000 ms recorded
        // returns 10,000.
        val remaining = 60_000 - mRecordAction.getDuration()
        return if (remaining < 2000L) -1L else remaining
    }

    fun stopListening() {
        mSpeechRepository.reset()
    }
}
