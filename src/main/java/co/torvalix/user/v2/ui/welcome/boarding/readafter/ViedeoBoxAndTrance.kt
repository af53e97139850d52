/*
 * Shows a square media player for a dialog intro and, when the intro has a first sentence, a
 * fixed-height scrollable sentence view below it. The caller owns the intro and player control as
 * MutableState holders. The player's position flow is collected as state and passed to the
 * sentence view, along with a remembered translated-sentence id that starts at 0.
 * TorvalixMediaPlayerContent calls onVideoPlayOver.
 */
package co.torvalix.user.v2.ui.welcome.boarding.readafter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.media.material.TorvalixMediaPlayerContent
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.bean.common.TorvalixDialogSentenceData
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.bean.user.DialogIntro
import co.torvalix.user.v2.ui.info.TorvalixSentenceContent

import unnamed.AppUrls

@Composable
fun ViedeoBoxAndTrance(
    dialogIntroDataValue: MutableState<DialogIntro?>,
    mediaPlayerControl: MutableState<MediaActionControl>,
    onVideoPlayOver: () -> Unit,
) {
    // Returns before any remember call, so nothing is shown while the intro is null.
    val dialogIntroData = dialogIntroDataValue.value ?: return

    // remember has no key, so the first sentence is read only once; a later intro with other
    // sentences does not replace it while this stays composed. getOrNull(0) gives null for an
    // empty list, and a null sentences list also gives null; either way the sentence area is
    // hidden.
    val sentence = remember {
        mutableStateOf<TorvalixDialogSentenceData?>(dialogIntroData.sentences?.getOrNull(0))
    }
    val transSentenceId = remember {
        mutableStateOf(0)
    }
    // Each new position emitted by the player recomposes this function, so the sentence view can
    // follow playback.
    val mediaPosition =
        mediaPlayerControl.value.position.collectAsState()

    // Built again on every recomposition; the cover URL comes from the media hash, and a missing
    // background colour becomes an empty string.
    val mediaText = LocalMediaPlayerData(
        dialogIntroData.mediaType,
        dialogIntroData.hash,
    ).also {
        it.coverPath = AppUrls.getThumbnailUrl(it.mediaHash)
        it.coverBkgColor =
            dialogIntroData.bkgColor
                ?: ""
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(11.dp))
            .padding(horizontal = 46.dp, vertical = 0.dp)
            .aspectRatio(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TorvalixMediaPlayerContent(
            mediaPlayerControl.value,
            mediaText,
            modifier = Modifier
                .clip(RoundedCornerShape(11.dp))
                .aspectRatio(1f),
            onVideoPlayOver = onVideoPlayOver
        )
    }
    sentence.value?.let {
        Spacer(modifier = Modifier.height(11.dp))
        // Equal min and max fix the height at 100.dp, so longer sentence content scrolls inside
        // it.
        LazyColumn(
            modifier = Modifier.heightIn(min = 100.dp, max = 100.dp)
        ) {
            item {
                TorvalixSentenceContent(
                    Modifier.padding(horizontal = 23.dp),
                    dialogIntroData.lang,
                    true,
                    it,
                    mediaPosition,
                    transSentenceId,
                    dialogIntroData.translations,
                )
            }
        }
    }
}
