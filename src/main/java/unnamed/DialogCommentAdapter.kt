/*
 * Supplies the list row for CommentNetData items. It inflates the row binding and binds each item
 * with the shared ParentHashed callback. Each holder's media listener is registered with the
 * controller only while the row is attached to the window. Pairing the add on attach with the
 * delete on detach keeps rows that are off screen from receiving media updates. A null controller
 * skips both calls.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.databinding.M12ItemDialogCommentBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogCommentItemViewHolder

internal class DialogCommentAdapter(
    private val callback: ParentHashed?,
    private val observable: CommentMediaController?,
) :
    ItemViewDelegate<CommentNetData, DialogCommentItemViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): DialogCommentItemViewHolder {
        // Inflates the binding reflectively through its static inflate(inflater, parent, attachToParent)
        val binding = M12ItemDialogCommentBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as M12ItemDialogCommentBinding

        return DialogCommentItemViewHolder(
            binding)
    }

    public override fun onBindViewHolder(holder: DialogCommentItemViewHolder, item: CommentNetData) {
        // Every bound row gets the same callback, which may be null.
        holder.bind(item, callback)
    }

    public override fun onViewAttachedToWindow(holder: DialogCommentItemViewHolder) {
        observable?.addObserver(holder.mediaListener)
    }

    public override fun onViewDetachedFromWindow(holder: DialogCommentItemViewHolder) {
        observable?.deleteObserver(holder.mediaListener)
    }
}
