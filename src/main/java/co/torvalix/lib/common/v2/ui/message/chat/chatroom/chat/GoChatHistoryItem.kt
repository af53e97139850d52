/*
 * Renders a call-history card inside a column: a header row that opens the full history page, then
 * a horizontal scroll with one tile per history entry. GoChatHistoryItem reads the view model's
 * current user call info and draws nothing when that info or its history list is null. Each
 * CaptainHistoryItem shows a cropped thumbnail, a duration derived from the entry's units and the
 * entry's user, and opens that call's detail page when tapped. Both screens are opened through
 * PageUtils with the context taken from LocalContext.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.UserCallInfoHistory
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel
import unnamed.ColorTokens
import unnamed.AppUrls

@Composable
fun ColumnScope.GoChatHistoryItem(chatViewModel: ChatTeamViewModel){
    chatViewModel.isMaster()
    // Both early returns leave the column untouched, so not even the top spacer is added when
    // there is no history.
    val userInfo = chatViewModel.userCallInfo.value ?: return
    val history = userInfo.history ?: return
    // The hosting context must be an Activity; the cast throws otherwise.
    val context = LocalContext.current as Activity
    Spacer(modifier = Modifier.size(13.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorTokens.cardBackground())
         .padding(horizontal = 15.dp)
        .padding(top = 35.dp)

        ,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole header row is the tap target, and it passes the team's master user hash and
        // language to the history page.
        Row(
           Modifier.fillMaxWidth().noneIndicationClickable {
                PageUtils.openCaptainCallWonderfulHistory(context,chatViewModel.teamData.masterUserHash,chatViewModel.teamData.lang)
            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            customTextFromResource(textRes = R.string.call_label_history, fontSize = 22.sp, fontWeight = FontWeight.SemiBold, color = ColorTokens.textSecondary())
            Image(painter = painterResource(id = R.mipmap.common_arrow_xs_right_grey), contentDescription = null, modifier = Modifier.size(7.dp,13.dp))
        }

        // With Arrangement.Center, a short list sits centred in the row, while a longer one
        // scrolls from the start.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 7.5.dp, vertical = 24.dp),
            horizontalArrangement =Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tiles are keyed by position only, so reordering the history list recomposes tiles by
            // index.
            items(history){ CaptainHistoryItem(it) }
        }


        SizeBox(9)
    }
}
@Composable
fun CaptainHistoryItem(history:UserCallInfoHistory){
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .width(248.dp)
            .padding(horizontal = 7.dp)
            .noneIndicationClickable {
                // Each tile opens the detail page for its own entry's hash.
                PageUtils.openCaptainCallDetail(context,history.hash)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Width is 248dp minus 7dp padding on each side, so 234dp, and the aspect ratio gives a
        // height of about 234 / 1.7297298 ≈ 135dp before the corners are clipped.
        TorvalixNetImage(
            netUri = history.imgThumb.let(AppUrls::getSharedFileUrl) ,
            modifier =Modifier
                .fillMaxWidth()
                .aspectRatio(1.7297298f)
                .clip(RoundedCornerShape(20.dp)),
            contentScale = ContentScale.Crop,
        )
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 5.dp).padding(top = 10.dp,bottom = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The duration is units times five followed by the minutes string, so 3 units shows as
            // "15" plus that string.
            customText(text = "${history.units * 5} ${stringResource(id = R.string.ui_mins)}", fontSize = 14.sp, fontWeight = FontWeight.SemiBold, color = ColorTokens.textSecondary())
            // The weighted spacer takes all free width, which pushes the user block against the
            // right edge.
            Spacer(modifier = Modifier.weight(1f))
            UserTotalByCenterRowByBase(base = history.user, nameFontSize = 15.sp, nameFontWeight = FontWeight.SemiBold)
        }


    }
}
