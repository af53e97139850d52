/*
 * Provides reusable composable lambdas for lazy list items: a header titled from
 * R.string.ui_speed, and two items built only from SizeBox. Each lambda has LazyItemScope as its
 * receiver and is stored once in an object, so every composition gets the same instance rather
 * than a new one.
 */
package co.torvalix.lib.common.v2.ui.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.AppColors

internal object ComposableSingletonsSpeedStyleDialogItemKt {

    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.sheetBackground())
                .noneIndicationClickable(onClick = {}),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The centered column places the 33 by 4 dp bar in the middle. Its 25 dp radius
            // exceeds half the 4 dp height, so the bar is drawn with round ends. The Row is empty
            // and serves only as the painted bar.
            SizeBox(8)
            // drag handle
            Row(
                modifier = Modifier
                    .size(width = 33.dp, height = 4.dp)
                    .clip(RoundedCornerShape(25.dp))
                    .background(AppColors.handleBar(), RoundedCornerShape(25.dp)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
            }
            SizeBox(22)
            // Full width with 20 dp side padding; Arrangement.Start left-aligns the title inside
            // the centered column.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // No maxLines is passed here, so line limiting follows customText's own default.
                customText(
                    text = stringResource(R.string.ui_speed), color = AppColors.textPrimary(),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            SizeBox(13)
            // Divider fills the width by default and separates the header from the items below.
            Divider(color = AppColors.divider())
        }
    }

    /**
     * SizeBox(7) is this item's whole content.
     */
    @JvmField
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        SizeBox(7)
    }

    /**
     * SizeBox(30) is this item's whole content, a larger gap than lambda2.
     */
    @JvmField
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        SizeBox(30)
    }
}
