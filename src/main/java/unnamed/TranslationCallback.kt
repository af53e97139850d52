package unnamed

/**
 * The page hosting the translation history list: opens a dialog's translation page.
 */
interface TranslationCallback {
    fun openTranslationDetail(dialogHash: String, toLang: String)
}
