package unnamed

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

/**
 * Reads text aloud with the system's text-to-speech engine, in the language given to init.
 */
class TtsRepository {
    private var tts: TextToSpeech? = null
    private var ready = false
    private var pending: String? = null

    fun init(context: Context, lang: String) {
        if (tts != null) return
        tts = TextToSpeech(context.applicationContext) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                tts?.language = Locale.forLanguageTag(lang)
                pending?.let { speak(it) }
            }
            pending = null
        }
    }

    /** Speaks the text; before the engine is ready the last text waits for it. */
    fun speak(text: String) {
        val engine = tts
        if (engine == null || !ready) {
            pending = text
            return
        }
        engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, text.hashCode().toString())
    }

    fun stop() {
        pending = null
        tts?.stop()
    }
}
