/*
 * Draws a row with a label and a switch that lets the call's captain change whether the call is
 * visible, and draws nothing if there is no call info or the current user is not the captain. The
 * switch's local state starts from the call info. It flips only inside the callback passed to
 * setVisibility. Tapping the row and tapping the switch both run the same handler.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel

import unnamed.AppColors

@Composable
fun captainVisible(viewModel: CaptainCallDetailViewModel) {
    val info = viewModel.getInfo() ?: return
    // Only the captain of the call may change its visibility
    if (info.captain.hash != AppGlobals.userPre.userHash) {
        return
    }
    // With no key, remember computes this once, so later changes to info.visible do not reset it;
    // visible 1 gives true and any other value gives false.
    val visibleState = remember { mutableStateOf(info.visible==1) }
    val onClickItem: () -> Unit = {
        viewModel.setVisibility(if (!visibleState.value) 1 else 0){
            visibleState.value = !visibleState.value
        }
    }
    Spacer(modifier = Modifier.size(12.dp))
    // Making the whole row selectable lets a tap on the label toggle visibility as well.
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(horizontal = 20.dp, vertical = 24.dp)
        .selectable(visibleState.value, onClick = onClickItem),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customTextFromResource(textRes = R.string.call_detail_label_history,
            color = AppColors.labelColor(),
            fontSize = 17.sp)
        Switch(
            checked = visibleState.value,
            onCheckedChange = { onClickItem() },
            modifier = Modifier,
            colors = SwitchDefaults.colors(
                checkedThumbColor = AppColors.switchThumbColor(),
                checkedTrackColor = AppColors.switchTrackColor(),
                uncheckedThumbColor = AppColors.switchThumbColor(),
                uncheckedTrackColor = AppColors.switchUncheckedTrackColor()
            )
        )
    }
}
