/*
 * Hosts the Compose search screen and routes its three tap callbacks to a user-info page, a dialog
 * detail screen or a search list. The SearchViewModel's search-active flag controls the screen's
 * lifetime: it is set true on creation, and whenever it is observed as false the activity calls
 * onSuccessFinish.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.search

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.SearchListSkipData
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UiUtils

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    private fun startSearchList(data: SearchListSkipData?) {
        val intent = Intent(this, SearchListActivity::class.java)
        // With null data the list screen opens without an "ENTER_DATA" extra, so that screen must
        // handle the extra being absent.
        data?.let { intent.putExtra("ENTER_DATA", it) }
        startActivity(intent)
    }

    private fun startDialogDetail(dialogId: String) =
        startRouterActivity(RouteIntents.dialogDetailIntent(dialogId))

    private fun saveUserInfo(userId: String) {
        PageUtils.instance.openFinalInfo(userId)
    }

    private val viewModel: SearchViewModel by viewModels()

    override fun onBackPressed() {
        // A null flag value counts as inactive, so back then calls onSuccessFinish.
        if (viewModel.getSearchActive().value == true) {
            viewModel.toggleSearch()
        } else
            onSuccessFinish()
    }

    override fun onSetupCreate() {
        UiUtils.setStatusBarColor2(this, R.color.L10Color01, false)
        setContent {
            SearchScene(
                ::skipUserInfo,
                ::skipDialogInfo,
                ::skipSearchInfo
            )
        }
        // Set true before observing, so the observer's first delivery sees true and does not
        // finish at once.
        viewModel.setSearchActive(true)
        // Leaving search mode closes the screen
        viewModel.getSearchActive().observe(this) {
            if (!it) onSuccessFinish()
        }
    }

    /**
     * 跳转到用户详情
     */
    private fun skipUserInfo(userId: String) {
        saveUserInfo(userId)
    }

    private fun skipDialogInfo(dialogId: String) {
        startDialogDetail(dialogId)
    }

    private fun skipSearchInfo(data: SearchListSkipData) {
        startSearchList(data)
    }


}
