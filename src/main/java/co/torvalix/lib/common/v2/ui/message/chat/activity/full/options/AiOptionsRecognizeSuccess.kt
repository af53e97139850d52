/*
 * Renders the panel shown after speech is recognized: a header with a close control, the
 * recognized sentence with its translation, then a bulleted list of suggested answers. Each entry
 * goes through TranslateAndContextItem, which on tap toggles text-to-speech through the shared
 * FullLiveViewModel and animates a speaker icon with SpeakerAnimationTask. The item keeps its own
 * remembered playing flag and icon frame, and the timer task writes into those same MutableState
 * objects.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full.options

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.RecognizedList
import co.torvalix.lib.common.v2.bean.message.RecognizedListAnswer
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import java.util.Timer

import unnamed.ColorTokens

/**
 * The text and transText of the RecognizedList form the lead entry, and its answer list supplies
 * the bullet rows; the panel's height is fixed at 3/4 of the available width.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun AiOptionsRecognizeSuccess(data: RecognizedList, fullViewModel: FullLiveViewModel) {
    Column(
        Modifier
            .fillMaxWidth()
            .aspectRatio(4f / 3f)
            .background(color = ColorTokens.panelBackground())
            .padding(horizontal = 17.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            AiIconAndTextRow(text = R.string.calling_ai_btn_suggest)
            // Tapping the 15 dp close icon only calls sendAiOff on the view model; no local state
            // is cleared here.
            Image(
                painter = painterResource(id = R.mipmap.l10_icon_close_02),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .noneIndicationClickable(
                        onClick = {
                            fullViewModel.sendAiOff()
                        },
                    )
            )
        }

        SizeBox(20)

        // fillMaxSize lets the list take the height left in the 4:3 panel below the header and the
        // 20 spacer, and scroll within it.
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                // The recognized text is wrapped in literal quotes, so the string passed to
                // speakText for this entry includes them; isPlaying is forced false so the entry
                // starts idle.
                val answer = RecognizedListAnswer("\"${data.text}\"", data.transText).apply { isPlaying = false }
                TranslateAndContextItem(
                    data = answer,
                    fullViewModel = fullViewModel
                )
                SizeBox(10)
            }
            // One row per answer, in list order, each preceded by 14 of space and led by a 5 dp
            // round dot; an empty answer list leaves only the lead entry.
            items(data.answer) { answer ->
                SizeBox(14)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Surface(
                        modifier = Modifier
                            .size(5.dp),
                        shape = CircleShape,
                        color = ColorTokens.primaryText()
                    ) {}

                    SizeBox(15)
                    TranslateAndContextItem(data = answer, fullViewModel = fullViewModel)
                }
            }
        }
    }
}

/**
 * Tapping the row flips a local playing flag and starts or stops speech to match it. The flag is
 * seeded from data.isPlaying only on first composition because remember has no key, so later
 * changes to that field are not picked up.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun TranslateAndContextItem(
    data: RecognizedListAnswer, fullViewModel: FullLiveViewModel,
) {
    val isPlaying = remember {
        mutableStateOf(data.isPlaying)
    }
    // Holds the current speaker frame, which is shown only while playing; SpeakerAnimationTask
    // replaces it from the Timer's own thread.
    val speakerImage = remember {
        mutableStateOf(R.mipmap.repeat_speaker_s_green_0)
    }
    Row(
        Modifier
            .fillMaxWidth()
            .noneIndicationClickable(
                onClick = {
                    isPlaying.value = !isPlaying.value
                    if (isPlaying.value) {
                        fullViewModel.speakText(data.text)
                    } else {
                        fullViewModel.stopTtsPlayback()
                    }
                }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            customText(
                text = data.text,
                color = if (isPlaying.value) ColorTokens.accent() else ColorTokens.primaryText(),
                maxLines = 15,
                fontSize = 15.sp
            )

            // The translation line and its 2 of spacing are left out when transText is empty, so
            // such an entry shows a single line.
            if (data.transText.isNotEmpty()) {
                SizeBox(2)
                customText(
                    text = data.transText,
                    color = ColorTokens.secondaryText(),
                    maxLines = 15,
                    fontSize = 13.sp
                )
            }

        }
        // While idle the icon is pinned to frame 0, whatever speakerImage holds.
        Image(
            painter = painterResource(id = if (isPlaying.value) speakerImage.value else R.mipmap.repeat_speaker_s_green_0),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
        )
    }
    // The effect is keyed on the remembered state object, which never changes, so frame updates do
    // not restart it. When isPlaying turns false this branch leaves composition and onDispose
    // cancels any pending timer. For example, a tap at t=0 shows frame 0, the task sets frame 1 at
    // 1000 ms, and frame 1 then stays while playing.
    if (isPlaying.value) {
        // Advances the speaker animation frame once after a second
        DisposableEffect(speakerImage) {
            val timer = Timer()
            timer.schedule(
                SpeakerAnimationTask(isPlaying = isPlaying, image = speakerImage),
                1000
            )
            onDispose { timer.cancel() }
        }
    }


}
