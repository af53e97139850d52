/*
 * Shows a paged list of a captain's call records on a Compose screen, with the captain hash and
 * language read from the launching intent and handed to the view model before the list is
 * collected. Taps on a row are routed by status: some statuses open a detail page, some do
 * nothing, and all others open a team chat. A long press deletes the record unless its status is
 * 1, 2 or 3. Paging and deletion live in the view model, and the activity only wires UI events to
 * it.
 */
package co.torvalix.lib.common.v2.ui.activity

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.util.StatusBarEffect
import co.torvalix.lib.common.v2.ui.activity.call.UserFeedCaptainCallItem
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ColorTokens
import unnamed.Logger2

@AndroidEntryPoint
class CaptainCallHistoryActivity : Hilt_CaptainCallHistoryActivity() {
    /**
     * The viewModels delegate scopes the instance to this activity, so it survives configuration
     * changes.
     */
    val viewModel by viewModels<CaptainCallHistoryViewModel>()
    private val logTag = "CaptainCallHistoryActiv"

    override fun onSetupCreate() {
        // A missing extra becomes an empty string rather than null, so initialize always gets
        // non-null values.
        val hash = intent.getStringExtra("captainHash") ?: ""
        val lang = intent.getStringExtra("lang") ?: ""

        // This call happens before setContent reads captainCallListPager, so any setup it does is
        // already in place.
        viewModel.initialize(hash, lang, 0)

        setContent {
            val context = LocalContext.current

            // The pager flow is turned into items that fetch more pages as the LazyColumn scrolls.
            val captainCallHistoryPagingItem = viewModel.captainCallListPager.collectAsLazyPagingItems()

            Scaffold(topBar = {
                TopAppBar(
                    title = { Text(text = "呼叫队长历史") },
                    backgroundColor = ColorTokens.appBarBackground(),
                    navigationIcon = {
                        IconButton(onClick = {
                            finish()
                        }) {
                            Icon(
                                imageVector = Icons.Default.ArrowBack,
                                contentDescription = ""
                            )
                        }
                    },
                )
            }) {
                // The padding(it) call applies the Scaffold's inner padding so the first rows are
                // not hidden under the top bar.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(ColorTokens.pageBackground())
                        .padding(it)
                ) {
                    items(items = captainCallHistoryPagingItem) {
                        // Items that have not loaded yet arrive as null and render nothing.
                        if (it == null) return@items
                        UserFeedCaptainCallItem(
                            data = it,
                            onClickItem = {
                                if (it.status == 4 || it.status == -3 || it.status == -4) {
                                    Logger2.e(logTag, "data.hash ${it.hash} data.lang${it.lang}")
                                    // The cast holds because this activity sets the content, so
                                    // LocalContext is the activity itself.
                                    PageUtils.openCaptainCallDetail(context as Activity, it.hash)
                                } else if (it.status == -1 || it.status == -2) {
                                    // no action for these statuses
                                } else {
                                    // Chat opens with the caller's user hash, not the record's own
                                    // hash.
                                    PageUtils.openChatTeam(context, it.user.hash, it.lang)
                                }
                            },
                            onLongClick = {
                                if (it.status in listOf(1, 2, 3)) {
                                    // For these statuses a long press only logs and nothing is
                                    // deleted.
                                    Logger2.e(logTag, "data.status ${it.status}")
                                } else {
                                    // The activity is passed as context together with the record
                                    // hash.
                                    viewModel.delete(this@CaptainCallHistoryActivity, it.hash)
                                }
                            }
                        )
                    }
                }
            }

            StatusBarEffect(Color.White, true)
        }
    }


}
