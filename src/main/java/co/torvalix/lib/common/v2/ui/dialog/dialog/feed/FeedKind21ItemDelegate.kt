package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogLearnBinding
import com.drakeet.multitype.ItemViewDelegate
import unnamed.LearnDialogListener
import unnamed.LearnDialogViewHolder

/**
 * Home feed kind 21, the row of learners' dialogs (FeedNetResponse.dialogByLearners); a row scrolled
 * off screen stops playing.
 */
class FeedKind21ItemDelegate(private val listener: LearnDialogListener?) :
    ItemViewDelegate<FeedNetResponse, LearnDialogViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): LearnDialogViewHolder {
        return LearnDialogViewHolder(M12ItemHomeDialogLearnBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: LearnDialogViewHolder, item: FeedNetResponse) {
        // Items without the learners' list are not bound.
        val learners = item.dialogByLearners ?: return
        holder.bind(learners, listener)
    }

    override fun onViewDetachedFromWindow(holder: LearnDialogViewHolder) {
        // A row scrolled off screen stops playing.
        holder.onVisibilityChanged(false)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: LearnDialogViewHolder) {
        holder.releaseView()
        super.onViewRecycled(holder)
    }
}
