/*
 * Wraps the Speech SDK as a process-wide singleton holding one SpeechConfig, one SpeechRecognizer
 * and, for microphone input, one MicrophoneStream. Calls must come in order: initSubscription
 * builds the config, then createMicRecognizer or createFileRecognizer builds a recognizer bound to
 * one language and one listener, then startContinuousRecognition and stopContinuousRecognition
 * drive it. closeRecognizer discards the recognizer and stream so that a new language can be set.
 * Each SDK event passes through a private helper to the matching RecognizerListener method, and
 * releaseConfig drops the config independently of the recognizer.
 */
package co.torvalix.lib.common.media.speech

import co.torvalix.lib.common.v2.tryCatchFinally
import com.microsoft.cognitiveservices.speech.OutputFormat
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SourceLanguageConfig
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import unnamed.Logger2
import unnamed.MicrophoneStream

//微软的语音识别工具封装类 单例的
/**
 * 注意该工具类只能设置一套语言 然后使用 如果要切换语言请先调用closeRecognizer 然后重新调用createMicRecognizer或createFileRecognizer设置语言类型 最后调用startContinuousRecognition 即可
 */
object MicrosoftRecognizer {
    //region 通用变量
    private var speechConfig: SpeechConfig? = null//微软语音识别的config配置信息 务必调用initSubscription时对其进行正确初始化 否则无法使用
    /**
     * Set by the create methods, which both return early while it is non-null, so a second create
     * call keeps the first recognizer, language and listener until closeRecognizer clears it.
     */
    private var recognizer: SpeechRecognizer? = null
    /**
     * Only set for microphone input; closeRecognizer closes it together with the recognizer.
     */
    private var audioStream: MicrophoneStream? = null
    /**
     * Stored by initSubscription; readable from outside but written only here.
     */
    var region: String = "";private set
    /**
     * Updated at the start of each create call, including calls that return early because a
     * recognizer already exists.
     */
    var speechLang = "" ;private set
    //endregion

    //region 语音识别回调
    public interface RecognizerListener {
        /**
         * Receives in-progress hypotheses; the final text for the same utterance arrives later
         * through onRecognized.
         */
        fun onRecognizing(speechResult: SpeechRecognitionEventArgs)
        fun onCanceled(cancellation: SpeechRecognitionCanceledEventArgs)
        fun onSessionStopped(session: SessionEventArgs)
        fun onRecognized(speechResult: SpeechRecognitionEventArgs)
        fun onSessionStarted(session: SessionEventArgs)
    }
    //endregion

    //region 内部函数定义
    private fun onRecognizingListener(
        listener: RecognizerListener,
        o: Any?,
        speechResult: SpeechRecognitionEventArgs
    ) {
        // The sender argument o is dropped; listeners receive only the event arguments.
        listener.onRecognizing(speechResult)
    }

    private fun onRecognizedListener(
        listener: RecognizerListener,
        o: Any?,
        speechResult: SpeechRecognitionEventArgs
    ) {
        listener.onRecognized(speechResult)
    }

    private fun onSessionStartedListener(listener: RecognizerListener, o: Any?, session: SessionEventArgs) {
        listener.onSessionStarted(session)
    }

    private fun onSessionStoppedListener(listener: RecognizerListener, o: Any?, session: SessionEventArgs) {
        listener.onSessionStopped(session)
    }

    private fun onCanceledListener(
        listener: RecognizerListener,
        o: Any?,
        cancellation: SpeechRecognitionCanceledEventArgs
    ) {
        listener.onCanceled(cancellation)
    }

    /**
     * 续流创建audioStream
     */
    private fun renewAudioStream(): MicrophoneStream {
        // Closes any previous stream before replacing it, so this object keeps at most one open
        // MicrophoneStream.
        if (audioStream != null) {
            audioStream!!.close()
        }
        audioStream = null
        audioStream = MicrophoneStream()
        return audioStream!!
    }

