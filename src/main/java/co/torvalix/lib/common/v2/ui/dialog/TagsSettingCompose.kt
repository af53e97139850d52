/*
 * Renders the tags section of a settings dialog from a TagsViewModel's selected tags.
 * TagsSettingCompose observes the selected-tags LiveData and shows either EmptyTags or TagsLists
 * below a header. The header and every add-tag button call the same lambda, which sets the view
 * model's loading flag to true. Removing a tag goes straight to the view model's removeTag, and
 * the resulting LiveData change recomposes the section.
 */
package co.torvalix.lib.common.v2.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.BaseTags
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.AddTags
import co.torvalix.lib.common.v2.ui.compose.TagsItem
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.share.ItemByMyselfShareDialog
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel

import unnamed.AppColors

@Composable
private fun EmptyTags(showTagsView: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SizeBox(12)
        customTextFromResource(
            R.string.create_setting_desc_tags_none,
            color = AppColors.textColor(),
            fontSize = 15.sp
        )
        SizeBox(9)
        AddTags { showTagsView() }
        SizeBox(32)
    }
}


@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagsLists(
    lists: List<BaseTags>,
    showTagsView: () -> Unit,
    onRemoveClick: (BaseTags) -> Unit,
    modifier: Modifier = Modifier,
    haveAddTags: Boolean = true
) {

    FlowRow(
        modifier = modifier
            .fillMaxWidth(),
    ) {

        lists.forEachIndexed { index, tags ->
            TagsItem(tags, onRemoveClick)
            // When the add button follows, every tag gets SizeBox(10) after it, including the last
            // one, to separate it from the button; with three tags and no button, only indices 0
            // and 1 get one.
            if (haveAddTags){
                SizeBox(10)
            }else{
                // no spacing after the last tag when the add button is hidden
                if (index!=lists.size-1){
                    SizeBox(10)
                }
            }
        }
       if (haveAddTags){
           AddTags { showTagsView() }
       }
    }
}

/**
 * compose 添加tags界面
 */
@Composable
fun TagsSettingCompose(tagViewModel: TagsViewModel) {
    // The observed state may be null before the LiveData holds a value, which is why the list
    // falls back to empty below.
    val selectedTags = tagViewModel.selectedTags.observeAsState()
    // Setting the loading flag is all that the header and the add buttons do here.
    val showTagsView = { tagViewModel.setFlagLoading(true) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //tags 显示处title
        ItemByMyselfShareDialog(
            R.mipmap.common_tag_s_grey,
            stringResource(R.string.create_setting_label_tags),
            { showTagsView() }
        ) {
        }

        //tags 展示部分
        val value = selectedTags.value ?: emptyList()
        // A null list and an empty list both land in this branch. Otherwise the add button shows
        // only while (size ?: 0) < 5, so four tags still show it and five hide it. That count is
        // read from the LiveData's current value, not the observed state.
        if (value.isEmpty()) {
            //空tags
            EmptyTags(showTagsView)
        } else {
            //tags列表

            TagsLists(
                lists = value.map {
                    // TagsLists works on BaseTags, so each selected entry is unwrapped, and
                    // removeTag receives the unwrapped object.
                    it.baseTags
                },
                showTagsView,
                { tags ->
                    tagViewModel.removeTag(tags)
                },
                modifier = Modifier
                    .padding(horizontal = 20.dp),
                tagViewModel.selectedTags.value?.size?:0<5
            )
        }

    }

}
