/*
 * Jetpack Compose UI for editing a single word: a popup menu of actions shown under the selected
 * word, and a full-screen dialog for either retyping the word or toggling split points between its
 * pieces. Input arrives through a State holding LocalWordEditorActionData or null. The user's
 * choices leave through EditorAction callbacks: onEditorClick, onAffirm, onSplit and onDismiss.
 * WordEditorDialogScene chooses a dialog by editorActionType. Both dialogs share
 * WordEditorDialogRoot, which supplies the close and affirm icons, and both hide through one local
 * visibility flag.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.review

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalWordEditorActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalWordSplitEditorData
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.EditorAction

/**
 * 单词编辑对话框内容
 *
 * @param showDialogState 对话框状态
 * @param wordText        单词文本
 */
@Composable
private fun WordEditorDialogContent(
    showDialogState: MutableState<Boolean>,
    wordText: String,
    editorAction: EditorAction,
) {
    // Once a close, dismiss or affirm callback sets the flag to false, this returns before drawing
    // anything, so the Dialog leaves the screen on the next recomposition.
    if (!showDialogState.value) return
    // The edit buffer is seeded from wordText only on first composition, so later changes to
    // wordText are not picked up while this stays composed; the buffer's value is what onAffirm
    // receives.
    val showWordText = remember { mutableStateOf(wordText) }
    WordEditorDialogRoot(
        onDismissRequest = {
            showDialogState.value = false
            editorAction.onDismiss()
        },
        onCloseClick = {
            showDialogState.value = false
            editorAction.onDismiss()
        },
        onAffirmClick = {
            showDialogState.value = false
            editorAction.onAffirm(showWordText.value)
        },
        editorContent = {
            val mergedTextStyle = LocalTextStyle.current.copy(
                color = ColorTokens.brand(),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
            )
            BasicTextField(
                value = showWordText.value,
                onValueChange = { content ->
                    showWordText.value = content
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                textStyle = mergedTextStyle,
            )
        },
    )
}

/**
 * 单词编辑对话框根部
 *
 * @param onDismissRequest 中断请求
 * @param onCloseClick     关闭点击
 * @param onAffirmClick    确认点击
 * @param editorContent    编辑器内容布局
 */
@Composable
private fun WordEditorDialogRoot(
    onDismissRequest: () -> Unit,
    onCloseClick: () -> Unit,
    onAffirmClick: () -> Unit,
    editorContent: @Composable ColumnScope.() -> Unit,
) {
    // Dismiss requests from the Dialog and taps on the close icon both end in onDismiss through
    // the callers, while only the affirm icon reports a result.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        // Fills the dialog window minus 50dp at the top and bottom; the two icons pin to its top
        // corners and the editor column centres in the space left.
        Box(
            Modifier
                .fillMaxSize()
                .padding(top = 50.dp, bottom = 50.dp)
        ) {
            // size(50.dp) comes before the click and the padding, so the whole 50dp square is
            // tappable while the icon is drawn inset by 15dp, leaving a 20dp glyph.
            Image(
                painter = painterResource(id = R.drawable.l10_icon_close_02),
                contentDescription = "close",
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(50.dp)
                    .noneIndicationClickable(
                        onClick = onCloseClick
                    )
                    .padding(15.dp)
            )

            // Same tap target as the close icon but inset by only 10dp, so this glyph draws at
            // 30dp; tapping it runs onAffirmClick.
            Image(
                painter = painterResource(id = R.drawable.l10_icon_selected_00),
                contentDescription = "close",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(50.dp)
                    .noneIndicationClickable(
                        onClick = onAffirmClick
                    )
                    .padding(10.dp)
            )

            Column(
                Modifier
                    .padding(start = 15.dp, end = 15.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Runs the caller's content in this Column's scope, which is why editorContent is
                // typed as a ColumnScope extension.
                editorContent.invoke(this)
            }
        }
    }
}

/**
 * 分割编辑操作盒子
 *
 * @param data        数据
 * @param onClickAction 点击操作
 */
@Composable
private fun WordEditorSplitActionBox(
    data: LocalWordSplitEditorData,
    onClickAction: (index: Int, rounded: Boolean) -> Unit,
) {
    // Box stacks the split marker over the top end of the text chip, so the marker must fit inside
    // space the chip leaves for it.
    Box {
        // The 10dp outer end padding lies outside the background and makes a gap when this piece
        // is split off; otherwise a 15dp inner end padding under the background gives the marker
        // room. Corners round by 20 percent only on sides whose flag is set, so neighbouring
        // unsplit pieces join into one continuous band.
        customText(
            data.text,
            Modifier
                .padding(end = if (data.endRoundedFlag) 10.dp else 0.dp)
                .background(
                    ColorTokens.brand(),
                    RoundedCornerShape(
                        topStartPercent = if (data.startRoundedFlag) 20 else 0,
                        topEndPercent = if (data.endRoundedFlag) 20 else 0,
                        bottomEndPercent = if (data.endRoundedFlag) 20 else 0,
                        bottomStartPercent = if (data.startRoundedFlag) 20 else 0,
                    )
                )
                .padding(
                    start = 5.dp,
                    end = if (data.splitFlag && !data.endRoundedFlag) 15.dp else 5.dp
                ),
            textStyle = AppTheme.typography().bodyMedium
        )

        if (data.splitFlag) {
            // When endRoundedFlag is true, the 10dp-wide canvas at TopEnd sits exactly in the 10dp
            // gap. Drawing example for a height of 70: the line runs from 0 to 56, circleR is 14,
            // and the dot has radius 3.5 centred at 63. When split, the line is brand coloured and
            // the dot filled; otherwise the line is gray and the dot outlined.
            Canvas(modifier = Modifier
                .align(Alignment.TopEnd)
                .size(10.dp, 70.dp)
                .noneIndicationClickable {
                    // Passes the current flag, not the toggled one; the receiver inverts it.
                    onClickAction.invoke(data.dataIndex, data.endRoundedFlag)
                },
                onDraw = {
                    val width = size.width
                    val halfW = width / 2
                    val height = size.height
                    val lineEndY = height * 4 / 5
                    val circleR = height / 5

                    drawLine(
                        start = Offset(halfW, 0f),
                        end = Offset(halfW, lineEndY),
                        color = if (data.endRoundedFlag) ColorTokens.brand() else ColorTokens.gray()
                    )

                    drawCircle(
                        color = ColorTokens.brand(),
                        radius = circleR / 4f,
                        center = Offset(halfW, lineEndY + circleR / 2f),
                        style = if (data.endRoundedFlag) Fill else Stroke(width = 2f)
                    )
                }
            )
        }
    }
}

/**
 * 切换编辑操作文本
 *
 * @param text    文本
 * @param onClick 点击
 */
@Composable
private fun WordEditorSwitchActionBox(
    text: String,
    onClick: () -> Unit,
) {
    // Padding comes before the click modifier, so the 5dp margins on each side are not part of the
    // tap area.
    customText(
        text = text,
        modifier = Modifier
            .padding(start = 5.dp, end = 5.dp)
            .noneIndicationClickable(onClick = onClick),
        textStyle = AppTheme.typography().bodySmall
    )
}

/**
 * 单词切换编辑分割线
 */
@Composable
private fun WordEditorSwitchActionSplitLine() {
    // A 1dp by 20dp bar placed between neighbouring action labels.
    Spacer(
        modifier = Modifier
            .size(1.dp, 20.dp)
            .background(ColorTokens.divider())
    )
}

/**
 * 单次切换面板
 *
 * @param editorWordIndex  当前的单词 Index
 * @param editorDataState  编辑数据
 * @param editorAction     编辑操作
 */
@Composable
fun WordEditorSwitchPopContent(
    editorLineIndex: Int,
    editorWordIndex: Int,
    editorDataState: State<LocalWordEditorActionData?>,
    editorAction: EditorAction,
) {
    // Each word's host may call this with its own indices; only a call whose line and word index
    // match the stored data, with showSwitchFlag set, shows a popup.
    val curEditorData = editorDataState.value ?: return
    if (!curEditorData.showSwitchFlag) return
    if (curEditorData.lineIndex != editorLineIndex) return
    if (curEditorData.wordIndex != editorWordIndex) return

    val showPopState = remember { mutableStateOf(true) }
    // IntOffset is in pixels, so the 50dp downward shift is converted with the current density.
    val offsetY = with(LocalDensity.current) { (50.dp.toPx()) }
    val actionType = curEditorData.actionType

    // Forwards the chosen bit value (1, 2, 4 or 8) to onEditorClick.
    val editorClick: (editorActionType: Int) -> Unit = { editorActionType ->
        editorAction.onEditorClick(editorActionType)
        showPopState.value = false
    }

    // BottomCenter anchors the popup to the bottom of its parent layout, then the offset moves it
    // 50dp further down. focusable lets the popup take input, so outside taps and the back press
    // reach onDismissRequest.
    Popup(
        alignment = Alignment.BottomCenter,
        offset = IntOffset(0, offsetY.toInt()),
        onDismissRequest = {
            showPopState.value = false
            editorAction.onDismiss()
        },
        properties = PopupProperties(focusable = true)
    ) {
        // Order matters here: the shadow is drawn at the outer bounds, the 3dp padding insets the
        // clipped brand background, and the last padding adds vertical space around the labels.
        Row(
            modifier = Modifier
                .heightIn(min = 40.dp)
                .shadow(3.dp, RoundedCornerShape(10.dp), clip = true)
                .padding(3.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = ColorTokens.brand())
                .padding(top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // actionType is a bit mask: 1 is merge, 2 divide line, 4 split word and 8 modify text.
            // Each set bit adds its label, in that order.
            val merged = actionType and 1
            // 合并
            if (merged == 1) {
                WordEditorSwitchActionBox(
                    text = stringResource(id = R.string.ui_merge),
                    onClick = { editorClick.invoke(1) }
                )
            }

            // 分割线
            if ((actionType and 2) == 2) {
                // merged is the masked bit, so 0 or 1; a separator comes before divide line only
                // when merge is shown.
                if (merged != 0) {
                    // 分割线
                    WordEditorSwitchActionSplitLine()
                }

                WordEditorSwitchActionBox(
                    text = stringResource(id = R.string.ui_divide_line),
                    onClick = { editorClick.invoke(2) }
                )
            }

            // 分词
            if ((actionType and 4) == 4) {
                // Mask 3 covers the merge and divide line bits; if either is shown, a separator
                // comes before split word.
                if ((actionType and 3) != 0) {
                    // 分割线
                    WordEditorSwitchActionSplitLine()
                }

                WordEditorSwitchActionBox(
                    text = stringResource(id = R.string.ui_split_word),
                    onClick = { editorClick.invoke(4) }
                )
            }

            // 文本编辑
            if ((actionType and 8) == 8) {
                // Mask 7 checks all three earlier bits. Example: actionType 10 has bits 8 and 2,
                // so the row reads divide line, separator, modify text, with no leading separator
                // because bit 1 is clear.
                if ((actionType and 7) != 0) {
                    // 分割线
                    WordEditorSwitchActionSplitLine()
                }

                WordEditorSwitchActionBox(
                    text = stringResource(id = R.string.ui_modify_text),
                    onClick = { editorClick.invoke(8) }
                )
            }
        }
    }
}

/**
 * 单词编辑对话框场景
 *
 * @param editorState  编辑状态
 * @param editorAction 编辑操作
 */
@Composable
fun WordEditorDialogScene(
    editorState: State<LocalWordEditorActionData?>,
    editorAction: EditorAction,
) {
    // A null state draws nothing.
    val curEditorData = editorState.value ?: return
    // One visibility flag is shared by whichever dialog is chosen; both dialog contents return
    // early once it is false.
    val showDialogState = remember { mutableStateOf(true) }
    // editorActionType 1 opens the split dialog on splitList, and 2 opens the text dialog seeded
    // with editorWord.word; any other value shows nothing.
    when (curEditorData.editorActionType) {
        1 -> {
            WordSplitDialogContent(showDialogState, curEditorData.splitList, editorAction)
        }

        2 -> {
            WordEditorDialogContent(showDialogState, curEditorData.editorWord.word, editorAction)
        }
    }
}

/**
 * 单词分割对话框内容
 *
 * @param showDialogState 对话框状态
 * @param textList        文本列表
 * @param editorAction    编辑操作
 */
@Composable
private fun WordSplitDialogContent(
    showDialogState: MutableState<Boolean>,
    textList: List<LocalWordSplitEditorData>,
    editorAction: EditorAction,
) {
    if (!showDialogState.value) return
    // Holds the same list instance as textList, so flag changes made in place are visible through
    // both.
    val showTextData = remember { mutableStateOf(textList) }
    // onSplit receives no arguments, so the split result exists only in the flags changed on the
    // LocalWordSplitEditorData objects passed in. Closing without affirming does not undo those
    // changes.
    WordEditorDialogRoot(
        onDismissRequest = {
            showDialogState.value = false
            editorAction.onDismiss()
        },
        onCloseClick = {
            showDialogState.value = false
            editorAction.onDismiss()
        },
        onAffirmClick = {
            showDialogState.value = false
            editorAction.onSplit()
        },
        editorContent = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                for (index in showTextData.value.indices) {
                    val data = showTextData.value[index]

                    // Tapping a marker flips the boundary between piece editIndex and piece
                    // editIndex + 1. With rounded false, it sets the left piece's end rounding and
                    // the right piece's start rounding to true, splitting them; tapping again
                    // joins them. The callback relies on a following piece existing at editIndex +
                    // 1.
                    WordEditorSplitActionBox(data) { editIndex, rounded ->
                        textList[editIndex].endRoundedFlag = !rounded
                        textList[editIndex + 1].startRoundedFlag = !rounded

                        // mutableStateOf's default equality check skips a write of an equal list.
                        // The state is therefore set to a different, empty list first and then
                        // back, which records a change and redraws the chips with their changed
                        // flags.
                        showTextData.value = ArrayList()
                        showTextData.value = textList
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
            customText(
                stringResource(id = R.string.ui_divide_guide),
                color = ColorTokens.brand()
            )
        },
    )
}
