/*
 * Draws one lazy list item: a gap, then a rounded card with an icon and title row, a description,
 * and two equal-width buttons side by side. The class holds no state of its own. Each button click
 * is sent to the ContributeActions passed to the constructor, so what the buttons do is decided
 * entirely by that object. Because invoke extends LazyItemScope, it must be called inside a lazy
 * list item.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.TorvalixFullButton
import co.torvalix.lib.common.v2.ui.material.customText
import unnamed.AppColors
import unnamed.ContributeActions

/**
 * The contribution card: image, title, description and two TorvalixFullButtons.
 * The topic button calls [ContributeActions.openList0], the video button
 * calls [ContributeActions.skipCreateDialog].
 */
class ContributeMainSceneItem(private val action: ContributeActions) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // This spacer comes before the Column, so the 34-unit gap sits above the card and outside
        // its background and rounded corners.
        SizeBox(34)
        // clip and background use the same 17dp shape. clip keeps child drawing inside the rounded
        // corners, and the background paints the card in that shape. Padding comes last, so it
        // insets the content without shrinking the painted area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(17.dp))
                .background(AppColors.cardBackground(), RoundedCornerShape(17.dp))
                .padding(horizontal = 27.dp, vertical = 34.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                // A null contentDescription marks the camera image as decorative for accessibility
                // services.
                Image(painter = painterResource(R.mipmap.contri_camera_1), contentDescription = null, modifier = Modifier.size(36.dp, 24.dp))
                SizeBox(10)
                customText(text = stringResource(R.string.contribute_create_title), fontSize = 19.sp, lineHeight = 22.sp, fontWeight = FontWeight.Bold, color = AppColors.titleColor())
            }
            SizeBox(5)
            customText(text = stringResource(R.string.contribute_create_disc), lineHeight = 15.sp, color = AppColors.textColor())
            SizeBox(17)
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Both boxes use weight(1f), so they share the row width left after the 10dp
                // spacer equally. For example, a 300dp row gives each button box 145dp.
                Box(modifier = Modifier.weight(1f)) {
                    TorvalixFullButton(buttonText = stringResource(R.string.contribute_create_btn_topic), onClick = { action.openList0() })
                }
                Spacer(modifier = Modifier.size(10.dp))
                Box(modifier = Modifier.weight(1f)) {
                    TorvalixFullButton(buttonText = stringResource(R.string.contribute_create_btn_myvideo), onClick = { action.skipCreateDialog() })
                }
            }
        }
    }
}
