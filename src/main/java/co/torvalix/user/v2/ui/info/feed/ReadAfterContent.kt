/*
 * Renders one read-after feed card: a large player for the item's own media with a small inset
 * player for its dialog, the current sentence, a full-card tap overlay, a mute control and a
 * rating row underneath. Two MediaActionControl instances, remembered per readAfterData, drive the
 * two players. The main player's position is collected as state and passed to
 * CheckPlayingSentenceEffect together with the currentSentence state that the sentence box reads.
 * Both controls are also handed to ControlMediaPlayerEffect with this card's feedIndex and
 * showIndexState. Tapping the card resets whichever player is playing before onClickOpenReadAfter
 * runs.
 */
package co.torvalix.user.v2.ui.info.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.components.TorvalixMask
import co.torvalix.lib.common.media.material.TorvalixMediaPlayerContent
import co.torvalix.lib.common.media.material.MediaActionControl
import co.torvalix.lib.common.v2.bean.media.LocalMediaPlayerData
import co.torvalix.lib.common.v2.bean.user.UserReadAfterFeedData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.R
import co.torvalix.user.v2.ui.info.CheckPlayingSentenceEffect
import co.torvalix.user.v2.ui.info.ControlMediaPlayerEffect
import co.torvalix.user.v2.ui.info.MuteFlagWeight
import co.torvalix.user.v2.ui.info.UserReadAfterFeedSentenceBox

import java.text.DecimalFormat

import unnamed.ColorTokens

@Composable
fun ReadAfterContent(
    feedIndex: Int,
    showIndexState: State<Int>,
    readAfterData: UserReadAfterFeedData,
    muteFlag: MutableState<Boolean>,
    onClickOpenReadAfter: () -> Unit,
    onMuteClick: () -> Unit
) {
    // Keyed on readAfterData, so a different item gets fresh controls, while recompositions with
    // the same item keep the existing ones. This one drives the large main player.
    val mediaPlayControl = remember(readAfterData) { mutableStateOf(MediaActionControl()) }
    // Drives the small inset player for the dialog media, separately from the main player so each
    // can be reset or have its volume set on its own.
    val dialogPlayControl = remember(readAfterData) { mutableStateOf(MediaActionControl()) }
    // Starts at the first sentence, or null when sentences is null or empty. It is keyed on
    // readAfterData.
    val currentSentence = remember(readAfterData) {
        mutableStateOf(readAfterData.dialog.sentences?.firstOrNull())
    }
    // Reads the position of the control held at this composition. The value is only assigned
    // inside remember, so the flow stays the same until readAfterData changes.
    val playingPositionState = mediaPlayControl.value.position.collectAsState()

    // kind 10 plays as media type 1, kind 11 as media type 2; anything else renders nothing
    val mediaType = when (readAfterData.kind) {
        10 -> 1
        11 -> 2
        else -> return
    }

    // The main player uses the item's own hash with the mapped type, but takes the dialog's
    // bkgColor as its cover colour, falling back to an empty string when it is null.
    val mediaPlayerData = LocalMediaPlayerData(mediaType, readAfterData.hash)
    mediaPlayerData.readAfterMediaFlag = true
    mediaPlayerData.coverBkgColor = readAfterData.dialog.bkgColor ?: ""

    // The inset player is the reverse: it uses the dialog's own type and hash, and the item's
    // bkgColor as its cover colour.
    val dialogMediaPlayerData = LocalMediaPlayerData(
        readAfterData.dialog.mediaType,
        readAfterData.dialog.hash
    )
    dialogMediaPlayerData.readAfterMediaFlag = false
    dialogMediaPlayerData.coverBkgColor = readAfterData.bkgColor ?: ""

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Children stack in order, with later ones drawn above earlier ones. The mute control is
        // placed after the transparent overlay so it sits on top of it. The box height is the full
        // width divided by 1.618123.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 13.dp, end = 21.dp)
                .aspectRatio(1.618123f)
                .clip(RoundedCornerShape(11.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            TorvalixMediaPlayerContent(mediaPlayControl.value, mediaPlayerData, muteFlag.value)

            // This is a 91dp inset at the top-end corner, 18dp from the top and 17dp from the end,
            // layered over the main player.
            Box(
                modifier = Modifier
                    .padding(top = 18.dp, end = 17.dp)
                    .size(91.dp)
                    .align(Alignment.TopEnd)
                    .clip(RoundedCornerShape(7.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                TorvalixMediaPlayerContent(dialogPlayControl.value, dialogMediaPlayerData, muteFlag.value)
                TorvalixMask(modifier = Modifier.fillMaxSize(), mode = 1)
            }

            // Shows whatever currentSentence holds. At first that is the first sentence, and it
            // changes only through CheckPlayingSentenceEffect.
            UserReadAfterFeedSentenceBox(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 18.dp, end = 57.dp, bottom = 18.dp),
                playingSentenceState = currentSentence
            )

            // The overlay fills the card, so a tap anywhere except on the mute control lands here.
            // Both players are reset, if playing, before the open callback runs.
            Surface(modifier = Modifier
                .fillMaxSize()
                .clickable {
                    if (mediaPlayControl.value.isPlaying) {
                        mediaPlayControl.value.emitReset()
                    }
                    if (dialogPlayControl.value.isPlaying) {
                        dialogPlayControl.value.emitReset()
                    }
                    onClickOpenReadAfter()
                }, color = Color.Transparent) {
                // 点击遮罩层
            }

            // Only the dialog control gets setVolume here. The main player receives muteFlag.value
            // as a parameter on the next recomposition.
            MuteFlagWeight(muteFlag = muteFlag, modifier = Modifier.align(Alignment.BottomEnd)) {
                dialogPlayControl.value.setVolume(muteFlag.value)
                onMuteClick()
            }
        }

        Row(
            modifier = Modifier.padding(top = 11.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With no ratings, only the placeholder string is shown. With ratings, rate is divided
            // by 10 and formatted with "#.0": 45 gives "4.5", 5 gives ".5", and a rate of 0 leaves
            // the score text empty while the count still shows.
            if (readAfterData.ratings > 0) {
                val rateScore = if (readAfterData.rate > 0) {
                    DecimalFormat("#.0").format(readAfterData.rate / 10.0).toString()
                } else ""
                customText(
                    text = rateScore,
                    color = ColorTokens.primaryTextColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold
                )

                customText(
                    text = "${readAfterData.ratings}人评分",
                    modifier = Modifier.padding(start = 6.dp),
                    color = ColorTokens.secondaryTextColor(),
                    fontSize = 13.sp
                )
            } else {
                customText(
                    text = stringResource(R.string.dialog_repeat_reated_none),
                    modifier = Modifier.padding(start = 6.dp),
                    color = ColorTokens.secondaryTextColor(),
                    fontSize = 13.sp
                )
            }
        } // end Row

    } // end col

    // No fifth argument is passed; both controls are given as they were at this composition.
    ControlMediaPlayerEffect(feedIndex, showIndexState, mediaPlayControl.value, dialogPlayControl.value, null)

    // A null sentence list becomes an empty list. Position comes only from the main player, so
    // sentence tracking follows the main media and not the dialog player.
    CheckPlayingSentenceEffect(
        readAfterData.dialog.sentences ?: arrayListOf(),
        playingPositionState,
        currentSentence,
        null,
        null
    )
}
