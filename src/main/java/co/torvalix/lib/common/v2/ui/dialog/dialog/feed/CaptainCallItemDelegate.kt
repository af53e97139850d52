/*
 * Renders the captain-call card row of a feed item with Compose inside a RecyclerView holder.
 * CaptainCallItemDelegate binds a FeedNetResponse in three steps: it takes the item's captains,
 * merges the view model's latest feed update into the matching captain, and passes the result to
 * CaptainListContent. CaptainListContent draws a title block and a horizontal LazyRow of
 * CaptainCallBox cards. Each card picks its label, icon and click target from the viewer's status
 * and ownership, and shows either a network thumbnail or a decoded bitmap held in one of two
 * alternating fields. The merge writes straight into the bound CaptainCallFeedData objects, so the
 * cards read the merged fields.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import androidx.compose.runtime.remember
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel
import unnamed.BitmapDecoder
import unnamed.ComposeRecyclerAdapter
import unnamed.LangProvider
import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.CaptainCallFeedData
import co.torvalix.lib.common.v2.ui.common.TorvalixIntegral
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.TorvalixNetImage
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserTotalByCenterRowByBase
import coil.compose.AsyncImage
import unnamed.AppColors
import unnamed.AppWebNavigator
import unnamed.AppUrls

/**
 * 队长召唤 item：在 ComposeView 中渲染队长列表卡片，
 * [FeedMainViewModel.latestFeedUpdate] 变化时：
 *  - 拷贝当前列表 → 覆写对应队长的字段 → 替换到列表中对应位置。
 */
class CaptainCallItemDelegate(
    private val langSource: LangProvider?,
    val mMainModel: FeedMainViewModel,
) : ComposeRecyclerAdapter<FeedNetResponse>() {

    override fun onBindViewHolder(holder: ComposeViewHolder, item: FeedNetResponse) {
        val captains = item.captains
        // Items without captains clear the view's content, so a reused holder does not keep the
        // previous item's card.
        if (captains.isNullOrEmpty()) {
            holder.composeView.setContent {}
            return
        }
        // The language is read once per bind, outside the composition, and is used both for the
        // title and for the navigation targets.
        val lang = langSource?.lang.orEmpty()
        holder.composeView.setContent {
            // The latest update is read during composition; it applies only to the captain whose
            // hash equals its captainHash.
            val update = mMainModel.getLatestFeedUpdate()
            // The list is rebuilt when latestFeedUpdate or the bound captains change; with no update
            // the captains are shown as they are.
            val list = remember(update, captains) {
                val oldMsg = update
                if (oldMsg == null) {
                    return@remember captains
                }
                // toMutableList copies only the list. The element found below is the same object
                // as in captains, so the field writes also change the bound item.
                val mutableList = captains.toMutableList()
                val captain =
                    mutableList.find { it.captain?.hash == oldMsg.captainHash }
                if (captain != null) {
                    // Only the fields present in the update are copied; a null waitings or price
                    // keeps the old value.
                    oldMsg.waitings?.let { captain.waitings = it }
                    oldMsg.price?.let { captain.price = it }
                    // 不为空的时候刷新
                    oldMsg.imgCaptain?.takeIf { it.isNotEmpty() }?.let {
                        captain.captain?.imgThumb = it
                        captain.imgbCaptain = null
                        captain.imgbCaptain2 = null
                    }
                    // The caller follows the same rule: a new thumbnail clears imgbCaller and
                    // imgbCaller2, so the network image is drawn again.
                    oldMsg.imgCaller?.takeIf { it.isNotEmpty() }?.let {
                        captain.caller?.imgThumb = it
                        captain.imgbCaller = null
                        captain.imgbCaller2 = null
                    }
                    // This runs after the imgCaptain step, so if one update carries both, the
                    // decoded bitmap wins and the thumbnail just written is blanked.
                    oldMsg.imgbCaptain?.takeIf { it.isNotEmpty() }?.let {
                        // imgb 与 imgb2 交替存放新图片，另一个置空
                        val val1 = BitmapDecoder.decode(it)
                        // The slots alternate. With both null, bitmap A goes to imgbCaptain. The
                        // next bitmap B finds imgbCaptain set, goes to imgbCaptain2 and clears
                        // imgbCaptain. A third bitmap C finds imgbCaptain null again and goes back
                        // to it, clearing imgbCaptain2. After each update exactly one slot is set.
                        if (captain.imgbCaptain == null) {
                            captain.imgbCaptain = val1
                            captain.imgbCaptain2 = null
                        } else {
                            captain.imgbCaptain2 = val1
                            captain.imgbCaptain = null
                        }
                        // 将网络图片置空
                        captain.captain?.imgThumb = ""
                    }
                    // The caller bitmap follows the same alternation and ordering as the captain
                    // bitmap. With a null caller the bitmap is still stored and drawn; only the
                    // blanking of imgThumb is skipped.
                    oldMsg.imgbCaller?.takeIf { it.isNotEmpty() }?.let {
                        // imgb 与 imgb2 交替存放新图片，另一个置空
                        val val1 = BitmapDecoder.decode(it)
                        if (captain.imgbCaller == null) {
                            captain.imgbCaller = val1
                            captain.imgbCaller2 = null
                        } else {
                            captain.imgbCaller2 = val1
                            captain.imgbCaller = null
                        }
                        // 将网络图片置空
                        captain.caller?.imgThumb = ""
                    }

                    // The index cannot be -1, because the same predicate just found captain in
                    // this list; the assignment puts that same instance back at its position.
                    val index =
                        mutableList.indexOfFirst { it.captain?.hash == oldMsg.captainHash }
                    mutableList[index] = captain
                }
                mutableList
            }

            CaptainListContent(list, lang)
        }
    }
}

