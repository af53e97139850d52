/*
 * Renders each CreatorAndPatron row as Compose content inside a view-binding item of
 * BaseBindingAdapter. onBindViewHolder gets the hosting activity's DialogViewModel, makes
 * follower-count and follow-status states from item.creator, and passes them to
 * ComposeCreatorAndFollowers and OperaItems. The follow button hands the current status to the
 * listener's requestHashAction and changes the shared states only inside that call's callback, so
 * the label, icon and counter update together. OperaItems lays out per-action content classes in a
 * horizontal lazy row, giving them this delegate, the context and the view model, while
 * DetailOperaItem draws an icon-and-title button from its arguments.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CreatorAndPatron
import co.torvalix.lib.common.v2.databinding.M12ItemDialogComposeBinding
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.customTextFromResource
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.material.TorvalixUserSpaceAvatar
import co.torvalix.lib.common.v2.ui.message.compose.UserNameAndFalgAndLang
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import unnamed.AppColors
import unnamed.BaseBindingAdapter
import unnamed.BaseBindingAdapter.BannerViewHolder
import unnamed.TransStyleAction

/**
 * The listener is nullable; when it is null, the safe call in the follow button skips
 * requestHashAction, so tapping the button changes nothing.
 */
class CreatorItemDelegate(val listener: TransStyleAction?) :
    BaseBindingAdapter<CreatorAndPatron, M12ItemDialogComposeBinding>() {

    // 创作人 和 粉丝
    @Composable
    fun ComposeCreatorAndFollowers(
        userInfo: UserInfoNetResponse,
        followers: MutableState<Int>,
        isFollowers: MutableState<Boolean>,
        modifier: Modifier = Modifier
    ) {

        // The whole header row is clickable and runs OpenUserInfoAction(userInfo); the follow
        // button inside it has its own click handler.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 21.dp)
                .padding(top = 31.dp)
                .noneIndicationClickable(onClick = OpenUserInfoAction(userInfo)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            TorvalixUserSpaceAvatar(userInfo, Modifier.size(44.dp))

            SizeBox(7)


            // weight(1F) gives the name column all width left after the avatar and the follow
            // button, which keeps the button at the row's end.
            Column(
                modifier = Modifier.weight(1F),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                UserNameAndFalgAndLang(userInfo)


                SizeBox(3)

                // The count line is drawn only for counts above zero, so unfollowing a creator
                // with 1 follower drops the count to 0 and removes the line.
                if (followers.value > 0) {

                    // The text is the localized title, then " :", then the count as formatted by
                    // StringUtils.formatCount.
                    customText(text = (stringResource(R.string.followers_title) + " :" + StringUtils.formatCount(
                        followers.value
                    )), color = AppColors.subTextColor(), fontSize = 13.sp)
                }
            }
            // The title is picked from the state on each recomposition, so it changes as soon as
            // the callback flips isFollowers.
            val title =
                if (isFollowers.value) R.string.mypage_btn_following else R.string.mypage_btn_follow

            Row(
                modifier = Modifier
                    .background(AppColors.buttonBackground(), RoundedCornerShape(7.dp))
                    .padding(horizontal = 15.dp, vertical = 11.dp)
                    .noneIndicationClickable(onClick = {
                        listener?.requestHashAction(userInfo.hash, isFollowers.value) {
                            // This runs only when the listener calls back; the status is flipped
                            // first and the count then moves by one in the new direction.
                            isFollowers.value = !isFollowers.value
                            // Because this reads the already flipped value, a user not followed
                            // with 5 followers becomes followed with 6, and unfollowing then
                            // returns it to 5; with the two lines swapped, the count would move
                            // the wrong way.
                            if (isFollowers.value) followers.value++ else followers.value--
                        }
                    }),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The follow icon and its 6dp gap appear only while the user is not followed, so
                // the followed state shows the label alone.
                if (!isFollowers.value) {
                    Image(
                        painterResource(R.mipmap.mypage_follow),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp)
                    )

                    SizeBox(6)
                }

                customTextFromResource(textRes = title, fontSize = 13.sp, color = AppColors.buttonTextColor())

            }
        }
    }

    // 跳转详情
    @Composable
    fun DetailOperaItem(@DrawableRes icon: Int, title: String, onClick: () -> Unit) {

        // background comes before padding in the chain, so the rounded fill covers the 17dp and
        // 6dp padding around the icon and title.
        Row(
            modifier = Modifier
                .background(AppColors.buttonBackground(), RoundedCornerShape(7.dp))
                .padding(horizontal = 17.dp, vertical = 6.dp)
                .noneIndicationClickable(onClick = { onClick() }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The icon is decorative (null contentDescription), and the title text beside it
            // carries the meaning.
            Image(
                painter = painterResource(id = icon),
                modifier = Modifier.size(22.dp),
                contentDescription = null
            )

            SizeBox(11)


            customText(text = title, fontSize = 15.sp, color = AppColors.itemTextColor())

        }
    }


    /**
     * Row of shortcut buttons: translate, pronunciation, support, share, speed, big text and
     * contribute; some are shown only when the action data allow them.
     */
    @Composable
    fun OperaItems(
        item: CreatorAndPatron,
        context: Context,
        userInfo: UserInfoNetResponse,
        viewModel: DialogViewModel
    ) {

        // PaddingValues here are start, top, end and bottom, so the row gets 18dp on three sides
        // and 24dp below.
        LazyRow(
            contentPadding = PaddingValues(18.dp, 18.dp, 18.dp, 24.dp)
        ) {

            // Every slot is emitted even when its button is hidden; an empty slot takes no width.
            // The 18dp gap sits inside each item after its checks so hidden buttons leave no gap,
            // though the last visible one still carries a trailing gap before the end padding.
            item { with(TranslateItemContent(viewModel, item, this@CreatorItemDelegate, context)) { invoke() } }
            item { with(PronItemContent(viewModel, this@CreatorItemDelegate)) { invoke() } }
            item { with(SupportItemContent(this@CreatorItemDelegate, context, userInfo)) { invoke() } }
            item { with(ShareItemContent(this@CreatorItemDelegate, item, context)) { invoke() } }
            // These content objects are called with the item scope as a receiver argument, which
            // has the same effect as the with(...) form used above.
            item { SpeedItemContent(viewModel, context)(this) }
            item { BigTextItemContent(viewModel, this@CreatorItemDelegate)(this) }
            item { CreatorItemDelegateOperaItems1_7(viewModel, this@CreatorItemDelegate, context)(this) }
        }
    }

    /**
     * This builds the binding that BaseBindingAdapter keeps in the holder, whose cvMidc view later
     * receives the Compose content.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M12ItemDialogComposeBinding {

        // attachToParent is false, so the inflated view is not added to the container here.
        return M12ItemDialogComposeBinding.inflate(inflater, container, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder<M12ItemDialogComposeBinding>, item: CreatorAndPatron) {

        // Each bind sets new content on the holder's ComposeView, so a reused row shows the item
        // it was last bound to.
        holder.binding.cvMidc.setContent {


            Column(modifier = Modifier.fillMaxWidth()) {


                val context = LocalContext.current
                // viewModel(activity) returns the instance the hosting activity holds, so every
                // bound item shares the host's DialogViewModel.
                val dialogViewModel: DialogViewModel = viewModel(context as androidx.activity.ComponentActivity)
                // The creator drives both the header and the userInfo passed to OperaItems, so the
                // two parts always show the same user.
                val response = item.creator
                // Both states are taken from the item's creator once per creator and from then on change only
                // through the follow callback; nothing here reloads them from the server.
                val followers = remember(response) { mutableStateOf(response.followers ?: 0) }
                val isFollowers = remember(response) { mutableStateOf(response.localSelfFollowedStatus()) }

                // 创作人和按钮
                ComposeCreatorAndFollowers(
                    userInfo = response,
                    followers = followers,
                    isFollowers = isFollowers
                )

                // 操作列表
                OperaItems(item, context, response, dialogViewModel)

            }
        }
    }

}
