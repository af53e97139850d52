package unnamed

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.DialogRecordChangeData
import co.torvalix.lib.common.v2.bean.dialog.EditRecordSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalMediaData
import co.torvalix.lib.common.v2.bean.dialog.PlayRecordSentenceData
import co.torvalix.lib.common.v2.bean.dialog.RecognizeItemData
import co.torvalix.lib.common.v2.bean.dialog.RecordFileData
import co.torvalix.lib.common.v2.bean.media.SpeechRecognizedData
import co.torvalix.lib.common.v2.repository.dialog.DraftDialogRepository

/**
 * The clips of a dialog being recorded (one a record page, in order) with the sentences recognized in
 * each, times in ms within the clip. Recognized sentences wait for their page's clip to be saved.
 * "List index" counts the sentences of all pages in order, as the recognized list shows them.
 */
class RecordAction(private val draftRepository: DraftDialogRepository) {

    private val files = ArrayList<RecordFileData>()
    private var pendingPage = -1
    private val pendingSentences = ArrayList<TorvalixDialogSentenceData>()

    /** A new clip is about to be recorded to [path]: sentences recognized from now on belong to it. */
    fun prepareRecord(path: String) {
        pendingPage = -1
        pendingSentences.clear()
    }

    /** One sentence the recognizer finished on page [recordPage] (offsets in 100 ns ticks). */
    fun saveRecognized(recordPage: Int, data: SpeechRecognizedData) {
        if (recordPage != pendingPage) {
            pendingPage = recordPage
            pendingSentences.clear()
        }
        if (data.text.isBlank()) return
        val start = data.offset / TICKS_PER_MS
        val stop = (data.offset + data.duration) / TICKS_PER_MS
        val words = ArrayList<TorvalixDialogWordData>()
        if (data.words.isNotEmpty()) {
            data.words.forEach {
                words.add(TorvalixDialogWordData(it.Offset / TICKS_PER_MS, (it.Offset + it.Duration) / TICKS_PER_MS, it.Word, null))
            }
        } else {
            // No word timing: the sentence's time is shared evenly by its words.
            val parts = data.text.trim().split(Regex("\\s+"))
            val step = (stop - start) / parts.size
            parts.forEachIndexed { i, w ->
                val wordStop = if (i == parts.lastIndex) stop else start + (i + 1) * step
                words.add(TorvalixDialogWordData(start + i * step, wordStop, w, null))
            }
        }
        pendingSentences.add(TorvalixDialogSentenceData(start, stop, words))
    }

    /** The number of sentences recognized on [recordPage]. */
    fun getRecognizeResult(recordPage: Int): Int =
        if (recordPage == pendingPage) pendingSentences.size else files.getOrNull(recordPage)?.sentenceData?.size ?: 0

    /** Keeps the clip of [recordPage] with the sentences recognized in it. */
    fun saveRecordFile(recordPage: Int, filePath: String, duration: Long) {
        val file = RecordFileData(filePath).apply {
            this.duration = duration
            if (recordPage == pendingPage) sentenceData.addAll(pendingSentences)
        }
        if (recordPage in files.indices) files[recordPage] = file else files.add(file)
        pendingPage = -1
        pendingSentences.clear()
    }

    fun getRecordFile(recordPage: Int): RecordFileData? = files.getOrNull(recordPage)

    /** Drops the clip of [recordPage]; the later pages move up one. */
    fun removeRecord(recordPage: Int) {
        if (recordPage in files.indices) files.removeAt(recordPage)
        if (recordPage == pendingPage) {
            pendingPage = -1
            pendingSentences.clear()
        }
    }

    /** The length of all clips kept, in ms. */
    fun getDuration(): Long = files.sumOf { it.duration }

    fun getMediaFileList(): ArrayList<LocalMediaData> {
        var before = 0L
        return files.mapTo(ArrayList()) {
            LocalMediaData(it.recordPath, it.duration, before).also { _ -> before += it.duration }
        }
    }

    /** Every sentence, in the recognized list's order. */
    fun getRecognizeList(): ArrayList<RecognizeItemData> {
        val list = ArrayList<RecognizeItemData>()
        files.forEachIndexed { page, file ->
            file.sentenceData.forEach { s ->
                list.add(RecognizeItemData(true, textOf(s), page).apply {
                    sentenceStart = s.cutStart
                    sentenceStop = s.cutStop
                })
            }
        }
        return list
    }

    /** The sentences of all clips as one dialog: each clip's times shifted by the clips before it. */
    fun getSentenceList(): ArrayList<TorvalixDialogSentenceData> {
        val list = ArrayList<TorvalixDialogSentenceData>()
        var offset = 0L
        files.forEach { file ->
            file.sentenceData.forEach { s ->
                val words = s.wordTokens.mapTo(ArrayList()) {
                    TorvalixDialogWordData(it.start + offset, it.stop + offset, it.word, it.dict, it.pron)
                }
                list.add(TorvalixDialogSentenceData(s.cutStart + offset, s.cutStop + offset, words))
            }
            offset += file.duration
        }
        return list
    }

    /** The sentence at [listIndex] with the sentences of its page, for editing; null past the end. */
    fun getEditSentence(listIndex: Int): EditRecordSentenceData? {
        val (page, index) = locate(listIndex) ?: return null
        val sentences = files[page].sentenceData
        return EditRecordSentenceData(listIndex, page, index).apply {
            sentenceList = sentences
            sentenceData = sentences[index]
        }
    }

    /** The edited sentences replace those of the edited sentence's page. */
    fun applyEditSentence(edit: EditRecordSentenceData, sentences: ArrayList<TorvalixDialogSentenceData>) {
        val file = files.getOrNull(edit.recordPage) ?: return
        file.sentenceData = ArrayList(sentences)
    }

    /** The clip and time range of the sentence at [listIndex]; null past the end. */
    fun getPlayRecord(listIndex: Int): PlayRecordSentenceData? {
        val (page, index) = locate(listIndex) ?: return null
        val file = files[page]
        val sentence = file.sentenceData[index]
        return PlayRecordSentenceData(listIndex, page, index).apply {
            mediaStart = sentence.cutStart
            mediaStop = sentence.cutStop
            mediaPath = file.recordPath
        }
    }

    suspend fun saveDraft(data: DialogRecordChangeData): Boolean =
        draftRepository.saveDraft(data, ArrayList(files))

    private fun locate(listIndex: Int): Pair<Int, Int>? {
        if (listIndex < 0) return null
        var rest = listIndex
        files.forEachIndexed { page, file ->
            if (rest < file.sentenceData.size) return page to rest
            rest -= file.sentenceData.size
        }
        return null
    }

    private fun textOf(s: TorvalixDialogSentenceData): String = s.wordTokens.joinToString(" ") { it.word }

    private companion object {
        const val TICKS_PER_MS = 10_000L
    }
}
