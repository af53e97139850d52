/*
 * Shows a card for an AI suggestion while it is still being generated: a header row, the
 * recognized text in quotes, and a "generating" line that ends in an animated dot string. A Timer
 * started in LaunchedEffect runs RecognizingTickTask, which rotates the shared MutableState, and
 * each change redraws the status line. The timer is cancelled when the composable leaves
 * composition.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.RecognizedList
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText

import java.util.Timer

import kotlinx.coroutines.awaitCancellation

import unnamed.AppColors

@Composable
fun AiOptionsRecognizing(data: RecognizedList) {
    //正在识别中的文本
    val statusText = remember { mutableStateOf(".") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.cardBackground)
            .padding(horizontal = 17.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AiIconAndTextRow(R.string.calling_ai_btn_suggest)
        SizeBox(20)
        customText(
            text = "\"${data.text}\"",
            fontSize = 15.sp,
            color = AppColors.textPrimary
        )

        SizeBox(10)
        customText(
            text = stringResource(id = R.string.calling_ai_desc_generating) + " " + statusText.value,
            fontSize = 15.sp,
            color = AppColors.textSecondary
        )
    }


    // Keyed on the remembered state object, which stays the same across recompositions, so only
    // one timer is created per entry into composition.
    LaunchedEffect(statusText) {
        val timerTask = RecognizingTickTask(statusText)
        // This overload runs the task every 2000 ms, starting 2000 ms later, on the Timer's own thread.
        val timer = Timer()
        timer.schedule(timerTask, 2000, 2000)
        try {
            // Suspends until the effect is cancelled, which keeps the timer alive exactly as long
            // as the composable is shown.
            awaitCancellation()
        } finally {
            // Stops further ticks once the composable is gone.
            timer.cancel()
        }
    }
}
