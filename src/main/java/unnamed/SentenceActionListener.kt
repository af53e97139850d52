package unnamed

/**
 * The original-sentence head of a translation list (TranslationTitleViewHolder and the tail row under it):
 * play the sentence's range, pick another language, open the input for one's own translation, and the
 * languages of the sentence and of its translations.
 * TranslationTextListFragment implements it (through TranslationActionListener).
 */
interface SentenceActionListener {
    fun onRangeChanged(firstItem: Long, lastItem: Long)

    fun showLangPicker()

    fun showInputDialog()

    fun getTransFromLang(): String

    fun getCurrentLang(): String
}
