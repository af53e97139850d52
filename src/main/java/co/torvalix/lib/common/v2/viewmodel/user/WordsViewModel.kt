/*
 * Backs a word-detail screen: it loads a dictionary entry from two parallel requests, resolves
 * pronunciation audio URLs, plays them through one MediaPlayer and speaks text through the TTS
 * repository. initParams must run first, because it initialises the TTS repository and sets the
 * lateinit mDictHash that changeViewStatus sends. setScope supplies the scope used to scroll the
 * list back to the top. currentUrl links each audio callback to the most recent URL, so its status
 * only reaches audioStatusFlow while that URL is current. loadingState decides which of the two
 * dictionary responses may write wordsData.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.text.TextUtils
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.WordsResponseData
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.AppUrls
import unnamed.Logger2
import unnamed.TtsRepository
import unnamed.UserApiRepository

class WordsViewModel(private val mRepository: UserApiRepository, private val mSpeachTTSRepository: TtsRepository) : BaseNetViewModel() {
    private val TAG = "WordsViewModel"
    /**
     * Holds at most one player; releasePlayer stops and frees it and sets this back to null.
     */
    var mediaPlayer: MediaPlayer? = null
    lateinit var mDictHash: String
    var userInfo: UserInfoNetResponse? = null
        private set
    private var sourceLang: String? = null
    var mOnOriginClick: () -> Unit = {}
        private set
    /**
     * Only used by getDict for scrolling; if setScope is never called, that scroll is skipped.
     */
    private var coroutineScope: CoroutineScope? = null
    private var dictJob: Job? = null

    fun setScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    private var refreshJob: Job? = null
    /**
     * Starts as LOADING before any URL is played; it changes through setAudioStatus or through
     * callbacks that match currentUrl.
     */
    private val _audioStatusFlow = MutableStateFlow(AudioStatus.LOADING)
    val audioStatusFlow: StateFlow<AudioStatus> = _audioStatusFlow

    private val listState: MutableState<LazyListState> = mutableStateOf(LazyListState())
    fun getListState(): MutableState<LazyListState> = listState

    val wordsData = mutableStateOf<WordsResponseData?>(null)

    // 2. 私有实现
    private val currentUrlState = mutableStateOf("")

    // 3. 外部访问的属性
    var currentUrl: String
        get() = currentUrlState.value
        set(value) {
            currentUrlState.value = value
        }


    // 低频状态：是否正在复习
    private val reviewState = mutableStateOf(true)

    fun getReview(): Boolean {
        return reviewState.value
    }

    fun setReview(value: Boolean) {
        reviewState.value = value
    }

    // 低频状态：是否正在加载初始页面
    val loadingState = mutableStateOf(false)

    /**
     * Initialises TTS with the user's native language and stores the dictionary hash, user, click
     * handler and source language used by later requests.
     */
    fun initParams(activity: FragmentActivity, dictHash: String, userInfo: UserInfoNetResponse?, onOriginClick: () -> Unit = {}, sourceLang: String?) {
        mSpeachTTSRepository.init(activity, AppGlobals.userPre.getNativeLang())
        this.userInfo = userInfo
        mOnOriginClick = onOriginClick
        mDictHash = dictHash
        this.sourceLang = sourceLang
    }

    /**
     * Calls onSuccess with the resolved URL; onError runs only when the request fails. A
     * successful response with null data calls neither callback.
     */
    fun onClickVideoPlay(isWord: Boolean, s: String?, hash: String, onSuccess: (String) -> Unit, onError: () -> Unit) {
        // A null or empty s means there is no stored file, so the pronunciation is fetched by hash
        // from the word or text endpoint, chosen by isWord.
        if (TextUtils.isEmpty(s)) {
            launchNetRequest(
                requestBlock = {
                    if (isWord) {
                        // 正常请求获取 pron 数据
                        mRepository.getWordPron(hash)
                    } else {
                        mRepository.getTextPron(hash)
                    }
                },
                successBlock = {
                    it.data?.let { pron ->
                        currentUrl = pron.url
                        onSuccess(currentUrl)
                    }
                },
                errBlock = { _, _ ->
                    onError.invoke()
                }
            )
        } else {
            // A non-empty s is turned into a full URL directly, with no network request.
            currentUrl = AppUrls.getSharedFileUrl(s!!)
            onSuccess(currentUrl)
        }

    }

    fun playRingFromUrl(url: String) {
        viewModelScope.launch(AppDispatchers.getUnconfinedContext()) {
            try {
                // Releasing first sets mediaPlayer to null, so the null check below always builds
                // a new player for this URL.
                releasePlayer() //释放上一个media
                currentUrl = url
                // currentUrl is set before this call so that the status update matches it and
                // reaches the flow.
                updateAudioStatus(url, AudioStatus.LOADING)
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer().apply {
                        setDataSource(url)
                        setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build())
                        // Preparation runs asynchronously through prepareAsync, so playback and
                        // the PLAYING status wait until this listener fires.
                        setOnPreparedListener { player ->
                            // 准备好后开始播放
                            updateAudioStatus(url, AudioStatus.PLAYING)
                            player.start()
                        }
                        setOnCompletionListener {
                            updateAudioStatus(url, AudioStatus.COMPLETED)
                            releasePlayer()
                        }
                        setOnErrorListener { _, _, _ ->
                            updateAudioStatus(url, AudioStatus.ERROR)
                            releasePlayer()
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            true
                        }
                        prepareAsync()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 释放播放器资源
     */
    fun releasePlayer() {
        // Exceptions from stop or release are printed and swallowed.
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                }
                it.release()
            }
            mediaPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Writes the status unconditionally, unlike updateAudioStatus.
     */
    fun setAudioStatus(newStatus: AudioStatus) {
        _audioStatusFlow.value = newStatus
    }

    /**
     * 当前url的播放状态变化
     */
    fun updateAudioStatus(url: String, newStatus: AudioStatus) {
        // Ignores updates from callbacks for a URL that is no longer current; for example, if
        // currentUrl is now B, an update tagged with URL A changes nothing.
        if (url == currentUrl) {
            setAudioStatus(newStatus)
        }
    }

    /**
     * 更改状态
     */
    fun changeViewStatus(isReview: Boolean, onSuccess: () -> Unit) {
        // Sends cancel=1 when isReview is true and 0 otherwise, for the current mDictHash, and
        // calls onSuccess only on success.
        launchNetRequest(requestBlock = {
            val hashMapOf = hashMapOf<String, Int>()
            hashMapOf["cancel"] = if (isReview) 1 else 0
            mRepository.changeViewStatus(mDictHash, hashMapOf)
        }, successBlock = {
            onSuccess.invoke()
        })
    }

    /**
     * 计划单词\错词详情内容
     */
    fun getDict(hash: String, isReview: Boolean) {
        coroutineScope?.launch {
            listState.value.animateScrollToItem(0)
        }

        // Cancelling both earlier jobs keeps responses for a previously shown hash from landing in
        // wordsData after the switch.
        dictJob?.cancel()
        refreshJob?.cancel()
        setReview(isReview)
        mDictHash = hash
        val apiLang = AppGlobals.userPre.getNativeLang()
        loadingState.value = true
        // This response only fills wordsData, and only while the refresh request below has not
        // yet returned data; loadingState stays true until that refresh data arrives.
        dictJob = launchNetRequest(requestBlock = {
            mRepository.getDict(hash, apiLang, sourceLang)
        }, successBlock = {
            it.data?.let { wordsResponseData ->
                if (loadingState.value) {
                    wordsData.value = wordsResponseData
                }
            }
        })


        // Only this response clears loadingState, so the loading indicator ends with refreshed
        // data even when the getDict data was shown earlier.
        refreshJob = launchNetRequest(requestBlock = {
            mRepository.refreshDict(hash, apiLang, sourceLang)
        }, successBlock = {
            it.data?.let { wordsResponseData ->
                // 释放旧的资源
                releasePlayer()
                // Clearing the flag here makes any getDict response that arrives later skip its
                // write.
                loadingState.value = false
                wordsData.value = wordsResponseData
            }
        })
    }

    /**
     * Each call launches its own coroutine; failures are logged with the message rather than
     * thrown to the caller.
     */
    fun speak(text: String) {
        viewModelScope.launch(AppDispatchers.getUnconfinedContext()) {
            try {
                mSpeachTTSRepository.speak(text)
            } catch (e: Exception) {
                Logger2.instance.error(TAG, "speak: ${e.message}")
            }
        }
    }
}
