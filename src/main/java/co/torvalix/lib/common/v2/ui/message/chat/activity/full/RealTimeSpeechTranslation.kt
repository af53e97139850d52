/*
 * Renders the speech area of a full-screen live call from the state held in FullLiveViewModel. It
 * shows the text being recognized now, then the newest finished entry of recognizedLists, shrunk
 * until it fits the screen height. Under these it can show that entry's translation and a button
 * that calls turnAiOn. It ends with LiveFullAiOptions. The isRecognizing flag drives the scale,
 * colour and padding of the live text, while the translation and the button show only for the
 * Caller role.
 */
package co.torvalix.lib.common.v2.ui.message.chat.activity.full

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.enums.AIOptions
import co.torvalix.lib.common.enums.AiRecognizeStatus
import co.torvalix.lib.common.enums.CaptainCallRole
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.AppColors
import unnamed.DimenConverter

@Composable
fun ColumnScope.RealTimeSpeechTranslation(fullViewModel: FullLiveViewModel) {
    // Used only in onTextLayout, to read the screen height that the latest entry must fit within.
    val context = LocalContext.current
    val recognizedText = fullViewModel.recognizedText.value
    // Shared by the live text, the latest entry and its translation, so all three get full width
    // with 20dp on each side.
    val baseTextModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)

    // Goes to 0dp while recognizing and to 10dp otherwise. The padding below uses 10dp minus this
    // value on top and the value itself at the bottom, so the total stays 10dp. Recognizing gives
    // 10dp on top and 0 below, and idle gives 0 on top and 10dp below.
    val translationTextAnimDpState = animateDpAsState(
        if (fullViewModel.isRecognizing) 0.dp else 10.dp,
    )

    // The live text is drawn in the normal text colour while recognizing and fades to the accent
    // colour once recognition stops.
    val recognizeColor = animateColorAsState(
        if (fullViewModel.isRecognizing) AppColors.textColor() else AppColors.accentColor()
    )

    // Read only as the alpha of the button column below, which is 0 while isRecognizing is true
    // and 1 otherwise.
    val alphaState =
        animateFloatAsState(if (fullViewModel.isRecognizing) 0f else 1f)

    customText(
        text = recognizedText,
        color = recognizeColor.value,
        maxLines = 5,
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 32.sp,
        textAlign = TextAlign.Center,
        modifier = baseTextModifier
            .graphicsLayer {
                // The scale is not animated, so it jumps between 0.6 and 1. A graphicsLayer scales
                // only the drawing, so the text keeps its full-size layout space.
                scaleX = if (fullViewModel.isRecognizing) 0.6f else 1f
                scaleY = if (fullViewModel.isRecognizing) 0.6f else 1f
            }
            .padding(
                top = 10.dp - translationTextAnimDpState.value,
                bottom = translationTextAnimDpState.value
            )
    )

    // Guards the size - 1 index below; with an empty list no entry or translation is shown.
    if (fullViewModel.recognizedLists.isNotEmpty()) {
        val latestRecognizedText =
            fullViewModel.recognizedLists.get(fullViewModel.recognizedLists.size - 1)

        val latestRecognizedText1 = latestRecognizedText.text

        // Remembered per text, so each new text starts again from 18sp. From 18sp, two
        // oversized passes give 16.2sp and then 14.58sp.
        val textStyle = remember(latestRecognizedText1) {
            mutableStateOf(
                TextStyle(
                    color = AppColors.textColor(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.3f),
                        offset = Offset(2f, 2f),
                        blurRadius = 3f
                    ),
                    textAlign = TextAlign.Center
                )
            )
        }
        // Keyed on the text like textStyle, so each new entry is hidden again until it has a
        // layout that fits.
        var readyToDraw by remember(latestRecognizedText1) { mutableStateOf(false) }

        // Each layout taller than the screen multiplies the font size by 0.9 and writes it to
        // textStyle, which lays the text out again. This repeats until a layout fits, and only
        // then is readyToDraw set.
        customText(
            text = latestRecognizedText1,
            modifier = baseTextModifier
                .drawWithContent {
                    // Skipping drawContent keeps the oversized passes off screen, so only the
                    // final size is ever seen.
                    if (readyToDraw) drawContent()
                },
            color = AppColors.textColor(),
            maxLines = Integer.MAX_VALUE,
            fontSize = 18.sp,
            textStyle = textStyle.value,
            // Shrinks the font until the text fits the screen height, then lets it draw
            onTextLayout = { textLayoutResult ->
                if (textLayoutResult.size.height > DimenConverter.instance.screenHeight(context))
                    textStyle.value =
                        textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9)
                else
                    readyToDraw = true
            },
            textAlign = TextAlign.Center,
        )

        // The translation shows only to the Caller, and only when recognition and translation are
        // both selected in aiOptions.
        if (
            fullViewModel.userRole == CaptainCallRole.Caller &&
            fullViewModel.aiOptions.value == AIOptions.RECOGNITION_AND_TRANSLATION &&
            fullViewModel.recognizedLists.isNotEmpty()
        ) {
            val translatedText =
                fullViewModel.recognizedLists[fullViewModel.recognizedLists.size - 1].transText

            // An empty transText shows neither the 11dp gap nor the text.
            if (translatedText.isNotEmpty()) {
                Spacer(Modifier.size(11.dp))
                customText(
                    text = translatedText,
                    color = AppColors.textColor(),
                    fontSize = 15.sp,
                    modifier = baseTextModifier,
                    textAlign = TextAlign.Center,
                    maxLines = 5
                )
            }
        }
    }

    // getOrNull gives null for an empty list, so the check below is false and no button is shown.
    val latestRecognizedText =
        fullViewModel.recognizedLists.getOrNull(fullViewModel.recognizedLists.size - 1)

    // Needs three things: the status is not RECOGNIZING, the latest entry has non-empty text, and
    // the user is the Caller.
    if (fullViewModel.aiRecognizeStatus.value != AiRecognizeStatus.RECOGNIZING
        && latestRecognizedText?.text?.isNotEmpty() == true
        && fullViewModel.userRole == CaptainCallRole.Caller
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.graphicsLayer {
                alpha = alphaState.value
            }
        ) {
            Spacer(Modifier.size(24.dp))
            // A non-empty answer gives the icon row with the suggestion label. Otherwise a rounded
            // button labelled speech_translation is shown. Both call turnAiOn on click.
            if (latestRecognizedText.answer.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .noneIndicationClickable {
                            fullViewModel.turnAiOn()
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(R.mipmap.common_ai_white_m),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    SizeBox(7)
                    customTextFromResource(
                        textRes = R.string.calling_ai_btn_suggest,
                        color = AppColors.textColor(),
                        fontSize = 15.sp,
                    )
                }
            } else {
                // Drawn on the background colour with a 19dp corner radius, holding a 12sp centred
                // label.
                CBPRow(
                    bgColor = AppColors.backgroundColor(),
                    onClick = {
                        fullViewModel.turnAiOn()
                    },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                    radius = 19.dp,
                    content = {
                        customTextFromResource(
                            textRes = R.string.speech_translation,
                            color = AppColors.textColor(),
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center,
                        )
                    },
                )
            }
        }
    }

    // Keeps 51dp between the speech area and the options.
    Spacer(Modifier.size(51.dp))

    // Shown on every composition, whatever the recognition state or the list contents.
    LiveFullAiOptions(fullViewModel)
}
