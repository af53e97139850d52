/*
 * Builds a tag-picking screen in Compose from the LiveData and state that TagsViewModel exposes. A
 * LazyColumn pins a header holding the selected tags (when there are any) and a search field, then
 * lists one row per search result, then ends with footer rows for loading, see all and create tag.
 * Typing goes to onSearchTextChange, tapping a result calls addTags, and the view model's LiveData
 * updates recompose the list. A surrounding Box lets two view-model-controlled dialogs overlay the
 * list at the bottom. LoadingItem and MoreItem supply the footer rows.
 */
package co.torvalix.lib.common.v2.ui.fragment.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.TagsLists
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel
import com.wang.avi.AVLoadingIndicatorView
import unnamed.ColorTokens

@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@SuppressLint("SuspiciousIndentation")
@Composable
fun AddTagsScenes(viewModel: TagsViewModel, requireActivity: FragmentActivity) {
    val infinitySpace = Modifier
        .fillMaxSize()
        .background(ColorTokens.Y())
    // Can be null when no software keyboard controller is available, so later calls use ?.
    val currentIsFocus = LocalSoftwareKeyboardController.current
    // The caller must pass a BaseRootActivity; any other FragmentActivity makes this cast throw
    // ClassCastException.
    val activity = requireActivity as BaseRootActivity
    val context = LocalContext.current
    // remember keeps one FocusRequester across recompositions, so the modifier and the
    // LaunchedEffect below refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // observeAsState values are null until the LiveData first emits, which is why every read below
    // guards against null.
    val searchResultTags = viewModel.tags.observeAsState()
    val selectList = viewModel.selectedTags.observeAsState()
    // The Box lets the dialogs at the end draw over the list and align themselves to its bottom
    // edge.
    Box(modifier = infinitySpace) {
    LazyColumn(modifier = infinitySpace) {


        // A sticky header stays pinned while the results scroll, so the selected tags and the
        // search field remain visible; this API needs the ExperimentalFoundationApi opt-in.
        stickyHeader {
            val setSelectedList = selectList.value
            // The selected-tags block is skipped both before the first emission (null) and when
            // nothing is selected.
            if (setSelectedList!=null&&setSelectedList.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .background(ColorTokens.b1())
                        .padding(horizontal = 18.dp, vertical = 28.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically

                    ) {
                    customTextFromResource(
                        R.string.create_setting_label_tagged,
                        color = ColorTokens.a0(),
                        fontSize = 17.sp
                    )
                    }

                    SizeBox(11)

                    // TagsLists receives only each entry's baseTags, and its remove callback
                    // routes the tapped tag to removeTag.
                    setSelectedList.map { it.baseTags }.let {
                        TagsLists(it, showTagsView = {

                        }, onRemoveClick = {
                            viewModel.removeTag(it)
                        }, haveAddTags = false)
                    }


                }
            }

            val searchText = viewModel.searchField
            val trailingIconView = @Composable {}
            TextField(
                value = searchText.value,
                onValueChange = {
                    it.apply {
                        // An edit that would exceed 100 characters is dropped whole, so pasting
                        // 150 characters leaves the previous text and triggers no search.
                        if (this.text.length <= 100) {
                            searchText.value = it
                            viewModel.onSearchTextChange(it.text)
                        }
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Keyboard visibility follows focus: gaining focus shows it and losing
                        // focus hides it.
                        if (!it.isFocused) {
                            currentIsFocus?.hide()
                        } else {
                            currentIsFocus?.show()
                        }
                    }
                    .background(ColorTokens.J0())
                    .onKeyEvent {
                        // Returning false marks the key event as unhandled, so the text field
                        // still processes it.
                        false
                    },
                label = trailingIconView,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                visualTransformation = VisualTransformation.None,
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = ColorTokens.J0(),
                    unfocusedIndicatorColor = ColorTokens.J0(),
                )
            )
            // Keyed on Unit, this runs once when the header enters composition, and the resulting
            // focus opens the keyboard through onFocusChanged.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        }

// When there are no results yet, the count falls back to 0 and no rows are emitted.
items(searchResultTags.value?.size ?: 0){index->

    searchResultTags.value?.get(index)?.let { SR ->
        val isDisable =
            (selectList.value?.size ?: 0) >= 5 || selectList.value?.any {
                it.baseTags == SR
            } ?: false


        SearchTagItem(SR, onItemClickTags = {
            viewModel.addTags(it, activity)
        }, showMask = isDisable)
    }


}

       // All footer rows share a single list item, and each row appears only when its flag is
       // true; null counts as hidden.
       item {
           viewModel.searchLoading.observeAsState().value?.also {
               if (it) {
                   LoadingItem()
               }
           }
           viewModel.seeAllLoading.observeAsState().value?.also {
               if (it) {
                   MoreItem(R.string.ui_see_all) {
                       viewModel.seeAllTags()
                   }
               }
           }
           viewModel.createTagDone.observeAsState().value?.also {
               if (it) {
                   MoreItem(R.string.create_setting_btn_create_tag) {
                       viewModel.onCreateTagClick(activity)
                   }
               }
           }
       }

    }
        // Dialogs are anchored to the bottom of the screen
        if (viewModel.createTagInProgress.observeAsState().value == true) {
            CreateTagsDialog(viewModel, activity, Modifier.align(Alignment.BottomCenter))
        }
        // Both dialogs can be composed together, in which case the Box draws this one over the
        // create dialog because it comes later.
        if (viewModel.dialogVisible.observeAsState().value == true) {
            SelectTagCategoryDialog(viewModel, activity, Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
fun LoadingItem() {

    // Footer row showing a spinner and a loading label, with the same background and padding as
    // MoreItem.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.b1())
            .padding(horizontal = 21.dp, vertical = 23.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // AndroidView hosts the spinner view from the AVLoadingIndicatorView library; the factory
        // builds it once, and the empty update block leaves it unchanged on recomposition.
        AndroidView(
            modifier = Modifier.size(16.dp),
            factory = { context ->
                AVLoadingIndicatorView(context).apply {
                    setIndicatorColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_9b9b9b
                        )
                    )
                    setIndicator("LineSpinFadeLoaderIndicator")
                    // The indicator is started as soon as it is created; the row is removed from
                    // composition rather than hidden when loading ends.
                    show()
                }

            },
        ) {

        }

        customTextFromResource(
            R.string.loading,
            modifier = Modifier
                .padding(start = 8.dp),
            color = ColorTokens.s0(),
            55,
            fontSize = 15.sp,
        )
    }
}

@Composable
fun MoreItem(text: Int, onItemClick: () -> Unit) {

    // text is a string resource id, and onItemClick is the action run when the row is tapped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.b1())
            .noneIndicationClickable(onClick = onItemClick)
            .padding(horizontal = 21.dp, vertical = 23.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        customTextFromResource(
            text,
            modifier = Modifier
                .padding(start = 8.dp),
            color = ColorTokens.Y0(),
            55,
            fontSize = 17.sp,
        )
    }
}
