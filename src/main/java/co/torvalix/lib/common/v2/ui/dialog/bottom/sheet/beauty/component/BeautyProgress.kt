/*
 * Draws the intensity slider for the beauty bottom sheet, reading the current and default
 * intensity from the view model and sending slider changes back through onIntensityChanged.
 * Nothing is drawn while tab 0 is selected. A percentage label and, on tab 1, a white default
 * marker are placed along the row by CenterWeight, which surrounds its content with weighted
 * spacers.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.beauty.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel
import unnamed.ColorTokens

@Composable
fun BeautyProgress(viewModel: BeautyViewModel) {
    // Returning here also skips the trailing SizeBox(27), so tab 0 adds no space at all.
    if (viewModel.getSelectedTab() == 0) return
    val progress = viewModel.getCurrentIntensity()
    val defaultProgress = viewModel.getDefaultIntensity()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp)
            .padding(top = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The label follows the thumb's fraction; its text is truncated, so 0.456 shows as 45.
        CenterWeight(progress) {
            customText(
                text = (progress * 100).toInt().toString(),
                color = ColorTokens.textColor,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
        SizeBox(2)
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The marker is declared before the Slider in the same Box, so the slider draws over
            // it.
            if (viewModel.getSelectedTab() == 1) {
                CenterWeight(defaultProgress) {
                    Surface(
                        modifier = Modifier.size(16.dp),
                        shape = CircleShape,
                        color = Color.White
                    ) {
                    }
                }
            }
            // The value is read from the view model on each composition, so the thumb moves only
            // when onIntensityChanged leads to a recomposition with a new intensity.
            Slider(
                value = progress,
                onValueChange = {
                    viewModel.onIntensityChanged(it)
                },
                modifier = Modifier.fillMaxWidth(),
                colors = SliderDefaults.colors(
                    thumbColor = ColorTokens.accentColor,
                    activeTrackColor = ColorTokens.accentColor,
                    inactiveTrackColor = ColorTokens.textColor,
                )
            )
        }

    }
    SizeBox(27)
}

// Places content at the given horizontal fraction of the row.
@Composable
fun CenterWeight(progress: Float, content: @Composable () -> Unit) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Modifier.weight rejects zero, so a zero-weight spacer is left out. For 0.25 the spacers
        // get 0.25 and 0.75 of the width left over after the content.
        if (progress != 0f)
            Spacer(Modifier.weight(progress))
        content()
        if ((1.0f - progress) != 0f)
            Spacer(Modifier.weight((1.0f - progress)))
    }
}
