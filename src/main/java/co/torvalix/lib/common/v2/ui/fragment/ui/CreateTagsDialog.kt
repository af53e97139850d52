/*
 * Renders the sheet for creating a tag, reading its state from TagsViewModel and writing back only
 * through three calls. The tag name shown is the view model's search text. The category row and
 * its label reflect selectedCategory, and tapping that row calls showDialog() so the choice is
 * made elsewhere. The close icon clears the create-in-progress flag. The confirm button calls
 * onCreateTagAndCategory(activity) only once a category whose ctg is not -1 is selected.
 */
package co.torvalix.lib.common.v2.ui.fragment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.FullButton
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel
import unnamed.ColorTokens

/**
 * CreateTagsDialog, 生成一个 新建tag的弹窗,
 *   用户可一次性选择或者 新建一个 tags所属分类, 然后 点击确定 则新建;
 */
@Composable
fun CreateTagsDialog(viewModel: TagsViewModel, activity: BaseRootActivity, modifier: Modifier) {
    // The empty noneIndicationClickable catches taps anywhere on the panel, so they do nothing
    // here instead of reaching clickable content beneath it. Only the top two corners are rounded,
    // in the clip, background and shadow alike.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .noneIndicationClickable {}
            .clip(RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp))
            .background(
                color = ColorTokens.dialogBackground(),
                shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)
            )
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(topStart = 18.dp, topEnd = 18.dp)
            )
            .padding(horizontal = 28.dp, vertical = 23.dp)
    ) {
        // 第一行 关闭图标
        Row(
            Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            // 顶部右侧
            verticalAlignment = Alignment.Top
        ) {
            // The weighted Spacer takes all spare width, so the close icon sits at the right edge
            // even though the row arranges from Start.
            Spacer(
                modifier = Modifier
                    .weight(1f),
            )

            // Size comes before padding, so the tap area is 30dp while the drawn icon is inset to
            // 20dp.
            Image(
                painter = painterResource(id = R.mipmap.common_pop_close_gray),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .noneIndicationClickable {
                        // 关闭对话框
                        viewModel.setCreateTagInProgress(false)
                    }
                    .padding(5.dp)
            )
        }

        // 第二行 创建新标签
        customTextFromResource(
            textRes = R.string.pop_create_tag_title,
            modifier = Modifier.fillMaxWidth(),
            color = ColorTokens.primaryText(),
            fontSize = 28.sp,
            textAlign = TextAlign.Center
        )

        SizeBox(28)

        // 需要导入标签的输入框 高50  圆角9 边1 灰
        Row(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(color = ColorTokens.inputBackground(), shape = RoundedCornerShape(9.dp))
                .border(width = 1.dp, color = ColorTokens.inputBorder(), shape = RoundedCornerShape(9.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            SizeBox(18)
            // This is plain text, not an editable field: the new tag's name is whatever searchText
            // holds when the sheet is shown, and it is edited elsewhere.
            customText(
                text = viewModel.searchText.value,
                modifier = Modifier.fillMaxWidth(),
                color = ColorTokens.secondaryText(),
                fontSize = 17.sp
            )
        }

        SizeBox(16)

        // 分类选择框 高50 圆角9 边1 灰
        Row(
            Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(color = ColorTokens.inputBackground(), shape = RoundedCornerShape(9.dp))
                .border(width = 1.dp, color = ColorTokens.selectorBorder(), shape = RoundedCornerShape(9.dp))
                .noneIndicationClickable {
                    // The whole 50dp row is the tap target for opening category selection; this
                    // sheet never sets selectedCategory itself.
                    viewModel.showDialog()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            SizeBox(18)
            // With no category selected the label falls back to an empty string, and weight(1f)
            // keeps the arrow pinned to the right either way.
            val nameIcon = viewModel.selectedCategory.value
            customText(
                text = nameIcon?.label ?: "",
                modifier = Modifier.weight(1f),
                color = ColorTokens.primaryText(),
                fontSize = 17.sp
            )
            Image(
                painter = painterResource(id = R.mipmap.arrow_down_triangle_m_gray),
                contentDescription = null,
                modifier = Modifier.padding(20.dp).size(10.dp)
            )

        }
        SizeBox(21)
        // 按钮
        // 是否被选择
        val tagNotNull = viewModel.selectedCategory.value
        // The button is enabled only for a non-null selection whose ctg is not -1. For example,
        // null gives false, ctg -1 gives false, and ctg 3 gives true.
        val isEnable = if (tagNotNull != null && tagNotNull.ctg != -1) {
            true
        } else {
            false
        }
        // The 0.5 alpha only dims the button; it still receives clicks.
        FullButton(
            text = R.string.pop_create_tag_btn,
            bgColor = ColorTokens.buttonBackground(),
            radius = 10.dp,
            fontSize = 17.sp,
            // 用一个变量记录 选择状态, 来设置 不同的透明度
            modifier = Modifier.alpha(if (isEnable) 1f else 0.5f)
        ) {
            // This check is what actually blocks creation while disabled, because the dimmed
            // button still calls this lambda.
            if (isEnable) {
                viewModel.onCreateTagAndCategory(activity)
            }
        }

        // Leaves 60dp of empty space below the button at the bottom of the sheet.
        SizeBox(60)
    }

}
