/*
 * Converts a speech recognition result into lists of sentence and word timings for the app. For
 * each recognized phrase it keeps the single most confident candidate. It turns that candidate's
 * words into word entries with millisecond times and formatted text, then wraps them in one
 * sentence entry timed from the phrase itself. Sentences keep the input phrase order. A phrase
 * with no candidates still yields a sentence, with an empty word list.
 */
package co.torvalix.lib.common.v2.bean.common;

import co.torvalix.lib.common.v2.bean.microsoft.MicosoftJsonRes;
import co.torvalix.lib.common.v2.bean.microsoft.NBest;
import co.torvalix.lib.common.v2.bean.microsoft.RecognizedPhrase;
import co.torvalix.lib.common.v2.bean.microsoft.Word;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.WordTextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDataKt {
    public static final ArrayList<TorvalixDialogSentenceData> microsoftResToTorvalixDialogSentenceData(MicosoftJsonRes data) {
        Intrinsics.checkNotNullParameter(data, "data");
        ArrayList<TorvalixDialogSentenceData> sentences = new ArrayList<>();
        for (RecognizedPhrase phrase : data.getRecognizedPhrases()) {
            ArrayList<TorvalixDialogWordData> words = new ArrayList<>();
            // Pick the candidate with the highest confidence
            Iterator<NBest> candidates = phrase.getNBest().iterator();
            NBest best;
            if (!candidates.hasNext()) {
                best = null;
            } else {
                best = candidates.next();
                if (candidates.hasNext()) {
                    double confidence = best.getConfidence();
                    do {
                        NBest candidate = candidates.next();
                        double candidateConfidence = candidate.getConfidence();
                        // The strict comparison keeps the earlier candidate on a tie, so
                        // confidences 0.8, 0.9 and 0.9 select the second candidate.
                        if (Double.compare(confidence, candidateConfidence) < 0) {
                            best = candidate;
                            confidence = candidateConfidence;
                        }
                    } while (candidates.hasNext());
                }
            }
            if (best != null) {
                for (Word word : best.getWords()) {
                    double durationInTicks = word.getDurationInTicks();
                    // Ticks are 100 ns, so 10000 ticks make one millisecond
                    double ticksPerMillisecond = 10000;
                    double wordEnd = (word.getDurationInTicks() + word.getOffsetInTicks()) / ticksPerMillisecond;
                    // Word text passes through WordTextHelper.formatWord before storage, and the
                    // last two arguments are always null and an empty string.
                    words.add(new TorvalixDialogWordData((long) (durationInTicks / ticksPerMillisecond), (long) wordEnd, WordTextHelper.formatWord(word.getWord()), null, ""));
                }
            }
            double offsetInTicks = phrase.getOffsetInTicks();
            double ticksPerMillisecond = 10000;
            // Phrase times truncate to whole milliseconds. An offset of 25,000,000 ticks and a
            // duration of 30,000,000 ticks give a start of 2500 and an end of 5500.
            double phraseEnd = (phrase.getOffsetInTicks() + phrase.getDurationInTicks()) / ticksPerMillisecond;
            sentences.add(new TorvalixDialogSentenceData((long) (offsetInTicks / ticksPerMillisecond), (long) phraseEnd, words));
        }
        return sentences;
    }
}
