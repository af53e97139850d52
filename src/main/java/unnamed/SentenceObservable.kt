package unnamed

import co.torvalix.lib.common.v2.bean.dialog.LocalDialogPlayingData
import java.util.Observable

/**
 * The sentence list's shared state (DialogSentenceAdapter): each attached sentence row observes it
 * (DialogSentenceViewHolder.observer) and gets the text size as a Float, the playing cut as
 * LocalDialogPlayingData and the translation visibility as a Boolean.
 */
class SentenceObservable : Observable() {
    fun updateProgress(progress: Float) = tell(progress)

    fun updatePlaying(data: LocalDialogPlayingData) = tell(data)

    fun setTranslationVisible(visible: Boolean) = tell(visible)

    private fun tell(arg: Any) {
        setChanged()
        notifyObservers(arg)
    }
}
