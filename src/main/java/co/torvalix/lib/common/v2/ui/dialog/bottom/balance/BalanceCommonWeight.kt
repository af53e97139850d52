/*
 * Lays out one row of balance controls: a label, a point icon and the current balance, then two
 * link-style buttons, one for buying points and one for free points. The composable only reads
 * balancePrice and passes each button tap to the caller's lambda. It keeps no state of its own.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.balance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.user.v2.ui.info.capatin.blueTipForResource

import unnamed.textColorPrimary

/**
 * Reading balancePrice.value during composition makes this row recompose whenever the caller
 * writes a new balance into that state.
 */
@Composable
fun BalanceCommonWeight(
    balancePrice: MutableState<Int>,
    onChargeClick: () -> Unit,
    onFreeRecharge: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customText(
            text = stringResource(R.string.point_label_balance) + " :",
            color = textColorPrimary(),
            fontSize = 15.sp,
        )
        Image(
            painterResource(R.mipmap.common_point_s_orange),
            null, modifier = Modifier.size(13.dp)
        )
        customText(
            text = " ${balancePrice.value}",
            color = textColorPrimary(),
            fontSize = 15.sp,

        )
        Spacer(Modifier.size(11.dp))
        blueTipForResource(
            R.string.call_order_btn_buy_points,
            onClick = onChargeClick
        )
        // The weighted spacer takes all width left over in the Row. This puts the free-points
        // button at the right edge while the other items stay packed at the start.
        Spacer(
            Modifier.weight(1f)

        )
        blueTipForResource(
            R.string.call_order_btn_free_points,
            onClick = onFreeRecharge
        )
    }
}
