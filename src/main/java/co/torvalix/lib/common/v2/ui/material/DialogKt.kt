/*
 * Compose dialog scaffolding: TorvalixDialog draws nothing unless showState is true. When it is
 * true, it opens a full-window Dialog with a tappable backdrop and places the caller's content at
 * the requested alignment. The bottom-sheet wrappers pin content to BottomCenter and pick a header
 * layout by BottomSheetCloseStyle. The affirm wrappers centre a rounded card with an icon
 * overlapping its top edge. The default onDismissRequest sets showState to false, so the next
 * recomposition hits TorvalixDialog's early return and the window leaves composition; a caller
 * passing its own onDismissRequest must clear showState to close it.
 */
package co.torvalix.lib.common.v2.ui.material

import android.text.TextUtils
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.enuma.BottomSheetCloseStyle
import co.torvalix.lib.common.v2.ui.common.SizeBox
import unnamed.AppLogger
import unnamed.ColorTokens
import unnamed.theme

@Composable
private fun AffirmDialogContent(
    tipIcon: Int,
    contentScene: @Composable ColumnScope.() -> Unit = {}
) {

    // Box alignment is TopStart, but the Image below overrides it with TopCenter; the 20dp side
    // padding keeps the card off the screen edges because platform default width is disabled.
    Box(Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Modifier order matters: the 35dp top padding comes before background, so the card starts
        // 35dp down, and the later padding is inner spacing. With a 70dp icon, the icon's centre
        // sits on the card's top edge, and the 60dp inner top padding leaves a 25dp gap below the
        // icon's lower 35dp.
        Column(
            modifier = Modifier
                .padding(top = 35.dp)
                .fillMaxWidth()
                .heightIn(min = 70.dp)
                .background(ColorTokens.surface(), RoundedCornerShape(16.dp))
                .padding(start = 20.dp, top = 60.dp, end = 20.dp, bottom = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            contentScene()

        }
        // Declared after the Column, so it draws on top of the card where they overlap.
        Image(
            painter = painterResource(tipIcon),
            contentDescription = "",
            modifier = Modifier
                .size(70.dp)
                .align(Alignment.TopCenter)
        )
    }
}

/**
 * 右上角关闭样式
 */
@Composable
fun BottomDialogContent(
    title: String,
    contentScene: @Composable ColumnScope.() -> Unit,
    onClickClose: () -> Unit,
    bgColor: Color = Color.White
) {
    // clip precedes background so only the top two corners are rounded; the column is at least
    // 100dp tall even with empty content.
    Column(
        modifier = Modifier.fillMaxWidth().heightIn(min = 100.dp).clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(bgColor), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The title is centred across the full width independent of the close icon, which is laid
        // over the TopEnd corner.
        Box(Modifier.fillMaxWidth().heightIn(min = 50.dp), contentAlignment = Alignment.TopStart) {
            customText(title, modifier = Modifier.align(Alignment.Center), textStyle = theme().titleLarge)
            // The 50dp size minus 20dp padding on each side leaves 10dp for the drawn icon.
            Image(
                painter = painterResource(R.drawable.l10_icon_close_01),
                contentDescription = "close",
                modifier = Modifier
                    .size(50.dp)
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .noneIndicationClickable(onClick = onClickClose)
            )
        }
        contentScene()

    }
}

/**
 * 下拉样式
 */
@Composable
fun BottomDialogDrawContent(
    contentScene: @Composable ColumnScope.() -> Unit,
    onClickClose: () -> Unit,
    bgColor: Color = Color.White
) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .background(bgColor), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // The whole strip holding the handle bar takes taps and forwards them to onClickClose.
        Column(
            Modifier.fillMaxWidth().noneIndicationClickable { onClickClose.invoke() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SizeBox takes 15 here, placed above the handle bar.
            SizeBox(15)
            // An empty Row used only as a 33x4dp bar; a 25dp corner radius exceeds half the 4dp
            // height, so both ends come out fully round.
            Row(
                Modifier.size(width = 33.dp, height = 4.dp).clip(RoundedCornerShape(25.dp))
                    .background(ColorTokens.outline(), RoundedCornerShape(25.dp)),
                verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start
            ) {

            }
        }
        contentScene()
    }
}

@Composable
fun TorvalixBottomDialogContent(
    showState: MutableState<Boolean>,
    onDismissRequest: () -> Unit = { showState.value = false },
    title: String = "",
    bottomSheetCloseStyle: BottomSheetCloseStyle = BottomSheetCloseStyle.RightTopClose,
    contentScene: @Composable ColumnScope.() -> Unit = {}
) {
    // cancelableFlag keeps its default of true, so back press, outside taps and backdrop taps all
    // call onDismissRequest.
    TorvalixDialog(showState, onDismissRequest, contentAlignment = Alignment.BottomCenter) {

        // Only RightTopClose gets the titled header with a close icon; every other style gets the
        // handle layout, and title is unused then.
        when (bottomSheetCloseStyle) {
            BottomSheetCloseStyle.RightTopClose -> BottomDialogContent(title, contentScene, onDismissRequest)
            else -> BottomDialogDrawContent(contentScene, onDismissRequest)
        }

    }
}

