/*
 * Renders a vertical list of single-choice options from CheckBoxAndStatus items, each row holding
 * a radio button followed by its text. Selection state is read only from each item's isChecked,
 * and a tap merely reports the item through a callback, so the caller must update the list to move
 * the selection. TorvalixRadioGroup walks the list and builds each row with TorvalixRadioButton,
 * optionally drawing 1dp dividers between rows.
 */
package co.torvalix.lib.common.v2.ui.common

import unnamed.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.bean.common.CheckBoxAndStatus
import co.torvalix.lib.common.v2.ui.material.customText


/**
 * Stateless row: it never changes it.isChecked itself, and both the whole row and the radio circle
 * pass the same item to onChecked.
 */
@Composable
fun TorvalixRadioButton(
    it: CheckBoxAndStatus,
    onChecked: (CheckBoxAndStatus) -> Unit,
    radioVerticalSpace: Dp,
    radioHorizontalSpace: Dp,
    radioSize: Dp,
    radioAndTextSpace: Dp,
    textColor: Color = AppColors.textColor,
    //选中时的颜色
    radioSelectedColorColor: Color = AppColors.selected(),
    //未选中时的颜色
    unselectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
) {
    // Read once so the row's selectable state and the RadioButton's selected state always agree.
    val checked = it.isChecked
    // Padding comes before selectable in the chain, so the padded margin around the row is not
    // part of the tappable area.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = radioVerticalSpace, horizontal = radioHorizontalSpace)
            .selectable(
                selected = checked,
                onClick = {
                    onChecked(it)
                },
                role = null
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This has its own onClick, so a tap on the circle is handled here rather than by the row,
        // with the same callback result.
        RadioButton(
            selected = checked,
            onClick = {
                onChecked(it)
            },
            modifier = Modifier.size(radioSize),
            colors = RadioButtonDefaults.colors(
                selectedColor = radioSelectedColorColor, //选中颜色
                unselectedColor = unselectedColor,//未选中颜色
            )
        )
        Spacer(Modifier.width(radioAndTextSpace))

        // Font size is fixed at 17sp; only the colour can be set by callers.
        customText(
            it.text,
            fontSize = 17.sp,
            color = textColor
        )
    }
}

/**
 * Declared on ColumnScope, so it must be called inside a Column, where each row stacks below the
 * previous one.
 */
@Composable
fun ColumnScope.TorvalixRadioGroup(
    list: List<CheckBoxAndStatus>,
    onCheckedChange: (CheckBoxAndStatus) -> Unit,
    radioVerticalSpace: Dp = 16.dp,
    radioHorizontalSpace: Dp = 0.dp,
    radioSize: Dp = 21.dp,
    radioAndTextSpace: Dp = 10.dp,
    textColor: Color = AppColors.textColor,
    //选中时的颜色
    radioSelectedColorColor: Color = AppColors.selected(),
    //未选中时的颜色
    unselectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
    showLine: Boolean = false,
) {
    list.forEachIndexed { index, status ->
        TorvalixRadioButton(
            status,
            onCheckedChange,
            radioVerticalSpace,
            radioHorizontalSpace,
            radioSize,
            radioAndTextSpace,
            textColor,
            radioSelectedColorColor,
            unselectedColor
        )
        // Dividers go only between rows: with 3 items one follows index 0 and one follows index 1,
        // none follows index 2, and an empty list draws nothing.
        if (showLine && index != list.size - 1) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = AppColors.divider())
            )
        }
    }
}
