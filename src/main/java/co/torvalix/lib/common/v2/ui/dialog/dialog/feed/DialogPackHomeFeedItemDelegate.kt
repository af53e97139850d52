/*
 * Shows feed items that FeedMainAdapterHolder routes here for kind 11, using holders built from
 * M12ItemHomeDialogPackBinding. Binding hands the holder the item's dialogPack and the shared view
 * models. Recycling releases the holder's media before the base recycle step runs.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeDialogPackBinding
import co.torvalix.lib.common.v2.tryCatchFinally
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel
import com.drakeet.multitype.ItemViewDelegate
import unnamed.FeedDialogView

class DialogPackHomeFeedItemDelegate(

    private val lifecycleOwner: FeedDialogView?, private val mCrewViewModel: CrewViewModel,
    private val mUserInfoViewModel: UserInfoViewModel

) : ItemViewDelegate<FeedNetResponse, DialogPackFeedItemViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): DialogPackFeedItemViewHolder {
        // Inflates the binding through its generated static inflate method
        return DialogPackFeedItemViewHolder(
            M12ItemHomeDialogPackBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(parent.context), parent, false) as M12ItemHomeDialogPackBinding
        )
    }

    override fun onBindViewHolder(holder: DialogPackFeedItemViewHolder, item: FeedNetResponse) {
        bindItem(holder, item)
    }

    private fun bindItem(holder: DialogPackFeedItemViewHolder, item: FeedNetResponse) {
        tryCatchFinally {
            // dialogPack is asserted non-null, so an item without one throws before anything is
            // bound. bindData runs first, and initViewModels is reached only after it returns.
            holder.bindData(item.dialogPack!!, lifecycleOwner)
            holder.initViewModels(mUserInfoViewModel, mCrewViewModel)
        }
    }

    override fun onViewRecycled(holder: DialogPackFeedItemViewHolder) {
        recycleItem(holder)
    }

    private fun recycleItem(holder: DialogPackFeedItemViewHolder) {
        // Media is released first, so a holder drops it before it is reused for another item.
        holder.releaseMedia()
        super.onViewRecycled(holder)
    }
}
