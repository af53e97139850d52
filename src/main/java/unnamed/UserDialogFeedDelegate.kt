/*
 * Multitype delegate for FeedNetResponse items carrying a dialogByUser. It inflates
 * M12ItemHomeDialogUserBinding, binds the data with an optional KeywordFeedListener, and forwards
 * RecyclerView lifecycle events to UserDialogViewHolder, marking it invisible on detach and
 * releasing its views on recycle.
 */
package unnamed

import com.drakeet.multitype.ItemViewDelegate
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogUserBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.UserDialogViewHolder

class UserDialogFeedDelegate(private val listener: KeywordFeedListener?) : ItemViewDelegate<FeedNetResponse, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): UserDialogViewHolder {
        val binding = M12ItemHomeDialogUserBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return UserDialogViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: FeedNetResponse) {
        bindItem(holder as UserDialogViewHolder, item)
    }

    fun bindItem(holder: UserDialogViewHolder, item: FeedNetResponse) {
        // Throws NullPointerException when dialogByUser is null.
        holder.bind(item.dialogByUser!!, listener)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as UserDialogViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as UserDialogViewHolder)
    }

    fun detachHolder(holder: UserDialogViewHolder) {
        // A row can be detached without being recycled, for example when it scrolls off but stays
        // cached. Visibility is therefore reported here, separately from releaseView.
        holder.onVisibilityChanged(visible = false)
        super.onViewDetachedFromWindow(holder)
    }

    fun recycleHolder(holder: UserDialogViewHolder) {
        holder.releaseView()
        super.onViewRecycled(holder)
    }
}
