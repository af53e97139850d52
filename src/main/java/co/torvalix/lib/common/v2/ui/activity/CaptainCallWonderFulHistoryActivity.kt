/*
 * Shows a paged, scrolling list of a captain's call history on a Compose screen. The activity
 * reads a captain hash and a language from its launching intent and passes them to the view model.
 * It then collects the view model's pager as lazy paging items and draws each loaded entry with
 * CaptainHistoryItemByActivity. Each row shows a cropped thumbnail, a duration worked out from
 * units, a row of heart icons for likes and the user's summary, and tapping a row opens that
 * call's detail page by its hash. A separate private composable lays out a labelled speech-bubble
 * card.
 */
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
import co.torvalix.lib.common.util.StatusBarEffect
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppColors
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R.mipmap
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.compose.weight.showFiveStars
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppUrls

@AndroidEntryPoint
class CaptainCallWonderFulHistoryActivity : Hilt_CaptainCallWonderFulHistoryActivity() {

    private val viewModel by viewModels<CaptainCallHistoryViewModel>()

    override fun onSetupCreate() {
        setContent {
            // These reads and the initialize call sit inside the setContent lambda, so they run
            // again whenever this outer scope recomposes, not only once. A missing extra falls
            // back to an empty string.
            val captainHash = intent.getStringExtra("captainHash") ?: ""
            val lang = intent.getStringExtra("lang") ?: ""
            viewModel.initialize(captainHash, lang, 1)

            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(text = StringUtils.getStringByName(LocalContext.current, "captain_history")) },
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
                // Collecting inside the Scaffold content means new pages load as the LazyColumn
                // requests items near the end of what is already loaded.
                val myData = viewModel.captainCallListPager.collectAsLazyPagingItems()
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .background(AppColors.pageBackground())
                ) {
                    items(myData) {
                        // The paging items lambda gets null for slots whose data has not loaded
                        // yet, and those slots draw nothing.
                        it?.let {
                            CaptainHistoryItemByActivity(it)
                        }
                    }
                }
            }
            // This sits after the Scaffold in the same content lambda, so it is applied on each
            // composition of the screen.
            StatusBarEffect(Color.White, true)
        }
    }
}

/**
 * Builds a card with a badge row on top and a text bubble below, taking the captain's name and
 * optional bubble text.
 */
@Composable
private fun mockItemLayout(captain: String, content: String?) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp)
            .background(Color.White)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The outer padding spaces the badge from the row edges, the yellow background covers
            // only what lies inside it, and the inner padding insets the text within the yellow.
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
                text = captain,
                style = TextStyle(fontSize = 14.sp, color = Color.Black)
            )
        }
        // The corner arguments run top-start, top-end, bottom-end, bottom-start, so only the
        // bottom-start corner stays square, giving a bubble shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, bottom = 10.dp)
                .background(
                    Color(0xFFF0F0F0),
                    RoundedCornerShape(10.dp, 10.dp, 10.dp, 0.dp)
                )
                .run {
                    // Null or empty content adds no inner padding, so the bubble does not gain
                    // 10dp on every side around blank text.
                    if (content.isNullOrEmpty()) this
                    else padding(10.dp)
                }
        ) {
            Text(
                text = content ?: "",
                style = TextStyle(color = Color.Black, fontSize = 14.sp)
            )
        }
    }
}

/**
 * Draws one history row, and the whole row opens the detail page for history.hash when tapped.
 */
@Composable
fun CaptainHistoryItemByActivity(history: CaptainCallDataNetResponse) {
    // The context is captured during composition because the click lambda runs outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color.White)
            .padding(vertical = 7.5.dp)
            .noneIndicationClickable {
                PageUtils.openCaptainCallDetail(context, history.hash)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // fillMaxWidth with aspectRatio(2f) makes the height half the width, so a 360dp-wide row
        // gives a 180dp-tall image, and Crop trims whatever overflows that box.
        TorvalixNetImage(
            netUri = AppUrls.getSharedFileUrl(history.imgThumb)
            , modifier = Modifier.fillMaxWidth().aspectRatio(2f)
            , contentScale = ContentScale.Crop

        )
        SizeBox(10)
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 15.dp)
                .padding(bottom = 29.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The duration is units times 5, so 3 units shows "15" followed by the localized
                // minutes string.
                customText(
                    text = "${history.units * 5} ${
                        stringResource(
                            co.torvalix.lib.common.v2.R.string.ui_mins
                        )
                    }",
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = AppColors.textGray()
                )
                SizeBox(10)
                // The grey and red heart images and the likes count are passed to showFiveStars,
                // which chooses how many of each to draw.
                showFiveStars(
                    mipmap.common_heart_s_grey,
                    mipmap.common_heart_s_red,
                    history.likes
                )
            }
            // The weighted Spacer takes all leftover width, which pushes the user summary to the
            // row's end edge.
            Spacer(Modifier.weight(1f))
            UserTotalByCenterRowByBase(
                history.user,
                nameFontSize = 15.sp,
                nameFontWeight = FontWeight.SemiBold
            )

        }


    }
}
