package unnamed

/**
 * The original-sentence head of a translation list (TranslationTitleViewHolder): play the sentence's
 * range, pick another language, and the languages of the sentence and of its translations.
 * TranslationTextListFragment implements it (through TranslationActionListener).
 */
interface SentenceActionListener {
    fun onRangeChanged(firstItem: Long, lastItem: Long)

    fun showLangPicker()

    fun getTransFromLang(): String

    fun getCurrentLang(): String
}