@Composable
fun TorvalixBottomAffirmDialogContent(
    showState: MutableState<Boolean>,
    onDismissRequest: () -> Unit = { showState.value = false },
    contentScene: @Composable ColumnScope.() -> Unit = {}
) {
    // Content card and cancel bar are two separate rounded surfaces, 10dp apart, inside a column
    // inset 20dp at the sides and 30dp from the bottom.
    TorvalixDialog(showState, onDismissRequest, contentAlignment = Alignment.BottomCenter) {

        Column(
            Modifier.padding(start = 20.dp, end = 20.dp, bottom = 30.dp).fillMaxWidth().heightIn(min = 50.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Column(
                modifier = Modifier.fillMaxWidth().background(ColorTokens.surface(), RoundedCornerShape(16.dp)),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                contentScene()
            }
            Spacer(Modifier.size(10.dp))
            // The 50dp cancel bar calls onDismissRequest directly, so with the default handler it
            // just hides the sheet.
            Box(
                Modifier.fillMaxWidth().height(50.dp)
                    .background(ColorTokens.surface(), RoundedCornerShape(16.dp))
                    .noneIndicationClickable(onClick = onDismissRequest),
                contentAlignment = Alignment.Center
            ) {
                customText(stringResource(R.string.ui_cancel), color = ColorTokens.primary(), fontSize = 19.sp, textStyle = theme().bodyLarge)

            }


        }
    }
}


@Composable
fun TorvalixAffirmDialogContent(
    showState: MutableState<Boolean>,
    onDismissRequest: () -> Unit = { showState.value = false },
    tipIcon: Int,
    contentScene: @Composable ColumnScope.() -> Unit = {}
) {
    // cancelableFlag is false, so back press, outside taps and backdrop taps do not dismiss; the
    // dialog closes only through whatever actions the content wires up.
    TorvalixDialog(showState, onDismissRequest, false, Alignment.Center) {
        AffirmDialogContent(tipIcon, contentScene)
    }
}

@Composable
fun TorvalixAffirmDialogContent(
    showState: MutableState<Boolean>,
    onDismissRequest: () -> Unit = { showState.value = false },
    tipIcon: Int,
    titleText: String = "",
    descText: String = "",
    affirmActionText: String,
    onClickAffirm: () -> Unit,
    simpleWarnFlag: Boolean = true,
    cancelActionText: String = "",
    onClickCancel: () -> Unit = {}

) {
    // onClickAffirm and onClickCancel are wired straight to the buttons and do not touch
    // showState; the caller's handlers must hide the dialog.
    TorvalixAffirmDialogContent(showState, onDismissRequest = onDismissRequest, tipIcon = tipIcon) {
        // TextUtils.isEmpty is true for null or zero length, so an empty title is skipped, but the
        // following 10dp spacer is still added.
        if (!TextUtils.isEmpty(titleText)) {
            customText(titleText, maxLines = 10, textAlign = TextAlign.Center, textStyle = theme().titleLarge)
        }
        Spacer(Modifier.size(10.dp))
        if (!TextUtils.isEmpty(descText)) {
            customText(descText, maxLines = 10, textAlign = TextAlign.Center, textStyle = theme().bodySmall)

        }
        // A fixed 30dp gap separates the text from the 35dp-high button row.
        Spacer(Modifier.size(30.dp))
        Row(
            modifier = Modifier.fillMaxWidth().height(35.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center
        ) {
            // simpleWarnFlag defaults to true, showing only the affirm button across the full row.
            // When it is false, a cancel button is added on the left; both have weight 1f, so a
            // 300dp row gives each (300 - 20) / 2 = 140dp.
            if (!simpleWarnFlag) {
                Box(
                    modifier = Modifier.weight(1f).fillMaxHeight()
                        .background(ColorTokens.secondary(), RoundedCornerShape(50))
                        .noneIndicationClickable(onClick = onClickCancel), contentAlignment = Alignment.Center
                ) {
                    customText(
                        cancelActionText, color = ColorTokens.surface(), textStyle = theme().bodyLarge
                    )
                }
                Spacer(Modifier.size(20.dp))
            }
            Box(
                modifier = Modifier.weight(1f).fillMaxHeight()
                    .background(ColorTokens.primary(), RoundedCornerShape(50))
                    .noneIndicationClickable(onClick = onClickAffirm), contentAlignment = Alignment.Center
            ) {

                customText(
                    affirmActionText, color = ColorTokens.surface(), textStyle = theme().bodyLarge
                )
            }
        }
    }
}

@Composable
fun TorvalixDialog(
    showState: MutableState<Boolean>,
    onDismissRequest: () -> Unit,
    cancelableFlag: Boolean = true,
    contentAlignment: Alignment = Alignment.Center,
    dialogContent: @Composable BoxScope.() -> Unit
) {
    // Returning before Dialog removes the window from composition whenever showState is false;
    // this is how every wrapper here hides itself.
    if (!showState.value) return
    // usePlatformDefaultWidth = false lets the window span the screen, so the fillMaxSize backdrop
    // covers the whole area around the content.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = cancelableFlag,
            dismissOnClickOutside = cancelableFlag,
            usePlatformDefaultWidth = false
        )
    ) {
        // Logs cancelableFlag each time the dialog content composes.
        AppLogger.e("Dialog", "cancelableFlag $cancelableFlag")
        // The backdrop's click handler calls onDismissRequest, with enabled bound to
        // cancelableFlag, matching the back-press and outside-tap settings above.
        Box(
            modifier = Modifier.fillMaxSize().noneIndicationClickable(onClick = onDismissRequest, enabled = cancelableFlag),
            contentAlignment = contentAlignment
        ) {
            // An empty click handler over the content box, so taps on the content itself are
            // handled here rather than by the backdrop's dismiss handler.
            Box(
                modifier = Modifier.noneIndicationClickable(onClick = {}),
                contentAlignment = contentAlignment
            ) {
                dialogContent()
            }

        }

    }

}
