/*
 * Immutable counts of translations, top translations, watched dialogs, created audios and videos,
 * and reads, plus one Double read average rate.
 */
package co.torvalix.lib.common.v2.bean.common

data class LanguageLevelDetailData(
    val translationsFrom: Int,
    val topTranslationsFrom: Int,
    val translationsTo: Int,
    val topTranslationsTo: Int,
    val watchedDialogs: Int,
    val createdAudios: Int,
    val createdVideos: Int,
    val reads: Int,
    val readAvgRate: Double,
)
