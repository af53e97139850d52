package co.torvalix.lib.common.v2.ui.activity

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.items
import co.torvalix.lib.common.util.statusBarEffect
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppColors

@AndroidEntryPoint
class CaptainCallWonderFulHistoryActivity : TorvalixBaseActivity() {

    /**
     * viewModels scopes the model to this activity, so it outlives configuration changes.
     */
    private val viewModel by viewModels<CaptainCallHistoryViewModel>()

    override fun onSetupCreate() {
        setContent {
            // Missing extras fall back to empty strings, so initialize always receives non-null
            // values.
            val captainHash = intent.getStringExtra("captainHash") ?: ""
            val lang = intent.getStringExtra("lang") ?: ""
            viewModel.initialize(captainHash, lang, 1)

            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = lv("captain_history")) },
                        backgroundColor = AppColors.topBarColor(),
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(Icons.Default.ArrowBack, contentDescription = null)
                            }
                        },
                        actions = {}
                    )
                }
            ) {
                val myData = viewModel.pagingFlow.collectAsLazyPagingItems()
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .background(AppColors.pageBackground())
                ) {
                    items(myData) {
                        // Paging items are null while their page is still loading as placeholders;
                        // those rows render nothing.
                        it?.let {
                            mockItemLayout(it)
                        }
                    }
                }
            }
            statusBarEffect(Color.White, true)
        }
    }
}

@Composable
private fun mockItemLayout(data: CaptainCallDataNetResponse) {
    // The bottom padding sits outside the white background, leaving a 10.dp gap between rows.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .background(Color.White)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Modifier order matters here: the outer padding acts as a margin, the background
            // fills only what is inside it, and the inner padding spaces the text from the badge
            // edge.
            Text(
                text = "官方",
                style = TextStyle(fontSize = 14.sp, color = Color.White),
                modifier = Modifier
                    .padding(vertical = 10.dp, horizontal = 10.dp)
                    .background(AppColors.yellow, RoundedCornerShape(5.dp))
                    .padding(vertical = 5.dp, horizontal = 8.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = data.captain,
                style = TextStyle(fontSize = 14.sp, color = Color.Black)
            )
        }
        // The bottom-start corner is square (0.dp) while the other three are rounded by 10.dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, bottom = 10.dp)
                .background(
                    Color(0xFFF0F0F0),
                    RoundedCornerShape(10.dp, 10.dp, 10.dp, 0.dp)
                )
                .run {
                    // With null or empty content the box gets no inner padding, so an empty bubble
                    // collapses to nearly zero height instead of showing a padded blank area.
                    if (data.content.isNullOrEmpty()) this
                    else padding(10.dp)
                }
        ) {
            Text(
                text = data.content ?: "",
                style = TextStyle(color = Color.Black, fontSize = 14.sp)
            )
        }
    }
}
