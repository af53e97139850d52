package unnamed

/**
 * Taps on a row of the translation contribution history: the "more / hide" toggle (the row's
 * expanded flag is already flipped) and the row itself.
 */
interface TranslationHistoryListener {
    fun onExtendChanged()

    fun onTranslationClick(dialogHash: String, toLang: String)
}
