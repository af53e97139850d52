package unnamed

/**
 * The interface-language list's host (InterfaceLangFragment): which language is selected, and a
 * tap on a row.
 */
interface LanguageSelectionListener {
    fun isSelectedLang(lang: String): Boolean

    fun onLanguageSelected(lang: String)
}
