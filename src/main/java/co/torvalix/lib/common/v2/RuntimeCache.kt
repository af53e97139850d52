package co.torvalix.lib.common.v2

import co.torvalix.lib.common.v2.bean.common.UserStudyLangData

/**
 * In-memory values kept for the life of the process (AppGlobals.runtimeCache): keyed entries
 * put as pairs and read back by key, and the user's study-language data by language code.
 */
class RuntimeCache {
    private val values = HashMap<String, Any?>()
    private val studyLangs = HashMap<String, UserStudyLangData>()

    /** Set when cached feed/comment data was changed locally. */
    var dirty: Boolean = false

    fun get(key: String): Any? = synchronized(values) { values[key] }

    fun put(pair: Pair<String, Any?>) {
        synchronized(values) { values[pair.first] = pair.second }
    }

    fun saveStudyLang(lang: String, data: UserStudyLangData?) {
        synchronized(studyLangs) {
            if (data == null) studyLangs.remove(lang) else studyLangs[lang] = data
        }
    }

    fun getStudyLangData(lang: String): UserStudyLangData? = synchronized(studyLangs) { studyLangs[lang] }
}
