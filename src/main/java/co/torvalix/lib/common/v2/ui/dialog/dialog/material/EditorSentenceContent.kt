/*
 * Renders one dialog sentence as a wrapping row of tappable words laid over a full-size background
 * whose color depends on whether the sentence is playing. DialogEditorSentenceRow stacks the
 * background and a FlowRow in one Box, then renders each word through DialogWordContent and
 * reports taps as a (sentenceIndex, wordIndex) pair. Both helpers read the same playingState, so
 * when the playing sentence or word changes, the background and the word colors recompose
 * together. Each word box also hosts WordEditorSwitchPopContent, which gets the shared
 * editorDataState and editorAction.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.material

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogWordData
import co.torvalix.lib.common.v2.bean.dialog.LocalPlayingSentenceData
import co.torvalix.lib.common.v2.bean.dialog.LocalWordEditorActionData
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.WordEditorSwitchPopContent
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import com.google.accompanist.flowlayout.FlowRow

import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.EditorAction

@Composable
fun DialogEditorSentenceRow(
    sentenceIndex: Int,
    sentenceData: TorvalixDialogSentenceData,
    playingState: State<LocalPlayingSentenceData?>,
    editorDataState: State<LocalWordEditorActionData?>,
    onClickEditorWord: (Int, Int) -> Unit,
    editorAction: EditorAction
) {
    Box {
        // Emitted before the FlowRow so it is painted underneath it; matchParentSize makes it take
        // the Box's size, which the FlowRow sets.
        DialogSentenceSpacerBack(sentenceIndex, playingState)

        FlowRow(
            Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
        ) {
            // wordIndex is the position in wordTokens, the same index that DialogWordContent
            // compares with the playing word index.
            sentenceData.wordTokens.forEachIndexed { wordIndex, wordData ->
                DialogWordContent(
                    sentenceIndex,
                    wordIndex,
                    wordData, playingState, onClick = {
                        onClickEditorWord(sentenceIndex, wordIndex)
                    }
                ) {
                    WordEditorSwitchPopContent(
                        sentenceIndex,
                        wordIndex,
                        editorDataState, editorAction
                    )
                }
            }
        }
    }
}

@Composable
private fun BoxScope.DialogSentenceSpacerBack(
    sentenceIndex: Int,
    playingState: State<LocalPlayingSentenceData?>
) {
    val playingData = playingState.value
    // Null playing data falls back to -1, so when nothing is playing the check is false for any
    // non-negative sentenceIndex.
    val playing = sentenceIndex == (playingData?.sentenceIndex ?: -1)
    Spacer(
        modifier = Modifier
            .matchParentSize()
            .background(
                if (playing) {
                    ColorTokens.A()
                } else {
                    ColorTokens.i()
                },
            )
    )
}

@Composable
private fun DialogWordContent(
    sentenceIndex: Int,
    wordIndex: Int,
    data: TorvalixDialogWordData,
    playingState: State<LocalPlayingSentenceData?>,
    onClick: () -> Unit,
    editorPop: @Composable BoxScope.() -> Unit
) {
    // Same -1 fallback as the spacer, so with nothing playing every non-negative word gets type 0.
    val playingData = playingState.value ?: LocalPlayingSentenceData(-1, -1)
    // 0: sentence not playing, 1: sentence playing, 2: this word playing
    val type = when {
        sentenceIndex == playingData.sentenceIndex -> {
            when {
                // The word index is only checked inside the playing sentence. With playing (2, 1):
                // sentence 2 word 1 gives 2, sentence 2 word 3 gives 1, and sentence 0 word 1
                // gives 0.
                wordIndex == playingData.wordIndex -> {
                    2
                }

                else -> {
                    1
                }
            }
        }

        else -> {
            0
        }
    }
    val modifier = Modifier.padding(3.dp)
    Box(
        modifier = (if (type == 2) {
            modifier
                .background(ColorTokens.i(), RoundedCornerShape(20))
        } else {
            modifier
        })
            .noneIndicationClickable(
                onClick = onClick
            )
            .padding(start = 5.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
        contentAlignment = Alignment.Center
    ) {
        customText(
            text = data.word,
            color = when (type) {
                2 -> ColorTokens.w()
                1 -> ColorTokens.o()
                else -> ColorTokens.r()
            },
            fontSize = 20.sp,
            textStyle = AppTheme.a().titleMedium
        )
        // Called after the text in the same Box, so it draws above the word.
        editorPop()
    }
}
