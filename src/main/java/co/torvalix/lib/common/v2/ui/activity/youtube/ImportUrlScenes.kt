/*
 * Builds the Compose screen for importing a video link: a header with a close button and a title,
 * a multi-line link input, error and validation messages, a preview of the resolved link with an
 * import button, and help and note text. ImportUrlScenes reads urlText, errorState and
 * responseState from ImportUrlViewModel on each recomposition and sends every edit back through
 * the view model's onValueChange together with the activity. CustomTextField keeps no text of its
 * own; it shows what it is given and reports edits and clear taps upward. YoutubeUrlItem is drawn
 * only while responseState holds a response.
 */
package co.torvalix.lib.common.v2.ui.activity.youtube

import android.text.TextUtils

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.YoutubeClipboardUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.youtube.YoutubeUrlResponse
import co.torvalix.lib.common.v2.ui.common.FullButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixRoundedImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.youtube.ImportUrlViewModel
import co.torvalix.lib.common.view.ErrorTipsCompose

import unnamed.AppWebNavigator
import unnamed.ColorTokens

@Composable
fun CustomTextField(
    text: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the clickable Row and the text
    // field's focusRequester modifier share the same instance.
    val focusRequester = remember { FocusRequester() }
    // The border and background come before the padding, so the 8dp padding sits inside the frame;
    // with the Row's 12dp vertical padding, 75 - 16 - 24 leaves 35dp of height for the text.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = ColorTokens.borderGray(),
                shape = RoundedCornerShape(10.dp)
            )
            .background(
                color = ColorTokens.fieldBackground(),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(8.dp)
            .fillMaxWidth()
            .height(75.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Tapping anywhere in the row moves focus to the text input
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                )
                .clickable {
                    // The requester is attached to the BasicTextField below, so tapping blank
                    // space in the row moves focus into the input.
                    focusRequester.requestFocus()
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the input whatever width is left after the clear icon, so long text
            // wraps instead of pushing the icon out of the row.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The field is controlled: it shows only the text passed in, so an edit appears
                // only after the caller feeds the new value back through text.
                BasicTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .focusRequester(focusRequester),
                    textStyle = TextStyle(
                        color = ColorTokens.textPrimary(),
                    ),
                    singleLine = false
                )
                // Placeholder drawn over the empty input
                if (text.isEmpty()) {
                    // The placeholder shares the TopStart-aligned Box with the field, so it sits
                    // where the first character would appear, and it disappears as soon as any
                    // text exists.
                    customText(
                        placeholder, Modifier, color = ColorTokens.textSecondary(), fontSize = 15.sp
                    )
                }
            }
            // The clear icon appears only when there is text; tapping it calls onClearClick, and
            // the field stays unchanged until the caller passes back an empty text.
            if (text.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.mipmap.l10_icon_close_00),
                    contentDescription = "Clear text",
                    modifier = Modifier
                        .size(15.dp)
                        .noneIndicationClickable(
                            onClick = onClearClick
                        )
                )
            }
        }

    }
}

/**
 * Lays the screen out top to bottom in one column; each block below is shown or hidden by the
 * current view model state.
 */
