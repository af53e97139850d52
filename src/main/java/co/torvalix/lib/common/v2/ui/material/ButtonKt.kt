/*
 * Provides two Compose buttons that show a text label on a rounded background and call onClick
 * when tapped. TorvalixFullButton fills the width and fits its label by layout feedback: the text
 * is laid out but not drawn, and each layout that overflows in height lowers the font size, which
 * recomposes and lays it out again. Once the text fits, or the size reaches the 9.sp floor,
 * drawing is switched on. TorvalixSmallButton uses a fixed 15.sp label, and isFullCenter picks
 * between a full-width centred row and a padded start-aligned one.
 */
package co.torvalix.lib.common.v2.ui.material

import unnamed.ColorTokens
import unnamed.VoidAction

import unnamed.AppTheme

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun TorvalixFullButton(
    buttonText: String,
    enableFlag: Boolean = true,
    backgroundColor: Color = ColorTokens.background(),
    minWidth: Dp = 45.dp,
    onClick: VoidAction = {},
) {
    // The font size and draw flag are keyed on buttonText, so a new label restarts the fitting
    // from 17.sp with the text hidden.
    var textFontSize by remember(buttonText) { mutableStateOf(17.sp) }
    // Stays false until the fitting ends, so the in-between sizes are never drawn.
    var readyToDraw by remember(buttonText) { mutableStateOf(false) }
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .heightIn(min = minWidth)
                .alpha(if (enableFlag) 1f else 0.6f)
                .background(backgroundColor, RoundedCornerShape(20))
                .padding(start = 10.dp, end = 10.dp)
                .noneIndicationClickable(enabled = enableFlag) {
                    onClick()
                },
        contentAlignment = Alignment.Center,
    ) {
        customText(
            modifier = Modifier.drawWithContent {
                // Skipping drawContent hides the text while it still takes part in measuring and
                // layout.
                if (readyToDraw) {
                    drawContent()
                }
            },
            fontSize = textFontSize,
            text = buttonText,
            color = ColorTokens.textColor(),
            textStyle = AppTheme.typography.bodyLarge,
            textAlign = TextAlign.Center,
            onTextLayout = {
                if (!readyToDraw) {
                    // Only overflow in height triggers shrinking, so text that fits at its current
                    // size is drawn without change.
                    if (!it.didOverflowHeight) {
                        readyToDraw = true
                    } else {
                        // This floor ends the loop. If the text keeps overflowing from 17.sp, the
                        // size goes to 15.3, 13.77, 12.39, 11.15, 10.04, 9.03 and then 8.13, and
                        // the next overflow draws it at 8.13.sp.
                        if (textFontSize <= 9.sp) {
                            readyToDraw = true
                        } else {
                            // Setting the state triggers recomposition, and the new layout comes
                            // back through onTextLayout to be checked again.
                            textFontSize = textFontSize * 0.9
                        }
                    }
                }
            },
        )
    }
}

@Composable
fun TorvalixSmallButton(
    buttonText: String,
    verticalPadding: Dp = 6.dp,
    roundedCornerShape: Dp = 7.dp,
    modifier: Modifier = Modifier,
    isFullCenter: Boolean = false,
    onClick: VoidAction = {},
) {
    Surface(
        modifier = modifier.clickable { onClick() },
        shape = RoundedCornerShape(roundedCornerShape),
        color = ColorTokens.background(),
    ) {
        Row(
            modifier = if (isFullCenter) {
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
            } else {
                Modifier.padding(horizontal = 15.dp, vertical = verticalPadding)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = if (isFullCenter) Arrangement.Center else Arrangement.Start,
        ) {
            customText(
                fontSize = 15.sp,
                text = buttonText,
                color = ColorTokens.textColor(),
            )
        }
    }
}
