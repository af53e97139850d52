/*
 * Shows a bottom sheet listing the users who reacted to one item, identified by likeHash, with a
 * title built from likeCount and a close button above a paged user list. The fragment hands
 * likeHash to its CommentLikeViewModel while building the dialog, then fills a ComposeView from an
 * inflated rounded layout with the header and a list fed by the view model's likeListPager. Each
 * row is drawn by UserLikeItem, which opens the user's page on tap when a user hash is present.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.viewmodel.user.CommentLikeViewModel
import unnamed.HiltBottomSheetDialogFragment
import unnamed.PluralStrings
import unnamed.listColor
import unnamed.titleColor
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.ui.message.compose.UserInfoByCenterRowStyle2ByUser
import unnamed.AppColors

/**
 * likeHash is handed to the view model when the dialog is built, and likeCount only chooses the
 * title text; both come in through the constructor rather than through fragment arguments.
 */
class CommentLikesBottomSheet(
    private val likeHash: String, val likeCount: Int
) : HiltBottomSheetDialogFragment() {
    private val tag = "CommentLikesBottomSheet"
    /**
     * The view model is scoped to this fragment, so the pager and its refresh state last as long
     * as the sheet does.
     */
    private val viewModel by viewModels<CommentLikeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before onCreateDialog, so that the dialog is created with the
        // BottomSheetDialog theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_compose_round_layout, null)
        // The hash is stored before initView runs, so it is already in place when the composed
        // list reads viewModel.likeListPager.
        viewModel.likeHash = likeHash
        dialog.setContentView(view)
        initView(view)
        return dialog
    }

    private fun initView(view: View) {
        // The non-null assertion throws if dialog_compose_round_layout has no ComposeView with id
        // dcl_compose.
        view.findViewById<ComposeView>(R.id.dcl_compose)!!.setContent {
            val context = LocalContext.current
            Column(
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color.White, shape = RoundedCornerShape(13.dp, 13.dp, 0.dp, 0.dp)
                    ), Arrangement.Center, Alignment.CenterHorizontally
            ) {
                // SpaceBetween puts the title at the start and the close icon at the end. The
                // row's own onClick is empty, so only the icon reacts to taps. The title comes
                // from PluralStrings using likeCount, three liked string resources and a fallback
                // text from dialog_tab_intro_liked.
                CBPRow(modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                    bgColor = Color.White,
                    content = {
                        customText(
                            text = PluralStrings.pluralString(
                                num = likeCount,
                                oneRes = R.string.comments_textbtn_liked_s,
                                twoRes = R.string.comments_textbtn_liked_m1,
                                moreRes = R.string.comments_textbtn_liked_m2,
                                zeroText = stringResource(R.string.dialog_tab_intro_liked)
                            ),
                            modifier = Modifier.padding(
                                start = 21.dp, top = 27.dp
                            ),
                            color = titleColor,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Image(painter = painterResource(R.mipmap.l10_icon_close_01),
                            contentDescription = null,
                            modifier = Modifier
                                .size(50.dp)
                                .noneIndicationClickable {
                                    // The 50dp image keeps a 20dp inner padding after the click
                                    // modifier, so the whole 50dp box is the tap target.
                                    dismiss()
                                }
                                .padding(20.dp))
                    },
                    onClick = {})
                SizeBox(17)
                // The paging items are cast to Any because BaseUserPagerItemList is generic over
                // Any. Each item is then cast back to ReactedUsers, which throws if the pager
                // emits another type. The retry button calls viewModel.refresh.
                @Suppress("UNCHECKED_CAST")
                BaseUserPagerItemList(viewModel.likeListPager.collectAsLazyPagingItems() as LazyPagingItems<Any>,
                    onRefreshClick = {
                        viewModel.refresh()
                    },
                    itemContent = { _, item ->
                        UserLikeItem(item as ReactedUsers)
                    },
                    bgColor = listColor)
            }
        }
    }
}

/**
 * Draws one liker row. When item.user is null, an empty padded row is still shown.
 */
@Composable
fun UserLikeItem(item: ReactedUsers) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.itemBackground)
            .padding(vertical = 12.dp, horizontal = 19.dp)
            .noneIndicationClickable(onClick = {
                item.user?.hash?.let {
                    // Runs only when both the user and its hash are non-null; otherwise the tap
                    // does nothing.
                    PageUtils.instance.openFinalInfo(it)
                }
            }),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start, content = {
            item.user?.let {
                // The user's info is drawn in bold with the primary text color, on the item
                // background set by the row.
                UserInfoByCenterRowStyle2ByUser(
                    base = it,
                    nameTextColor = AppColors.primaryText,
                    fontWeight = FontWeight.Bold
                )
            }
        })
}