/**
 * Draws one 248dp-wide captain card. The top is a clickable 16:9 box with the captain image on the
 * left half and the status label plus caller image on the right. Below it comes either a create
 * hint for the viewer's own cert-0 card or the captain row with its price.
 */
@Composable
 fun CaptainCallBox(userData:CaptainCallFeedData, onClickEnterRoom: () -> Unit, onClickOpenCaptain: () -> Unit){
    // These defaults (call label, call icon, enter-room click) stay in place when no branch below
    // matches.
    var tip= R.string.ui_call
    var icon=R.mipmap.common_call_m_white
    val userHash = AppGlobals.userPre.userHash
    val cert = userData.cert
    // For example, waitings 3 gives "3 " followed by the waiting string; 0 or less gives the
    // offline string.
    val waitText=if (userData.waitings>0){
        "${userData.waitings} ${stringResource(R.string.ui_waiting)}"
    }else{
        stringResource(R.string.ui_offline)
    }
    var isMy=false
    // Keying remember on the callback keeps the same lambda across recompositions until a
    // different callback is passed.
    var click=remember(onClickEnterRoom){ { onClickEnterRoom() } }
    // isMy marks the viewer's own card with cert 0. It is set before the status branches, so it
    // still hides the waiting count and shows the create hint even when an earlier branch picks
    // the label.
    if (userHash==userData.captain.hash&&cert==0){
        isMy=true
    }
    // Label, icon and click action follow the viewer's call status
    if (userData.myStatus==3){
        tip=R.string.ui_call
        icon=R.mipmap.common_call_m_white
        click=remember(onClickEnterRoom){ { onClickEnterRoom() } }
    }else if (userData.myStatus==1||userData.myMiss>0){
        tip=R.string.feed_captaincall_label_waitlist
        icon=R.mipmap.common_clock_m_white
        click=remember(onClickEnterRoom){ { onClickEnterRoom() } }
    }else if (userHash==userData.captain.hash&&cert==1){
        tip=R.string.feed_captaincall_label_my
        icon=R.mipmap.common_arrow_right_m_white
        click=remember(onClickEnterRoom){ { onClickEnterRoom() } }
    }else if (isMy){
        // This branch is reached only for the viewer's own cert-0 card whose status is neither 3
        // nor 1 and which has no missed calls; it is the one case that calls onClickOpenCaptain
        // instead of onClickEnterRoom.
        tip=R.string.feed_captaincall_label_create
        icon=R.mipmap.common_arrow_right_m_white
        click=remember(onClickOpenCaptain){ { onClickOpenCaptain() } }
    }
    Column(
        modifier = androidx.compose.ui.Modifier
            .width(248.dp)
            .padding(horizontal = 7.5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole 16:9 area uses the click chosen above.
        Box(
            modifier = androidx.compose.ui.Modifier.aspectRatio(ratio=16/9f).clip(RoundedCornerShape(20.dp)).noneIndicationClickable { click() }
        ) {
            Row(androidx.compose.ui.Modifier.fillMaxSize()){
                // Two weight-1 children split the card width in half: the captain image on the
                // left and the status panel on the right.
                Row(
                    modifier = androidx.compose.ui.Modifier.fillMaxHeight().weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // With no decoded bitmap, the captain's thumbnail is loaded from its
                    // shared-file URL; otherwise whichever slot is set is shown, with imgbCaptain
                    // taking precedence.
                    if (userData.imgbCaptain == null&&userData.imgbCaptain2==null) {
                        TorvalixNetImage(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            netUri = AppUrls.getSharedFileUrl(userData.captain.imgThumb),
                            contentScale = ContentScale.FillHeight
                        )
                    }else{
                        Box(androidx.compose.ui.Modifier.fillMaxSize()){
                            if (userData.imgbCaptain!=null){
                                AsyncImage(
                                    model = userData.imgbCaptain,
                                    contentDescription = null,
                                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                                )
                            }else{
                                // This branch is reached only when imgbCaptain2 is non-null,
                                // because the outer test excluded the case where both are null.
                                AsyncImage(
                                    model = userData.imgbCaptain2!!,
                                    contentDescription = null,
                                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                                )
                            }
                        }

                    }
                }

                // A Box draws its children in order, so the caller image placed after the label
                // column covers the icon and label when present.
                Box(
                    modifier = androidx.compose.ui.Modifier.fillMaxHeight().weight(1f)
                        .background(AppColors.overlayBackground()),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = androidx.compose.ui.Modifier.fillMaxSize().padding(10.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            modifier = androidx.compose.ui.Modifier.size(21.dp),
                            painter = painterResource(id = icon),
                            contentDescription = null,
                        )
                        Spacer(modifier = androidx.compose.ui.Modifier.size(11.dp))
                        customText(
                            stringResource(tip),
                            maxLines = 10,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                            color = AppColors.lightText()
                        )
                    }

                    // With no bitmaps and a null caller nothing is drawn here, so the label stays
                    // visible.
                    if (userData.imgbCaller==null&&userData.imgbCaller2==null) {
                    userData.caller?.let {
                        TorvalixNetImage(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            netUri = AppUrls.getSharedFileUrl(it.imgThumb),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                    } else {
                        Box(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            if (userData.imgbCaller!=null){
                                AsyncImage(
                                    model = userData.imgbCaller!!,
                                    contentDescription = null,
                                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                                )
                            }else{
                                AsyncImage(
                                    model = userData.imgbCaller2!!,
                                    contentDescription = null,
                                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                                )
                            }
                        }

                    }
                }
            }
            // Privacy 1 overlays a centred private badge across the whole card.
            if (userData.privacy==1){
                Row(
                    modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        modifier = androidx.compose.ui.Modifier.size(21.dp),
                        painter = painterResource(id = R.mipmap.common_vip_xs_yellow),
                        contentDescription = null,
                    )
                    SizeBox(5)
                    customTextFromResource(
                        textRes = R.string.ui_private,
                        fontSize = 17.sp,
                        color = AppColors.privateLabelText()
                    )
                }
            }
            // The waiting count is hidden on the viewer's own cert-0 card.
            if (!isMy) {
                Row(
                    modifier = androidx.compose.ui.Modifier.align(Alignment.BottomStart).padding(start = 10.dp,bottom = 10.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = androidx.compose.ui.Modifier.size(3.dp))
                    customText(
                        waitText,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = AppColors.lightText()
                    )
                }
            }
        }
        Spacer(modifier = androidx.compose.ui.Modifier.size(10.dp))
        // Below the image, the own cert-0 card shows the create description; every other card
        // shows the captain row with its price.
        if (isMy) {
            customTextFromResource(
                textRes = R.string.feed_captaincall_create_desc,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                color = AppColors.secondaryText()
            )
        }else{
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
                ) {
                UserTotalByCenterRowByBase(
                    userData.captain,
                    AppColors.primaryText(),
                    15.sp,
                    modifier = Modifier
                )
                Spacer(Modifier.weight(1f))
                // allowFree 1 or a price of 0 shows the free label; any other price is shown
                // through TorvalixIntegral.
                if (userData.allowFree==1||userData.price==0){
                    customTextFromResource(
                        textRes = R.string.ui_free, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                        color = AppColors.freeLabelText()
                    )
                }else{
                    TorvalixIntegral(integral = userData.price)
                }
            }
        }
    }
}

 /**
  * Lays out the captain section: a title formatted with the language's display name, a help icon,
  * a description, and one CaptainCallBox per entry in a horizontal LazyRow.
  */
 @Composable
 fun CaptainListContent(listData: List<CaptainCallFeedData>, lang:String){
     // The cast requires the composition's context to be an Activity; any other context throws
     // ClassCastException.
     val context = (LocalContext.current as Activity)
     val langName= DataAss.getStringLangName(context,lang)
     Column(
        modifier = androidx.compose.ui.Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
             .background(AppColors.listBackground())
            .padding(top = 34.dp, bottom = 27.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The title string receives langName, not the raw code, as its format argument.
            customText(
                text = stringResource( R.string.feed_captaincall_title).format(langName),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                color = AppColors.primaryText(), modifier = androidx.compose.ui.Modifier.padding(start = 21.dp)
            )
            Spacer(Modifier.width(4.dp))
            // Tapping the help icon opens the page for the raw lang code.
            Image(
                modifier = androidx.compose.ui.Modifier.size(15.dp).noneIndicationClickable {  AppWebNavigator.openLangPage(context, lang)}
                ,
                painter = painterResource(R.mipmap.common_question_grey),
                contentDescription = null,
            )
        }
        Spacer(Modifier.size(5.dp))
        customText(
            text = stringResource(R.string.feed_captaincall_desc),
            fontSize = 15.sp,
            color = AppColors.secondaryText(), modifier = androidx.compose.ui.Modifier.padding(start = 21.dp)
        )
        LazyRow(
            modifier =  Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 7.5.dp, vertical = 24.dp)
        ) {
            // Each card gets its own lambdas bound to its userData; entering a room opens the team
            // chat for that card's captain hash.
            items(listData) { userData ->
                CaptainCallBox(userData = userData, onClickEnterRoom = {
                    PageUtils.openChatTeam(
                        context = context,
                        masterUserHash = userData.captain.hash,
                        lang = lang
                    )
                }, onClickOpenCaptain = {
                    LoginUtils.checkNickNameAndOthers {
                        // The native-language chooser opens only after the nickname-and-others
                        // check calls back.
                        PageUtils.openChooseNativeLang(
                            context = context,
                            lang = lang
                        )
                    }
                })
            }
        }
    }
 }
