/*
 * Shows the current caption as large centered text near the bottom of the enclosing box, but only
 * while both the caller and the captain are in the calling state. Caller status, captain status
 * and the caption are read from the view model on each composition. The font starts at 55sp, and
 * layout callbacks shrink it until the text's laid-out height fits within the screen height.
 * Drawing stays off until a size fits, so only the fitting size is ever drawn.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.whiteboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.enums.CallerStatus
import co.torvalix.lib.common.enums.CaptainStatus
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel

import unnamed.AppColors
import unnamed.DimenConverter

@Composable
public fun BoxScope.WhiteBoardVisitorAndCaller(
    fullViewModel: FullLiveViewModel
) {

    // If either status is anything other than CALLING, nothing is composed.
    if (fullViewModel.getCallerStatusValue() == CallerStatus.CALLING && fullViewModel.getCaptainStatusValue() == CaptainStatus.CALLING) {
        val caption = fullViewModel.caption.value
        // An empty caption text, or any caption type other than 1, shows nothing.
        if (caption.text != "" && caption.type == 1) {
            // Captured here because onTextLayout is not composable, yet it needs the context to
            // look up the screen height.
            val context = LocalContext.current
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .offset(0.dp, (-85).dp)
                    .padding(20.dp), // Add padding here
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {


                // Keyed on the caption text, so a shrunken size survives recomposition and is
                // reset when the caption text changes.
                val textStyleState = remember(caption.text) {
                    // Starting style; onTextLayout replaces it with smaller copies.
                    mutableStateOf(
                        value = TextStyle(
                            color = AppColors.captionTextColor(),
                            fontSize = 55.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            shadow = Shadow(
                                color = Color.Black.copy(alpha = 0.3f),
                                offset = Offset(2f, 2f),
                                blurRadius = 3f
                            )
                        )
                    )
                }

                // Stays false until a layout fits, and is reset for each new caption text.
                val readyToDraw = remember(caption.text) { mutableStateOf(false) }

                // Shrinks the font until the text fits, drawing only once it does
                customText(
                    text = caption.text,
                    modifier = Modifier.drawWithContent {
                        // Layout still runs while drawing is skipped, so onTextLayout keeps
                        // measuring each smaller size.
                        if (readyToDraw.value) drawContent()
                    },
                    AppColors.captionTextColor(),
                    Int.MAX_VALUE,
                    textStyle = textStyleState.value,
                    onTextLayout = {
                        if (it.size.height > DimenConverter.screenHeight(context)) {
                            // With unlimited lines, the height grows with the wrapped text; each
                            // too-tall layout scales the size by 0.9 (55sp, then 49.5sp, then
                            // 44.55sp), and the new style triggers another layout.
                            textStyleState.value =
                                textStyleState.value.copy(fontSize = textStyleState.value.fontSize * 0.9)
                        } else {
                            // The first layout that fits turns drawing on and keeps that font
                            // size.
                            readyToDraw.value = true
                        }
                    },
                ) // Pass color as a parameter


            }
        }
    }
}