@Composable
fun ImportUrlScenes(viewModel: ImportUrlViewModel, improtUrlActivity: ImportUrlActivity) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(
                horizontal = 15.dp, vertical = 0.dp
            )
        , verticalArrangement = Arrangement.Top, horizontalAlignment =  Alignment.Start) {
        Row(
            modifier = Modifier.fillMaxWidth().height(44.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The close icon finishes the hosting activity directly.
            Image(painter = painterResource(id = R.mipmap.l10_icon_close_00),
                modifier = Modifier
                    .size(26.dp)
                    .noneIndicationClickable(
                        onClick = {
                            improtUrlActivity.finish()
                        }
                    ), contentDescription = null)
            customTextFromResource(
                textRes = R.string.import_title,
                fontSize = 28.sp,
                color = ColorTokens.textPrimary(),
                fontWeight = FontWeight.Bold,
            )
            // This 26dp spacer matches the 26dp close icon, so with SpaceBetween and equal-width
            // ends the title lands in the row's centre.
            SizeBox(26)
        }
        SizeBox(28)
        CustomTextField(
            text = viewModel.urlText.value,
            placeholder = stringResource(id = R.string.import_input_placeholder),
            onValueChange = {
                viewModel.onValueChange(it, improtUrlActivity)
            },
            onClearClick = viewModel::clearText
        )
        // While errorState is true, a connection error tip is shown whose retry action resends the
        // current text through onValueChange and then clears the error flag, in that order.
        if (viewModel.errorState.value) {
            SizeBox(19)
            ErrorTipsCompose(
                stringResource(id = R.string.import_error_connection)
            ) {
                viewModel.onValueChange(viewModel.urlText.value, improtUrlActivity)
                viewModel.setError(false)
            }
        }
        // Non-empty input that is not a recognisable YouTube link
        if (!TextUtils.isEmpty(viewModel.urlText.value)) {
            // The link is parsed again on every recomposition; a null id means the text is not
            // recognised and the red URL error is shown, while a found id shows nothing here.
            var extractYoutubeId = YoutubeClipboardUtils.extractYoutubeId(
                viewModel.urlText.value
            )
            if (extractYoutubeId == null) {
                SizeBox(16)
                customTextFromResource(
                    textRes = R.string.import_error_url,
                    fontSize = 15.sp,
                    color = Color(0xFFD0021B),
                    fontWeight = FontWeight.Normal
                )
            }
        }
        // The preview and import button appear only while responseState is non-null, independently
        // of the URL check above.
        viewModel.responseState.value?.let {
            SizeBox(25)
            YoutubeUrlItem(viewModel, improtUrlActivity, it)
        }
        SizeBox(38)
        // The whole help row is one tap target that opens the import help page with the activity.
        Row(
            modifier = Modifier.noneIndicationClickable(
                onClick = {
                    AppWebNavigator.openImportVideoHelp(improtUrlActivity)
                }
            ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customTextFromResource(
                textRes = R.string.import_label_help,
                fontSize = 15.sp,
                color = ColorTokens.textSecondary()
            )
            SizeBox(3)
            Image(
                painter = painterResource(id = R.mipmap.common_question_grey),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
            )
        }
        SizeBox(24)
        customTextFromResource(
            textRes = R.string.import_note_title,
            fontSize = 15.sp,
            color = ColorTokens.textPrimary(),
            fontWeight = FontWeight.Bold
        )
        SizeBox(6)
        customTextFromResource(
            textRes = R.string.import_note_desc,
            fontSize = 15.sp,
            color = ColorTokens.textSecondary(),
            lineHeight = 30.sp
        )


    }
}

/**
 * Emits its Row, spacer and button without its own container, so the caller's layout places them;
 * in ImportUrlScenes they stack in the screen column.
 */
@Composable
fun YoutubeUrlItem(
    viewModel: ImportUrlViewModel,
    improtUrlActivity: ImportUrlActivity,
    it: YoutubeUrlResponse
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A 155dp width at 16:9 gives a thumbnail about 87dp tall (155 × 9 / 16).
        TorvalixRoundedImage(
            netUri = it.thumbnail_url,
            modifier = Modifier
                .width(155.dp)
                .aspectRatio(16f / 9f),
            radius = 20f,
        )
        SizeBox(14)
        customText(it.title, color = ColorTokens.textTitle(), lineHeight = 55.sp, fontSize = 15.sp)
    }
    SizeBox(22)
    FullButton(
        R.string.import_btn,
        fontSize = 15.sp,
        horizontalPadding = 10.dp
    ) {
        // The import button passes the text as it stands at tap time together with the view
        // model's currentUrl.
        PageUtils.openYoutubeClip(improtUrlActivity, viewModel.urlText.value, viewModel.currentUrl)
    }
}
