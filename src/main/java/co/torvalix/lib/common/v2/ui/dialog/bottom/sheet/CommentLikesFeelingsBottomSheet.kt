/*
 * Shows, in a bottom sheet, the users who reacted to one item, with a header that filters them by
 * feeling. The fragment is built with a like hash and a Reactions count set. onCreateDialog hands
 * the hash to CommentFeelingViewModel, inflates a round-cornered layout and has initView fill its
 * ComposeView. Header taps call applyFilter on the view model, with an empty key for the all label
 * or a feeling key for one chip. The list below draws the view model's likeListPager as
 * UserFeelingItem rows, and the close icon dismisses the fragment.
 */
package co.torvalix.lib.common.v2.ui.dialog.bottom.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.common.ReactedUsers
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.message.compose.UserInfoByCenterRowStyle2ByUser
import unnamed.AppColors
import unnamed.UserFeelingHelper
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.Reactions
import co.torvalix.lib.common.v2.ui.common.CBPRow
import co.torvalix.lib.common.v2.ui.common.SizeBox
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.viewmodel.user.CommentFeelingViewModel
import unnamed.BaseBottomSheetDialogFragment
import unnamed.ColorTokens
import unnamed.ReactionConverter

/**
 * One row per reacting user, with the user info on the left and, when it resolves, the reaction
 * icon on the right, pushed apart by SpaceBetween. Tapping anywhere on the row opens that user's
 * info page by hash.
 */
@Composable
fun UserFeelingItem(item: ReactedUsers) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.itemBackground)
            .padding(vertical = 12.dp, horizontal = 19.dp)
            .noneIndicationClickable(onClick = {
                item.user?.hash?.let {
                    // Runs only when both user and hash are non-null; otherwise the tap does
                    // nothing.
                    PageUtils.instance.openFinalInfo(it)
                }
            }),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween, content = {
            item.user?.let {
                // Skipped when user is null, which leaves the row with at most the reaction icon.
                UserInfoByCenterRowStyle2ByUser(
                    base = it,
                    nameTextColor = AppColors.primaryText,
                    fontWeight = FontWeight.Bold
                )
            }
            item.reaction?.let { UserFeelingHelper.getBeanByKey(it) }?.let {
                // Drawn only when the reaction is set and getBeanByKey finds a match; otherwise
                // the row shows the user info alone. The icon has no content description.
                Image(
                    painterResource(id = it.roundSmallIcon), contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        })
}

/**
 * likeHash is only copied into the view model, while reactions feeds the header's total and its
 * per-feeling chips.
 */
class CommentLikesFeelingsBottomSheet(private val likeHash:String, val reactions:Reactions) :
    BaseBottomSheetDialogFragment() {
    private val tag = "CommentLikesFeelingsBottomSheet"
    /**
     * Scoped to this fragment by viewModels(). It is first accessed in onCreateDialog, when the
     * hash is assigned.
     */
    private val viewModel by viewModels<CommentFeelingViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the BottomSheetDialog theme in onCreate, before onCreateDialog builds the dialog
        // that uses it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Inflated without a parent, because setContentView below attaches it to the dialog.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_compose_round_layout, null)
        inflate.run {
            // Assigned before initView sets the composition, so the view model already holds the
            // hash when likeListPager is first collected.
            viewModel.likeHash = likeHash
            dialog.setContentView(this)
            initView(this)
        }
        return dialog
    }

    private fun initView(inflate: View) {
        // The !! throws if the layout has no dcl_compose view.
        inflate.findViewById<ComposeView>(R.id.dcl_compose)!!.setContent {
              val context = LocalContext.current
              Column(modifier = Modifier
                  .fillMaxWidth()
                  .background(
                      Color.White,
                      RoundedCornerShape(topStart = 13.dp, topEnd = 13.dp)
                  ),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
                   // Header row, with the all label and feeling chips on the left and the close
                   // icon on the right, pushed apart by SpaceBetween. The row's own onClick does
                   // nothing.
                   CBPRow (
                       bgColor = Color.White,
                       content = {
                           // total number of reactions over all feelings
                           val emojiSize = reactions?.run{
                               // Five counters are summed. For example, 2, 0, 1, 0 and 3 give 6,
                               // so the label reads the ui_all string, a space and 6. When all
                               // five are 0, the number is left off but the space remains.
                               pron+cute+voice+funny+oscar
                           }?:0
                           val  toString = if(emojiSize >0 ) "$emojiSize" else ""
                           Row(horizontalArrangement = Arrangement.Center,verticalAlignment = Alignment.CenterVertically) {
                               customText(
                                   text = stringResource(R.string.ui_all) + " " + toString,
                                   fontSize = 22.sp,
                                   color = ColorTokens.textColor(),
                                   fontWeight = FontWeight.Bold,
                                   modifier = Modifier.noneIndicationClickable {
                                       // Passes an empty key for the all label, unlike the feeling
                                       // key that each chip passes.
                                       viewModel.applyFilter("")
                                   }
                               )
                               // Holds one entry for each item ReactionConverter returns for these
                               // counts. Each entry gives a userFeelingBean for the icon and
                               // filter key, and a count for the chip's text.
                               val lodaer = ReactionConverter.convert(reactions)
                                SizeBox(3)
                               lodaer.forEach {
                                   Row(
                                       modifier = Modifier
                                           .noneIndicationClickable {
                                               // Filters the list by this chip's feeling key.
                                               viewModel.applyFilter(it.userFeelingBean.key)
                                           }
                                           .padding(horizontal = 12.dp),
                                       horizontalArrangement = Arrangement.Center,
                                       verticalAlignment = Alignment.CenterVertically
                                   ) {
                                       Image(
                                           painter = painterResource(id = it.userFeelingBean.roundSmallIcon),
                                           contentDescription = null,
                                           modifier = Modifier.size(20.dp)
                                       )
                                       SizeBox(5)
                                       customText(
                                           text = it.count.toString(),
                                           color = ColorTokens.textColor(),
                                           fontSize = 13.sp
                                       )
                                   }
                               }

                           }
                           Image(painterResource(R.mipmap.l10_icon_close_01),
                               contentDescription = null,
                               modifier = Modifier
                                   .size(50.dp)
                                   .noneIndicationClickable {
                                       // The clickable sits after size(50), so the tap area is the
                                       // full 50dp. The padding after it leaves 50 − 2×20 = 10dp
                                       // for the drawn close icon.
                                       dismiss()
                                   }
                                   .padding(20.dp))
                       },
                       onClick = {},
                       modifier = Modifier
                           .fillMaxWidth()
                           .padding(start = 21.dp, top = 27.dp, bottom = 10.dp),
                       horizontalArrangement = Arrangement.SpaceBetween,
                       verticalAlignment = Alignment.CenterVertically
                   )
                  SizeBox(17)
                  // The paged users come from the view model. The first lambda calls refresh, and
                  // the second draws each item as a UserFeelingItem.
                  @Suppress("UNCHECKED_CAST")
                  BaseUserPagerItemList(viewModel.likeListPager.collectAsLazyPagingItems() as LazyPagingItems<Any>, {
                      viewModel.refresh()
                  }, { _, item ->
                      UserFeelingItem(item as ReactedUsers)
                  })
              }
            }
    }

}
