/*
 * Shows a 50dp tappable "more" icon whose 10dp padding leaves a 30dp drawing area. A tap opens
 * room settings when amICrew holds 2 or the view model reports master, and otherwise runs
 * onShareClick.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

@Composable
fun TopRoomModelStateBox(
    roomModelState: State<Int?>,
    onClickRoomSetting: () -> Unit,
    amICrew: State<Int?>,
    onShareClick: () -> Unit,
    chatTeamViewModel: ChatTeamViewModel
) {
    // The State values and isMaster() are read inside the click lambda, so each tap uses their
    // current values. A null amICrew counts as not 2.
    androidx.compose.foundation.Image(
        modifier = Modifier
            .size(50.dp)
            .padding(10.dp)
            .noneIndicationClickable {
                // Crew state 2 or the master opens the room settings, everyone else shares
                if (amICrew.value != 2 &&
                    !chatTeamViewModel.isMaster()
                ) {
                    onShareClick()
                } else {
                    onClickRoomSetting()
                }
            },
        painter = painterResource(R.drawable.l10_icon_more_00),
        contentDescription = "",
    )
}
