/*
 * Shows a bottom-sheet style list of tag categories from TagsViewModel and lets the user pick one.
 * The list comes from categoryList, read as Compose state, and its first entry is dropped. Each
 * row is drawn in one of three styles. The current selectedCategory gets an accent fill and a
 * check icon. A category whose label already appears among selectedTags' baseTags gets secondary
 * text. Every other category is plain and selectable. Only plain rows call selectCategory; the
 * close icon and the other two row styles just call setDialogVisible(false).
 */
package co.torvalix.lib.common.v2.ui.fragment.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel

import unnamed.ColorTokens

/**
 * The opt-in is needed because stickyHeader is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SelectTagCategoryDialog(
    viewModel: TagsViewModel, activity: BaseRootActivity, modifier: Modifier
) {


    // observeAsState is called without an initial value, so the state holds null until the
    // LiveData emits, and the list renders nothing until then.
    val list = viewModel.categoryList.observeAsState();

    // Only the top corners are rounded (18dp), giving a sheet shape. The shadow is applied before
    // clip so it is drawn outside the clipped area. Padding comes after background, so the surface
    // colour also fills the padded margin.
    LazyColumn(
        // 空点击，消费点击事件
        modifier = modifier.noneIndicationClickable {
        }.shadow(
            elevation = 4.dp, shape = RoundedCornerShape(18.dp, 18.dp, 0.dp, 0.dp)
        ).clip(
            RoundedCornerShape(18.dp, 18.dp, 0.dp, 0.dp)
        ).background(
                color = ColorTokens.surface(),
                shape = RoundedCornerShape(18.dp, 18.dp, 0.dp, 0.dp)
            ).padding(horizontal = 22.dp, vertical = 23.dp)
    ) {
        //pop_create_tag_category
        this@LazyColumn.stickyHeader {
            // The header has its own surface background so that rows scrolling underneath the
            // pinned header are hidden rather than showing through.
            Column(
                modifier = Modifier.background(ColorTokens.surface()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {

                // This row holds only the close button, pushed to the end of the line.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ColorTokens.surface()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,

                    ) {
                    // The weighted spacer takes all free width, so the close icon sits at the
                    // right edge.
                    Spacer(
                        modifier = Modifier.weight(weight = 1f, fill = true)
                    )

                    // The clickable modifier sits before padding, so the touch target is the full
                    // 30dp box while the icon itself draws in 20dp (30 minus 5 on each side).
                    Image(painter = painterResource(id = R.mipmap.common_pop_close_gray),
                        contentDescription = null,

                        modifier = Modifier
                            .size(30.dp)
                            .noneIndicationClickable { viewModel.setDialogVisible(false) }
                            .padding(5.dp))
                }

                // A centred title spans the full width under the close button.
                customTextFromResource(
                    R.string.pop_create_tag_category,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorTokens.textPrimary(),
                    fontSize = 28.sp,
                    textAlign = TextAlign.Center

                )
                // This spacing separates the title from the first category row.
                SizeBox(40)

            }


        }
        // When categoryList has no value yet, this block is skipped and no rows are added.
        list.value?.let {
            // The guard is required because subList(1, 0) on an empty list would throw. A
            // one-element list passes and yields an empty subList(1, 1), so no rows are shown.
            if (it.isNotEmpty()) {
                // 跳过第一个分类
                val all = it.subList(1, it.size)


                // Each row is wrapped in SizeBox(6) above and below, so two adjacent rows are
                // separated by 6 + 6 = 12 units.
                items(all) { item ->

                    SizeBox(6)

                    // The selected category is matched with ==, while the already-tagged check
                    // further down compares labels only.
                    if (item == viewModel.selectedCategory.value) {
                        // Tapping the currently selected category only closes the dialog and
                        // leaves the selection unchanged.
                        CBPRow(
                            bgColor = ColorTokens.accent(),
                            radius = 9.dp,
                            horizontalPadding = 20.dp,
                            content = {


                                customText(
                                    text = item.label,
                                    modifier = Modifier.weight(weight = 1f, fill = true),
                                    color = ColorTokens.textPrimary(),
                                    fontSize = 17.sp
                                )
                                Image(
                                    painter = painterResource(id = R.mipmap.check_m_purple),
                                    contentDescription = null,

                                    modifier = Modifier.size(18.dp)
                                )

                            },
                            onClick = {
                                viewModel.setDialogVisible(false)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        )
                    } else if (null != viewModel.selectedTags.value?.firstOrNull { selectTags ->
                            selectTags.baseTags.label == item.label
                        }) {
                        // This style applies when some entry in selectedTags has a baseTags label
                        // equal to this category's label. The row shows secondary text, and
                        // tapping it only closes the dialog without selecting anything.
                        CBPRow(
                            bgColor = ColorTokens.surface(),
                            radius = 9.dp,
                            horizontalPadding = 20.dp,
                            content = {
                                customText(
                                    text = item.label,
                                    modifier = Modifier.weight(weight = 1f, fill = true),
                                    color = ColorTokens.textSecondary(),
                                    fontSize = 17.sp
                                )

                            },
                            onClick = {
                                viewModel.setDialogVisible(false)

                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, ColorTokens.accent(), RoundedCornerShape(9.dp))
                            ,
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        )
                    } else {

                        // For a plain category, tapping hands the item to selectCategory. Any
                        // change to selection or visibility after that is up to the view model.
                        CBPRow(
                            bgColor = ColorTokens.surface(),
                            radius = 9.dp,
                            horizontalPadding = 20.dp,
                            content = {


                                customText(
                                    text = item.label,
                                    modifier = Modifier.weight(weight = 1f, fill = true),
                                    color = ColorTokens.textPrimary(),
                                    fontSize = 17.sp
                                )

                            },
                            onClick = {
                                viewModel.selectCategory(item)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .border(1.dp, ColorTokens.accent(), RoundedCornerShape(9.dp)),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        )

                    }
                    // This trailing spacer pairs with the leading one, so the last row also keeps
                    // a 6-unit gap at the bottom of the list.
                    SizeBox(6)


                }
            }
        }


    }
}
