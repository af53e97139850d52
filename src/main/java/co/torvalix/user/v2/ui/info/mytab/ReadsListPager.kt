/*
 * Renders a paged list of a user's read-after entries, where each row opens the entry through one
 * callback and a bottom drawer of actions through the other. Items come from pageModel.readsFlow,
 * and the list refreshes through invalidateReads. The drawer always offers a save action, which
 * fetches the dialog detail and then opens the read-after share page. The owner of the page also
 * gets delete, while anyone else gets block and report. Every drawer lambda captures the row's
 * response, so each action works on the entry whose row opened it.
 */
package co.torvalix.user.v2.ui.info.mytab

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.bean.user.UserReadAfterNetResponse
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.dialog.dialog.base.BaseUserPagerItemList
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import co.torvalix.user.v2.ui.info.UserInfoCallback
import co.torvalix.user.v2.ui.info.UserInfoPageReadsRow
import unnamed.AppTheme
import unnamed.ColorTokens
import unnamed.Logger2
import unnamed.RetrofitApiProvider
import unnamed.ToastUtils

/**
 * Takes the page view model for data and deletion, the block view model for blocking, and a
 * callback for row taps.
 */
@Composable
fun ReadsListPager(
    pageModel: UserInfoPageViewModel,
    blockViewModel: BlockViewModel,
    action: UserInfoCallback
) {
    val context = LocalContext.current
    // collectAsLazyPagingItems ties the paging flow to this composition, and the refresh lambda
    // passed next calls invalidateReads so the list can reload from the view model.
    val items = pageModel.readsFlow.collectAsLazyPagingItems()
    BaseUserPagerItemList(
        items,
        { pageModel.invalidateReads() },
        { index, response ->
            if (response != null) {
                UserInfoPageReadsRow(response, {
                    action.showReadAfterResponse(response)
                }, {
                    // The cast requires the composition's context to be a BaseRootActivity; any
                    // other host context throws ClassCastException when the drawer is requested.
                    BottomDialogUtils.showDrawerCompose(context as BaseRootActivity) { dialog ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                modifier = Modifier.noneIndicationClickable {
                                    // The drawer is dismissed before the request starts, so the
                                    // network call runs with no drawer on screen.
                                    dialog.dismiss()
                                    Logger2.error("CaptainCallListPager", "data $response")
                                    val dialogApi = RetrofitApiProvider.INSTANCE.createMainApi()
                                    // Requests the dialog detail by the entry's dialogHash with
                                    // "info". The success block acts only when data is present, so
                                    // a response with null data opens nothing.
                                    CoroutinesTask().launchAsyncRequest({
                                        dialogApi.getDialogDetail(response.dialogHash, "info")
                                    }, successBlock = {
                                        if (it.data != null) {
                                            // The second flag is true only when kind is 11, and
                                            // the fifth only when mediaType is 2. For example,
                                            // kind 11 with mediaType 1 gives true and false.
                                            // localUserHash fills both user slots.
                                            val data = ReadAfterShareSkipData(
                                                response.hash,
                                                response.kind == 11,
                                                SimpleUserNetResponse(response.localUserHash),
                                                response.dialogHash,
                                                response.mediaType == 2,
                                                SimpleUserNetResponse(response.localUserHash)
                                            ).apply {
                                                // Missing info or sentences fall back to an empty
                                                // list, so the share page always receives a non-null
                                                // list.
                                                sentenceTextList = it.data?.info?.sentences ?: arrayListOf()
                                            }
                                            Logger2.error("CaptainCallListPager", "data $data")
                                            PageUtils.openReadAfterShare(context, data)
                                        }
                                    })
                                },
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                // RoundedCornerShape(50) is fifty percent, which makes the 60dp
                                // background a circle. The 15dp padding on each side leaves 30dp
                                // for the icon.
                                Image(
                                    painter = painterResource(id = R.mipmap.common_download_m_white),
                                    contentDescription = "",
                                    modifier = Modifier
                                        .size(60.dp)
                                        .background(ColorTokens.neutral(), RoundedCornerShape(50))
                                        .padding(15.dp)
                                )
                                Spacer(Modifier.size(5.dp))
                                customText(
                                    text = stringResource(id = R.string.share_pop_savevideo),
                                    color = ColorTokens.neutral(),
                                    textStyle = AppTheme.typography.bodyMedium
                                )
                            }
                        }
                        // isSelf alone decides which actions follow the save action.
                        if (pageModel.isSelf) {
                            ShareDialogItem(
                                R.mipmap.common_trash_s_red, R.string.ui_delete,
                                {
                                    dialog.dismiss()
                                    // A null hash becomes an empty string before the delete
                                    // request is sent.
                                    pageModel.requestDeleteReads(response.hash.orEmpty())
                                },
                                isDelete = true
                            )
                        } else {
                            ShareDialogItem(
                                R.mipmap.common_block_s_grey,
                                R.string.share_pop_block,
                                {
                                    // The hash is passed as is, possibly null. The toast and the
                                    // dismiss run only inside the completion callback, so the
                                    // drawer stays open until that callback fires.
                                    blockViewModel.commentBlock(response.hash) {
                                        // The success and block strings are joined with no
                                        // separator between them.
                                        ToastUtils.show("${context.getString(R.string.ui_success)}${context.getString(R.string.share_pop_block)}")
                                        dialog.dismiss()
                                    }
                                }
                            )

                            ShareDialogItem(
                                R.drawable.l10_icon_share_to_repot,
                                R.string.share_pop_report,
                                {
                                    dialog.dismiss()
                                    // The report target wraps the entry's hash as a comment
                                    // report, with a null hash turned into an empty string.
                                    PageUtils.openReport(
                                        context,
                                        ReportSealed.Comment(CommentNetData(response.hash.orEmpty()))
                                    )
                                }
                            )
                        }
                        // Adds bottom spacing after the last action, whichever branch ran.
                        Spacer(modifier = Modifier.size(20.dp))
                    }
                })
            }
        }
    )
}
