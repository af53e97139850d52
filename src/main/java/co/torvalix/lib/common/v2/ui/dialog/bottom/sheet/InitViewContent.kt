/*
 * Shows a full-screen text input where the typed text is drawn as large as will fit on the screen,
 * starting at 55sp. Each text layout taller than DimenConverter.screenHeight(context) shrinks the
 * font, and drawing stays hidden through readyToDraw until a layout fits, so the oversized steps
 * are never shown. Pressing IME Done or the submit button hides the keyboard and sets showClear.
 * That hides the cursor and the clear-all icon and swaps the submit button for one labelled
 * R.string.ui_clear. Any edit clears showClear again.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import unnamed.ColorTokens
import unnamed.DimenConverter

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun FullWhiteBoardBottomSheetDialog.InitViewContent() {
    // Only the text uses rememberSaveable, so it survives recreation. The other states restart at
    // their defaults, so the text is fitted again from 55sp.
    val (input, onInput) = rememberSaveable {
        mutableStateOf("")
    }
    // True after a non-empty submit and false again on the next edit. It decides the cursor
    // colour, whether the clear icon shows, and which bottom button appears.
    val showClear = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // 整个输入对话框的内容
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 这里的textStyle主要为了铺满屏幕的文字和文字的样式
        val textStyle = remember {
            // Held in state so that changing it from onTextLayout recomposes the field and
            // triggers a new layout at the new size.
            mutableStateOf(
                TextStyle(
                    color = ColorTokens.textPrimary(),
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
        // Gates drawWithContent below. While false, the field is measured and keeps focus but
        // paints nothing.
        val readyToDraw = remember {
            mutableStateOf(false)
        }
        BasicTextField(
            value = input,
            onValueChange = {
                showClear.value = false
                if (it.length < input.length) {
                    // Shrinking only ever goes down, so a deletion restarts from 55sp and lets
                    // onTextLayout shrink again. For example, text sitting at 44.55sp goes back to
                    // 55sp when one character is removed, then steps down until it fits. Growing
                    // the input keeps the current size.
                    textStyle.value = textStyle.value.copy(fontSize = 55.sp)
                    // Hides the text until a layout at the reset size is known to fit.
                    readyToDraw.value = false
                }
                onInput(it)
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .fillMaxWidth()
                .padding(18.dp)
                .drawWithContent {
                    // Skipping drawContent hides both the text and the cursor, but not the
                    // decoration's placeholder and icon, which this call also skips.
                    if (readyToDraw.value) {
                        drawContent()
                    }
                },
            textStyle = textStyle.value,
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    if (input.isNotEmpty()) {
                        // With empty input, Done does nothing and the keyboard stays open. The
                        // controller may be null, and then only the state changes.
                        keyboardController?.hide()
                        showClear.value = true
                    }
                }
            ),
            onTextLayout = {
                if (it.size.height > DimenConverter.screenHeight(context)) {
                    // Each layout taller than DimenConverter.screenHeight(context) cuts the font by
                    // 10% and forces another layout, so this repeats until the text fits, e.g.
                    // 55sp, 49.5sp, 44.55sp. The size is only ever reduced here; it returns to
                    // 55sp when the input gets shorter.
                    textStyle.value =
                        textStyle.value.copy(fontSize = textStyle.value.fontSize * 0.9)
                } else {
                    // Set once a layout fits, and cleared again when the input gets shorter.
                    readyToDraw.value = true
                }
            },
            cursorBrush = SolidColor(if (showClear.value) Color.Transparent else Color.White),
            decorationBox = {
                // 显示placeHolder还是出现删除按钮, 根据点击子内容按钮是否显示
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Drawn under the field's content in the same Box. Whitespace-only input
                    // counts as blank, so input such as " " shows the placeholder and also the
                    // clear icon, which checks isNotEmpty.
                    if (input.isBlank()) {
                        customTextFromResource(
                            R.string.calling_whiteboard_placeholder,
                            modifier = Modifier.fillMaxWidth(),
                            color = ColorTokens.textPrimary(),
                            fontSize = 55.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // The outer Row centers the text area next to the optional spacer and icon.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the inner field all the width left after the spacer and
                        // icon. Arrangement.End pushes it against them.
                        Row(
                            modifier = Modifier.weight(1f),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.Top
                        ) {
                            // The inner text field supplied by BasicTextField.
                            it()
                        }
                        // After a submit, the spacer and icon are removed, so the text gets the
                        // full width.
                        if (!showClear.value) {
                            Spacer(modifier = Modifier.size(10.dp))
                            // 删除所有内容按钮
                            if (input.isNotEmpty()) {
                                Image(
                                    painter = painterResource(id = R.mipmap.common_close_m_circle_black50),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(26.dp)
                                        .noneIndicationClickable {
                                            // Resets the size and the draw gate, like a deletion
                                            // does. This goes straight to onInput, not through
                                            // onValueChange, but showClear is already false
                                            // whenever the icon is visible.
                                            textStyle.value = textStyle.value.copy(fontSize = 55.sp)
                                            readyToDraw.value = false
                                            onInput("")
                                        }
                                )
                            }
                        }
                    }
                }
            }
        )
        // 显示删除按钮还是出发按钮
        Spacer(modifier = Modifier.size(57.dp))
        // The button follows showClear, so it swaps on every submit and back on every edit.
        if (showClear.value) {
            customTextFromResource(
                R.string.ui_clear,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(ColorTokens.dangerBackground())
                    .padding(horizontal = 35.dp, vertical = 8.dp)
                    .noneIndicationClickable {
                    },
                fontSize = 17.sp,
                color = ColorTokens.textPrimary()
            )
        } else {
            customTextFromResource(
                R.string.ui_submit,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .background(ColorTokens.primaryBackground())
                    .padding(horizontal = 35.dp, vertical = 8.dp)
                    .noneIndicationClickable {
                        // Mirrors the IME Done action, so both ways of submitting reach the same
                        // state.
                        if (input.isNotEmpty()) {
                            keyboardController?.hide()
                            showClear.value = true
                        }
                    },
                fontSize = 17.sp,
                color = ColorTokens.textPrimary()
            )
        }
        Spacer(modifier = Modifier.size(25.dp))
    }
    // The Unit key runs this once each time the content enters composition. It focuses the field
    // and asks for the keyboard, unless the controller is null.
    LaunchedEffect(key1 = Unit) {
        focusRequester.requestFocus()
        // Requested after focus so the keyboard opens for the focused field.
        keyboardController?.show()
    }
}
