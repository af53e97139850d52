/*
 * Runs a vocabulary review quiz in one of two modes, chosen by whether start received a
 * WordMining. In word-list mode it fetches one question per word from UserApiRepository; in set
 * mode it loads a whole question set, with its earlier progress, from AnswerQuestionsRepository.
 * Questions wait in a queue, and refreshCurrentStatus moves the head into currentQuestion after a
 * short delay, while each answer method reports to the server before it updates counts and status.
 * Compose state carries the question, progress, status and stats to the UI, and a player kept in
 * AudioPlayerHolder plays pronunciation audio. start must run first, because lang and activity are
 * lateinit and most methods use them.
 */
package co.torvalix.lib.common.v2.viewmodel

import android.app.Activity
import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.enums.AnswerQuestionsStatus
import co.torvalix.lib.common.v2.bean.common.WordMining
import co.torvalix.lib.common.v2.bean.dialog.LockedTill
import co.torvalix.lib.common.v2.bean.dialog.Question
import co.torvalix.lib.common.v2.bean.dialog.QuestionsList
import co.torvalix.lib.common.v2.bean.dialog.WordMiningStat
import co.torvalix.lib.common.v2.ui.activity.AnswerQuestionsActivity
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.util.VIPEnumName
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import co.torvalix.lib.common.v2.viewmodel.user.AudioStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AppDispatchers
import unnamed.AudioPlayerHolder
import unnamed.AppUrls
import unnamed.AnswerQuestionsRepository
import unnamed.UserApiRepository
import unnamed.VibratorHelper
import unnamed.VipChecker

/**
 * 单词复习答题
 */
