/*
 * Draws one row of the speed list: the speed as text with an "x" suffix, a flexible spacer, and a
 * check image when the row's speed equals chooseSpeed. The whole 44dp row is clickable with no
 * indication and passes its own speed back through onSelectItem. Selection uses exact Float
 * equality, so 1.0f matches 1.0f but a computed 0.6000001f would not match 0.6f.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

@Composable
fun SpeedStyleItem(it:Float,chooseSpeed:Float,onSelectItem:(Float)->Unit) {
    val context= LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 20.dp)
            .noneIndicationClickable {
                // Sends this row's value, not chooseSpeed, so the parent learns which row was
                // tapped.
                onSelectItem(it)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label uses Kotlin's Float formatting, so 0.6f shows as "0.6x" and 1.0f as "1.0x",
        // not "1x".
        customText(
            text = "${it}x",
            color = if(it == chooseSpeed){
                AppColors.accent()
            }else{
                AppColors.textPrimary()
            },
            fontSize = 17.sp
        )

        // The weighted spacer takes the leftover width, which pushes the check image to the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // This uses the same test as the text colour, so the accent colour and the check always
        // appear together.
        if(it==chooseSpeed){
            Image(
                painter = painterResource(id = R.mipmap.check_m_purple),
                contentDescription = null,
                modifier = Modifier.size(18.dp)
            )
        }

    }
}
