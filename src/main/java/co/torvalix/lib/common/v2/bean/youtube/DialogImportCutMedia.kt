package co.torvalix.lib.common.v2.bean.youtube

/** The media a cut produced, kept field for field as the server sent it and handed on to the upload. */
class DialogImportCutMedia : LinkedHashMap<String, Any?>()
