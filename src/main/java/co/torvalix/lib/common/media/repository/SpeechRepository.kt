package co.torvalix.lib.common.media.repository

import co.torvalix.lib.common.media.speech.MicrosoftRecognizer
import co.torvalix.lib.common.util.LangUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.MicrosoftServerKeyData
import co.torvalix.lib.common.v2.bean.media.MicrosoftErrData
import co.torvalix.lib.common.v2.bean.media.MicrosoftWordsData
import co.torvalix.lib.common.v2.bean.media.SpeechLangData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizedData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizingData
import com.google.gson.JsonParser
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SessionEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs

/**
 * Speech recognition of a recording (the captions of a new dialog): Microsoft's recognizer, fed from
 * the microphone or a wav file in the chosen language, with the server key the app keeps in the
 * runtime cache ("microsoft_server_key_mst"); results and errors reach the [Callback] in the app's
 * own shapes (times in 100 ns ticks, as the service gives them).
 */
class SpeechRepository : MicrosoftRecognizer.RecognizerListener {

    interface Callback {
        fun onRecognizing(reason: Long, data: SpeechRecognizingData)
        fun onRecognized(reason: Long, data: SpeechRecognizedData)
        fun onSessionStopped()
    }

    private var callback: Callback? = null
    private val errors = ArrayList<MicrosoftErrData>()
    private var speechLang = ""
    private var running = false

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Drops the last recognizer (it holds one language) and the errors of the last session. */
    fun prepare() {
        MicrosoftRecognizer.closeRecognizer()
        running = false
        synchronized(errors) { errors.clear() }
    }

    fun getAvailableLanguages(): ArrayList<SpeechLangData> = LangUtils.getSpeechLangList()

    /** Sets the language ("en-US") and the subscription: the healthiest server found, else the first one. */
    fun configureKeys(lang: SpeechLangData) {
        speechLang = if (lang.accent.isEmpty()) lang.lang else "${lang.lang}-${lang.accent}"
        val keys = AppGlobals.runtimeCache.get("microsoft_server_key_mst") as? MicrosoftServerKeyData ?: return
        if (keys.optimalKey.isNotEmpty()) {
            MicrosoftRecognizer.initSubscription(keys.optimalKey, keys.optimalServer)
            return
        }
        val first = keys.keyMap.entries.firstOrNull() ?: return
        MicrosoftRecognizer.initSubscription(first.value, first.key)
    }

    fun getErrors(): ArrayList<MicrosoftErrData> = synchronized(errors) { ArrayList(errors) }

    fun getServerRegion(): String = MicrosoftRecognizer.region

    fun isIdle(): Boolean = !running

    fun startMicRecognition() {
        running = true
        MicrosoftRecognizer.createMicRecognizer(speechLang, this)
        MicrosoftRecognizer.startContinuousRecognition()
    }

    fun startFileRecognition(filePath: String) {
        running = true
        MicrosoftRecognizer.createFileRecognizer(speechLang, filePath, this)
        MicrosoftRecognizer.startContinuousRecognition()
    }

    fun stopSpeech() {
        MicrosoftRecognizer.stopContinuousRecognition()
    }

    /** Ends the session and lets go of the recognizer, its subscription and the callback. */
    fun reset() {
        stopSpeech()
        MicrosoftRecognizer.closeRecognizer()
        MicrosoftRecognizer.releaseConfig()
        running = false
        callback = null
        synchronized(errors) { errors.clear() }
    }

    override fun onRecognizing(speechResult: SpeechRecognitionEventArgs) {
        val result = speechResult.result
        callback?.onRecognizing(
            result.reason.value.toLong(),
            SpeechRecognizingData(result.duration.toLong(), result.text)
        )
    }

    override fun onRecognized(speechResult: SpeechRecognitionEventArgs) {
        val result = speechResult.result
        val data = SpeechRecognizedData(result.text, result.offset.toLong(), result.duration.toLong())
        data.words.addAll(parseWords(result.properties.getProperty(PropertyId.SpeechServiceResponse_JsonResult)))
        callback?.onRecognized(result.reason.value.toLong(), data)
    }

    override fun onCanceled(cancellation: SpeechRecognitionCanceledEventArgs) {
        synchronized(errors) {
            errors.add(MicrosoftErrData(cancellation.errorCode.value, cancellation.errorDetails ?: ""))
        }
    }

    override fun onSessionStarted(session: SessionEventArgs) {
        running = true
    }

    override fun onSessionStopped(session: SessionEventArgs) {
        running = false
        callback?.onSessionStopped()
    }

    /** The words of the best result in the service's detailed JSON ({"NBest":[{"Words":[...]}]}). */
    private fun parseWords(json: String): List<MicrosoftWordsData> {
        if (json.isEmpty()) return emptyList()
        return try {
            val best = JsonParser.parseString(json).asJsonObject.getAsJsonArray("NBest")?.firstOrNull()
                ?.asJsonObject ?: return emptyList()
            val words = best.getAsJsonArray("Words") ?: return emptyList()
            words.map { w ->
                val o = w.asJsonObject
                MicrosoftWordsData(
                    o.get("Word")?.asString ?: "",
                    o.get("Offset")?.asLong ?: 0,
                    o.get("Duration")?.asLong ?: 0,
                )
            }
        } catch (e: RuntimeException) {
            emptyList()
        }
    }
}
