/*
 * Draws a white, clickable row of text followed by a small arrow image. One entry point takes a
 * string resource id, resolves it and passes it to the row that takes a plain string. The row
 * places the text, a 3dp gap and a 6x10dp arrow from left to right, all vertically centred.
 */
package co.torvalix.user.v2.ui.info.capatin

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.ColorTokens

@Composable
fun blueTipForResource(@StringRes text: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The id is resolved with the current resources, so the string follows the device locale.
    blueTipRow(stringResource(id = text), onClick, modifier)
}

@Composable
fun blueTipRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The background is applied before the padding, so the white fills the 3dp strips too. The
    // clickable comes after the padding, so those strips are left out of the touch target and
    // ripple.
    Row(
        modifier = modifier
            .background(Color.White)
            .padding(vertical = 3.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customText(
            text = text,
            color = ColorTokens.textColor(),
            lineHeight = 20.sp,
            fontSize = 13.sp
        )
        Spacer(modifier = Modifier.width(3.dp))
        // The arrow reuses the row's text as its content description, so accessibility services
        // read the same label.
        Image(
            painterResource(id = R.mipmap.common_arrow_right_xs_purple),
            contentDescription = text,
            modifier = Modifier.size(6.dp, 10.dp)
        )
    }
}
