package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchDialogNetData
import co.torvalix.lib.common.v2.bean.dialog.SearchTopicListResponse
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchListViewModel

import unnamed.ColorTokens

/**
 * 综合搜索的搜索结果
 * */
@Composable
private fun SearchDialogResponseContent(
    items: LazyPagingItems<SearchDialogNetData>,
    onClickDialog: (SearchDialogNetData) -> Unit,
) {

    LazyColumn {

        items(items) {
            // A null item is a paging placeholder that has not loaded yet; it is skipped, so that
            // slot stays empty until its page arrives.
            if (it != null) {
                SearchDialogRowContent(it, onClickDialog)
            }
        }
    }
}


/**
 * searchModel defaults to the view model of the nearest owner, so the same flows survive
 * recomposition.
 */
@Composable
private fun SearchResponseScene(
    dataModel: Int,
    onClickUser: (UserInfoNetResponse) -> Unit,
    onClickDialog: (SearchDialogNetData) -> Unit,
    searchModel: SearchListViewModel = viewModel(),
) {
    Column(
        modifier = Modifier.fillMaxSize().background(ColorTokens.backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Only 6, 7 and 8 draw a list; any other value leaves the column empty. Each branch
        // collects only its own flow, so changing the value stops collecting the previous list.
        when (dataModel) {
            6 -> {
                SearchUserResponseContent(
                    searchModel.getUserListFlow().collectAsLazyPagingItems(),
                    onClickUser
                )
            }

            7 -> {
                SearchDialogResponseContent(
                    searchModel.getDialogListFlow().collectAsLazyPagingItems(),
                    onClickDialog
                )
            }

            // Topic rows have no callback of their own; their taps go through onClickDialog.
            8 -> {
                SearchTopicResponseContent(
                    searchModel.getTopicListFlow().collectAsLazyPagingItems(),
                    onClickDialog
                )
            }
        }
    }
}

@Composable
private fun SearchTopicResponseContent(
    items: LazyPagingItems<SearchTopicListResponse>,
    onClickDialog: (SearchDialogNetData) -> Unit,
) {
    LazyColumn {
        items(items) {
            // Placeholders are skipped here as for dialog results.
            if (it != null) {
                SearchTopicDialogRowContent(it, onClickDialog)
            }
        }
    }
}

/**
 * 综合搜索的搜索 用户的结果
 * */
@Composable
private fun SearchUserResponseContent(
    items: LazyPagingItems<UserInfoNetResponse>,
    onClickUser: (UserInfoNetResponse) -> Unit,
) {

    LazyColumn {

        items(items) {
            if (it != null) {
                SearchUserRowContent(it, onClickUser)
            }
        }
    }
}
