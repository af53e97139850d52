/*
 * Shows a tappable tip line made of yellow text followed by a small yellow right arrow. One
 * overload takes a string resource id, resolves it to a String and passes it to the String
 * overload, so both overloads draw the same row. The caller's modifier is applied first and the
 * row's own padding and click handling follow it.
 */
package co.torvalix.user.v2.ui.info.capatin

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText

import unnamed.AppColors

@Composable
fun TorvalixYellowTips(@StringRes text: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The resource is resolved during composition, so the shown text follows the current
    // configuration.
    TorvalixYellowTips(text = stringResource(text), onClick, modifier)
}


@Composable
fun TorvalixYellowTips(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The padding comes before clickable in the chain, so the 3dp above and below the row does not
    // respond to taps.
    Row(
        modifier = modifier
            .padding(vertical = 3.dp)
            .clickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //文字
        customText(
            text = text,
            color = AppColors.yellow(),
            maxLines = 20,
            fontSize = 15.sp
        )
        // This 3dp gap keeps the arrow from touching the end of the text.
        Spacer(modifier = Modifier.width(3.dp))
        // The tip text is also used as the arrow's content description, so accessibility services
        // announce the same words for the image.
        Image(
            painter = painterResource(id = R.mipmap.common_arrow_xs_right_yellow),
            contentDescription = text,
            modifier = Modifier.size(6.dp, 10.dp)
        )
    }
}
