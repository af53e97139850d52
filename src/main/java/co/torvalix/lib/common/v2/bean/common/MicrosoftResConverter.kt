package co.torvalix.lib.common.v2.bean.common

import co.torvalix.lib.common.v2.bean.microsoft.MicosoftJsonRes

/**
 * A speech job's captions (Microsoft's transcription json) as dialog sentences: one sentence a
 * recognized phrase, in time order, its words from the best candidate; times from 100 ns ticks to ms.
 */
fun microsoftResToTorvalixDialogSentenceData(res: MicosoftJsonRes): ArrayList<TorvalixDialogSentenceData> {
    val list = ArrayList<TorvalixDialogSentenceData>()
    res.recognizedPhrases.sortedBy { it.offsetInTicks }.forEach { phrase ->
        val best = phrase.nBest.firstOrNull() ?: return@forEach
        val words = ArrayList<TorvalixDialogWordData>()
        best.words.forEach { w ->
            words.add(
                TorvalixDialogWordData(
                    (w.offsetInTicks / 10_000).toLong(),
                    ((w.offsetInTicks + w.durationInTicks) / 10_000).toLong(),
                    w.word,
                    null
                )
            )
        }
        if (words.isEmpty()) return@forEach
        val start = (phrase.offsetInTicks / 10_000).toLong()
        val stop = ((phrase.offsetInTicks + phrase.durationInTicks) / 10_000).toLong()
        list.add(TorvalixDialogSentenceData(start, stop, words))
    }
    return list
}
