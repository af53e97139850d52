/*
 * Renders, in Compose, a white card that summarizes a finished call from the info held by a
 * CaptainCallDetailViewModel. It reads that info on each composition and uses its status to pick
 * which participant to name. It then stacks a header row with avatar and name, an optional quoted
 * reason and an optional duration line. No state is kept here.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import android.text.TextUtils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.message.compose.RoundUserAvatar
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel

import unnamed.ColorTokens

/**
 * 展示呼叫结束信息：挂断方、挂断原因和通话时长
 */
@Composable
internal fun StopCaptainCall(viewModel: CaptainCallDetailViewModel) {
    // With no info, the composable emits nothing at all.
    val info = viewModel.getInfo() ?: return

    // Only statuses -4 and -3 render anything; any other status leaves out the whole card.
    if (info.status != -4 && info.status != -3) return
    // Status -4 shows the captain as the named party, and -3 shows the caller.
    val response: SimpleUserNetResponse = if (info.status == -4) info.captain else info.caller

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(horizontal = 23.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null thumbnail becomes an empty string; the hash and a 19dp size are passed to the
            // avatar as given.
            RoundUserAvatar(response.imgThumb ?: "", response.hash, 19.dp)
            Spacer(Modifier.width(5.dp))
            customText(
                text = String.format(stringResource(R.string.call_detail_hangup_title), response.name),
                color = ColorTokens.bodyTextColor(),
                fontSize = 17.sp, fontWeight = FontWeight.SemiBold,
            )
        }
        val stopMessage = info.stop
        // isEmpty is true for both null and "", so a missing stop object or an empty message skips
        // the reason and its spacer.
        if (!TextUtils.isEmpty(stopMessage?.message)) {
            Spacer(Modifier.size(10.dp))
            customText(
                text = stringResource(R.string.call_detail_hangup_reason) + ":\"" + info.stop?.message + "\"",
                color = ColorTokens.bodyTextColor(),
                fontSize = 15.sp, maxLines = 10
            )
        }

        // A missing stop or duration falls back to 1, so the line still appears, showing "0.0";
        // only zero or negative durations hide it.
        val duration: Int = info.stop?.duration ?: 1
        val units: Int = info.units
        if (duration > 0) {
            Spacer(Modifier.size(16.dp))
            // Duration is divided by 60 and printed with one decimal in the default locale, then
            // followed by units times 5; for example, 90 and 3 units give "1.5/15" minutes.
            customText(
                text = stringResource(R.string.call_detail_hangup_label_duration) + ":" + String.format("%.1f", duration / 60F) + "/" + units * 5 + " " + stringResource(R.string.ui_mins),
                color = ColorTokens.secondaryTextColor(),
                fontSize = 15.sp
            )
        }
    }
}
