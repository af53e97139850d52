/*
 * Shows a best-supporter card in the chat center from the view model's current call info. It
 * renders nothing unless that info exists and its patron list is non-empty. The card's header row
 * opens the reward rank page for the info's captain, passing the view model's activity to
 * PageUtils. Below the header, a horizontally scrolling row draws one item per patron.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat.center.item.CaptainCallBestSupportItem
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel

import unnamed.AppColors

@Composable
internal fun CaptainCallBestSupport(
    chatViewModel: ChatTeamViewModel
) {
    // Without call info the function returns before emitting anything, so the spacers are skipped
    // too.
    val userInfo = chatViewModel.userCallInfo.value ?: return
    // A null list and an empty list are treated the same way: the whole section, including the
    // spacer above it, is omitted.
    if (!userInfo.patronList.isNullOrEmpty()) {
        Spacer(modifier = Modifier.size(10.dp))
        // Only start padding is set here, so the children supply their own end padding and the
        // patron row can scroll right up to the card's right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground())
                .padding(vertical = 18.dp)
                .padding(start = 15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceBetween keeps the title on the left and the arrow on the right, and the click
            // handler makes the whole row the tap target.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 15.dp)
                    .noneIndicationClickable {
                        PageUtils.instance.openRewardRank(
                            chatViewModel.activity, userInfo.captain
                        )
                    }
            ) {
                customTextFromResource(
                    R.string.pop_support_label_best_supporter,
                    color = AppColors.label(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The null content description marks the arrow as decorative.
                Image(
                    modifier = Modifier
                        .size(7.dp, 12.dp),
                    painter = painterResource(id = R.mipmap.common_arrow_right_l_grey),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.size(9.dp))
            LazyRow(
                contentPadding = PaddingValues(start = 0.dp, end = 15.dp),
                horizontalArrangement = Arrangement.spacedBy(9.5.dp)
            ) {
                // The count falls back to 0 when the list is null, and a null entry draws nothing
                // in its slot; each non-null patron's index is passed to the item along with the
                // user.
                items(userInfo.patronList?.size ?: 0) { index ->
                    userInfo.patronList?.get(index)?.let { user ->
                        CaptainCallBestSupportItem(index, user)
                    }
                }
            }
            // This spacer sits inside the card's vertical padding and adds to it.
            Spacer(modifier = Modifier.size(10.dp))
        }
    }
}
