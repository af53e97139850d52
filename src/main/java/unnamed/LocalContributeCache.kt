package unnamed

import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData

/**
 * The contribute task list's local state: how a task kind is listed (a "topic" list starts with the
 * record-your-own entry, "translation" tasks are kept here as they arrive) and the translation tasks
 * received, by their hash.
 */
object LocalContributeCache {

    private val translations = LinkedHashMap<String, TranslationContributeData>()

    /** 0: topic tasks, 1: translation tasks, -1: any other kind. */
    fun kindStatus(kind: String): Int = when (kind) {
        "topic" -> 0
        "translation" -> 1
        else -> -1
    }

    fun saveTranslation(data: TranslationContributeData?) {
        data ?: return
        synchronized(translations) { translations[data.hash ?: ""] = data }
    }
}
