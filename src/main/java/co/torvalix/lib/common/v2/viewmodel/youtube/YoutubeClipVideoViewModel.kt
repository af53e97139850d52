/*
 * Drives a screen that cuts a clip from a YouTube video, attaches captions and uploads the result.
 * loadClipSource stores the URL and id, then loadWaveform polls the prepare endpoint until it
 * returns a waveform, following a redirect base URL when told to. submitClip either trims
 * sentences the prepare step already returned or asks for a cut and then polls loadMicrosoftResult
 * for caption JSON. Each stage moves statusLive through ClipStatus values, and upload sends the
 * chosen index, media, language and sentences. Timer fields measure each stage and are reported as
 * elapsed seconds.
 */
package co.torvalix.lib.common.v2.viewmodel.youtube

import android.text.TextUtils
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.util.DialogUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.MicrosoftServerKeyData
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.DialogDataKt.microsoftResToTorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.dialog.DialogUploadData
import co.torvalix.lib.common.v2.bean.microsoft.MicValue
import co.torvalix.lib.common.v2.bean.microsoft.MicrosoftRes
import co.torvalix.lib.common.v2.bean.youtube.ClipStatus
import co.torvalix.lib.common.v2.bean.youtube.DialogImportCutMedia
import co.torvalix.lib.common.v2.bean.youtube.DialogImportPrepare
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ClipApi
import unnamed.DialogRepository
import unnamed.YoutubeRepository
import unnamed.ChunkedLogger
import unnamed.MicrosoftUrlParser
import unnamed.RetrofitApiProvider
import unnamed.WaveformConfig
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class YoutubeClipVideoViewModel(
    private val mRepository: YoutubeRepository,
    private val mCreateDialogRepository: DialogRepository
) : BaseNetViewModel() {

    private val logTag: String = "YoutubeClipVideoViewMod"
    /**
     * Both lateinit fields are set only by loadClipSource; startByNoPreparations reads mUrl and
     * upload reads mId, so calling either first throws UninitializedPropertyAccessException.
     */
    lateinit var mUrl: String
    lateinit var mId: String
    /**
     * Set once through setPlayer; later players are ignored, and all player calls here are
     * null-safe so they do nothing before one arrives.
     */
    var player: YouTubePlayer? = null
        private set
    /**
     * Base URL passed to createApi; it starts empty and is replaced only when a prepare reply has
     * state 2.
     */
    var redirect: String = ""


    private val mediaLiveData = MutableLiveData<DialogImportCutMedia>()
    /**
     * The public property is the same object as mediaLiveData, so outside code can write to it
     * directly.
     */
    val cutMediaLiveData: MutableLiveData<DialogImportCutMedia> = mediaLiveData


    private val languageLive: MutableLiveData<String> = MutableLiveData()
    val language: MutableLiveData<String> = languageLive

    /**
     * Compose state rather than LiveData; upload reads its current value when the request runs.
     */
    val selectedIndex = mutableStateOf(0)

    private val sentenceList: MutableLiveData<ArrayList<TorvalixDialogSentenceData>> = MutableLiveData()
    val sentenceListLive: MutableLiveData<ArrayList<TorvalixDialogSentenceData>> = sentenceList

    /**
     * Holds the sentences the prepare step returned; when it has any, submitClip filters them
     * locally instead of requesting new captions.
     */
    private val selectedSentences: MutableLiveData<ArrayList<TorvalixDialogSentenceData>> = MutableLiveData()
    val selectedSentencesLive: MutableLiveData<ArrayList<TorvalixDialogSentenceData>> = selectedSentences

    /**
     * Sent as "skipStt" in the cut request; it becomes 1 once prepare returns sentences, and
     * nothing in this class sets it back to 0.
     */
    var skipStt: Int = 0

    /** Who may see the uploaded dialog (the upload step's privacy setting). */
    var privacy: Int = 0
        private set


    private val playingState: MutableLiveData<Boolean> = MutableLiveData(false)
    val playingLive: MutableLiveData<Boolean> = playingState




    /**
     * Start marks in epoch millis; each report method briefly overwrites its field with elapsed
     * seconds, then restarts it at the current time.
     */
    var loadingStartMillis: Long = System.currentTimeMillis()
    var clipStartMillis: Long = System.currentTimeMillis()
    var generateCaptionStartMillis: Long = 0L
    var completeCaptionStartMillis: Long = 0L



    /**
     * Starts at Setup1Clip, the step every failure path returns to.
     */
    private val statusLive = MutableLiveData<ClipStatus>().apply { value = ClipStatus.Setup1Clip }
    val statusLiveView: LiveData<ClipStatus> = statusLive

    /**
     * Starts as an empty list, so getWaveformRange pads from index 0 until a real waveform
     * arrives.
     */
    private val waveform = MutableLiveData<ArrayList<Int>>().apply { value = arrayListOf() }
    val waveformLive: LiveData<ArrayList<Int>> = waveform





    /**
     * Returns the waveform samples between [start] and [end] (ms), padding missing samples with random values.
     */
    fun getWaveformRange(start: Long, end: Long): ArrayList<Int> {
        // Converts times to sample indices; with 20 samples per second this is 50 ms, so start
        // 1000 and end 2000 give indices 20 to 40.
        val millisPerSample: Long = (1000 / WaveformConfig.samplesPerSecond()).toLong()
        val fromIndex = (start / millisPerSample).toInt()
        val toIndex = (end / millisPerSample).toInt()
        // When a value exists this is the live list itself, so the padding below changes the
        // stored waveform in place without notifying observers, and later calls reuse those
        // samples.
        val samples = waveform.value ?: arrayListOf()
        if (samples.size < toIndex) {
            for (i in samples.size until toIndex) {
                samples.add((0..100).random(Random))
            }
        }
        // Copies the range so callers don't hold a subList view; start must not map past end, or
        // subList throws.
        return ArrayList(samples.subList(fromIndex, toIndex))
    }

    private fun getMicrosoftResByJson(res: MicrosoftRes, activity: FragmentActivity) {

        // Only the first value is read, and the !! throws if that entry is missing.
        val micv: MicValue? = res.values?.get(0)
        val contentUrl: String = micv!!.links.contentUrl

        ChunkedLogger.debug(logTag, "contentUrl " + contentUrl)
        // A second request fetches the content URL itself; success turns the JSON into sentences
        // and moves to Setup3Caption, failure drops back to Setup1Clip.
        CoroutinesTask().launchAsyncRequest(
            requestBlock = {
                RetrofitApiProvider.INSTANCE.createOnlyUrlApi(contentUrl).fetch(contentUrl)
            },
            successBlock = {
                ChunkedLogger.debug(logTag, "contentUrl it " + it)
                val list = microsoftResToTorvalixDialogSentenceData(it)
                sentenceList.value = list

                reportGenerateCaptionDuration()
                DialogUtils.showConsolidateLines(activity)
                updateStatus(ClipStatus.Setup3Caption)

            },
            errBlock = { throwable: Throwable ->
                updateStatus(ClipStatus.Setup1Clip)
                AppEventUtils.track("clip_youtube_video_failed_get_mst_json")
            }
        )
    }


    fun createApi(baseUrl: String): ClipApi {
        ChunkedLogger.debug("RetrofitModule", "privateTorvalixRetrofitApi: $baseUrl")
        return RetrofitApiProvider.INSTANCE.createPrivateTorvalixApi(baseUrl)
    }


    /**
     * Must run before submitClip or upload, since it sets the lateinit fields they read.
     */
    fun loadClipSource(url: String, id: String) {
        this.mUrl = url
        this.mId = id
        loadWaveform(url)
    }


    private fun loadMicrosoftResult(url: String, activity: FragmentActivity) {

        // An empty link returns with no status change, so the status stays where the caller left
        // it.
        if (url.isEmpty()) return

        // A missing cache entry or one of another type falls back to an empty key map, which then
        // fails the region check below.
        val key = AppGlobals.runtimeCache.get("microsoft_server_key_mst")

        var data: MicrosoftServerKeyData? = null
        if (key != null && key is MicrosoftServerKeyData) data = key
        if (data == null) data = MicrosoftServerKeyData("mst", HashMap())

        val baseUrl: String = MicrosoftUrlParser.baseUrl(url)
        val region: String = MicrosoftUrlParser.region(url)


        // 无key可用
        if (!data.keyMap.keys.contains(region)) {
            updateStatus(ClipStatus.Setup1Clip)
            AppEventUtils.track("clip_youtube_video_failed_3_no_mst_regincode_$region")
            return
        }

        val key2: String = data.keyMap[region] ?: ""


        // An empty values list means the result isn't ready; the method calls itself again after
        // one second, with no attempt limit here, until viewModelScope is cancelled or data
        // arrives.
        CoroutinesTask().launchAsyncRequest(
            requestBlock = {
                RetrofitApiProvider.INSTANCE.createMicrosoftApi(baseUrl, key2).fetch(url)
            },
            successBlock = { result: MicrosoftRes ->
                if (result.values.isNullOrEmpty()) {
                    viewModelScope.launch {
                        delay(1000)
                        loadMicrosoftResult(url, activity)
                    }
                } else {
                    getMicrosoftResByJson(result, activity)
                }
            },
            errBlock = { throwable: Throwable ->
                throwable.printStackTrace()
                updateStatus(ClipStatus.Setup1Clip)
                AppEventUtils.track("clip_youtube_video_failed_2")
            })
    }



    /**
     * Polls the prepare endpoint: states 98 and 99 carry the waveform, 1 means retry in a second,
     * 2 means retry against a new base URL; any other state does nothing, and errors are only
     * logged.
     */
    fun loadWaveform(url: String) {

        CoroutinesTask().launchAsyncRequest(
            requestBlock = {
                createApi(redirect).prepare(url)
            },
            successBlock = { it: NetDataResponse<DialogImportPrepare> ->

                selectedSentences.value = (it.data?.sentences)

                if (it.data?.sentences != null) skipStt = 1
                setLanguage(it.data?.lang ?: "")

                when (it.data?.state) {
                    98, 99 -> {
                        reportLoadingDuration()
                        // The !! throws if a ready reply carries no waveform.
                        waveform.value = (it.data?.waveform!!)
                    }
                    1 -> {
                        viewModelScope.launch {
                            delay(1000)
                            loadWaveform(url)
                        }
                    }
                    2 -> {
                        viewModelScope.launch {
                            // The redirect is stored before the delay so the next poll's createApi
                            // call already uses the new base URL.
                            redirect = it.data?.redirect ?: ""
                            delay(1000)
                            loadWaveform(url)
                        }
                    }
                }

            },
            errBlock = {
                ChunkedLogger.debug(logTag, "it.data?.resultLink " + it.message)
            })
    }

    fun pausePlayer() {
        player?.pause()
        // postValue lets these calls come from any thread; observers see the change
        // asynchronously.
        playingState.postValue(false)
    }

    fun playPlayer() {
        player?.play()
        playingState.postValue(true)
    }

    /**
     * For example, 0.75 maps to RATE_0_5, 1.25 to RATE_1 and 1.75 to RATE_1_5; playback resumes
     * afterwards.
     */
    fun setPlaybackSpeed(it: Float) {
        // The player knows only these rates; another speed takes the nearest one below it.
        player?.setPlaybackRate(
            when {
                it <= 0.25f -> PlayerConstants.PlaybackRate.RATE_0_25
                it < 1f -> PlayerConstants.PlaybackRate.RATE_0_5
                it < 1.5f -> PlayerConstants.PlaybackRate.RATE_1
                it < 2f -> PlayerConstants.PlaybackRate.RATE_1_5
                else -> PlayerConstants.PlaybackRate.RATE_2
            }
        )
        playPlayer()
    }

    fun resetLoadTimers() {
        loadingStartMillis = System.currentTimeMillis()
        clipStartMillis = System.currentTimeMillis()
    }

    fun resetCaptionTimers() {
        generateCaptionStartMillis = System.currentTimeMillis()
        completeCaptionStartMillis = System.currentTimeMillis()
    }

    fun saveEditSentence(baseRootActivity: BaseRootActivity, newText: String) {
        val lang = languageLive.value ?: ""
        // Snapshots the current sentences for the request; sentenceList is expected to hold a
        // value by now.
        val old = ArrayList(sentenceList.value)
        baseRootActivity.showLoading()

        launchNetRequest({
            mCreateDialogRepository.saveEditSentence(lang, old, newText)
        }, {
            // A reply without data leaves the list unchanged; loading is dismissed on both
            // outcomes.
            it.data?.let { sentenceList.value = it }
            baseRootActivity.dismissLoading()

        }, { _, _ ->
            baseRootActivity.dismissLoading()
        })


    }

    fun setLanguage(lang: String) {
        languageLive.value = lang
    }

    fun setPlayer(youTubePlayer: YouTubePlayer) {
        if (player == null) {
            player = youTubePlayer
        }
    }


    /**
     * Moves to Setup2Clipping before the request, so the UI shows clipping while the cut runs.
     */
    fun startByNoPreparations(start: Long, end: Long, activity: FragmentActivity, isNeedLoadCaption: Boolean) {

        updateStatus(ClipStatus.Setup2Clipping)

        val map = mutableMapOf<String, Any>()
        map["url"] = mUrl
        map["start"] = start
        map["stop"] = end
        map["skipStt"] = skipStt
        // "lang" is sent only when a language is known; "stop" carries the end time.
        if (!TextUtils.isEmpty(language.value)) map["lang"] = language.value!!

        CoroutinesTask().launchAsyncRequest(
            requestBlock = {
                createApi(redirect).cut(map)
            },
            successBlock = { rs ->

                // 0. 设置切片数据
                setMedia(rs.data?.media)

                // 1. 是否已经有字幕
                if (isNeedLoadCaption) {
                    // A missing link becomes an empty string, which loadMicrosoftResult ignores.
                    val resultLink = rs.data?.resultLink ?: ""
                    loadMicrosoftResult(resultLink, activity)
                } else {
                    updateStatus(ClipStatus.Setup3Caption)
                }

            },
            errBlock = {
                AppEventUtils.track("clip_youtube_video_failed_1")
                updateStatus(ClipStatus.Setup1Clip)
            }
        )
    }

    /**
     * The four report methods share one pattern: elapsed seconds by truncating division, tracked,
     * then restarted; starting at 10000 with now at 25500 reports "15".
     */
    fun reportGenerateCaptionDuration() {
        generateCaptionStartMillis = (System.currentTimeMillis() - generateCaptionStartMillis) / 1000
        AppEventUtils.track("import_captions",
            mapOf("generate_caption_duration" to generateCaptionStartMillis.toString()))
        generateCaptionStartMillis = System.currentTimeMillis()
    }

    fun reportCompleteCaptionDuration() {
        completeCaptionStartMillis = (System.currentTimeMillis() - completeCaptionStartMillis) / 1000
        AppEventUtils.track("import_captions",
            mapOf("complete_caption_duration" to completeCaptionStartMillis.toString()))
        completeCaptionStartMillis = System.currentTimeMillis()
    }

    /**
     * Also restarts both caption timers, so caption times are measured from the end of the clip.
     */
    fun reportCompleteClipDuration() {
        clipStartMillis = (System.currentTimeMillis() - clipStartMillis) / 1000
        AppEventUtils.track("import_clip", mapOf("complete_clip_duration" to clipStartMillis.toString()))
        clipStartMillis = System.currentTimeMillis()
        generateCaptionStartMillis = System.currentTimeMillis()
        completeCaptionStartMillis = System.currentTimeMillis()
    }

    fun reportLoadingDuration() {
        loadingStartMillis = (System.currentTimeMillis() - loadingStartMillis) / 1000
        AppEventUtils.track("import_clip", mapOf("loading_duration" to loadingStartMillis.toString()))
        loadingStartMillis = System.currentTimeMillis()
    }

    /**
     * All values are read inside the request block, so state changed before it runs is what gets
     * uploaded.
     */
    fun upload(
        descr: String,
        activity: BaseRootActivity,
        onSuccess: (DialogUploadData?) -> Unit,
        tags: List<String>?
    ) {
        activity.showLoading()
        launchNetRequest({
            val index = selectedIndex.value
            val media = cutMediaLiveData.value
            val language = language.value ?: ""
            val sentences = sentenceListLive.value ?: arrayListOf()
            val mediaId = mId
            mCreateDialogRepository.upload(index, media, language, mediaId, descr, sentences, tags, privacy)
        }, {
            onSuccess(it.data)
            activity.dismissLoading()

        }, { msg, _ ->
            activity.dismissLoading()
        })
    }

    /**
     * Records the step and tracks a page event; the upload and tag steps also pause playback.
     */
    fun updateStatus(status: ClipStatus) {
        statusLive.value = status
        when (status) {
            ClipStatus.Setup1Clip -> AppEventUtils.track("p_import_clip")
            ClipStatus.Setup2Clipping -> AppEventUtils.track("p_import_clipping")
            ClipStatus.Setup3Caption -> AppEventUtils.track("p_import_caption")
            ClipStatus.Setup4Upload -> {
                pausePlayer()
                AppEventUtils.track("p_import_setting")
            }
            ClipStatus.SetupSetTags -> {
                pausePlayer()
                AppEventUtils.track("p_show_tags")
            }
            else -> {

            }
        }
    }


    /**
     * With sentences from the prepare step, captions are trimmed locally and the cut skips caption
     * loading; otherwise the cut is followed by caption loading.
     */
    fun submitClip(start: Long, stop: Long, activity: FragmentActivity) {
        pausePlayer()
        val selectedLiveDatas: ArrayList<TorvalixDialogSentenceData> = selectedSentences.value ?: arrayListOf()
        if (selectedLiveDatas.size > 0) {

            val list = filterSentences(start, stop, selectedLiveDatas)
            sentenceList.value = list
            reportGenerateCaptionDuration()

            DialogUtils.showConsolidateLines(activity)
            startByNoPreparations(start, stop, activity, false)

        } else {
            startByNoPreparations(start, stop, activity, true)
        }
    }


    /**
     * 筛选句子
     */
    fun filterSentences(start: Long, end: Long, allSentences: ArrayList<TorvalixDialogSentenceData>?): ArrayList<TorvalixDialogSentenceData> {
        val resultList = ArrayList<TorvalixDialogSentenceData>()
        if (allSentences != null) {
            for (sd in allSentences) {
                val coverageStart = max(start, sd.cutStart)
                val coverageEnd = min(end, sd.cutStop)
                // The strict comparison drops sentences that merely touch the range boundary.
                if (coverageStart < coverageEnd) {
                    val filteredWordTokens = sd.wordTokens.filterTo(ArrayList()) { wd ->
                        max(start, wd.start) < min(end, wd.stop)
                    }
                    // Sentences with no overlapping words are dropped even if their span overlaps.
                    if (filteredWordTokens.isNotEmpty()) {
                        resultList.add(TorvalixDialogSentenceData(coverageStart, coverageEnd, filteredWordTokens))
                    }
                }
            }
        }
        return resultList
    }

    fun setMedia(media: DialogImportCutMedia?) {
        mediaLiveData.value = media
    }

    /**
     * The only way to change privacy from outside, because its setter is private.
     */
    fun setPrivacy(privacy: Int) {
        this.privacy = privacy
    }

    fun selectIndex(index: Int) {
        selectedIndex.value = index
    }

}
