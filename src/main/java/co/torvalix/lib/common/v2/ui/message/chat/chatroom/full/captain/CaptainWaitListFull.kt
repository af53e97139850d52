/*
 * Draws a full-screen captain wait list from `fullLiveViewModel.waitList`, or nothing at all when
 * that list is empty. The layout is a column with a close icon, a title, a horizontal pager with
 * one `WaitListCaptainBox` per entry, and a page indicator. Taps in the pager call back into the
 * view model: delete goes to `cancelCall` with the entry's hash, and start goes to
 * `callWaitListItem`. The list is read again during composition, inside each page, so the pager's
 * page count and its items follow the view model's current contents.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.captain

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.captain.item.WaitListCaptainBox
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.captain.item.WormPageIndicator
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel
import unnamed.AppColors
import unnamed.StatusBarHelper
import kotlin.math.roundToInt

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CaptainWaitListFull(fullLiveViewModel: FullLiveViewModel) {

    val userCallInfo = fullLiveViewModel.userCallInfo
    // An empty list returns before any layout, so no blank screen or zero-page pager is composed.
    if (fullLiveViewModel.waitList.size == 0) {
        return
    }

    val pagerState = rememberPagerState()

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // Reserves the status bar height first so the close icon sits below the status bar.
            SizeBox(StatusBarHelper.getStatusBarHeight(LocalContext.current))
            SizeBox(20)

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    modifier = Modifier
                        .size(26.dp)
                        .noneIndicationClickable {
                            // The close icon is the only exit control on this screen, and it
                            // resets the view model before finishing.
                            fullLiveViewModel.resetAndFinish()
                        },
                    painter = painterResource(id = R.mipmap.l10_icon_close_00),
                    contentDescription = null,
                )
                // The weighted spacer takes the rest of the row, which pins the close icon to the
                // start edge.
                Spacer(modifier = Modifier.weight(1f))
            }

            SizeBox(14)

            customTextFromResource(
                textRes = R.string.call_waitlist_title,
                color = AppColors.b1(),
                maxLines = 20,
                lineHeight = 28.sp,
                fontSize = 22.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            SizeBox(76)

            val itemSpacing = 16.dp
            val size = fullLiveViewModel.waitList.size

            // The page count is taken once per composition, and the horizontal content padding
            // lets neighbouring pages peek in by `itemSpacing` on each side.
            HorizontalPager(
                count = size,
                state = pagerState,
                contentPadding = PaddingValues(horizontal = itemSpacing),
            ) { page ->
                val waitList = fullLiveViewModel.waitList
                // The list is read again here, and this check skips the page if that read has
                // fewer entries than the count the pager was given, instead of indexing past the
                // end.
                if (waitList.size > page) {
                    WaitListCaptainBox(
                        item = waitList[page],
                        onClickItemDelete = {
                            fullLiveViewModel.cancelCall(true, waitList[page].hash)
                        },
                        onClickItemStart = {
                            fullLiveViewModel.callWaitListItem(waitList[page])
                        },
                        modifier = Modifier.offset {
                            // The offset lambda runs at layout time, so the shift follows the
                            // scroll position without recomposing; `pageOffset` is the page's
                            // signed distance from the current page.
                            val pageOffset = calculateCurrentOffsetForPage(page)

                            // Shift the first and last pages so they stay aligned with the edges
                            val left = minOf(page + pageOffset - 1, 0f)
                            // `right` is nonzero only near the last page, and `left` only near the
                            // first, so middle pages keep their normal position.
                            val right = maxOf(page + pageOffset - size + 2, 0f)

                            // With three pages and page 0 settled, left = -1 and right = 0, giving
                            // -16dp; with page 2 settled, left = 0 and right = 1, giving +16dp;
                            // with page 1 settled, both are 0.
                            IntOffset(
                                x = (itemSpacing.toPx() * (left + right)).roundToInt(), y = 0
                            )
                        },
                    )
                }
            }

            SizeBox(50)

            // A single entry needs no indicator, so the indicator row appears only for two or
            // more.
            if (fullLiveViewModel.waitList.size > 1) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    // 수평 방향 중앙 정렬
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // `index` is given the total entry count and `page` the pager's current page.
                    WormPageIndicator(
                        index = fullLiveViewModel.waitList.size,
                        page = pagerState.currentPage
                    )
                }
            }
        }
    }
}