    private fun createRecognizer(
        config: AudioConfig, language: String, listener: RecognizerListener
    ) {
        // Fixes recognition to exactly the one given language, for example zh-CN, rather than
        // detecting among several.
        val autoDetectSourceLanguageConfig = SourceLanguageConfig.fromLanguage(language)
        // Uses whatever speechConfig holds at this moment, so initSubscription has to run before
        // either create method.
        recognizer = SpeechRecognizer(speechConfig, autoDetectSourceLanguageConfig, config)
        // Each lambda captures the listener, so the recognizer keeps calling that listener until
        // it is closed.
        recognizer!!.recognizing.addEventListener { o: Any?, speechResult: SpeechRecognitionEventArgs ->
            onRecognizingListener(listener, o, speechResult)
        }

        recognizer!!.recognized.addEventListener { o, speechResult ->
            onRecognizedListener(listener, o, speechResult)
        }

        recognizer!!.sessionStarted.addEventListener { o, session ->
            onSessionStartedListener(listener, o, session)
        }

        recognizer!!.sessionStopped.addEventListener { o, session ->
            onSessionStoppedListener(listener, o, session)
        }

        recognizer!!.canceled.addEventListener { o, cancellation ->
            onCanceledListener(listener, o, cancellation)
        }
    }

    /**
     * 从文件中识别
     *
     * @param speechLang 语音语言，样例：zh-CN
     * @param filePath   文件路径
     * @param listener   识别监听
     */
    fun createFileRecognizer(
        speechLang: String, filePath: String, listener: RecognizerListener
    ) {
        this.speechLang = speechLang
        if (recognizer != null) {
            return
        }
        // The audio source is read from a WAV file at filePath rather than from the microphone.
        val config = AudioConfig.fromWavFileInput(filePath)
        createRecognizer(config, speechLang, listener)
    }

    /**
     * 从麦克风中识别
     *
     * @param speechLang 语音语言，样例：zh-CN
     * @param listener 识别监听
     */
    fun createMicRecognizer(speechLang: String, listener: RecognizerListener) {
        this.speechLang = speechLang
        if (recognizer != null) {
            Logger2.instance.error("MicrosoftRecognizer","createRecognizer4Mic: mRecognizer != null")
            return
        }
        // A fresh MicrophoneStream is built for each new recognizer and remembered in audioStream,
        // so closeRecognizer can close it later.
        val config = AudioConfig.fromStreamInput(renewAudioStream())
        createRecognizer(config, speechLang, listener)
    }


    //endregion

    //region 外部调用的方法及其实现
    /**
     * 初始化微软语音识别的配置
     * @param key 订阅密钥
     * @param region 服务区域
     */
    fun initSubscription(key: String, region: String) {
        this.region = region
        // Builds the config from the subscription key and region; a recognizer that was created
        // earlier keeps the config it was built with.
        speechConfig = SpeechConfig.fromSubscription(key, region)
        // Word timestamps and the Detailed output format make each result carry per-word timing
        // and the detailed result forms, not just plain text.
        speechConfig?.requestWordLevelTimestamps()
        speechConfig?.outputFormat=OutputFormat.Detailed
    }

    /**
     * 释放配置信息
     */
    fun releaseConfig() {
        // Leaves the recognizer untouched; a new recognizer needs initSubscription to run again
        // first.
        speechConfig?.close()
        speechConfig = null
    }


    /**
     * ###警告 请务必在不再使用本工具类时，[!!!!!   此方法必须在不再使用的位置调用   !!!!!]来确保其中的单例对象被销毁
     * ！！！！！注意该方法会销毁本类中的单例识别者 如果在此调用后想继续使用 务必重新设置语言
     */
    fun closeRecognizer() {
        // The recognizer is closed before the stream it reads from, and both fields are nulled so
        // the create methods can run again.
        tryCatchFinally({
            recognizer?.close()
            recognizer = null
            audioStream?.close()
            audioStream = null
        },{
            Logger2.instance.warnDefaultTag("closeRecognizer err -> $it")
        })
    }

    /**
     * 开始连续识别 主要是需要加权限 在外面加好 来这个地方直接使用 注意如果recognizer为空则不做任何处理
     */
    fun startContinuousRecognition() {
        // Returns without waiting for recognition to start, and results arrive only through the
        // listener callbacks. It does nothing when no recognizer has been created.
        recognizer?.startContinuousRecognitionAsync()
    }

    /**
     * 停止连续识别
     */
    fun stopContinuousRecognition() {
        // Also returns without waiting, and the session end is reported later through
        // onSessionStopped.
        recognizer?.stopContinuousRecognitionAsync()
    }


    //endregion
}
