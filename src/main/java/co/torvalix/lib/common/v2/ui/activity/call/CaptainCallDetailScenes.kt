/*
 * Builds the call report screen in Compose. The top bar has a back button that finishes the
 * hosting activity. When the view model's info has a non-empty video URL, the bar also shows an
 * overflow action that calls trackDetail. The body branches on isReviewable: when true, it stacks
 * the player section and the report sections, all reading the same view model; otherwise it shows
 * only the write-review form. Three composable lambdas at the end hold a centered bold title and
 * back and more icons taken from app resources.
 */
package co.torvalix.lib.common.v2.ui.activity.call

import android.text.TextUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel
import com.google.android.exoplayer2.ExoPlayer
import unnamed.AppColors
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.v2.R
import unnamed.ColorTokens

/**
 * The caller owns the ExoPlayer, and only the video section at the top receives it.
 */
@Composable
fun CaptainCallDetailScenes(
    viewModel: CaptainCallDetailViewModel,
    activity: BaseRootActivity,
    player: ExoPlayer
) {
    // This outer surface paints the screen background behind the whole scaffold, while the inner
    // surface fills the content area with the page background.
    Surface(
        color = AppColors.screenBackground()
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(text = "通话报告") },
                    modifier = Modifier.background(Color.White),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                activity.finish()
                            }
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    actions = {
                        // The action is only offered when the call has a recorded video
                        if (!TextUtils.isEmpty(viewModel.getInfo()?.videoUrl)) {
                            // The condition is read during composition, so the button's presence
                            // follows whatever getInfo returns each time this bar recomposes.
                            IconButton(onClick = { viewModel.trackDetail() }) {
                                Icon(Icons.Filled.MoreVert, contentDescription = null)
                            }
                        }
                    },
                    backgroundColor = Color.White
                )
            }
        ) { paddingValues ->
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = AppColors.pageBackground()
            ) {
                // The choice is made again on every composition from the view model's current
                // answer, so a change in it swaps the whole body between the report and the review
                // form.
                if (viewModel.isReviewable()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        // All sections sit in a single item, so the LazyColumn only provides
                        // scrolling and composes them together rather than one by one as they come
                        // into view.
                        item {
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The call order fixes the vertical order on screen, with the
                                // video at the top and the report entry last, and every section
                                // shares the same view model.
                                CaptainCallTopVideoPlay(activity, viewModel, player)
                                StopCaptainCall(viewModel)
                                CaptainCallFinish(viewModel)
                                CallerReview(viewModel)
                                CaptainRefund(viewModel)
                                CaptainCallDetail(viewModel)
                                captainVisible(viewModel)
                                CaptainCallReport(viewModel)
                            }
                        }
                    }

                } else {
                    // The review form replaces every report section, including the video player.
                    CallerWriteReview(viewModel)
                }
            }
        }
    }
}

/**
 * 通话详情页面topBar相关
 */

internal val titleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.call_detail_title),
        modifier = Modifier.fillMaxWidth(),
        color = ColorTokens.headingTextColor(),
        fontSize = 22.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}
/**
 * This icon is drawn from a drawable resource rather than a Material vector, and its null
 * description leaves it unlabeled for accessibility services.
 */
internal val backIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.l10_icon_back_left_01), contentDescription = null)
}

/**
 * This uses the same pattern as the back icon, with an app drawable and no content description.
 */
internal val moreIconLambda: @Composable () -> Unit = {
    Icon(painter = painterResource(id = R.drawable.l10_icon_more_03), contentDescription = null)
}
