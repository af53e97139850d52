/*
 * Renders the detail card for a captain call from the view model's info, and draws nothing when
 * that info is null. A seconds value is derived first, then label/value rows are laid out through
 * CaptainCallDetailRowItem. The start-time row is always shown, while the duration and cost rows
 * appear only when their values are positive.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel

import unnamed.AppColors
import unnamed.TimeFormatter

@Composable
fun CaptainCallDetail(viewModel: CaptainCallDetailViewModel) {
    val info = viewModel.getInfo() ?: return
    // Stopped calls report their real duration; otherwise each unit counts as 300 seconds
    val seconds = if (info.status == -4 || info.status == -3) info.stop?.duration ?: 0 else info.units * 5 * 60
    Spacer(Modifier.size(12.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(20.dp)
    ) {
        // Minutes come from seconds / 60f at one decimal: 3 units give 900 seconds and "15.0" plus
        // the minutes label. A stopped call with no stop record falls back to 0, so this row is
        // omitted.
        if (seconds > 0) CaptainCallDetailRowItem(
            R.string.call_detail_info_duration,
            "%.1f".format(seconds / 60f) + " " + stringResource(R.string.ui_mins)
        )
        CaptainCallDetailRowItem(
            R.string.call_detail_info_start,
            TimeFormatter.format(info.startedAt * 1000, TimeFormatter.dateTimePattern())
        )
        // Price is written with toString plus the points label, and a zero or negative price hides
        // the row.
        if (info.price > 0) CaptainCallDetailRowItem(
            R.string.call_detail_info_cost,
            info.price.toString() + " " + stringResource(R.string.assets_label_point)
        )
    }
}

@Composable
fun CaptainCallDetailRowItem(leftId: Int, rightText: String) {
    // SpaceBetween pins the resource label to the left and the value to the right, each with its
    // own colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(stringResource(leftId), color = AppColors.labelTextColor(), fontSize = 15.sp)
        Text(rightText, color = AppColors.valueTextColor(), fontSize = 15.sp)
    }
}
