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

/**
 * 搜索结果
 */
@AndroidEntryPoint
class SearchListActivity : Hilt_SearchListActivity() {
    private lateinit var mSkipData: SearchListSkipData
    override fun verifyExtras(): Boolean {
        val bundle = intent?.extras
        bundle?.let { b ->
            val key = "ENTER_DATA"
            if (b.containsKey(key)) {
                // only accept the exact SearchListSkipData class
                val serializable = b.getSerializable(key)
                val data = if (serializable != null && serializable.javaClass == SearchListSkipData::class.java) {
                    serializable as SearchListSkipData
                } else {
                    null
                }
                data?.let {
                    mSkipData = it
                    // mSkipData is assigned even when searchKey is empty, but the extras are then
                    // rejected; onSetupCreate reads mSkipData, which is only assigned here.
                    return !TextUtils.isEmpty(mSkipData.searchKey)
                }
            }
        }
        // Missing extras, a missing key or a value of any other class, subclasses included, all
        // end here.
        return false
    }

    private val viewModel: SearchListViewModel by viewModels()
    override fun onSetupCreate() {
        // The view model gets the search data before any content is composed.
        viewModel.setSearchData(mSkipData)
        setContent {
            // Only types 6, 7 and 8 have a label; any other type leaves it empty, so the title
            // reads "key/" plus any language part.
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
            // With key "cat", type 7 and a language name "English", the title is "cat/" +
            // search_result_video + "/English".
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
