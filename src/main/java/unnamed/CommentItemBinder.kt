package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.databinding.M12ItemCommentBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.CommonCommentItemViewHolder
import com.drakeet.multitype.ItemViewDelegate

/**
 * A reply row of a comment (CommentItemController): binds the reply with the comment actions, and
 * while attached listens to the shared media state so the playing reply follows its progress.
 */
class CommentItemBinder(
    private val listener: CommentActionListener?,
    private val mediaController: CommentMediaController?,
) : ItemViewDelegate<CommentNetData, CommonCommentItemViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): CommonCommentItemViewHolder =
        CommonCommentItemViewHolder(M12ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: CommonCommentItemViewHolder, item: CommentNetData) {
        holder.bind(item, listener)
    }

    override fun onViewAttachedToWindow(holder: CommonCommentItemViewHolder) {
        mediaController?.addObserver(holder.mObserver)
    }

    override fun onViewDetachedFromWindow(holder: CommonCommentItemViewHolder) {
        mediaController?.deleteObserver(holder.mObserver)
    }
}
