package unnamed

import co.torvalix.lib.common.v2.bean.media.SpeechLangData

/** The language list of LangSelectDialog (SpeechLangAdapters' rows): a tapped row and which language is chosen. */
interface SpeechLangCallback {
    fun onLangClick(langData: SpeechLangData)

    fun isLangSelected(lang: String): Boolean
}
