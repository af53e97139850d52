/*
 * Draws pill-shaped tag chips: one chip for adding tags, and two overloads of a chip that shows a
 * tag label with an optional close icon. All three use the same modifier chain, in this order: an
 * outer bottom margin, a clip to a 20dp rounded shape, the tag background and a 1dp border on that
 * shape, inner padding of 18dp by 9dp, then noneIndicationClickable. The bottom margin comes
 * before the clip, so the 11dp gap stays outside the drawn background and border.
 */
package co.torvalix.lib.common.v2.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.BaseTags
import co.torvalix.lib.common.v2.bean.dialog.TagListItemBean
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable

import unnamed.AppColors

/**
 * Chip with a 14dp plus icon and the localized add-tags label. It always keeps the 11dp bottom
 * margin, and its click passes no argument, so the caller decides what adding does.
 */
@Composable
fun AddTags(
    onItemClick: () -> Unit,
) {
    // 创建样式
    val modifier = Modifier
        .padding(bottom = 11.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(AppColors.tagBackground(), RoundedCornerShape(20.dp))
        .border(1.dp, AppColors.tagBorder(), RoundedCornerShape(20.dp))
        .padding(horizontal = 18.dp, vertical = 9.dp)
        .noneIndicationClickable { onItemClick() }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the label.
        Image(
            painter = painterResource(id = R.mipmap.plus_s_grey),
            contentDescription = null,
            modifier = Modifier
                .size(14.dp),
        )
        SizeBox(4)
        customTextFromResource(
            textRes = R.string.create_setting_btn_add_tags,
            fontSize = 15.sp,
            color = AppColors.tagText()
        )
    }
}

/**
 * Chip for a BaseTags value. A click hands the same object back through onItemClick, which does
 * nothing by default. Setting showBottomMargin to false sets the outer gap to 0dp.
 */
@Composable
fun TagsItem(
    baseTags: BaseTags,
    onItemClick: (BaseTags) -> Unit = {},
    showIcon: Boolean = true,
    showBottomMargin: Boolean = true,
) {
    // 创建样式
    val modifier = Modifier
        .padding(bottom = if (showBottomMargin) 11.dp else 0.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(AppColors.tagBackground(), RoundedCornerShape(20.dp))
        .border(1.dp, AppColors.tagBorder(), RoundedCornerShape(20.dp))
        .padding(horizontal = 18.dp, vertical = 9.dp)
        .noneIndicationClickable { onItemClick(baseTags)}

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customText(
            text = baseTags.label,
            fontSize = 15.sp,
            color = AppColors.tagText(),
        )
        // The close icon has no click handler of its own. Only the chip's modifier handles taps,
        // so the caller decides whether a tap removes the tag.
        if (showIcon) {
            // With the icon shown, the 12dp SizeBox and the 10dp icon add 22dp of width after the
            // label.
            SizeBox(12)

            Image(
                painter = painterResource(id = R.mipmap.common_pop_close_gray),
                contentDescription = null,
                modifier = Modifier
                    .size(10.dp),
            )
        }

    }
}

/**
 * Same layout as the BaseTags overload, but for TagListItemBean. Kotlin picks the overload by the
 * argument's type, so a visual change made to one overload must be copied to the other to keep the
 * chips alike.
 */
@Composable
fun TagsItem(
    baseTags: TagListItemBean,
    onItemClick: (TagListItemBean) -> Unit = {},
    showIcon: Boolean = true,
    showBottomMargin: Boolean = true,
) {
    // 创建样式
    val modifier = Modifier
        .padding(bottom = if (showBottomMargin) 11.dp else 0.dp)
        .clip(RoundedCornerShape(20.dp))
        .background(AppColors.tagBackground(), RoundedCornerShape(20.dp))
        .border(1.dp, AppColors.tagBorder(), RoundedCornerShape(20.dp))
        .padding(horizontal = 18.dp, vertical = 9.dp)
        .noneIndicationClickable { onItemClick(baseTags)}

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        customText(
            text = baseTags.label,
            fontSize = 15.sp,
            color = AppColors.tagText(),
        )
        if (showIcon) {
            SizeBox(12)

            Image(
                painter = painterResource(id = R.mipmap.common_pop_close_gray),
                contentDescription = null,
                modifier = Modifier
                    .size(10.dp),
            )
        }

    }
}
