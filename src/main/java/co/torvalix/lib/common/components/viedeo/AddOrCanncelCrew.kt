/*
 * Renders one of two tappable labels depending on isCrew: an apply button when the value is
 * anything but 1, null included, or an underlined submitted label when it is exactly 1. The
 * composable only reads the state and calls the matching callback, so updating isCrew is up to the
 * caller.
 */
package co.torvalix.lib.common.components.viedeo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import unnamed.applyButtonBackgroundColor
import unnamed.applyButtonTextColor
import unnamed.submittedTextColor

@Composable
fun AddOrCancelCrew(
    isCrew: MutableState<Int?>,
    onApplyToBeACrew: () -> Unit,
    onCancelToBeACrew: () -> Unit,
    fontSize: TextUnit = 15.sp,
    buttonHorizontal: Dp = 17.dp,
    buttonVertical: Dp = 6.dp,
    buttonCornerRadius: Dp = 7.dp
) {

    return if (isCrew.value != 1) {

        // Clip and background come before padding, so the rounded fill covers the padded area.
        // Clickable comes after padding, so taps register only on the inner text region.
        customTextFromResource(
            textRes = R.string.chat_group_btn_apply,
            modifier = Modifier
                .clip(RoundedCornerShape(buttonCornerRadius))
                .background(applyButtonBackgroundColor())
                .padding(horizontal = buttonHorizontal, vertical = buttonVertical)
                .clickable { onApplyToBeACrew() },
            color = applyButtonTextColor(),
            fontSize = fontSize
        )
    } else {
        // There is no clip, background or padding here, so this label is bare underlined text that
        // may wrap to 10 lines.
        customTextFromResource(
            textRes = R.string.dialog_privacy_crew_submited,
            modifier = Modifier
                .clickable { onCancelToBeACrew() },
            color = submittedTextColor(),
            maxLines = 10,
            textDecoration = TextDecoration.Underline,
            fontSize = fontSize
        )
    }
}
