package co.torvalix.lib.common.v2.ui.dialog.dialog.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeBannerBinding
import com.drakeet.multitype.ItemViewDelegate
import unnamed.BannerBinder
import unnamed.BannerClickListener

/**
 * Home feed kind 2, a picture banner (FeedNetResponse.banner): picture and texts as its body
 * says; a tap hands the banner to the page, which runs its action.
 */
class FeedKind2ItemDelegate(private val listener: BannerClickListener?) :
    ItemViewDelegate<FeedNetResponse, FeedKind2ItemDelegate.ViewHolder>() {

    class ViewHolder(val binding: M12ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(M12ItemHomeBannerBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeedNetResponse) {
        // Items without banner data are not bound.
        val banner = item.banner ?: return
        BannerBinder.bindHeader(holder.binding, banner.body)
        BannerBinder.bindBody(holder.binding, banner.body)
        holder.binding.root.setOnClickListener { listener?.onBannerClick(banner) }
    }
}
