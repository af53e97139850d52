/*
 * Binds one comment row of a dialog detail list, with its text, author info and a nested list of
 * replies. Every tap, long press and span callback is passed to the ParentHashed listener along
 * with the current comment's hash or data. The click handlers are attached once in init, and
 * bind() must run before they do anything, because it stores the comment and the listener they
 * read. Playback updates arrive through mediaListener. They are forwarded to the reply controller,
 * and they redraw this comment's text only when the update's comment hash matches.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.bean.dialog.LocalCommentMediaPlayingData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogCommentBinding
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage
import unnamed.CommentItemCallback
import unnamed.CommentItemController
import unnamed.ChunkedLogger
import unnamed.MediaPlayObserver
import unnamed.ParentHashed

internal class DialogCommentItemViewHolder(

  private val binding: M12ItemDialogCommentBinding

) : RecyclerView.ViewHolder(binding.root), CommentItemCallback {

  /**
   * Created on the first bind and reused on every later bind of this holder, so each rebind
   * reattaches and refills the same controller.
   */
  private var replyAdapter: CommentItemController? = null


  /**
   * Null until bind() runs; every handler returns early or passes an empty hash while it is null.
   */
  private var commentData: CommentNetData? = null

  private var listener: ParentHashed? = null


  private val logTag: String = "DetailCommentItem"


  // Dispatches clicks on the comment's views by view id
  private val clickListener: View.OnClickListener = View.OnClickListener { v: View? ->
    val commentData = this.commentData ?: return@OnClickListener
    val vId = v?.id
    // The avatar and the user-info group both open the author's page.
    if (vId == R.id.iv_user_avatar || vId == R.id.ig_user_info) {
      listener?.openUserPage(commentData.userHash)

    } else if (vId == R.id.tv_reply) {
      listener?.submitReply(commentData)

    } else if (vId == R.id.iv_mic_liked) {
      listener?.onLikeClick(commentData.hash, commentData.likedByMe)

    } else if (vId == R.id.tv_mic_liked_number) {
      listener?.showCommentSheet(commentData.hash, commentData.likes, false)

    } else if (vId == R.id.iv_action_more) {
      // Logs the whole comment at error level before the more-actions menu opens.
      ChunkedLogger.error(logTag, "mCommentData,$commentData")

      listener?.onCommentMore(
        commentData.hash,
        commentData.localCreate?.hash ?: "",
        commentData.user?.hash ?: "",
        commentData
      )

    } else if (vId == R.id.iv_gift) {
      listener?.onUserInfoLoaded(commentData.localCreate, commentData.hash ?: "")

    } else if (vId == R.id.tv_present_number) {
      listener?.openPatrons(commentData.hash, commentData.patrons)
    }
  }


  init {
    binding.includeComment.apply {
      ivUserAvatar.setOnClickListener(clickListener)
      igUserInfo.setOnClickListener(clickListener)
      ivActionMore.setOnClickListener(clickListener)
      tvReply.setOnClickListener(clickListener)
      ivMicLiked.setOnClickListener(clickListener)
      tvMicLikedNumber.setOnClickListener(clickListener)
      ivGift.setOnClickListener(clickListener)
      tvPresentNumber.setOnClickListener(clickListener)
    }

    // Returns false, so the long press is reported to the view as not consumed.
    val longClickBlock: (View) -> Boolean = {
      listener?.showCopyPopup(commentData?.hash ?: "", binding.includeComment.viewCommentBack)
      false
    }

    binding.includeComment.apply {
      tvText.setOnLongClickListener { longClickBlock.invoke(it) }
      viewCommentBack.setOnLongClickListener { longClickBlock.invoke(it) }
    }

    binding.includeComment.ivMicFeeling.setOnClickListener {
      val tempData = commentData
      if (tempData != null) {
        listener?.onFeelingClick(tempData.hash ?: "", tempData)
      }
    }

    binding.includeComment.llMICReaction.setOnClickListener {
      val tempData = commentData
      if (tempData != null) {
        val reaction = tempData.reactions
        if (reaction != null) {
          listener?.showReactionsSheet(tempData.hash ?: "", reaction)
        }
      }
    }

    binding.includeComment.cvMIC.setOnClickListener {
      listener?.onCommentSave(commentData)
    }
  }


  override fun onMediaPathSelected(mediaPath: String) {
    listener?.onMediaClick(commentData?.hash ?: "", mediaPath)
  }


  /**
   * bind() calls this with the defaults, which show no playback state; mediaListener passes the
   * playing path and progress instead.
   */
  private fun bindContent(mediaPath: String = "", progress: Int = -1) {
    val comment = commentData ?: return

    // 构建文本 span
    val txt = CommentTextShowHelper.convertCommentSpanText(comment.contents, false, this)
    // 更新播放进度 span
    CommentTextShowHelper.updateAudioProgress(txt, mediaPath, progress)

    binding.includeComment.tvText.text = txt
    // Without LinkMovementMethod, clickable spans in the TextView would not react to taps.
    binding.includeComment.tvText.movementMethod = LinkMovementMethod.getInstance()
  }


  override fun onQuoteSelected(quoteData: LocalQuoteWordData) {
    listener?.onQuoteClick(commentData?.hash ?: "", quoteData)
  }


  override fun onUserClick(userHash: String) {
    listener?.openUserPage(userHash)
  }


  fun bind(item: CommentNetData, parentListener: ParentHashed?) {
    if (replyAdapter == null) {
      replyAdapter = CommentItemController(parentListener)
    }

    commentData = item
    listener = parentListener

    // Passes false as the last flag, the same value given to convertCommentSpanText.
    DialogDataManage.bindCommentInfo(binding.includeComment, item, false)
    binding.includeComment.groupComment.visibility = View.VISIBLE

    bindContent()

    replyAdapter?.attachRecyclerView(binding.rvCommentReplyList)
    // Keeps the nested reply list from taking part in nested scrolling inside the outer list.
    binding.rvCommentReplyList.isNestedScrollingEnabled = false

    replyAdapter?.updateReplies(item, true, false, 0)
  }


  // Forwards playback updates to the replies and refreshes this comment's text when it is the one playing
  val mediaListener: MediaPlayObserver = object : MediaPlayObserver {
    override fun onPlayingUpdate(data: LocalCommentMediaPlayingData) {
      // layoutPosition is -1 when the holder is not laid out, for example after it is recycled, so
      // such updates are ignored.
      if (layoutPosition == -1) {
        return
      }

      (replyAdapter)?.updatePlayingData(data)

      // The non-null check stops a comment without a hash from matching an update that also has no
      // hash.
      if (commentData?.hash != null && commentData?.hash == data.commentHash) {
        bindContent(data.mediaPath, data.progress)
      }
    }
  }


}
