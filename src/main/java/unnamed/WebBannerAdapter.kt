/*
 * Renders feed items that carry web banner data: a MultiType delegate that inflates the banner
 * binding by reflection and binds each item's webview part together with the optional click
 * listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import co.torvalix.lib.common.v2.bean.dialog.FeedNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemHomeBannerWebBinding
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.WebBannerHomeFeedItemViewHolder

class WebBannerAdapter(
    private val listener: BannerClickListener?
) : ItemViewDelegate<FeedNetResponse, RecyclerView.ViewHolder>() {

    fun bindWebBanner(
        holder: WebBannerHomeFeedItemViewHolder,
        item: FeedNetResponse
    ) {
        // Items whose webview is null are not bound, and the holder is left as it was.
        val webData = item.webview ?: return
        holder.bind(webData, listener)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ): WebBannerHomeFeedItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Invokes the static inflate(LayoutInflater, ViewGroup, boolean) with a null receiver.
        // false leaves attaching to RecyclerView, and a missing method fails here at runtime.
        val binding = M12ItemHomeBannerWebBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
            .invoke(null, inflater, parent, false) as M12ItemHomeBannerWebBinding

        return WebBannerHomeFeedItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        item: FeedNetResponse
    ) {
        // This throws if the holder or item is of another type.
        bindWebBanner(holder as WebBannerHomeFeedItemViewHolder, item)
    }
}
