/*
 * Shows the results of one search query. The activity reads SearchListSkipData from its launch
 * intent, passes it to SearchListViewModel, and builds a Compose screen with a title bar and a
 * paged list. The searchType picks both the title label and which of the view model's three paging
 * flows is collected (6 users, 7 dialogs, 8 topics). Row clicks pass ids back to the activity,
 * which opens a user page or a dialog detail route.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import android.text.TextUtils
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.TorvalixDataManage
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.material.TorvalixTitleTopBar
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchListViewModel
import dagger.hilt.android.AndroidEntryPoint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.SearchDialogNetData
import co.torvalix.lib.common.v2.bean.dialog.SearchTopicListResponse
import unnamed.ColorTokens

/**
 * 搜索结果
 */
@AndroidEntryPoint
class SearchListActivity : Hilt_SearchListActivity() {
    /**
     * Set only by verifyExtras; reading it before a successful assignment throws
     * UninitializedPropertyAccessException, so onSetupCreate relies on verifyExtras having
     * returned true.
     */
    private lateinit var mSkipData: SearchListSkipData
    override fun verifyExtras(): Boolean {
        val bundle = intent?.extras
        bundle?.let { b ->
            val key = "ENTER_DATA"
            if (b.containsKey(key)) {
                // only accept the exact SearchListSkipData class
                val serializable = b.getSerializable(key)
                // The runtime class must match exactly, so an instance of a subclass also becomes
                // null and the method returns false.
                val data = if (serializable != null && serializable.javaClass == SearchListSkipData::class.java) {
                    serializable as SearchListSkipData
                } else {
                    null
                }
                data?.let {
                    mSkipData = it
                    // A matching payload is stored even when its searchKey is empty, but the
                    // launch is then rejected; a null key also counts as empty.
                    return !TextUtils.isEmpty(mSkipData.searchKey)
                }
            }
        }
        // Reached when there are no extras, no ENTER_DATA key, or a payload of another class.
        return false
    }

    private val viewModel: SearchListViewModel by viewModels()
    override fun onSetupCreate() {
        // Must run before setContent so the flows read by SearchListContent already carry the
        // query.
        viewModel.setSearchData(mSkipData)
        setContent {
            // Any other type gives an empty label and a title such as "cat/", and
            // SearchListContent then renders an empty column.
            val typeStr = when (mSkipData.searchType) {
                6 -> {
                    stringResource(R.string.search_result_user)
                }

                7 -> {
                    stringResource(R.string.search_result_video)
                }

                8 -> {
                    stringResource(R.string.search_result_topic)
                }

                else -> {
                    ""
                }
            }
            val context = LocalContext.current
            val lang = TorvalixDataManage
                .getLanguageName(context, mSkipData.searchLang)
            // For example, key "cat", type 7 and language name "English" give the title
            // "cat/<video label>/English"; an empty name drops the last segment.
            val languageName = if (!TextUtils.isEmpty(lang)) {
                "/${lang}"
            } else {
                ""
            }
            Column {
                TorvalixTitleTopBar(
                    "${mSkipData.searchKey}/${typeStr}${languageName}",
                    Arrangement.Start,
                    {
                        finish()
                    }
                )
                SearchListContent(mSkipData.searchType, ::skipUserInfo, ::skipDialogInfo)
            }
        }
    }

    private fun skipDialogInfo(dialogId: String) {
        startRouterActivity(
            RouteIntents.dialogDetailIntent(
                dialogId
            )
        )
    }

    private fun skipUserInfo(userId: String) {
        PageUtils.openFinalInfo(userId)
    }
}

/**
 * 综合搜索的搜索结果
 * */
@Composable
private fun SearchDialogResponseContent(
    items: LazyPagingItems<SearchDialogNetData>,
    onClickDialog: (String) -> Unit,
) {

    LazyColumn {

        // Reading items[index] also reports the visible position to the pager, which is what
        // triggers loading of further pages; null entries are placeholders and are skipped.
        items(items.itemCount) { index ->
            val it = items[index]
            if (it != null) {
                SearchDialogRowContent(it, onClickDialog)
            }
        }
    }
}


/**
 * The default viewModel() resolves against the activity's ViewModelStore, so it is the same
 * instance that the activity filled through setSearchData.
 */
@Composable
private fun SearchListContent(
    dataModel: Int,
    onClickUser: (String) -> Unit,
    onClickDialog: (String) -> Unit,
    searchModel: SearchListViewModel = viewModel(),
) {
    Column(
        modifier = Modifier.fillMaxSize().background(ColorTokens.backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        when (dataModel) {
            6 -> {
                SearchUserResponseContent(
                    searchModel.userListFlow.collectAsLazyPagingItems(),
                    onClickUser
                )
            }

            7 -> {
                SearchDialogResponseContent(
                    searchModel.dialogListFlow.collectAsLazyPagingItems(),
                    onClickDialog
                )
            }

            // Topic rows reuse onClickDialog, so tapping one opens a dialog detail with the id the
            // row supplies.
            8 -> {
                SearchTopicResponseContent(
                    searchModel.topicListFlow.collectAsLazyPagingItems(),
                    onClickDialog
                )
            }
        }
    }
}

@Composable
private fun SearchTopicResponseContent(
    items: LazyPagingItems<SearchTopicListResponse>,
    onClickDialog: (String) -> Unit,
) {
    LazyColumn {
        items(items.itemCount) { index ->
            val it = items[index]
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
    onClickUser: (String) -> Unit,
) {

    LazyColumn {

        // Same pattern as the dialog list: null placeholders are skipped, and each row reports a
        // user id to onClickUser.
        items(items.itemCount) { index ->
            val it = items[index]
            if (it != null) {
                SearchUserRowContent(it, onClickUser)
            }
        }
    }
}
