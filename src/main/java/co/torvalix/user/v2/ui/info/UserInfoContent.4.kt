package co.torvalix.user.v2.ui.info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.ColorTokens
import unnamed.VipChecker

@Composable
fun VipEntrance(
    modifier: Modifier = Modifier,
    onEnterVip: () -> Unit,
    selfFlag: Boolean,
    vip: Int?,
    gHearts: Int?,
    captainListContent: @Composable () -> Unit
) {
    // Only the user's own profile shows this; returning early emits no layout and takes no space.
    if (!selfFlag) return

    // VipChecker.isVip() must also hold.
    if (!VipChecker.isVip()) return
    // Padding comes after background in the chain, so the background also fills the 10dp above and
    // below the content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(ColorTokens.background())
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The entrance currently renders an empty column.
    }
}
