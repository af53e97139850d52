/*
 * An abstract Fragment that routes the actions of a comment list to a comment ViewModel that each
 * subclass supplies, and to three ViewModels shared with the host activity for blocking, user-page
 * deletion and dialog details. Likes, reactions, replies, reply paging, deletion and translation
 * all go to getCommentViewModel(). Sheets, popups and navigation go through BottomDialogUtils,
 * PageUtils and startRouterActivity. A single copy popup is reused, and showCopyPopup must store
 * currentCommentHash before the popup's copy and translate callbacks read it. The "more" action
 * branches on the comment's kind, showing either a report view or a Compose bottom sheet.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.text.TextUtils
import android.view.View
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import co.torvalix.lib.common.util.BottomDialogUtils
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.Reactions
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareSkipData
import co.torvalix.lib.common.v2.bean.report.ReportSealed
import co.torvalix.lib.common.v2.bean.user.LocalUserAffirmDeleteData
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.BaseRootActivity
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.ui.material.customText
import co.torvalix.lib.common.v2.ui.material.noneIndicationClickable
import co.torvalix.lib.common.v2.ui.share.ShareDialogItem
import co.torvalix.lib.common.v2.util.AppUtil
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.BaseCommentViewModel
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel
import unnamed.AppColors
import unnamed.AppTheme
import unnamed.CommentActionListener
import unnamed.ConfirmCallback
import unnamed.ConfirmDialogHelper
import unnamed.EventBusPoster
import unnamed.ChunkedLogger
import unnamed.ToastUtils

/**
 * 通用评论列表 Fragment
 *
 * 使用方式：
 * 1. 继承此类
 * 2. 实现 getCommentViewModel() 返回正确的 ViewModel
 */
