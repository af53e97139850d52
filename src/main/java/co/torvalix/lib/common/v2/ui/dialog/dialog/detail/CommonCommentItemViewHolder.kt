/*
 * Shows one comment row in a RecyclerView and sends every tap on that row to a
 * CommentActionListener. bind stores the comment and listener, fills the views through
 * DialogDataManage.bindCommentInfo, then renderText builds the spanned body text with this holder
 * as the span callback. Click listeners are attached once in init and read the current data, so
 * they only act after bind has run. mObserver receives media playback updates, ignores those for
 * other comments, and re-renders the text with the playing path and progress.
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
import co.torvalix.lib.common.v2.databinding.M12ItemCommentBinding
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage

import unnamed.CommentActionListener
import unnamed.CommentItemCallback
import unnamed.ChunkedLogger
import unnamed.MediaPlayObserver

class CommonCommentItemViewHolder(
    private val binding: M12ItemCommentBinding,
) : RecyclerView.ViewHolder(binding.root), CommentItemCallback {
    private val TAG = "CommonCommentItemViewHolder"
    /**
     * Null until the first bind, and replaced on each later bind because RecyclerView reuses the
     * holder for other comments.
     */
    private var data: CommentNetData? = null;
    private var actionListener: CommentActionListener? = null;
    private var clickListener: View.OnClickListener? = null;

    // Re-renders the text when the playing media belongs to this comment
    val mObserver: MediaPlayObserver = object : MediaPlayObserver {
        override fun onPlayingUpdate(data1: LocalCommentMediaPlayingData) {
            ChunkedLogger.error(TAG, "mObserver  data1  $data1")
            // A holder with NO_POSITION is not currently laid out as a row, so the update is
            // dropped.
            if (layoutPosition == RecyclerView.NO_POSITION) return
            val data2 = data ?: return
            val hash = data2.hash ?: return
            // Only the row whose comment owns the playing media re-renders. For example, an update
            // with commentHash "b" reaches a row showing comment "a" and returns here.
            if (hash != data1.commentHash) return
            renderText(data1.mediaPath, data1.progress)
            ChunkedLogger.error(TAG, "mObserver  data $data1")
        }
    }

    init {
        // One shared listener serves all the views below, and onItemClick tells them apart by view
        // id.
        clickListener = View.OnClickListener {
            onItemClick(it)
        }
        binding.ivUserAvatarSmall.setOnClickListener(clickListener)
        binding.igUserInfo.setOnClickListener(clickListener)
        binding.ivActionMore.setOnClickListener(clickListener)
        binding.tvReply.setOnClickListener(clickListener)
        binding.ivMicLiked.setOnClickListener(clickListener)
        binding.tvMicLikedNumber.setOnClickListener(clickListener)
        binding.ivGift.setOnClickListener(clickListener)
        binding.tvPresentNumber.setOnClickListener(clickListener)
        // Text and background share this handler. Returning false leaves the long press
        // unconsumed.
        val longClickBlock: (View) -> Boolean = { it: View ->
            actionListener?.showCopyPopup(data?.hash ?: "", binding.viewCommentBack)
            false
        }
        binding.tvText.setOnLongClickListener(longClickBlock)
        binding.viewCommentBack.setOnLongClickListener(longClickBlock)
        binding.ivMicFeeling.setOnClickListener {
            actionListener?.onFeelingClick(data!!.hash, data!!)
        }
    }

    private fun onItemClick(v: View?) {
        // Taps that arrive before bind are ignored here.
        val data = data ?: return
        when (v?.id) {
            R.id.iv_user_avatar_small,
            R.id.ig_user_info,
                -> {
                actionListener?.openUserPage(data.userHash)
            }
            R.id.tv_reply -> {
                actionListener?.submitReply(data)
            }
            R.id.iv_mic_liked -> {
                // The current likedByMe state is passed so the listener knows which way to toggle.
                actionListener?.onLikeClick(data.hash, data.likedByMe)
            }
            R.id.tv_mic_liked_number -> {
                // The number view opens a sheet with the likes list instead of toggling the like.
                actionListener?.showCommentSheet(data.hash, data.likes, false)
            }
            R.id.iv_action_more -> {
                actionListener?.onCommentMore(
                    data.hash ?: "",
                    data.localCreate?.hash ?: "",
                    data.user?.hash ?: "",
                    data
                )
            }
            R.id.iv_gift,
            R.id.llMIDDAGift,
                -> {
                actionListener?.onUserInfoLoaded(data.localCreate, data.hash ?: "")
            }
            R.id.tv_present_number -> {
                actionListener?.openPatrons(data.hash, data.patrons)
            }
        }
    }

    fun bind(data: CommentNetData, listener: CommentActionListener?) {
        // Both fields must be set before renderText, because it reads data and registers this
        // holder for span callbacks.
        this.data = data
        this.actionListener = listener
        DialogDataManage.bindCommentInfo(binding, data, true)
        renderText()
    }

    /**
     * bind uses the default arguments, and mObserver passes the real media path and progress.
     */
    private fun renderText(mediaPath: String = "", progress: Int = -1) {
        val data = data ?: return
        val text = CommentTextShowHelper.convertCommentSpanText(data.contents, false, this)
        CommentTextShowHelper.updateAudioProgress(text, mediaPath, progress)
        binding.tvText.text = text
        // Without LinkMovementMethod, the clickable spans in the text would not receive taps.
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Span callbacks fall back to an empty comment hash when no data is bound.
     */
    override fun onMediaPathSelected(mediaPath: String) {
        actionListener?.onMediaClick(data?.hash ?: "", mediaPath)
    }

    override fun onQuoteSelected(quoteData: LocalQuoteWordData) {
        actionListener?.onQuoteClick(data?.hash ?: "", quoteData)
    }

    override fun onUserClick(userHash: String) {
        actionListener?.openUserPage(userHash)
    }

}
