package unnamed

import android.media.MediaPlayer

/** The one MediaPlayer of the word review's pronunciation audio (AnswerQuestionsViewModel), so a new sound replaces the last. */
object AudioPlayerHolder {
    var player: MediaPlayer? = null
}