abstract class CommentListFragment<VB : ViewBinding> : BaseBindingFragment<VB>(),
    CommentActionListener,
    CommentMoreAction.CommentMoreActionListener{

    /**
     * Used only as the tag for the ChunkedLogger.error calls below.
     */
    private val TAG = "CommentListFragment"

    /**
     * activityViewModels gives every fragment of the same host activity the same instance, so
     * blocks and deletions made here are seen by other screens that share it.
     */
    val userInfoViewModel: UserInfoPageViewModel by activityViewModels()
    val blockViewModel: BlockViewModel by activityViewModels()
    /**
     * Read only in the save item of the more-action sheet, to get the sentence list of the loaded
     * dialog.
     */
    private val dialogViewModel: DialogViewModel by activityViewModels()
    /**
     * Built during construction with this fragment as its listener; onCommentMore uses it only for
     * comments of kind 0.
     */
    private val moreAction = CommentMoreAction(this)

    /**
     * Null until the first showCopyPopup call; after that the same popup is shown again for every
     * comment.
     */
    private var copyPopup: CopyAndTransPop? = null
    /**
     * Overwritten on each showCopyPopup call, so both copy and translate act on the comment whose
     * popup was opened last.
     */
    private var currentCommentHash: String = ""

    /**
     * 抽象方法：获取评论数据 ViewModel
     * 子类必须实现
     */
    abstract fun getCommentViewModel(): BaseCommentViewModel

    // ================= CommentActionListener 实现 =================

    override fun onFeelingClick(commentHash: String, data: CommentNetData) {
        LoginUtils.requireLogin {
            // A reactByMe other than "" (none yet) or "cancel" (withdrawn) is an existing
            // reaction, so a click withdraws it instead of opening the picker.
            if (!TextUtils.isEmpty(data.reactByMe) && data.reactByMe != "cancel") {
                // Withdrawing sends the "cancel" key with an empty success callback and no feeling
                // data.
                getCommentViewModel().submitCommentFeeling(commentHash, "cancel", {}, null)
            } else {
                // A null selection from the picker does nothing, so closing the picker leaves the
                // reaction unchanged.
                BottomDialogUtils.showSelectFeeling(requireActivity()) { feelData ->
                    feelData?.let {
                        // Evaluated when the picker returns, not when it opens, and captured
                        // before the submit so the success callback sees the state at selection
                        // time.
                        val isNeedShowInput = TextUtils.isEmpty(data.reactByMe) || data.reactByMe == "cancel"
                        // The chosen feeling's key is sent and the feeling itself is passed as the
                        // last argument; the reply input is opened only from the success callback.
                        getCommentViewModel().submitCommentFeeling(commentHash, it.key, {
                            if (isNeedShowInput) {
                                // This mutates the clicked comment's own data object, setting the
                                // same kind and type that submitReply uses, before it becomes the
                                // comment being replied to (the input opens for it).
                                data.kind = 0
                                data.type = 2
                                getCommentViewModel().setReplyingComment(data)
                            }
                        }, it)
                    }
                }
            }
        }
    }

    override fun onMediaClick(commentHash: String, mediaPath: String) {
    }

    override fun onQuoteClick(commentHash: String, quoteData: LocalQuoteWordData) {
    }

    /**
     * Opens the likes sheet with the comment's hash and kids count.
     */
    override fun showCommentSheet(commentHash: String, commentKids: Int, jumpToLike: Boolean) {
        BottomDialogUtils.showCommentLikes(requireActivity(), commentHash, commentKids)
    }

    override fun showReactionsSheet(commentHash: String, reactions: Reactions) {
        BottomDialogUtils.showCommentLikesFeelings(requireActivity(), commentHash, reactions)
    }

    override fun onDeleteComment(commentHash: String, readFlag: Boolean) {
        ChunkedLogger.error(TAG,"readsFlag"+readFlag)
        // Deletion goes to the comment ViewModel by hash alone.
        getCommentViewModel().deleteComment(commentHash)
    }

    override fun onCommentMore(
        commentHash: String,
        userHash: String,
        dialogHash: String,
        mCommentData: CommentNetData
    ) {
        // Because submitReply and the reaction path rewrite kind to 0 on the object, a comment
        // that went through either of them later gets the report view instead of the sheet.
        when(mCommentData.kind){
            0 ->  moreAction.showReportActionView(
                requireContext(),
                commentHash,
                userHash,
                dialogHash,
                mCommentData,
                blockViewModel
            )
            else -> showMoreActionSheet(mCommentData, dialogHash,
                userHash,
                blockViewModel,
                userInfoViewModel)
        }
    }

    override fun onBlockComment(commentHash: String) {
        // Blocking from the list passes an empty success callback, so unlike the sheet's block
        // item it shows no toast.
        blockViewModel.commentBlock(commentHash) {}
    }

    override fun showCopyPopup(commentHash: String, clickView: View) {
        currentCommentHash = commentHash
        if (copyPopup == null) {
            // copyListener is declared further down, but it is a property set during construction,
            // so it is already non-null here.
            copyPopup = CopyAndTransPop(requireContext(), copyListener)
        }
        copyPopup?.showAsDropDown(clickView)
    }

    override fun openPatrons(commentHash: String, commentKids: Int) {
        startRouterActivity(
            RouteIntents.commentPatronsUserIntent(commentHash, commentKids)
        )
    }

    override fun openUserPage(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun onCommentSave(data: CommentNetData?) {
        // A null comment posts no event.
        data?.let { EventBusPoster.INSTANCE.postReadAfterComment(it) }
    }

    override fun submitReply(replyComment: CommentNetData) {
        // Only kinds 10 and 11 are rewritten to kind 0 and type 2. Other kinds are passed on
        // unchanged. The caller's object is modified in place.
        if(replyComment.kind == 10 ||  replyComment.kind == 11){
            replyComment.kind = 0
            replyComment.type = 2
        }
        getCommentViewModel().setReplyingComment(replyComment)
    }

    override fun onLikeClick(commentHash: String, likedByMe: Int) {
        getCommentViewModel().submitCommentLike(commentHash, likedByMe)
    }

    override fun loadCommentPage(commentHash: String, page: Int) {
        // The flag is true for page 1 or any lower value; for example, page 0 gives true and page
        // 3 gives false. The page number itself is not passed on.
        getCommentViewModel().loadCommentReplies(commentHash, page <= 1)
    }

    /**
     * Open so that subclasses can change it; the popup's translate item calls it, so an override
     * also changes what the popup does.
     */
    open fun translateComment(commentHash: String) {
        getCommentViewModel().getCommentTrans(commentHash)
    }

    /**
     * Takes the block and user-info ViewModels as parameters instead of reading the fields, so a
     * caller can pass other instances.
     */
    fun showMoreActionSheet(
        mCommentData: CommentNetData,
        dialogHash: String,
        userHash: String,
        blockViewModel: BlockViewModel,
        mUserInfoPageViewModel: UserInfoPageViewModel
    ) {
        // The Compose content receives the dialog so that each item can dismiss it.
        BottomDialogUtils.showDrawerCompose(requireActivity()) { dialog ->
            val context = LocalContext.current
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                Column(
                    modifier = Modifier.noneIndicationClickable {
                        // The sheet is dismissed before the data check, so it closes even when
                        // nothing opens afterwards.
                        dialog.dismiss()
                        val sentenceList = dialogViewModel.dialogDetailLiveData.value?.sentenceList
                        // Returns without opening a page while the dialog detail, or its sentence
                        // list, has not been loaded.
                        if(sentenceList == null) return@noneIndicationClickable
                        // A comment without a user is given a SimpleUserNetResponse placeholder,
                        // so the share data is always built with a non-null user.
                        val data = ReadAfterShareSkipData(
                            mCommentData.hash,
                            false,
                            mCommentData.user ?: SimpleUserNetResponse(""),
                            dialogHash,
                            false,
                            SimpleUserNetResponse(dialogHash)
                        ) .also {
                            // The sentence list is not a constructor argument, so it is set on the
                            // new object afterwards.
                            it.sentenceTextList = sentenceList
                        }// 正文数据传递

                        ChunkedLogger.error(TAG,"data "+data)
                        PageUtils.openReadAfterShare(requireContext(),data)
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // RoundedCornerShape(50) is 50 percent, which makes a circle. The padding
                    // comes after the background, so the 60dp circle holds an icon inset by 15dp
                    // on each side, leaving 30dp for the icon.
                    Image(
                        painter = painterResource(R.mipmap.common_download_m_white),
                        contentDescription = "",
                        modifier = Modifier
                            .size(60.dp)
                            .background(color = AppColors.primary(),shape = RoundedCornerShape(50))
                            .padding(15.dp)
                    )
                    Spacer(Modifier.size(5.dp))

                    customText(
                        text = stringResource(R.string.share_pop_savevideo),
                        color = AppColors.primary(),
                        textStyle = AppTheme.typography().bodyMedium
                    )
                }
            }

            // The userHash given by the caller is compared with the logged-in user's hash: one's
            // own comment gets delete, anyone else's gets block and report.
            if (userHash == AppGlobals.userPre.userHash) {
                ShareDialogItem(
                    icon = R.mipmap.common_trash_s_red,
                    text = R.string.ui_delete,
                    onClickItem = {
                        dialog.dismiss()
                        ConfirmDialogHelper.showConfirmDialog(
                            context = context,
                            imageId = R.drawable.l10_icon_warn_06,
                            title = getString(R.string.ui_popup_delete),
                            content = getString(R.string.ui_popup_delete_commnets),
                            callback = object : ConfirmCallback {
                                override fun onConfirm() {
                                    // Runs only after confirmation, and deletes through the
                                    // user-info ViewModel instead of the comment ViewModel's
                                    // deleteComment.
                                    mUserInfoPageViewModel.handleAffirmDelete(
                                        LocalUserAffirmDeleteData(
                                            2,
                                            mCommentData.hash
                                        )
                                    )
                                }
                            }
                        )
                    },
                    isDelete = true
                )
            } else {
                // The sheet is dismissed only in the success callback, so it stays open until
                // blocking succeeds.
                ShareDialogItem(
                    icon = R.mipmap.common_block_s_grey,
                    text = R.string.share_pop_block,
                    onClickItem = {
                        val onSuccess:()->Unit = {
                            ToastUtils.showMessage(context.getString(R.string.ui_success) + context.getString(R.string.share_pop_block))
                            dialog.dismiss()
                        }
                        blockViewModel.commentBlock(mCommentData.hash, onSuccess)
                    }
                )
                // The report receives a new CommentNetData that carries only the comment's hash;
                // this needs the Compose context to be a BaseRootActivity.
                ShareDialogItem(
                    icon = R.drawable.l10_icon_share_to_repot,
                    text = R.string.share_pop_report,
                    onClickItem = {
                        dialog.dismiss()
                        PageUtils
                            .openReport(
                                context as BaseRootActivity,
                                ReportSealed.Comment(
                                    CommentNetData(mCommentData.hash?:"")
                                )
                            )
                    }
                )
            }
            // Bottom spacing under the last item, whichever branch was shown.
            Spacer(Modifier.size(20.dp))
        }
    }

    /**
     * 复制与翻译弹窗监听器
     */
    private val copyListener = object : CopyAndTransPop.CopyAndTransListener {
        override fun onCopy() {
            // The text is looked up by the stored hash at the moment of the click, not when the
            // popup was created.
            val data = getCommentViewModel().getCommentText(currentCommentHash)
            if (AppUtil.copyToClipboard(
                    AppGlobals.gContext,
                    data
                )
            ) {
                // The toast appears only when copyToClipboard reports success.
                ToastUtils.showToast(R.string.ui_copy_sucess)
            }
        }

        override fun onTranslate() {
            // Goes through the open translateComment, so a subclass override applies here too.
            translateComment(currentCommentHash)
        }
    }
}
