/*
 * Builds the pieces of a team-space time-zone dialog in Compose: rows of up to three selectable
 * status tiles, radio rows for choosing a duration, and a cancel/confirm bar. Tiles and duration
 * rows only read the caller's selection state and report taps through callbacks, so the caller
 * must write the new value back for the highlight to move. ControlAllowEffect works out whether
 * confirming is allowed from the stored record and the current selection. It writes the result
 * into the same MutableState that TimeZoneActionBox reads to colour and enable its confirm half.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.message.TeamSpaceTimeZoneCustomData
import co.torvalix.lib.common.v2.ui.material.autoSizeText
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppTheme
import unnamed.ColorTokens

/**
 * 控制允许确认
 */
@Composable
private fun ControlAllowEffect(
    currentTimeZoneData: TeamSpaceTimeZoneCustomData?,
    currentDataState: State<String>,
    allowEnableState: MutableState<Boolean>
) {
    // A null record or null key falls back to an empty string, which TextUtils.isEmpty treats as
    // no status set, so confirm is enabled.
    val chatGroupStatus = currentTimeZoneData?.key ?: ""
    // A null end becomes 0, so a record with a key but no end counts as expired below and also
    // enables confirm.
    val endTime = currentTimeZoneData?.end ?: 0L
    if (TextUtils.isEmpty(chatGroupStatus)) {
        allowEnableState.value = true
    } else {
        // end is multiplied by 1000 before comparing with System.currentTimeMillis, so it is read
        // as seconds; for example, end 1000 becomes 1,000,000 ms. Once that moment has passed,
        // confirm is enabled whatever is selected.
        allowEnableState.value = if (endTime * 1000 < System.currentTimeMillis()) {
            true
        } else {
            // While the stored status is still running, confirm is enabled only if the selection
            // differs from it, so picking the active status again leaves confirm disabled.
            currentDataState.value != chatGroupStatus
        }
    }
}

/**
 * 团队空间：操作（取消、确定）盒子
 */
@Composable
fun TimeZoneActionBox(
    allowEnableState: MutableState<Boolean>,
    onClickCancel: () -> Unit,
    onClickAffirm: () -> Unit
) {
    // Two equal-weight halves split the 50dp bar. Cancel is always clickable, while the confirm
    // half's colour and clickability both follow allowEnableState.
    Row(
        modifier = Modifier
            .background(ColorTokens.baseColor())
            .fillMaxWidth()
            .height(50.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        //左边取消
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(ColorTokens.cancelColor())
                .noneIndicationClickable(onClick = onClickCancel),
            contentAlignment = Alignment.Center,
        ) {
            // Both labels use the base colour; only the box backgrounds differ between the halves
            // and between the enabled and disabled states.
            customText(
                stringResource(R.string.ui_cancel),
                textStyle = AppTheme.typography().bodyLarge,
                color = ColorTokens.baseColor()
            )
        }
        //右边确定
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(if (allowEnableState.value) ColorTokens.accentColor() else ColorTokens.disabledAccentColor())
                .noneIndicationClickable(enabled = allowEnableState.value, onClick = onClickAffirm),
            contentAlignment = Alignment.Center,
        ) {
            customText(
                stringResource(R.string.ui_ok),
                textStyle = AppTheme.typography().bodyLarge,
                color = ColorTokens.baseColor()
            )
        }
    }
}

/**
 * 团队空间：持续时间的选择框子
 */
@Composable
fun TimeZoneDurationBox(
    time: Int,
    currentDataState: State<Int>,
    onClickItem: (time: Int) -> Unit
) {
    // Selection is plain equality with the state value, so two rows built with the same time would
    // both show as selected.
    val selected = currentDataState.value == time
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noneIndicationClickable {
                // The row and the RadioButton both report the same time, so a tap anywhere on the
                // row selects it.
                onClickItem.invoke(time)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(
            selected = selected,
            onClick = { onClickItem.invoke(time) },
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.size(5.dp))
        // The label is the number, a space, then the unit string; for example, 24 gives "24 "
        // followed by that string.
        customText("$time ${stringResource(R.string.time_day_hour)}", textStyle = AppTheme.typography().bodySmall)
    }
}

/**
 * 团队空间：状态盒
 */
@Composable
private fun TimeZoneStatusBox(
    timeZoneKey: String,
    currentDataState: State<String>,
    onClickItem: (key: String) -> Unit
) {
    // A tile is selected when its key equals the current state; background, border and text colour
    // all switch together on this flag.
    val selected = currentDataState.value == timeZoneKey
    Box(
        modifier = Modifier
            .padding(top = 5.dp, bottom = 5.dp)
            .fillMaxWidth()
            .height(40.dp)
            .background(
                if (selected) ColorTokens.accentColor() else ColorTokens.baseColor(),
                RoundedCornerShape(7.dp)
            )
            .border(1.dp, if (selected) ColorTokens.accentColor() else ColorTokens.outlineColor(), RoundedCornerShape(7.dp))
            .noneIndicationClickable {
                onClickItem.invoke(timeZoneKey)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The displayed title is looked up from the key through TorvalixDataManage using the
        // current context, so the key itself is never shown.
        val title = TorvalixDataManage.getChatGroupStatus(LocalContext.current, timeZoneKey)
        autoSizeText(
            title,
            15.sp,
            9.sp,
            textStyle = AppTheme.typography.bodyMedium,
            color = if (selected) ColorTokens.baseColor() else ColorTokens.outlineColor()
        )
    }
}

/**
 * 团队空间：一行最多三个状态盒
 */
@Composable
private fun TimeZoneStatusRow(
    dataIndex0: String?,
    dataIndex1: String? = null,
    dataIndex2: String? = null,
    currentDataState: State<String>,
    onClickItem: (key: String) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each slot keeps weight 1 even when its key is null, so a row with only one key still
        // gives it one third of the width, lining it up with full rows.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            dataIndex0?.let { TimeZoneStatusBox(it, currentDataState, onClickItem) }
        }
        // The fixed 10dp spacers stay in place even around empty slots, keeping column positions
        // the same in every row.
        Spacer(modifier = Modifier.size(10.dp))
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            dataIndex1?.let { TimeZoneStatusBox(it, currentDataState, onClickItem) }
        }
        Spacer(modifier = Modifier.size(10.dp))
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            dataIndex2?.let { TimeZoneStatusBox(it, currentDataState, onClickItem) }
        }
    }
}
