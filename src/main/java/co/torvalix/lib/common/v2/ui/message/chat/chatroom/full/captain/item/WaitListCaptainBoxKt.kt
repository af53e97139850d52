/*
 * Draws one waiting-list entry as a fixed-size card, with a circular avatar that overlaps the
 * card's top edge. The outer Box holds a rounded Column card and then the avatar, which is drawn
 * after the card so it sits on top. From top to bottom the card shows a close icon, the user's
 * name and languages with optional crew and warning tags, the flag and queued time, an optional
 * wish message, the price and duration, and a start button. All content is read from item, and
 * taps go to onClickItemDelete, to onClickItemStart, or pass the user's hash to
 * PageUtils.openFinalInfo.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.full.captain.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.WaitList
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.TorvalixCircleImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.Flag
import co.torvalix.lib.common.v2.ui.message.compose.UserLangList
import co.torvalix.lib.common.v2.ui.message.compose.VipIconAndNickNameByBase
import unnamed.AppUrls
import unnamed.TimeFormatter
import unnamed.ColorTokens

@Composable
fun WaitListCaptainBox(
    item: WaitList,
    onClickItemDelete: () -> Unit,
    onClickItemStart: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The horizontal padding of 7.5dp on each side narrows the 305dp box to 290dp for the card and
    // the avatar.
    Box(
        modifier.width(305.dp).height(height=362.dp).padding(horizontal = 7.5.dp,vertical = 0.dp),
        contentAlignment =  Alignment.TopStart
    ) {
        // The top padding comes before fillMaxSize and clip, so the card starts 35dp below the
        // box's top. The avatar is 70dp tall at TopCenter, so its lower 35dp overlaps the card.
        // The 23dp inner padding is applied after background, so the color still reaches the
        // card's edges.
        Column(
            Modifier.align(Alignment.BottomCenter).padding(top = 35.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(17.dp))
                .background(ColorTokens.cardBackground())
                .padding(horizontal = 23.dp,vertical = 0.dp),
            Arrangement.Center,
            Alignment.CenterHorizontally,
        ) {

            Row(
                Modifier,
                Arrangement.Start,
                Alignment.Top,
            ) {
                // The weighted spacer takes the row's free width, which pushes the close icon to
                // the end.
                Spacer(Modifier.weight(1.0f))
                Image(
                    painter = painterResource(co.torvalix.lib.common.v2.R.mipmap.common_pop_close_gray), null,
                    modifier= Modifier.padding(top = 16.dp).size(10.dp).noneIndicationClickable(
                    ){
                        // The close icon has no ripple and only forwards to onClickItemDelete;
                        // removing the entry is left to the caller.
                        onClickItemDelete()
                    }
                )
            }
            SizeBox(46)


            Row(
                Modifier,
                Arrangement.Center,
                Alignment.CenterVertically,
            ) {
                VipIconAndNickNameByBase(
                    item.user,
                    ColorTokens.textPrimary(),
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                )
                SizeBox(2)
                UserLangList(item.user.langsNative)
                // The crew label appears only when isCrew is exactly 1; any other value hides it.
                if(item.isCrew ==1 ){
                    SizeBox(2)
                    customText(stringResource(R.string.ui_label_crew_only), color = ColorTokens.textGray(), fontSize = 15.sp)
                }

                if(item.user.isBadMan()){
                    SizeBox(2)
                    // The click handler is empty, so this outlined button acts only as a bordered
                    // warning badge for users where isBadMan() is true.
                    OutlinedButton(
                        {}
                        ,
                        shape = RoundedCornerShape(11.dp),
                        border = BorderStroke(1.dp,ColorTokens.borderColor()),
                        contentPadding = PaddingValues(horizontal = 7.dp,vertical = 2.dp),
                        ) {
                        Text(stringResource(R.string.material_comm_warn_title), color = ColorTokens.textSecondary(), fontSize = 14.sp, modifier = Modifier.align(
                            Alignment.CenterVertically)
                        )
                    }
                }

                SizeBox(2)
            }
            SizeBox(8)
            Row(
                Modifier,
                Arrangement.Center,
                Alignment.CenterVertically,
            ) {

                    Flag(country = item.user.country, 15.dp)

                SizeBox(5)
                // queuedAt is multiplied by the Long 1000L, so the product is computed as a Long
                // before it is formatted with the pattern M/d HH:mm.
                customText(TimeFormatter.formatTime(item.queuedAt * 1000L,"M/d HH:mm"), color = ColorTokens.textSecondary(), fontSize = 13.sp)
            }


            // The spacers weighted 23, 27 and 36 split the column's leftover height in that ratio.
            // For example, 172dp of free space gives 46dp, 54dp and 72dp.
            Spacer(Modifier.weight(23f))

            // A null or empty wish message shows nothing. Otherwise the message is wrapped in
            // quotes and capped at three lines.
            item.wishMsg?.let {
                if(it.isNotEmpty()){

                    customText("\"${it}\"", color = ColorTokens.textPrimary(), fontSize = 13.sp,
                        maxLines = 3)
                }
            }


            Spacer(Modifier.weight(27f))

            Row(
                Modifier,
                Arrangement.Center,
                Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(co.torvalix.lib.common.v2.R.mipmap.common_point_s_orange), null,
                    modifier=Modifier.size(13.dp)
                )
                SizeBox(2)
                // The amounts show only when price plus tip is positive, while the point icon is
                // always drawn. For example, price 10 with tip 0 shows "10", price 10 with tip 5
                // shows "10 + 5", and 0 with 0 shows neither.
                if(item.price+item.tip > 0){
                    customText(item.price.toString(), color = ColorTokens.textPrimary(), fontSize = 13.sp)
                    SizeBox(2)
                    if(item.tip > 0){
                        customText(""" + ${ item.tip }""", color = ColorTokens.textPrimary(), fontSize = 13.sp)
                    }
                }
                SizeBox(4)
                // units are counted in five-minute blocks
                customText("""${item.units * 5} ${stringResource(R.string.ui_mins)}""", color = ColorTokens.textSecondary(), fontSize = 15.sp)
            }


            Spacer(Modifier.weight(36f))

            // The whole 45dp full-width row is the start target. Clipping before background keeps
            // the highlight inside the 17dp corners.
            Row(
                Modifier.clip(RoundedCornerShape(17.dp)).background(ColorTokens.highlightBackground()).height(45.dp).fillMaxWidth()
                    .noneIndicationClickable(
                    ){
                        onClickItemStart()
                    },
                Arrangement.Center,
                Alignment.CenterVertically,
            ) {
                // The icon registers its own handler with the same onClickItemStart callback as
                // the surrounding row.
                Image(
                    painter = painterResource(co.torvalix.lib.common.v2.R.mipmap.common_call_s_white), null,
                    modifier= Modifier.size(24.dp,17.dp).noneIndicationClickable(
                        ){
                        onClickItemStart()
                    }
                )
                SizeBox(5)
                // The label uses the card's background color, so it reads as a cut-out on the
                // highlight.
                customText(stringResource(R.string.calling_btn_star), color = ColorTokens.cardBackground(), fontSize = 15.sp)

            }

            SizeBox(40)
        }

        // The thumbnail URL is built by AppUrls.getSharedFileUrl from imgThumb. Tapping the avatar
        // passes the user's hash to PageUtils.openFinalInfo instead of using any of this
        // composable's callbacks.
        TorvalixCircleImage(
            netUri = AppUrls.getSharedFileUrl(
                item.user.imgThumb
            ),
            modifier= Modifier
                .align(Alignment.TopCenter)
                .size(70.dp)
                .noneIndicationClickable(){
                    PageUtils.openFinalInfo(item.user.hash)
                }
        )

    }
}