class AnswerQuestionsViewModel(private val repository: AnswerQuestionsRepository, private val wordsRepository: UserApiRepository) :
    BaseNetViewModel() {
    private val tag = "AnswerQuestionsViewMode"
    /**
     * A non-null value selects word-list mode in every method that branches on hasWordMining; null
     * selects set mode.
     */
    var wordMining: WordMining? = null
        private set
    val hasWordMining: Boolean
        get() {
            return wordMining != null
        }

    /**
     * Assigned only by start; any method that reads these before start throws.
     */
    lateinit var lang: String
    lateinit var activity: AnswerQuestionsActivity

    val progress : MutableState<Float> = mutableStateOf( 0f)

    val currentQuestion = mutableStateOf<Question?>(null)
    /**
     * Denominator for progress: in word-list mode it is the word count at start, and in set mode
     * it is done plus queued questions, grown by each follow-up question.
     */
    var questionCount = 0
    var answeredCount = 0

    val questionsList = mutableStateOf<QuestionsList?>(null)
    val wordMiningStat = mutableStateOf<WordMiningStat?>(null)
    /**
     * Set to false when ending a set reports no next set (hashNext is 0).
     */
    val canContinue = mutableStateOf(true)

    /**
     * In set mode it starts at done minus missed, so it also counts answers from earlier sessions.
     */
    var correctCount = mutableStateOf(0)
        private set
    var missedWords: MutableList<String> = arrayListOf()
    /**
     * Identifies the current server-side set; while it is empty, oldReviewSetEnd sends nothing.
     */
    var setHash = ""
    private var mediaPlayer: MediaPlayer? = null
    val status = mutableStateOf(AnswerQuestionsStatus.None)

    /**
     * Queue of pending questions: refreshCurrentStatus takes from the front, and fetched questions
     * are added at the back.
     */
    val questions = arrayListOf<Question>()

    /**
     * Only a non-null wordMining sets questionCount here; in set mode questionCount is set once
     * the set has loaded.
     */
    fun start(
        lang: String,
        answerQuestionsActivity: AnswerQuestionsActivity,
        wordMining: WordMining?
    ) {
        this.lang = lang
        this.activity = answerQuestionsActivity
        this.wordMining = wordMining
        if (hasWordMining) {
            questionCount = wordMining?.wordList?.size ?: 0
        }
    }

    /**
     * Returns every quiz counter and state to its empty value; only set mode calls this before a
     * load, so word-list mode keeps its counts across words.
     */
    fun resetState() {
        // 清空当前问题列表
        questions.clear()
        // 重置正确计数
        correctCount.value = 0
        progress.value = 0f
        // 清空当前问题
        currentQuestion.value = null
        // 重置问题列表对象
        questionsList.value = null
        // 重置已回答计数
        answeredCount = 0
        // 清空遗漏单词列表
        missedWords = arrayListOf()
        // 重置集合哈希值
        setHash = ""
        // 重置状态为无状态
        status.value = AnswerQuestionsStatus.None
    }

    fun loadQuestions() {
        if (hasWordMining) {
            loadQuestionsByWordList()
        } else {
            oldLoadQuestions()
        }
    }

    /**
     * Requires wordMining and its wordList to be non-null. With no words left, it goes straight to
     * refreshCurrentStatus, which reports FinishedStep1 once the queue is empty too.
     */
    fun loadQuestionsByWordList() {
        val words = wordMining?.wordList!!
        if (words.isEmpty()) {
            refreshCurrentStatus()
            return
        }
        activity.showFlagLoading()
        val word = words[0]
        val wordHash = word.dict
        launchNetRequest(
            { wordsRepository.getWordQuestion(wordHash) }, {
                val question = it.data
                question?.let {
                    this.questions.add(it)
                    // A word leaves the list only after its question has arrived, so a fetch that
                    // fails or returns no data leaves the word at the head for the next try.
                    wordMining?.wordList!!.removeAt(0)
                    refreshCurrentStatus()
                }
                this.questionsList.value = QuestionsList(questions, null, null, "")
                activity.dismissFlagLoading()
            },
            { _, _ ->
                activity.dismissFlagLoading()
            }
        )
    }

    /**
     * Clears state first so the new set's counts don't add to the old set's.
     */
    fun oldLoadQuestions() {
        resetState()
        activity.showFlagLoading()
        launchNetRequest(
            requestBlock = { repository.loadQuestions(lang) },
            successBlock = {
                this.questionsList.value = it.data
                it.data?.let { data ->
                    questions.addAll(data.questions)
                    answeredCount = data.done ?: 0
                    missedWords = data.missed?.toMutableList() ?: arrayListOf()
                    setHash = data.setHash
                    // Example: done 8, missed 3 and 12 new questions give questionCount 20 and
                    // correctCount 5.
                    questionCount = answeredCount + questions.size
                    correctCount.value = answeredCount - missedWords.size
                    refreshCurrentStatus()
                }
                activity.dismissFlagLoading()
            },
            errBlock = { _, _ ->
                activity.dismissFlagLoading()
            }
        )
    }

    /**
     * Holds the URL of the latest request; updateAudioStatus compares against it to drop callbacks
     * from earlier audio.
     */
    var audioUrl by mutableStateOf("")
    private val audioStatus = MutableStateFlow(AudioStatus.LOADING)
    val audioStatusFlow: StateFlow<AudioStatus> = audioStatus
    fun setAudioStatus(newStatus: AudioStatus) {
        this.audioStatus.value = newStatus
    }
    /**
     * A non-empty stored url is turned into a full address without a request; otherwise the
     * pronunciation is fetched by hash, with an empty hash sent when hash is null.
     */
    fun onClickVideoPlay(
        url: String?,
        hash: String?,
        onSuccess: (String) -> Unit,
        onError: () -> Unit
    ) {
        setAudioStatus(AudioStatus.PAUSED)
        if (!url.isNullOrEmpty()) {
            this.audioUrl =AppUrls.getSharedFileUrl(url)
            onSuccess(audioUrl)
        } else {
            launchNetRequest(requestBlock = {
                wordsRepository.getWordPron(hash ?: "")
            }, successBlock = {
                it.data?.let { data ->
                    this.audioUrl = data.url
                    onSuccess(audioUrl)
                }
            }, errBlock = { _, _ ->
                onError()
            })
        }
    }

    /**
     * Word-list mode fetches the next word's question; set mode shows the next queued question.
     */
    fun loadNextSet() {
        if (hasWordMining) {
            loadQuestions()
        } else {
            refreshCurrentStatus()
        }
    }

    /**
     * In set mode, leaving the screen first ends the set and may load the next one, as described
     * in onNextSetClickOld.
     */
    fun onBackClick(appCompatActivity: AppCompatActivity) {
        if (hasWordMining) {
            appCompatActivity.finish()
        } else {
            onNextSetClickOld(appCompatActivity)
        }
    }

    /**
     * Fetches summary stats for lang and moves to FinishedStep2 only when data comes back;
     * oldReviewSetEnd later reports that status as 1.
     */
    fun onNextSetClickFinishStep1(appCompatActivity: BaseRootActivity) {
        appCompatActivity.showFlagLoading()
        launchNetRequest(requestBlock = {
            wordsRepository.getWordMiningStat(lang)
        },   successBlock = {
            it.data?.let { data ->
                wordMiningStat.value = data
                this.status.value = AnswerQuestionsStatus.FinishedStep2
            }
            appCompatActivity.dismissFlagLoading()
        }, errBlock = { _, _ ->
        appCompatActivity.dismissFlagLoading()})
    }

    /**
     * Ends the set on the server, then decides what follows: hashNext 0 stops further sets, a lock
     * of 0 or null loads the next set at once, and any other lock loads it only through the VIP
     * check.
     */
    fun onNextSetClickOld(appCompatActivity: AppCompatActivity) {
        reviewSetEnd { lockedTill ->
            lockedTill?.let {
                if (it.hashNext == 0) {
                    this.canContinue.value = false
                    return@let
                }
                if (it.lockedTill ?: 0 == 0) {
                    loadQuestions()
                } else {
                    VipChecker.INSTANCE.invokeIfVip(appCompatActivity, VIPEnumName.VIP_VOCABULARY) {
                        loadQuestions()
                    }
                }
            }
        }
    }

    /**
     * Sends -2 as the answer code; the other codes sent are 1 for right, 0 for wrong and -1 for
     * forgotten.
     */
    fun onSkipClick(hash: String) {
        reviewSetStartAnswer(hash, -2) {
            loadNextSet()
        }
    }

    /**
     * The old player is released first, so the holder is null on the check below and a new player
     * is built each time.
     */
    fun playRingFromUrl(url:String) {
        viewModelScope.launch(AppDispatchers.getUnconfinedContext()) {
            try {
                releasePlayer()
                this@AnswerQuestionsViewModel.audioUrl = url
                updateAudioStatus(url, AudioStatus.LOADING)
                val current = AudioPlayerHolder.player
                if ((current == null)) {
                    // 创建新的 MediaPlayer
                    val player = MediaPlayer().apply {
                        setDataSource(url)
                        setAudioAttributes(
                            AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .build()
                        )

                        // Playback starts only once asynchronous preparation finishes; completion
                        // and errors both release the player.
                        setOnPreparedListener {
                            updateAudioStatus(url, AudioStatus.PLAYING)
                            it.start()
                        }

                        setOnCompletionListener {
                            updateAudioStatus(url, AudioStatus.COMPLETED)
                            releasePlayer()
                        }

                        setOnErrorListener { _, _, _ ->
                            updateAudioStatus(url, AudioStatus.ERROR)
                            releasePlayer()
                            true
                        }

                        prepareAsync()
                    }
                    AudioPlayerHolder.player = player
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Example: if playback of A is replaced by B, A's late ERROR callback no longer matches
     * audioUrl and leaves B's status alone.
     */
    fun updateAudioStatus(url: String, newStatus: AudioStatus) {
        if (url == this.audioUrl) {
            setAudioStatus(newStatus)
        }
    }

    /**
     * Clears the question and sets status to None at once, so the UI drops the old question before
     * the next one appears 200 ms later. While status is None, oldReviewSetEnd returns early.
     */
    fun refreshCurrentStatus() {
        currentQuestion.value = null
        status.value = AnswerQuestionsStatus.None
        // 在 viewModelScope 中执行下面的操作
        viewModelScope.launch(AppDispatchers.getUnconfinedContext()) {
            // 延迟200毫秒
            delay(200)
            // 检查question列表中是否有任何问题
            if (questions.isNotEmpty()) {
                // 如果有来自问题列表的问题，取第一个加到 currentQuestion
                currentQuestion.value = questions[0]
                status.value = AnswerQuestionsStatus.NotStart
                // 从列表中移除已取出的问题
                questions.removeFirst()
            } else {
                // 如果没有问题，改变状态
                status.value = AnswerQuestionsStatus.FinishedStep1
            }
            updateProgress()
        }
    }

     /**
      * Counts each refresh as one answered step, including the refresh that ends the queue.
      * Example: questionCount 10 and answeredCount 3 become 4 and 0.4.
      */
     fun updateProgress() {
         // 增加已回答计数
         answeredCount++
         // 更新进度条
         progress.value = if (hasWordMining) answeredCount.toFloat() / questionCount else (answeredCount.toFloat()/questionCount)
    }

    /**
     * Stops and frees any shared audio when the ViewModel goes away, so playback does not outlive
     * the screen.
     */
    override fun onCleared() {
        super.onCleared()
        releasePlayer()
        mediaPlayer?.release()
        mediaPlayer = null
    }
    /**
     * Exceptions from the player are printed and not thrown, so the holder is still set to null.
     */
    fun releasePlayer() {
        try {
            val player = AudioPlayerHolder.player
            // 播放中时先停止，然后总是释放
            if (player != null) {
                if (player.isPlaying) {
                    player.stop()
                }
                player.release()
            }
            // The holder is always cleared; the player is stopped only while it is playing and is
            // always released.
            AudioPlayerHolder.player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Word-list mode has no server set to end, so the callback gets null at once.
     */
    fun reviewSetEnd(onSuccess: (LockedTill?) -> Unit = {}) {
        if (hasWordMining) {
            onSuccess(null)
        } else {
            oldReviewSetEnd(onSuccess)
        }
    }

    /**
     * Sends 1 when the stats step was reached (FinishedStep2) and 0 otherwise; without an error
     * block, a failure never calls onSuccess.
     */
    fun oldReviewSetEnd(onSuccess: (LockedTill) -> Unit = {}) {
        if (setHash.isEmpty()) return
        if (status.value == AnswerQuestionsStatus.None) return
        launchNetRequest(
            requestBlock = {
                repository.endReviewSet(
                    setHash,
                    lang,
                    if (status.value == AnswerQuestionsStatus.FinishedStep2) 1 else 0
                )
            },
            successBlock = {
                it.data?.let { data ->
                    onSuccess(data)
                }
            },
        )
    }

    /**
     * In word-list mode the callback always gets null, because this endpoint returns no follow-up
     * question.
     */
    fun reviewSetStartAnswer(hash: String, answer: Int, onSuccess: (Question?) -> Unit) {
        if (hasWordMining) {
            activity.showLoading()
            launchNetRequest(requestBlock = {
                wordsRepository.reviewAnswer(hash, answer)
            }, successBlock = {
                activity.dismissLoading()
                onSuccess(null)
            }, errBlock = { _, _ ->
                activity.dismissLoading()
            })
        } else {
            oldReviewSetStartAnswer(hash, answer, onSuccess)
        }
    }

    /**
     * A returned question, such as a retry of a missed word, joins the back of the queue and
     * raises questionCount, so progress stays at or below 1.
     */
    fun oldReviewSetStartAnswer(hash: String, answer: Int, onSuccess: (Question?) -> Unit) {
        activity.showLoading()
        launchNetRequest(requestBlock = {
            repository.startReviewAnswer(hash, answer)
        }, successBlock = {
            // 获取返回的数据
            val data = it.data
            // 获取返回的问题
            val question = data?.question
            question?.let {
                // 将当前问题添加到问题列表中
                this.questions.add(it)
                // 增加问题总数
                questionCount++
            }
            onSuccess(question)
            activity.dismissLoading()
        }, errBlock = { _, _ ->
            activity.dismissLoading()
        })
    }

    /**
     * A choice counts as right only when mineIndex is non-null and equal to chooseIndex. The
     * counts, wrongNo and status change only after the server accepts the answer; a right answer
     * gets a shorter vibration (100 ms) than a wrong one (250 ms).
     */
    fun chooseAnswer(activity: Activity,chooseIndex: Int, mineIndex: Int?, hash: String, word: String) {
        if (mineIndex != null && chooseIndex == mineIndex) {
            // 选对了，答案给1
            reviewSetStartAnswer(hash, 1) {
                correctCount.value = correctCount.value + 1
                status.value = AnswerQuestionsStatus.Right
                VibratorHelper.vibrate(activity, longArrayOf(0L, 100L), -1)
            }
        } else {
            // 选错了，答案给0
            reviewSetStartAnswer(hash, 0) {
                missedWords.add(word)
                currentQuestion.value?.wrongNo = chooseIndex
                status.value = AnswerQuestionsStatus.Wrong
                VibratorHelper.vibrate(activity, longArrayOf(0L, 250L), -1)
            }
        }
    }

    /**
     * Sends -1; unlike a wrong choice, this adds nothing to missedWords.
     */
    fun forgetAnswer(activity: Activity,hash: String) {
        reviewSetStartAnswer(hash, -1) {
            status.value = AnswerQuestionsStatus.Forget
            VibratorHelper.vibrate(activity, longArrayOf(0L, 250L), -1)
        }

    }

}
