/*
 * Builds the caption-editing screen from CaptionsEditorViewModel: an audio track editor on top, a
 * scrolling list of sentence rows, and an editor dialog. All three observe editorActionLive and
 * send user input through one SentenceEditCallback, which passes it to the model. Word selection
 * in a row goes straight to model.selectWord.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel

import co.torvalix.lib.common.v2.ui.dialog.dialog.material.DialogEditorSentenceRow
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel

/**
 * 编辑器场景
 * @param model CaptionsEditorViewModel
 */
@Composable
fun EditSentenceScene(model: CaptionsEditorViewModel = viewModel()) {
    // Null until the LiveData holds a value, so the list starts empty.
    val sentenceList by model.sentencesLive.observeAsState()
    // Made again on each recomposition, but it only holds the model, so every child still reaches
    // the same view model.
    val actionCallback = SentenceEditCallback(model)

    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        WordEditorAudioTrackContent(model.editorActionLive.observeAsState(), actionCallback)

        // weight(1f) gives the list the height left under the audio track editor, so only the rows
        // scroll.
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            // Each row gets its index as the row argument it later passes to selectWord.
            itemsIndexed(sentenceList ?: ArrayList()) { index, item ->
                DialogEditorSentenceRow(
                    index,
                    item,
                    model.playingSentenceLive.observeAsState(),
                    model.editorActionLive.observeAsState(),
                    { row, sentence ->
                        model.selectWord(row, sentence)
                    },
                    actionCallback
                )
            }
        }
    }

    // Called after the Column, outside it, and shown from the same editorActionLive state.
    WordEditorDialogScene(
        model.editorActionLive.observeAsState(),
        actionCallback
    )
}
